/*
 * Tests AbstractHttpClient's request path against a JDK HttpServer on a free loopback port. Each
 * test sets mStatus and mAnswer; the handler records method, X-Auth-Token header and body;
 * request() sends through a small Client subclass and idles the main looper until the listener
 * fills mOutcome. convRequestParam chooses GET or POST by whether a body is given, and
 * convResponseResult reads "name" from the answer's data object. The last test calls other
 * clients' conversion methods directly, with no request.
 */
package com.welbezo.play.old.http;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.welbezo.play.PlayTestCase;
import com.welbezo.play.old.homepage.http.HomeFeetsPost;
import com.welbezo.play.old.utils.ParseUtil;
import com.welbezo.play.old.utils.UserPreference;
import com.welbezo.play.postpage.http.RecommendTagHttp;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

/**
 * The old HTTP layer's branches against a tiny server that answers what each test sets.
 */
public class AbstractHttpClientTest extends PlayTestCase {

    private HttpServer mServer;
    /**
     * mStatus and mAnswer are what the handler answers and must be set before a request.
     */
    private int mStatus;
    private String mAnswer;
    /**
     * Written on the server's thread and read by the test after request() returns.
     */
    private String mMethod, mBody, mToken;
    /**
     * A ResponseResult on success or the Integer code on failure; null means the listener has not
     * run yet.
     */
    private Object mOutcome;

    /**
     * Extends BaseResponseResultData so the client can carry it as its result type.
     */
    static class Data extends BaseResponseResultData {
        String name;
    }

    /** Posts the given body when there is one, and reads the answer's "name". */
    private class Client extends AbstractHttpClient<EmptyRequestParam, Data> {
        final String content;

        Client(String content) {
            this.content = content;
        }

        @Override
        public JDHttpClientParam convRequestParam(EmptyRequestParam param) {
            JDHttpClientParam clientParam = new JDHttpClientParam();
            // Null content gives a GET, any content a POST.
            clientParam.method = content == null ? JDHttpClientParam.METHOD_GET : JDHttpClientParam.METHOD_POST;
            // The port is read from the running server, as it was chosen by the OS.
            clientParam.url = "http://127.0.0.1:" + mServer.getAddress().getPort() + "/v1/x";
            clientParam.content = content;
            return clientParam;
        }

        @Override
        public Data convResponseResult(JSONObject data) {
            Data result = new Data();
            result.name = data.optString("name");
            return result;
        }
    }

    @Before
    public void startServer() throws Exception {
        // Port 0 asks the OS for a free port, and a backlog of 0 leaves the queue length to the
        // system default.
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        mServer.createContext("/", exchange -> {
            mMethod = exchange.getRequestMethod();
            mToken = exchange.getRequestHeaders().getFirst("X-Auth-Token");
            mBody = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // mAnswer is read when the request arrives, so a test may change it between requests.
            byte[] answer = mAnswer.getBytes(StandardCharsets.UTF_8);
            // The exact byte count is sent as the length, so the client reads the whole body.
            exchange.sendResponseHeaders(mStatus, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        mServer.start();
    }

    @After
    public void stopServer() {
        // stop(0) closes at once, so the next test binds a server of its own.
        mServer.stop(0);
    }

    /** Sends the request and runs the main looper until the listener is called. */
    private Object request(String content) throws InterruptedException {
        // Reset so an outcome from an earlier call cannot end the wait.
        mOutcome = null;
        new Client(content).request(new EmptyRequestParam(), new ResponseListener<Data>() {
            @Override
            public void onSuccess(int code, AbstractHttpClient.ResponseResult<Data> result) {
                // Success is delivered on the main looper, which is why the loop below must idle
                // it.
                assertSame(Looper.getMainLooper(), Looper.myLooper());
                mOutcome = result;
            }

            @Override
            public void onFailed(int code) {
                mOutcome = code;
            }
        });
        // Bounded at 500 rounds of 10 ms, about 5 s; answers null if the listener never ran.
        for (int i = 0; i < 500 && mOutcome == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return mOutcome;
    }

    @Test
    public void postsTheBodyWithTheStoredTokenAndHandsBackCodeAndData() throws Exception {
        // The token stored through UserPreference must reach the server as the X-Auth-Token
        // header.
        UserPreference.setToken("token-7");
        mStatus = 200;
        mAnswer = "{\"code\":1,\"data\":{\"name\":\"kid\"}}";

        @SuppressWarnings("unchecked")
        AbstractHttpClient.ResponseResult<Data> result =
                (AbstractHttpClient.ResponseResult<Data>) request("{\"mobile\":\"1\"}");

        assertEquals("POST", mMethod);
        assertEquals("{\"mobile\":\"1\"}", mBody);
        assertEquals("token-7", mToken);
        // code comes from the answer's "code" field and data from convResponseResult applied to
        // its "data" object.
        assertEquals(1, result.code);
        assertEquals("kid", result.data.name);
    }

    @Test
    public void reportsAnAnswerThatIsNot2xxOrNotJsonAsFailed() throws Exception {
        mStatus = 403;
        mAnswer = "{\"code\":0}";
        // A 403 is reported through onFailed with the HTTP status even though the body is JSON;
        // with no content the client sends a GET.
        assertEquals(403, request(null));
        assertEquals("GET", mMethod);

        mStatus = 200;
        mAnswer = "<html>busy</html>";
        // A 200 whose body is not JSON fails too, reporting 200.
        assertEquals(200, request(null));
    }

    @Test
    public void searchesGoToTheirEndpointWithTheValueEncodedAndAnswersKeepTheirValues() throws Exception {
        PeopleHttp.RequestParam people = new PeopleHttp.RequestParam();
        people.nickname = "Mika";
        // Search URLs are built on HostConfig.host.
        assertEquals(HostConfig.host + "v1/search/user?nickname=Mika", new PeopleHttp().convRequestParam(people).url);
        RecommendTagHttp.RequestParam tag = new RecommendTagHttp.RequestParam();
        tag.tagName = "tin robot & co";
        tag.pageIndex = 2;
        // The space becomes %20 rather than "+", and "&" becomes %26 so it cannot start a new
        // parameter; the page follows as page=2.
        assertEquals(HostConfig.host + "v1/search/tag?q=tin%20robot%20%26%20co&page=2",
                new RecommendTagHttp().convRequestParam(tag).url);

        // nextTs is kept as a long: 1797400000000 exceeds the int range of about 2.1 billion.
        assertEquals(1797400000000L, new HomeFeetsPost()
                .convResponseResult(new JSONObject("{\"posts\":[],\"nextTs\":1797400000000}")).nextTs);
        // The avatar URL is kept unchanged in avatarRaw.
        assertEquals("http://img/leo.png", ParseUtil.parseUser(
                new JSONObject("{\"id\":\"u2\",\"avatar\":\"http://img/leo.png\",\"relationship\":1}")).avatarRaw);
    }
}
