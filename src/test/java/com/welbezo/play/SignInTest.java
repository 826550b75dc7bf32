/*
 * Drives the app's session flows through Robolectric activities against TestServer: signing in on
 * LoginActivity by mobile code and by Weibo, MainActivity's gate on the stored token's expiry, a
 * token the server rejects, the old tab host, and log out from ExitActivity. Each test seeds or
 * empties the stored UserInfo through the application's PlayRepository, builds an activity, then
 * polls the main looper with await until a started activity or fetched data shows up, since the
 * HTTP answers arrive on other threads. Session state is also read through UserPreference,
 * PlayLocalDataSource.mUserData and UserHelper, so some tests null those out before building an
 * activity.
 */
package com.welbezo.play;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.EditText;

import com.welbezo.play.app.PlayApplication;
import com.welbezo.play.model.PlayRepository;
import com.welbezo.play.model.datatype.UserToken;
import com.welbezo.play.model.local.PlayLocalDataSource;
import com.welbezo.play.old.activity.LoginActivity;
import com.welbezo.play.old.profilepage.activity.ExitActivity;
import com.welbezo.play.old.utils.UserHelper;
import com.welbezo.play.old.utils.UserPreference;
import com.welbezo.play.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The session's jobs, as a person meets them: signing in, the main screen's token gate, a token
 * the server refuses, and log out.
 */
public class SignInTest extends PlayTestCase {

    /**
     * Looked up on every call rather than kept in a static field, because Robolectric creates a
     * new application for each test and the repository belongs to it.
     */
    private static PlayRepository repository() {
        return ((PlayApplication) RuntimeEnvironment.getApplication()).getPlayRepositoryComponent()
                .getPlayRepository();
    }

    /**
     * getNextStartedActivity takes the intent off the shadow's queue, so a second call answers the
     * next started activity, or null once none is left.
     */
    private static String startedActivity(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** Runs the main looper, the server answering meanwhile, until done holds or 5 s passed. */
    private static boolean await(BooleanSupplier done) throws InterruptedException {
        // 500 rounds of idling plus a 10 ms sleep bound the wait at roughly 5 s; the sleep gives
        // the network threads time to post their callbacks, and idle runs what they posted.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // Checked right after idling so a callback posted in this round counts before sleeping
            // again.
            if (done.getAsBoolean()) return true;
            Thread.sleep(10);
        }
        // Timing out answers false; callers that need the condition assert on it, while
        // awaitStartedActivity only reads what was captured.
        return false;
    }

    private static String awaitStartedActivity(Activity activity) throws InterruptedException {
        // The one-element array lets the lambda keep the class name it polled, as a captured local
        // must be effectively final; because each poll consumes the intent, this copy is the only
        // record of the one that ended the wait.
        String[] started = new String[1];
        await(() -> (started[0] = startedActivity(activity)) != null);
        // Null when nothing started within the bound, which the code-less sign-in attempt relies
        // on.
        return started[0];
    }

    /**
     * Seconds since the epoch, the unit of the stored expiry, so one day is 86400.
     */
    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /**
     * Starts the server, then stores an empty token and user id with expiry 0, so LoginActivity
     * opens with no session; setup() runs create, start and resume.
     */
    private static LoginActivity startLoginSignedOut() {
        TestServer.start();
        repository().saveUserInfo(new UserToken.UserInfo("", "", 0));
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /** The stored session is the server's: its user, and an expiry some days ahead in seconds. */
    private static void assertSignedInAs(String userId) {
        // Fails on the user id first, so a wrong account shows up before the expiry check.
        UserToken.UserInfo stored = repository().getUserInfo();
        assertEquals(userId, stored.getUser_id());
        // The expiry must lie strictly between one and thirty days ahead: with now() at 1000 it
        // must be above 87400 and below 2593400.
        assertTrue(stored.getExpires() > now() + 86400 && stored.getExpires() < now() + 30 * 86400);
        // The repository's stored token and the one UserPreference serves must be the same, so
        // both HTTP layers send the same session.
        assertEquals(stored.getAccess_token(), UserPreference.getToken());
    }

    @Test
    public void signsInWithMobileZoneAndCode() throws Exception {
        LoginActivity activity = startLoginSignedOut();
        ((EditText) activity.findViewById(R.id.et_login_mobile)).setText(TestServer.MOBILE);
        ((EditText) activity.findViewById(R.id.et_login_zone)).setText(TestServer.ZONE);

        // With mobile and zone filled but no code, the click must be turned down locally: the wait
        // runs its full 5 s and answers null.
        activity.findViewById(R.id.bt_login).performClick();
        assertNull(awaitStartedActivity(activity));
        // Refused before any request: no answer replaced the message meanwhile.
        assertEquals(activity.getString(R.string.login_code_empty), ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.et_login_code)).setText(TestServer.CODE);
        // This click carries the code and goes to the server.
        activity.findViewById(R.id.bt_login).performClick();

        assertEquals(MainActivity.class.getName(), awaitStartedActivity(activity));
        assertTrue(activity.isFinishing());
        // The server answers user u1 for TestServer's mobile, zone and code.
        assertSignedInAs("u1");
    }

