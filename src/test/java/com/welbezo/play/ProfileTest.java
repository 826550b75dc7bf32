package com.welbezo.play;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;

import com.welbezo.play.app.PlayApplication;
import com.welbezo.play.model.PlayRepository;
import com.welbezo.play.model.datatype.User;
import com.welbezo.play.model.datatype.homefeed.GenderType;
import com.welbezo.play.model.datatype.modifyinfo.Avatar;
import com.welbezo.play.model.datatype.modifyinfo.Bio;
import com.welbezo.play.model.datatype.modifyinfo.Cover;
import com.welbezo.play.model.datatype.modifyinfo.Gender;
import com.welbezo.play.model.datatype.modifyinfo.Nickname;
import com.welbezo.play.old.profilepage.activity.AlterUserInfoActivity;
import com.welbezo.play.ui.modifyinfo.ModifyInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The user's own profile against the server stand-in: editing it (nickname, bio, gender, avatar
 * and cover). The signed-in user's profile is put back after each test.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileTest extends PlayTestCase {

    private final PlayRepository mRepository = ((PlayApplication) RuntimeEnvironment.getApplication())
            .getPlayRepositoryComponent().getPlayRepository();
    private String mMe;
    private User.UserData mBefore;

    @Before
    public void signIn() throws Exception {
        mMe = TestServer.signIn();
        mBefore = server();
        // What MainPresenter does once the app starts: keep the user's profile at hand.
        mRepository.saveUserData(server());
    }

    @After
    public void putTheProfileBack() throws Exception {
        TestServer.signIn();
        mRepository.updateUserNickName(new Nickname(mBefore.getNickname())).toBlocking().first();
        mRepository.updateUserBio(new Bio(mBefore.getBio())).toBlocking().first();
        mRepository.updateUserGender(new Gender(mBefore.getGender())).toBlocking().first();
        mRepository.updateUserAvatar(new Avatar(mBefore.getAvatar())).toBlocking().first();
        mRepository.updateUserCover(new Cover(mBefore.getCover())).toBlocking().first();
    }

    private User.UserData server() {
        return mRepository.fetchUser(mMe).toBlocking().first().getData();
    }

    /** Runs the main thread (and its clock) until done holds. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * The host's part while another program (the gallery, the crop screen) answers: the activity
     * stops, gets the result, and comes back.
     */
    static void answer(ActivityController<? extends Activity> controller, Intent request, Intent result) {
        controller.pause().stop();
        shadowOf(controller.get()).receiveResult(request, Activity.RESULT_OK, result);
        controller.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A picture in the gallery, as the content uri that the gallery hands back. */
    static Uri galleryImage(int color) {
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri uri = Uri.parse("content://media/external/images/media/" + System.nanoTime());
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        return uri;
    }

    @Test
    public void nicknameBioAndGenderAreSaved() throws Exception {
        Activity activity = Robolectric.buildActivity(ModifyInfoActivity.class).setup().get();
        EditText nickname = activity.findViewById(R.id.et_nickname);
        assertEquals(mBefore.getNickname(), nickname.getText().toString());
        String name = "Mika " + System.nanoTime() % 1000;
        nickname.setText(name);
        ((EditText) activity.findViewById(R.id.et_user_bio)).setText("Robots only");
        GenderType other = mBefore.getGender() == GenderType.M ? GenderType.F : GenderType.M;
        activity.findViewById(other == GenderType.M ? R.id.tv_alter_male : R.id.tv_alter_female).performClick();
        activity.findViewById(R.id.right_text).performClick();

        assertTrue(activity.isFinishing());
        User.UserData kept = mRepository.getUserData();
        waitFor(() -> name.equals(kept.getNickname()) && "Robots only".equals(kept.getBio())
                && kept.getGender() == other);
        User.UserData saved = server();
        assertEquals(name, saved.getNickname());
        assertEquals("Robots only", saved.getBio());
        assertEquals(other, saved.getGender());
    }

    @Test
    public void anEmptyNicknameIsNotSent() throws Exception {
        Activity activity = Robolectric.buildActivity(ModifyInfoActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_nickname)).setText("  ");
        ((EditText) activity.findViewById(R.id.et_user_bio)).setText("Only the bio");
        activity.findViewById(R.id.right_text).performClick();

        User.UserData kept = mRepository.getUserData();
        waitFor(() -> "Only the bio".equals(kept.getBio()));
        assertEquals(mBefore.getNickname(), server().getNickname());
        assertEquals(mBefore.getNickname(), kept.getNickname());
    }

    @Test
    public void aPickedAvatarAndCoverAreUploaded() throws Exception {
        ActivityController<ModifyInfoActivity> controller =
                Robolectric.buildActivity(ModifyInfoActivity.class).setup();
        Activity activity = controller.get();

        activity.findViewById(R.id.btn_modify_avatar).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals("image/*", pick.getType());
        answer(controller, pick, new Intent().setData(galleryImage(Color.RED)));
        Intent crop = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        Bitmap cropped = Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888);
        cropped.eraseColor(Color.BLUE);
        answer(controller, crop, new Intent().putExtra("data", cropped));

        activity.findViewById(R.id.btn_modify_cover).performClick();
        pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        answer(controller, pick, new Intent().setData(galleryImage(Color.GREEN)));

        activity.findViewById(R.id.right_text).performClick();
        waitFor(activity::isFinishing);
        User.UserData kept = mRepository.getUserData();
        User.UserData saved = server();
        assertEquals(saved.getAvatar(), kept.getAvatar());
        assertEquals(saved.getCover(), kept.getCover());
        assertFalse(saved.getAvatar().equals(mBefore.getAvatar()));
        assertFalse(saved.getCover().equals(mBefore.getCover()));
        assertEquals(32, image(saved.getAvatar()).getWidth());
        assertEquals(40, image(saved.getCover()).getWidth());
    }

    /** The image the server serves at url. */
    static Bitmap image(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return android.graphics.BitmapFactory.decodeStream(in);
        }
    }

    @Test
    public void theOldEditorSavesThroughUserAlterHttp() throws Exception {
        mRepository.updateUserGender(new Gender(GenderType.F)).toBlocking().first();
        mRepository.saveUserData(server());
        ActivityController<AlterUserInfoActivity> controller =
                Robolectric.buildActivity(AlterUserInfoActivity.class).setup();
        AlterUserInfoActivity activity = controller.get();
        waitFor(() -> activity.token != null);
        activity.findViewById(R.id.ll_userphoto).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        answer(controller, pick, new Intent().setData(galleryImage(Color.MAGENTA)));
        String name = "Old " + System.nanoTime() % 1000;
        ((EditText) activity.findViewById(R.id.et_nickname)).setText(name);
        activity.findViewById(R.id.right_text).performClick();

        assertTrue(activity.isFinishing());
        waitFor(() -> name.equals(server().getNickname()) && !mBefore.getAvatar().equals(server().getAvatar()));
        assertEquals(GenderType.F, server().getGender());
        assertEquals(40, image(server().getAvatar()).getWidth());

        // A second editor, with no image picked, saves the bio alone.
        AlterUserInfoActivity second = Robolectric.buildActivity(AlterUserInfoActivity.class).setup().get();
        ((EditText) second.findViewById(R.id.et_bio)).setText("Second editor");
        second.findViewById(R.id.right_text).performClick();
        waitFor(() -> "Second editor".equals(server().getBio()));
    }
}
