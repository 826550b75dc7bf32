package com.welbezo.play;

import com.google.gson.Gson;
import com.welbezo.play.model.datatype.UserToken;
import com.welbezo.play.model.service.PreferenceService;

import org.robolectric.RuntimeEnvironment;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * The server stand-in (stubs/server) for the tests, on the port of the setting play.server that
 * the pom gives the test JVM, and a signed-in session of its first seeded user.
 */
public final class TestServer {

    public static final String MOBILE = "13800000001";
    public static final String ZONE = "86";
    public static final String CODE = "1234";

    private TestServer() {
    }

    /**
     * Starts the server once per JVM and answers its base URL. Robolectric loads the test's classes
     * anew in each sandbox, so the server is started from the JVM's own class loader: one server,
     * one set of data, on the real clock. A port that already answers is reused.
     */
    public static String start() {
        String base = System.getProperty("play.server");
        int port = URI.create(base).getPort();
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress("127.0.0.1", port), 500);
            return base;
        } catch (Exception notYet) {
            // nothing answers yet: start it
        }
        try {
            Class.forName("server.PlayServer", true, ClassLoader.getSystemClassLoader())
                    .getMethod("start", int.class).invoke(null, port);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("server stand-in did not start", e);
        }
        return base;
    }

    /**
     * Signs the seeded user in through the server's mobile login and stores the session where the
     * app reads it; answers the user's id.
     */
    public static String signIn() throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(start() + "v1/authenticate/mobile").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(("{\"mobile\":\"" + MOBILE + "\",\"zone\":\"" + ZONE + "\",\"code\":\"" + CODE + "\"}")
                    .getBytes(StandardCharsets.UTF_8));
        }
        UserToken token = new Gson().fromJson(
                new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8), UserToken.class);
        new PreferenceService(RuntimeEnvironment.getApplication()).saveUserInfo(token.getData());
        return token.getData().getUser_id();
    }
}
