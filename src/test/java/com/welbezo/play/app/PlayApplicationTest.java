/*
 * Checks that Robolectric builds PlayApplication from the manifest, that getInstance answers that
 * very object, and that a UserInfo saved through its repository reads back with token, user id and
 * expiry unchanged.
 */
package com.welbezo.play.app;

import com.welbezo.play.PlayTestCase;
import com.welbezo.play.model.PlayRepository;
import com.welbezo.play.model.datatype.UserToken;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

public class PlayApplicationTest extends PlayTestCase {

    @Test
    public void startsFromTheManifestAndKeepsTheSession() {
        PlayApplication application = (PlayApplication) RuntimeEnvironment.getApplication();
        // assertSame checks identity, so an equal but separate application object would fail.
        assertSame(application, PlayApplication.getInstance());
        PlayRepository repository = application.getPlayRepositoryComponent().getPlayRepository();

        repository.saveUserInfo(new UserToken.UserInfo("token-1", "user-1", 1234L));

        UserToken.UserInfo stored = repository.getUserInfo();
        assertEquals("token-1", stored.getAccess_token());
        assertEquals("user-1", stored.getUser_id());
        assertEquals(1234L, stored.getExpires());
    }
}
