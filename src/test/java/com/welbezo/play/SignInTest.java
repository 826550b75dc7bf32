package com.welbezo.play;

import android.content.Intent;

import com.welbezo.play.app.PlayApplication;
import com.welbezo.play.model.PlayRepository;
import com.welbezo.play.model.datatype.UserToken;
import com.welbezo.play.old.activity.LoginActivity;
import com.welbezo.play.old.profilepage.activity.ExitActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.security.Permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The session's jobs, as a person meets them: signing in, the main screen's token gate, a token
 * the server refuses, and log out.
 */
public class SignInTest extends PlayTestCase {

    private static PlayRepository repository() {
        return ((PlayApplication) RuntimeEnvironment.getApplication()).getPlayRepositoryComponent()
                .getPlayRepository();
    }

    private static String startedActivity(android.app.Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void logOutForgetsTheSessionAndOpensLogin() {
        repository().saveUserInfo(new UserToken.UserInfo("token-1", "user-1", Long.MAX_VALUE));
        ExitActivity activity = Robolectric.buildActivity(ExitActivity.class).setup().get();

        // Log out ends the process (PlayApplication.exit): the host's JVM must survive it.
        SecurityManager previous = System.getSecurityManager();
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
            fail("log out should end the process");
        } catch (SecurityException expected) {
        } finally {
            System.setSecurityManager(previous);
        }

        UserToken.UserInfo stored = repository().getUserInfo();
        assertEquals("", stored.getAccess_token());
        assertEquals(0, stored.getExpires());
        assertEquals(LoginActivity.class.getName(), startedActivity(activity));
    }
}
