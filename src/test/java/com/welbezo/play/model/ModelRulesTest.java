/*
 * Checks the model's JSON rules without a server: a Gson with the app's four enum type adapters
 * parses server-shaped strings into Post, User.UserData and Notification, and PreferenceService's
 * defaults are read on a fresh application.
 */
package com.welbezo.play.model;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.welbezo.play.PlayTestCase;
import com.welbezo.play.model.datatype.Labels.Label;
import com.welbezo.play.model.datatype.User;
import com.welbezo.play.model.datatype.homefeed.EmojiType;
import com.welbezo.play.model.datatype.homefeed.GenderType;
import com.welbezo.play.model.datatype.homefeed.LevelType;
import com.welbezo.play.model.datatype.homefeed.Post;
import com.welbezo.play.model.datatype.message.Notification;
import com.welbezo.play.model.datatype.message.NotificationType;
import com.welbezo.play.model.datatype.modifyinfo.Gender;
import com.welbezo.play.model.service.PreferenceService;
import com.welbezo.play.util.gson.EmojiSerializer;
import com.welbezo.play.util.gson.GenderSerializer;
import com.welbezo.play.util.gson.LevelSerializer;
import com.welbezo.play.util.gson.NotificationSerializer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class ModelRulesTest extends PlayTestCase {

    /**
     * One adapter per enum type; a field of any of these types inside a parsed class goes through
     * its adapter.
     */
    private final Gson mGson = new GsonBuilder()
            .registerTypeAdapter(EmojiType.class, new EmojiSerializer())
            .registerTypeAdapter(LevelType.class, new LevelSerializer())
            .registerTypeAdapter(GenderType.class, new GenderSerializer())
            .registerTypeAdapter(NotificationType.class, new NotificationSerializer())
            .create();

    @Test
    public void serializersReadTheServersValuesAndFallBackOnUnknownOnes() {
        // Both "LOVE" here and "heart" further down map to their constants, so the emoji reading
        // accepts either letter case.
        assertEquals(EmojiType.Love, mGson.fromJson("{\"isLiked\":\"LOVE\"}", Post.class).getIsLiked());
        // Text with no matching constant becomes None instead of an error or null.
        assertEquals(EmojiType.None, mGson.fromJson("{\"isLiked\":\"wave\"}", Post.class).getIsLiked());

        User.UserData user = mGson.fromJson("{\"gender\":\"f\",\"level\":3}", User.UserData.class);
        assertEquals(GenderType.F, user.getGender());
        assertEquals(LevelType.Three, user.getLevel());
        User.UserData unknown = mGson.fromJson("{\"gender\":\"x\",\"level\":42}", User.UserData.class);
        // Unknown gender "x" falls back to M and unknown level 42 to Zero.
        assertEquals(GenderType.M, unknown.getGender());
        assertEquals(LevelType.Zero, unknown.getLevel());

        Notification notification =
                mGson.fromJson("{\"type\":\"follow\",\"message\":\"heart\"}", Notification.class);
        assertEquals(NotificationType.Follow, notification.getType());
        assertEquals(EmojiType.Heart, notification.getMessage());
        // An unknown notification type becomes Nonsupport.
        assertEquals(NotificationType.Nonsupport,
                mGson.fromJson("{\"type\":\"poke\"}", Notification.class).getType());

        // Writing produces the lowercase letter the server sends, "f", not the constant's name.
        assertEquals("{\"gender\":\"f\"}", mGson.toJson(new Gender(GenderType.F)));
        // Level written then read gives back the same constant.
        assertEquals(LevelType.Three, mGson.fromJson(mGson.toJson(LevelType.Three), LevelType.class));
    }

    @Test
    public void preferenceServiceDefaultsWhenNothingIsStored() {
        // A fresh application has nothing stored: an empty token, expiry 0, and null rather than
        // an empty list for the history tags.
        PreferenceService preferenceService = new PreferenceService(RuntimeEnvironment.getApplication());
        assertEquals("", preferenceService.getToken());
        assertEquals(0, preferenceService.getUserInfo().getExpires());
        assertNull(preferenceService.getHistoryTags());

        ArrayList<Label> tags = mGson.fromJson("[{\"id\":\"t2\",\"text\":\"robot\",\"type\":2}]",
                new com.google.gson.reflect.TypeToken<ArrayList<Label>>() {}.getType());
        preferenceService.setHistoryTags(tags);
        // ArrayList.equals compares element by element with Label.equals, so the stored tags must
        // read back with equal fields.
        assertEquals(tags, preferenceService.getHistoryTags());
    }
}
