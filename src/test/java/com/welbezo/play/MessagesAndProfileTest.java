package com.welbezo.play;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import com.welbezo.play.app.PlayApplication;
import com.welbezo.play.model.PlayRepository;
import com.welbezo.play.model.datatype.User;
import com.welbezo.play.model.datatype.UserToken;
import com.welbezo.play.model.datatype.homefeed.GenderType;
import com.welbezo.play.model.datatype.message.Message;
import com.welbezo.play.model.datatype.message.Notification;
import com.welbezo.play.model.datatype.message.NotificationType;
import com.welbezo.play.model.datatype.modifyinfo.Avatar;
import com.welbezo.play.model.datatype.modifyinfo.Bio;
import com.welbezo.play.model.datatype.modifyinfo.Cover;
import com.welbezo.play.model.datatype.modifyinfo.Gender;
import com.welbezo.play.model.datatype.modifyinfo.Nickname;
import com.welbezo.play.old.profilepage.activity.AlterUserInfoActivity;
import com.welbezo.play.old.profilepage.activity.ExitActivity;
import com.welbezo.play.ui.message.MessageContract;
import com.welbezo.play.ui.message.MessageFragment;
import com.welbezo.play.ui.message.MessagePresenter;
import com.welbezo.play.ui.modifyinfo.ModifyInfoActivity;
import com.welbezo.play.ui.modifyinfo.ModifyInfoContract;
import com.welbezo.play.ui.modifyinfo.ModifyInfoPresenter;
import com.welbezo.play.ui.personal.PersonalContract;
import com.welbezo.play.ui.personal.PersonalFragment;
import com.welbezo.play.ui.personal.PersonalPresenter;
import com.welbezo.play.ui.postdetail.PostDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import static com.welbezo.play.ui.UiTestUtil.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The messages tab, the personal tab and profile editing, against the server stand-in. The
 * signed-in user's profile is put back after each test.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MessagesAndProfileTest extends PlayTestCase {

    /**
     * This is the repository object the application's component hands out, so what a test writes
     * here, such as saveUserData or saveUserInfo, is what the screens and presenters read.
     */
    private final PlayRepository mRepository = ((PlayApplication) RuntimeEnvironment.getApplication())
            .getPlayRepositoryComponent().getPlayRepository();
    /**
     * The signed-in user's id from TestServer.signIn; it is used to fetch that user's profile and
     * posts.
     */
    private String mMe;
    /**
     * The server's profile as it was before the test, which holds the values putTheProfileBack
     * restores.
     */
    private User.UserData mBefore;

    @Before
    public void signIn() throws Exception {
        mMe = TestServer.signIn();
        // This is read before anything is edited, so the @After step has the original values.
        mBefore = server();
        // What MainPresenter does once the app starts: keep the user's profile at hand.
        mRepository.saveUserData(server());
    }

    @After
    public void putTheProfileBack() throws Exception {
        // Signs in again first, because a test may have stored a token the server refuses, and
        // each update needs a valid one. Each toBlocking().first() waits for its update before the
        // next one starts.
        TestServer.signIn();
        mRepository.updateUserNickName(new Nickname(mBefore.getNickname())).toBlocking().first();
        mRepository.updateUserBio(new Bio(mBefore.getBio())).toBlocking().first();
        mRepository.updateUserGender(new Gender(mBefore.getGender())).toBlocking().first();
        mRepository.updateUserAvatar(new Avatar(mBefore.getAvatar())).toBlocking().first();
        mRepository.updateUserCover(new Cover(mBefore.getCover())).toBlocking().first();
    }

    /**
     * Blocks until the server's copy of the signed-in user's profile arrives; tests compare it
     * with the kept copy from mRepository.getUserData().
     */
    private User.UserData server() {
        return mRepository.fetchUser(mMe).toBlocking().first().getData();
    }

    /**
     * The host's part while another screen or program (the gallery, the crop screen) answers: the
     * activity stops, gets the result, and comes back.
     */
    static void answer(ActivityController<? extends Activity> controller, Intent request, Intent result) {
        // Follows the lifecycle of an activity that another screen covered: pause and stop,
        // deliver the result for that request, then restart and resume. Idling the main looper
        // then runs whatever the result handler posted.
        controller.pause().stop();
        shadowOf(controller.get()).receiveResult(request, Activity.RESULT_OK, result);
        controller.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A picture in the gallery, as the content uri that the gallery hands back. */
    static Uri galleryImage(int color) {
        // A 40 by 30 solid image. Its width of 40 is what the cover and old-editor tests later
        // read back from the server.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        // nanoTime gives each uri a distinct name, so several images registered in one test don't
        // replace one another.
        Uri uri = Uri.parse("content://media/external/images/media/" + System.nanoTime());
        // Robolectric's content resolver then answers openInputStream on this uri with the PNG
        // bytes, as the gallery's provider would.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        return uri;
    }

    /** The fragment as a tab of a running activity. */
    static ActivityController<AppCompatActivity> host(Fragment fragment) {
        // A plain AppCompatActivity that is set up and visible, so the fragment goes through its
        // whole lifecycle without its real host screen.
        ActivityController<AppCompatActivity> controller =
                Robolectric.buildActivity(AppCompatActivity.class).setup().visible();
        // commitNow attaches the fragment synchronously, so its views exist when host returns.
        controller.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        return controller;
    }

    static String text(Activity activity, int id) {
        // The cast also accepts an EditText, since EditText extends TextView; the tests use this
        // to read et_nickname.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Calls the server stand-in as another person's app would; answers its JSON. */
    static JsonObject call(String token, String path, String json) throws Exception {
        // The path is appended straight to the base address that TestServer.start() returns, so
        // the paths below have no leading slash.
        HttpURLConnection connection = (HttpURLConnection) new URL(TestServer.start() + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        // The token is sent in X-Auth-Token; the sign-in call passes an empty one.
        connection.setRequestProperty("X-Auth-Token", token);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws IOException on an error status, so a refused call fails the test
        // here.
        return new Gson().fromJson(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8),
                JsonObject.class);
    }

    @Test
    public void messagesListTheNotificationsAndLoadOlderOnes() throws Exception {
        // Leo praises and comments on one of the user's posts: two more notifications.
        String leo = call("", "v1/authenticate/mobile", "{\"mobile\":\"13800000002\",\"zone\":\"86\",\"code\":\"2345\"}")
                .getAsJsonObject("data").get("access_token").getAsString();
        call(leo, "v1/post/p6/like", "{\"code\":\"laugh\"}");
        call(leo, "v1/post/p6/comment", "{\"text\":\"cute\"}");
        // The expected list is built the way the screen pages: the first page, then the page that
        // starts at its getNextTs.
        Message.MessageData first = mRepository.fetchMessageNotification().toBlocking().first().getData();
        List<Notification> expected = new ArrayList<>(first.getNotifications());
        expected.addAll(mRepository.fetchMessageNotification(first.getNextTs()).toBlocking().first()
                .getData().getNotifications());

        MessageFragment fragment = new MessageFragment();
        Activity activity = host(fragment).get();
        RecyclerView list = activity.findViewById(R.id.swipe_target);
        // The list holds 5 items after the first load and again after a refresh, while loading
        // more brings it to the total of both pages.
        waitFor(() -> list.getAdapter().getItemCount() == 5);
        assertEquals("消息", text(activity, R.id.title_text));
        // Only the rows laid out as children are checked. Child i is matched to expected.get(i),
        // which holds while the list shows from its first row.
        for (int i = 0; i < list.getChildCount(); i++) {
            Notification note = expected.get(i);
            String shown = ((TextView) list.getChildAt(i).findViewById(R.id.tv_msg_nickname)).getText().toString();
            String nickname = note.getFromUser().getNickname();
            // The expected prefix depends on the type. A like shows a fixed phrase without the
            // nickname. A follow shows the nickname plus a follow phrase. Any other type shows the
            // nickname and a colon, and what follows is not checked.
            String says = note.getType() == NotificationType.Like ? "点赞了您的相片"
                    : nickname + (note.getType() == NotificationType.Follow ? ":关注了您" : ":");
            // The shown text is the assertion message, so a failure prints what the row held.
            assertTrue(shown, shown.startsWith(says));
        }

        // Pulled up at the end, the list grows by the next page; pulled down, it starts again.
        SwipeToLoadLayout layout = activity.findViewById(R.id.swipe_to_load_layout);
        // setLoadingMore(true) stands in for the pull up at the end and starts the load of the
        // next page.
        layout.setLoadingMore(true);
        waitFor(() -> list.getAdapter().getItemCount() == expected.size());
        // A refresh loads again from the newest page, so the count drops back to 5 instead of
        // growing.
        layout.setRefreshing(true);
        waitFor(() -> list.getAdapter().getItemCount() == 5);

        // A praise opens the praised post.
        list.getChildAt(0).findViewById(R.id.rl_msg_container).performClick();
        // The first row is taken to be expected.get(0), whose target id must reach
        // PostDetailActivity as the PostId extra.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(PostDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(expected.get(0).getTargetId(), opened.getStringExtra("PostId"));
    }

    @Test
    public void thePersonalTabShowsTheProfileAndAnEditedNickname() throws Exception {
        // The post count comes from the repository first, so the tab's grid can be compared with
        // it.
        int posts = mRepository.fetchPersonalPost(mMe).toBlocking().first().getData().getPosts().size();
        ActivityController<AppCompatActivity> controller = host(new PersonalFragment());
        Activity activity = controller.get();
        RecyclerView photos = activity.findViewById(R.id.user_photo_list);
        ImageView avatar = activity.findViewById(R.id.iv_user_avatar);
        // The wait covers the grid and both images, whose drawables are set only once they have
        // loaded.
        waitFor(() -> photos.getAdapter().getItemCount() == posts && avatar.getDrawable() != null
                && ((ImageView) activity.findViewById(R.id.iv_user_cover)).getDrawable() != null);
        assertEquals(mBefore.getNickname(), text(activity, R.id.tv_user_nickname));
        assertEquals(mBefore.getBio(), text(activity, R.id.tv_user_bio));
        // Counts are shown as plain decimal strings.
        assertEquals(String.valueOf(mBefore.getCounts().getFollowers()), text(activity, R.id.profile_tv_fans_count));
        assertEquals(String.valueOf(mBefore.getCounts().getFollowing()), text(activity, R.id.profile_tv_follow_count));

        // The settings button must open ExitActivity. getNextStartedActivity also removes that
        // intent, so the next intent read is the editor's.
        activity.findViewById(R.id.btn_setting).performClick();
        assertEquals(ExitActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Lets anything the settings click posted run before the next click.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.btn_modify_info).performClick();
        Intent edit = shadowOf(activity).getNextStartedActivity();
        // The editor is built from the very intent the tab started, so any extras it carries reach
        // it.
        Activity editor = Robolectric.buildActivity(ModifyInfoActivity.class, edit).setup().get();
        // The suffix runs from 0 to 999, so the new name is very likely to differ from the current
        // one and the waits below see a real change.
        String name = "Mika " + System.nanoTime() % 1000;
        ((EditText) editor.findViewById(R.id.et_nickname)).setText(name);
        editor.findViewById(R.id.right_text).performClick();
        // The save is asynchronous; it is done once the kept copy holds the new name.
        waitFor(() -> name.equals(mRepository.getUserData().getNickname()));
        // Returning to the host (stop, result, resume) must make the tab show the new nickname.
        answer(controller, edit, new Intent());
        waitFor(() -> name.equals(text(activity, R.id.tv_user_nickname)));
    }

    @Test
    public void tabsBackFromTheBackStackShowTheirListsAndNoAnswerReachesTheGoneView() throws Exception {
        int notes = mRepository.fetchMessageNotification().toBlocking().first().getData().getNotifications().size();
        int posts = mRepository.fetchPersonalPost(mMe).toBlocking().first().getData().getPosts().size();
        // Each tab is run in turn with its list id and expected size, taken from the three arrays
        // at the same index.
        Fragment[] tabs = {new MessageFragment(), new PersonalFragment()};
        int[] lists = {R.id.swipe_target, R.id.user_photo_list};
        int[] sizes = {notes, posts};
        for (int i = 0; i < tabs.length; i++) {
            AppCompatActivity activity = host(tabs[i]).get();
            int list = lists[i], size = sizes[i];
            // The lambda looks the list up again on each check, because the tab's views are
            // rebuilt after the back stack pops.
            BooleanSupplier shown = () -> ((RecyclerView) activity.findViewById(list)).getAdapter().getItemCount() == size;
            waitFor(shown);
            // a pull, and another screen goes over the tab before the answers come
            ((SwipeToLoadLayout) activity.findViewById(R.id.swipe_to_load_layout)).setRefreshing(true);
            // replace takes the tab's view away while the refresh is in flight, and addToBackStack
            // keeps the fragment so it can come back.
            activity.getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new Fragment()).addToBackStack(null).commit();
            // About two seconds of idling (50 × 40 ms) let the refresh answers arrive while the
            // tab's view is gone.
            for (int wait = 0; wait < 50; wait++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(40);
            }
            // popBackStackImmediate rebuilds the tab's view synchronously, and its list must then
            // fill again.
            activity.getSupportFragmentManager().popBackStackImmediate();
            waitFor(shown);
        }
        // Any NullPointerException logged during the run fails the test; an answer that reached
        // the gone view would show up here.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            assertFalse(item.msg, item.throwable instanceof NullPointerException);
        }
    }

    /** A view that only notes which of its methods were called. */
    static <V> V recorder(Class<V> type, List<String> calls) {
        // Each call on the proxy records the method name and returns null. So only view methods
        // that return void or a reference type can be called on it; a primitive return type would
        // throw.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type},
                (proxy, method, args) -> {
                    calls.add(method.getName());
                    return null;
                }));
    }

    /** Lays the pull-to-refresh layout out again; answers where its list now starts. */
    static int listTop(SwipeToLoadLayout layout) {
        // The layout is measured at exactly its current size and laid out at its current bounds.
        // So a list top above 0 means the refresh header still pushes the list down, and 0 means
        // the list is back in place.
        int exactly = View.MeasureSpec.EXACTLY;
        layout.measure(View.MeasureSpec.makeMeasureSpec(layout.getWidth(), exactly),
                View.MeasureSpec.makeMeasureSpec(layout.getHeight(), exactly));
        layout.layout(layout.getLeft(), layout.getTop(), layout.getRight(), layout.getBottom());
        return layout.findViewById(R.id.swipe_target).getTop();
    }

    @Test
    public void refusedRequestsFreeTheScreensAndReachThePresentersViews() throws Exception {
        mRepository.saveUserInfo(new UserToken.UserInfo("refused", mMe, Long.MAX_VALUE / 2));
        // On the messages tab a failed refresh puts the list back in place.
        SwipeToLoadLayout layout = host(new MessageFragment()).get().findViewById(R.id.swipe_to_load_layout);
        // Runs what the tab posted on creation before the refresh starts.
        shadowOf(Looper.getMainLooper()).idle();
        layout.setRefreshing(true);
        // Just after setRefreshing the list sits below the top; the failed refresh must bring it
        // back to 0.
        assertTrue(listTop(layout) > 0);
        waitFor(() -> listTop(layout) == 0);
        // A refused upload closes the uploading dialog, which cannot be cancelled, and the editor stays.
        ActivityController<ModifyInfoActivity> editor = Robolectric.buildActivity(ModifyInfoActivity.class).setup();
        // The cover button starts a picker; answering it with a gallery image gives the editor
        // something to upload.
        editor.get().findViewById(R.id.btn_modify_cover).performClick();
        answer(editor, shadowOf(editor.get()).getNextStartedActivity(), new Intent().setData(galleryImage(Color.GREEN)));
        editor.get().findViewById(R.id.right_text).performClick();
        // The latest dialog is the one the save click opened.
        Dialog uploading = ShadowDialog.getLatestDialog();
        assertTrue(uploading.isShowing());
        waitFor(() -> !uploading.isShowing());
        // After the refused upload the editor stays open instead of finishing.
        assertFalse(editor.get().isFinishing());

        List<String> calls = new ArrayList<>();
        // Each presenter gets a recorder view. The three requests below are made with the refused
        // token, and each must end in one handleError.
        new MessagePresenter(mRepository, recorder(MessageContract.View.class, calls)).start();
        new PersonalPresenter(mRepository, recorder(PersonalContract.View.class, calls)).fetchUserData();
        ModifyInfoPresenter modify = new ModifyInfoPresenter(mRepository, recorder(ModifyInfoContract.View.class, calls));
        modify.start();
        User.UserData edit = new User.UserData();
        // A local path with no file behind it.
        edit.setAvatar("/nowhere.png");
        modify.updateUserData(edit);
        waitFor(() -> Collections.frequency(calls, "handleError") == 3);
        // Exactly one displayUserData is allowed, and no notifications reach the messages view.
        assertEquals(1, Collections.frequency(calls, "displayUserData"));
        assertFalse(calls.contains("displayMessageNotification"));

        // Signed in again, a save of a new cover alone ends with the refresh closed.
        TestServer.signIn();
        // A real PNG file gives the cover upload something to send; createTempFile gives it a
        // unique name.
        File cover = File.createTempFile("cover", ".png");
        try (OutputStream out = new FileOutputStream(cover)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        edit = new User.UserData();
        edit.setCover(cover.getPath());
        modify.updateUserData(edit);
        // dismissRefresh marks the end of the save on the view, so the test waits for that call.
        waitFor(() -> calls.contains("dismissRefresh"));
    }

    @Test
    public void nicknameBioAndGenderAreSaved() throws Exception {
        Activity activity = Robolectric.buildActivity(ModifyInfoActivity.class).setup().get();
        EditText nickname = activity.findViewById(R.id.et_nickname);
        // The editor opens filled from the kept profile, which signIn refreshed.
        assertEquals(mBefore.getNickname(), nickname.getText().toString());
        String name = "Mika " + System.nanoTime() % 1000;
        nickname.setText(name);
        ((EditText) activity.findViewById(R.id.et_user_bio)).setText("Robots only");
        // Picks the gender opposite to the current one, so the save makes a visible change.
        GenderType other = mBefore.getGender() == GenderType.M ? GenderType.F : GenderType.M;
        activity.findViewById(other == GenderType.M ? R.id.tv_alter_male : R.id.tv_alter_female).performClick();
        activity.findViewById(R.id.right_text).performClick();

        // The editor is already finishing right after the click, before the server answers; the
        // waits below cover the asynchronous part.
        assertTrue(activity.isFinishing());
        // kept is fetched once before the wait, so the checks pass only if the save changes that
        // same object.
        User.UserData kept = mRepository.getUserData();
        waitFor(() -> name.equals(kept.getNickname()) && "Robots only".equals(kept.getBio())
                && kept.getGender() == other);
        // The server's own copy must match as well.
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
        // The bio arriving shows the save ran; the nickname must be unchanged both on the server
        // and in the kept copy.
        waitFor(() -> "Only the bio".equals(kept.getBio()));
        assertEquals(mBefore.getNickname(), server().getNickname());
        assertEquals(mBefore.getNickname(), kept.getNickname());
    }

    @Test
    public void aPickedAvatarAndCoverAreUploaded() throws Exception {
        ActivityController<ModifyInfoActivity> controller =
                Robolectric.buildActivity(ModifyInfoActivity.class).setup();
        Activity activity = controller.get();
        // a new nickname, typed before the pictures are picked, stays and is saved with them
        String name = "Mika " + System.nanoTime() % 1000;
        ((EditText) activity.findViewById(R.id.et_nickname)).setText(name);

        // The avatar goes through pick and then crop, and the crop's answer carries its bitmap in
        // the data extra.
        activity.findViewById(R.id.btn_modify_avatar).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals("image/*", pick.getType());
        answer(controller, pick, new Intent().setData(galleryImage(Color.RED)));
        Intent crop = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        assertEquals("image/*", crop.getType());
        Bitmap cropped = Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888);
        cropped.eraseColor(Color.BLUE);
        // The cropped bitmap is 32 wide, which tells it apart from the 40-wide gallery image when
        // the server's avatar is checked.
        answer(controller, crop, new Intent().putExtra("data", cropped));

        // The cover comes straight from the gallery with no crop step, so its stored width stays
        // 40.
        activity.findViewById(R.id.btn_modify_cover).performClick();
        pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        answer(controller, pick, new Intent().setData(galleryImage(Color.GREEN)));
        // The typed nickname survived both round trips through stop and resume.
        assertEquals(name, text(activity, R.id.et_nickname));

        activity.findViewById(R.id.right_text).performClick();
        // Finishing is waited for here, not asserted at once as in the save without images.
        waitFor(activity::isFinishing);
        waitFor(() -> name.equals(server().getNickname()));
        User.UserData kept = mRepository.getUserData();
        User.UserData saved = server();
        // The kept copy must hold the server's new avatar and cover addresses.
        assertEquals(saved.getAvatar(), kept.getAvatar());
        assertEquals(saved.getCover(), kept.getCover());
        assertFalse(saved.getAvatar().equals(mBefore.getAvatar()));
        assertFalse(saved.getCover().equals(mBefore.getCover()));
        assertEquals(32, image(saved.getAvatar()).getWidth());
        assertEquals(40, image(saved.getCover()).getWidth());
    }

    /** The image the server serves at url. */
    static Bitmap image(String url) throws Exception {
        // decodeStream returns null when the bytes are not an image, so a bad upload fails at
        // getWidth with a NullPointerException.
        try (InputStream in = new URL(url).openStream()) {
            return android.graphics.BitmapFactory.decodeStream(in);
        }
    }

    @Test
    public void theOldEditorSavesThroughUserAlterHttp() throws Exception {
        // Sets the server's gender to F and refreshes the kept copy, so the later check shows that
        // the old editor keeps a gender it did not touch.
        mRepository.updateUserGender(new Gender(GenderType.F)).toBlocking().first();
        mRepository.saveUserData(server());
        ActivityController<AlterUserInfoActivity> controller =
                Robolectric.buildActivity(AlterUserInfoActivity.class).setup();
        AlterUserInfoActivity activity = controller.get();
        // The old editor fills its token asynchronously, and a save before that would have no
        // token to send.
        waitFor(() -> activity.token != null);
        activity.findViewById(R.id.ll_userphoto).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        // The old editor picks with ACTION_GET_CONTENT and has no crop step, so the stored avatar
        // keeps the gallery image's width of 40.
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        answer(controller, pick, new Intent().setData(galleryImage(Color.MAGENTA)));
        String name = "Old " + System.nanoTime() % 1000;
        ((EditText) activity.findViewById(R.id.et_nickname)).setText(name);
        activity.findViewById(R.id.right_text).performClick();

        assertTrue(activity.isFinishing());
        // Both the new nickname and a changed avatar must reach the server.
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