    @Test
    public void signsInWithWeibo() throws Exception {
        LoginActivity activity = startLoginSignedOut();
        // System properties outlive the test because all sandboxes share one JVM, so the finally
        // block clears them even if the wait fails.
        System.setProperty("weibo.uid", "5000000002");
        System.setProperty("weibo.access_token", "weibo-token");
        try {
            activity.findViewById(R.id.bt_login_weibo).performClick();
            assertEquals(MainActivity.class.getName(), awaitStartedActivity(activity));
        } finally {
            System.clearProperty("weibo.uid");
            System.clearProperty("weibo.access_token");
        }
        // The server maps this Weibo uid to user u2.
        assertSignedInAs("u2");
    }

    @Test
    public void mainScreenSendsAnExpiredSessionToLoginAndRenewsAValidOne() throws Exception {
        // An expiry 60 s in the past makes MainActivity start LoginActivity and finish during
        // setup, so the started activity is read without waiting.
        repository().saveUserInfo(new UserToken.UserInfo("token-0", "u1", now() - 60));
        MainActivity expired = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), startedActivity(expired));
        assertTrue(expired.isFinishing());

        // Keeps the token signIn stored, to prove later that MainActivity replaced it.
        TestServer.signIn();
        String token = UserPreference.getToken();
        // Without this, a value left from an earlier step could end the wait below before this
        // activity fetched anything.
        PlayLocalDataSource.mUserData = null;
        MainActivity valid = Robolectric.buildActivity(MainActivity.class).setup().get();

        // The tabs show, then the token is renewed and the user's data fetched.
        assertTrue(await(() -> repository().getUserData() != null));
        assertNotNull(valid.findViewById(R.id.main_fragment_tabs));
        assertFalse(valid.isFinishing());
        // The renewed token must differ from the one signIn stored.
        assertNotEquals(token, UserPreference.getToken());
        assertEquals("u1", repository().getUserData().getId());
    }

    @Test
    public void aTokenTheServerRefusesSendsTheUserToLogin() throws Exception {
        TestServer.start();
        // An hour ahead passes the local expiry check, so only the server's refusal can send the
        // user to login; that answer comes later, hence the waiting variant.
        repository().saveUserInfo(new UserToken.UserInfo("token-unknown", "u1", now() + 3600));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertEquals(LoginActivity.class.getName(), awaitStartedActivity(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void oldTabHostShowsItsTabsAndRenewsTheSession() throws Exception {
        TestServer.signIn();
        String token = UserPreference.getToken();
        // Cleared so the wait below sees user info fetched by this activity.
        UserHelper.getInstance().setUserInfo(null);
        com.welbezo.play.old.activity.MainActivity activity =
                Robolectric.buildActivity(com.welbezo.play.old.activity.MainActivity.class).setup().get();

        assertTrue(await(() -> UserHelper.getInstance().getUserInfo() != null));
        assertNotNull(activity.findViewById(R.id.main_fragment_tabs));
        assertFalse(activity.isFinishing());
        assertEquals("u1", UserHelper.getInstance().getUserInfo().id);
        // The token renewal has its own wait, as it may finish after the user info arrives.
        assertTrue(await(() -> !token.equals(UserPreference.getToken())));

        activity.findViewById(R.id.message_fragment_button).performClick();
        // The message button moves the pager to index 2.
        assertEquals(2, ((ViewPager) activity.findViewById(R.id.main_fragment_viewpager)).getCurrentItem());
    }

    @Test
    public void logOutForgetsTheSessionAndOpensLogin() {
        // Long.MAX_VALUE keeps the session valid whatever the clock says, so only the log out can
        // clear it.
        repository().saveUserInfo(new UserToken.UserInfo("token-1", "user-1", Long.MAX_VALUE));
        ExitActivity activity = Robolectric.buildActivity(ExitActivity.class).setup().get();

        // Log out ends the process (PlayApplication.exit): the host's JVM must survive it.
        SecurityManager previous = System.getSecurityManager();
        // Granting every permission keeps the rest of the test running, while checkExit turns
        // System.exit into a SecurityException that the test catches.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            activity.findViewById(R.id.bt_profile_exit).performClick();
            // Reaching this line means the click returned without trying to end the process.
            fail("log out should end the process");
        } catch (SecurityException expected) {
        } finally {
            // Restored in finally so later tests run under the earlier manager.
            System.setSecurityManager(previous);
        }

        // The stored session afterwards is the empty one, with empty token and expiry 0, as in
        // startLoginSignedOut.
        UserToken.UserInfo stored = repository().getUserInfo();
        assertEquals("", stored.getAccess_token());
        assertEquals(0, stored.getExpires());
        assertEquals(LoginActivity.class.getName(), startedActivity(activity));
    }
}
