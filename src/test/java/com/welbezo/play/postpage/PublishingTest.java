/*
 * Drives post publishing end to end with native graphics so bitmaps are really encoded and
 * decoded. image writes solid-colour JPEGs to the cache; pick walks PhotoPicker through
 * PickActivity's request to the system picker and into ProcessActivity; finish reads the chosen
 * paths back; publishScreen opens PublishPostActivity on given paths. The tag screen and publish
 * tests sign in to TestServer and check the outcome on the server through the repository, finding
 * posts by a caption made unique with System.nanoTime. Asynchronous outcomes are awaited with
 * UiTestUtil.waitFor, and click idles the main looper so posted work runs before the next
 * assertion.
 */
package com.welbezo.play.postpage;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.welbezo.photopicker.PhotoPicker;
import com.welbezo.photopicker.ui.PickActivity;
import com.welbezo.photopicker.ui.ProcessActivity;
import com.welbezo.play.PlayTestCase;
import com.welbezo.play.R;
import com.welbezo.play.TestServer;
import com.welbezo.play.app.PlayApplication;
import com.welbezo.play.model.datatype.Labels.Label;
import com.welbezo.play.model.PlayRepository;
import com.welbezo.play.model.datatype.homefeed.HomeFeed;
import com.welbezo.play.model.datatype.homefeed.Post;
import com.welbezo.play.old.utils.UserPreference;
import com.welbezo.play.ui.labels.LabelActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.welbezo.play.ui.UiTestUtil.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Publishing a post: picking and filtering photos, the tag screen, and the publish screen against
 * the server stand-in.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PublishingTest extends PlayTestCase {

    private static String image(String name, int width, int color) throws Exception {
        // The height is three quarters of the width: 200 gives 200×150, 1600 gives 1600×1200.
        Bitmap bitmap = Bitmap.createBitmap(width, width * 3 / 4, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // JPEG at quality 90, so the files read back as JPEG.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getPath();
    }

    /** Picks the images through PhotoPicker and the system picker's answer; answers ProcessActivity. */
    private static ProcessActivity pick(String... paths) {
        // A bare Activity serves as the caller that would receive the picker's result.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        PhotoPicker.newInstance().setMaxCount(6).pick(caller);
        IntentForResult picker = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(94, picker.requestCode);
        PickActivity pickActivity = Robolectric.buildActivity(PickActivity.class, picker.intent).setup().get();
        IntentForResult system = shadowOf(pickActivity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, system.intent.getAction());
        // The first path seeds the ClipData and the rest are added in order, as a multi-selection
        // from the system picker would arrive.
        ClipData clip = ClipData.newRawUri("", Uri.fromFile(new File(paths[0])));
        for (int i = 1; i < paths.length; i++) {
            clip.addItem(new ClipData.Item(Uri.fromFile(new File(paths[i]))));
        }
        Intent chosen = new Intent();
        chosen.setClipData(clip);
        // Feeding RESULT_OK with the clip to PickActivity moves the flow on to ProcessActivity.
        shadowOf(pickActivity).receiveResult(system.intent, Activity.RESULT_OK, chosen);
        // ProcessActivity answers the caller in PickActivity's place.
        assertTrue(pickActivity.isFinishing());
        Intent process = shadowOf(pickActivity).getNextStartedActivity();
        assertTrue((process.getFlags() & Intent.FLAG_ACTIVITY_FORWARD_RESULT) != 0);
        // visible() attaches the window so the RecyclerViews lay out their rows and
        // findViewHolderForAdapterPosition can find them.
        return Robolectric.buildActivity(ProcessActivity.class, process).setup().visible().get();
    }

    private static List<String> finish(ProcessActivity process) throws InterruptedException {
        process.findViewById(R.id.btn_done).performClick();
        waitFor(process::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(process).getResultCode());
        // The chosen paths come back in the "paths" extra of the result intent.
        return shadowOf(process).getResultIntent().getStringArrayListExtra("paths");
    }

    private static PublishPostActivity publishScreen(String... paths) {
        Intent intent = new Intent().putStringArrayListExtra(PublishPostActivity.INTENT_KEY_PHOTO_PATHS,
                new ArrayList<>(Arrays.asList(paths)));
        return Robolectric.buildActivity(PublishPostActivity.class, intent).setup().visible().get();
    }

    private static void awaitUploadToken(PublishPostActivity publish) throws Exception {
        Field token = PublishPostActivity.class.getDeclaredField("mUploadToken");
        token.setAccessible(true);
        waitFor("the upload token", () -> {
            try {
                return token.get(publish) != null;
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pickedPhotosComeBackAsPathsUpToTheMaximum() throws Exception {
        // Seven photos against a maximum of six: only the first six come back, in picking order;
        // the red channel steps by 30 per index, 0 to 180.
        String[] photos = new String[7];
        for (int i = 0; i < photos.length; i++) {
            photos[i] = image("pick" + i + ".jpg", 80, Color.rgb(30 * i, 0, 0));
        }
        List<String> paths = finish(pick(photos));
        assertEquals(Arrays.asList(photos).subList(0, 6), paths);
    }

    @Test
    public void aFilteredPhotoIsSavedToANewFile() throws Exception {
        // 200 wide so the filtered file can be checked to keep its width of 200.
        String first = image("filter0.jpg", 200, Color.RED);
        String second = image("filter1.jpg", 200, Color.BLUE);
        ProcessActivity process = pick(first, second);
        RecyclerView filters = process.findViewById(com.welbezo.photopicker.photopicker.R.id.filter_preview_list);
        // Choosing filter 1 applies to the photo currently shown, the first one.
        filters.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Moving to the second photo saves the first one's result.
        RecyclerView photos = process.findViewById(com.welbezo.photopicker.photopicker.R.id.photo_preview_list);
        photos.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_photo).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        List<String> paths = finish(process);
        assertNotEquals(first, paths.get(0));
        // The filtered copy goes to a Welbezo directory under the original file name, leaving the
        // picked file untouched.
        assertTrue(paths.get(0).endsWith("/Welbezo/filter0.jpg"));
        assertEquals(200, BitmapFactory.decodeFile(paths.get(0)).getWidth());
        // The second photo was never filtered, so its original path comes back.
        assertEquals(second, paths.get(1));
    }

    @Test
    public void aPhotoPutBackToTheOriginalFilterComesBackAsItsOwnFile() throws Exception {
        String first = image("undo0.jpg", 200, Color.RED);
        String second = image("undo1.jpg", 200, Color.BLUE);
        ProcessActivity process = pick(first, second);
        RecyclerView filters = process.findViewById(com.welbezo.photopicker.photopicker.R.id.filter_preview_list);
        RecyclerView photos = process.findViewById(com.welbezo.photopicker.photopicker.R.id.photo_preview_list);
        // Filtered, saved on the move to the second photo; then back, and "原始" chosen before moving on.
        for (int[] filterThenPhoto : new int[][]{{1, 1}, {-1, 0}, {0, 1}}) {
            if (filterThenPhoto[0] >= 0) filters.findViewHolderForAdapterPosition(filterThenPhoto[0]).itemView.performClick();
            photos.findViewHolderForAdapterPosition(filterThenPhoto[1]).itemView.findViewById(R.id.iv_photo).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Photo 0 put back to filter 0 comes back as its original path, not the earlier filtered
        // copy.
        assertEquals(Arrays.asList(first, second), finish(process));
    }

    @Test
    public void tagScreenSearchesCreatesAndRemembersTags() throws Exception {
        TestServer.signIn();
        LabelActivity labels = Robolectric.buildActivity(LabelActivity.class).setup().visible().get();
        RecyclerView list = labels.findViewById(R.id.list_search);
        // The screen fills the list with suggestions before anything is typed.
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        EditText search = labels.findViewById(R.id.search_lab_edit);
        search.setText("vin");
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // The adapter count changes before the rows are laid out, so the laid-out child is awaited
        // as well; "vin" must match only "vinyl".
        waitFor(() -> list.getChildCount() == 1 && "vinyl".equals(rowText(list, 0)));

        // a new word, typed letter by letter: only the word tapped becomes a tag on the server
        String fresh = "tag" + System.nanoTime();
        // typing is the tag name without its last letter, so both texts show an add row and only
        // the tapped one may be created.
        String typing = fresh.substring(0, fresh.length() - 1);
        search.setText(typing);
        waitFor(() -> list.getChildCount() == 1 && ("添加标签：" + typing).equals(rowText(list, 0)));
        search.setText(fresh);
        waitFor(() -> list.getChildCount() == 1 && ("添加标签：" + fresh).equals(rowText(list, 0)));
        list.getChildAt(0).performClick();
        waitFor(labels::isFinishing);
        Label created = (Label) shadowOf(labels).getResultIntent().getSerializableExtra("tag");
        assertEquals(fresh, created.getText());
        assertTrue(created.getId() != null);
        PlayRepository repository = ((PlayApplication) RuntimeEnvironment.getApplication())
                .getPlayRepositoryComponent().getPlayRepository();
        // A search for typing, a prefix of fresh, finds exactly one tag; had typing been created
        // as well, it would find two.
        assertEquals(1, repository.fetchSearchTags(typing).toBlocking().first().getData().getSearchResults().size());

        // Reopened, the screen lists the fresh tag first, marked with the history rows' type text.
        LabelActivity again = Robolectric.buildActivity(LabelActivity.class).setup().visible().get();
        RecyclerView history = again.findViewById(R.id.list_search);
        waitFor(() -> history.getChildCount() > 1);
        assertEquals(fresh, rowText(history, 0));
        assertEquals("最近", ((TextView) history.getChildAt(0).findViewById(R.id.tv_tag_type)).getText());
    }

    /**
     * Reads a laid-out child by its position on screen, not by adapter position.
     */
    private static String rowText(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.tv_tag_name)).getText().toString();
    }

    @Test
    public void publishUploadsThePhotosAndPostsWithTags() throws Exception {
        TestServer.signIn();
        // 1600 wide gives 1600×1200, which scaled to 1280 wide becomes 1280×960, the size the
        // first URL names.
        PublishPostActivity publish = publishScreen(image("big.jpg", 1600, Color.GREEN),
                image("small.jpg", 400, Color.MAGENTA));
        click(publish, R.id.btn_add_tag);
        IntentForResult toLabels = shadowOf(publish).getNextStartedActivityForResult();
        LabelActivity labels = Robolectric.buildActivity(LabelActivity.class, toLabels.intent).setup().get();
        RecyclerView list = labels.findViewById(R.id.list_search);
        waitFor(() -> list.getChildCount() > 0);
        // The position of "robot" depends on the server's suggestions, so the rows are scanned for
        // it.
        int robot = 0;
        while (!"robot".equals(rowText(list, robot))) robot++;
        list.getChildAt(robot).performClick();
        // Robolectric does not carry results between activities built separately, so
        // LabelActivity's result is handed to the publish screen by hand.
        shadowOf(publish).receiveResult(toLabels.intent, shadowOf(labels).getResultCode(),
                shadowOf(labels).getResultIntent());
        String caption = "two photos " + System.nanoTime();
        ((EditText) publish.findViewById(R.id.et_description)).setText(caption);
        // Publish is clicked only once the screen holds an upload token, read by reflection from
        // mUploadToken.
        awaitUploadToken(publish);
        click(publish, R.id.btn_publish);
        waitFor(publish::isFinishing);
        assertEquals("主人，上传成功了哟～", ShadowToast.getTextOfLatestToast());

        Post post = posted(caption);
        assertEquals("robot", post.getTags().get(0).getText());
        assertEquals(2, post.getPhotos().size());
        // The first photo was scaled to 1280 wide before it went up.
        assertTrue(post.getPhotos().get(0).getUrl().contains("_w_1280_h_960_"));
        // The scaled first photo is expected as file "0" in the external cache directory.
        assertTrue(new File(publish.getExternalCacheDir(), "0").exists());
        for (int i = 0; i < 2; i++) {
            try (InputStream in = new URL(post.getPhotos().get(i).getUrl()).openStream()) {
                // 0xFF followed by 0xD8 is the JPEG start-of-image marker, so each photo URL
                // serves JPEG data.
                assertEquals(0xFF, in.read());
                assertEquals(0xD8, in.read());
            }
        }
    }

    /** The post with this caption, looked up in the signed-in user's home feed. */
    private static Post posted(String caption) {
        PlayRepository repository = ((PlayApplication) RuntimeEnvironment.getApplication())
                .getPlayRepositoryComponent().getPlayRepository();
        // Pages through the home feed until a post carries the caption, failing once an empty page
        // is reached without it.
        HomeFeed.FeedData page = repository.fetchHomeFeed().toBlocking().first().getData();
        Post post = null;
        while (post == null) {
            for (Post p : page.getPosts()) {
                if (caption.equals(p.getCaption())) post = p;
            }
            if (post == null) {
                assertFalse("not in the home feed", page.getPosts().isEmpty());
                page = repository.fetchHomeFeed(page.getNextTs()).toBlocking().first().getData();
            }
        }
        return post;
    }

    @Test
    public void publishWithoutATagIsRefused() throws Exception {
        // No sign-in is needed, since the refusal comes before any request is sent.
        PublishPostActivity publish = publishScreen(image("notag.jpg", 80, Color.GRAY));
        click(publish, R.id.btn_publish);
        assertEquals("至少选择一个标签", ShadowToast.getTextOfLatestToast());
        // The button stays enabled so the user can add a tag and try again.
        assertTrue(publish.findViewById(R.id.btn_publish).isEnabled());
        assertFalse(publish.isFinishing());
    }

    @Test
    public void aFailedUploadLeavesTheScreenOpenToTryAgain() throws Exception {
        TestServer.signIn();
        // The session's token is replaced before the screen opens, so the photo upload is refused.
        UserPreference.setToken("expired");
        PublishPostActivity publish = publishScreen(image("fail.jpg", 80, Color.CYAN));
        click(publish, R.id.btn_add_tag);
        IntentForResult toLabels = shadowOf(publish).getNextStartedActivityForResult();
        // The tag is handed back as a result intent directly, without running LabelActivity.
        Label robot = new Gson().fromJson("{\"id\":\"t1\",\"text\":\"robot\"}", Label.class);
        shadowOf(publish).receiveResult(toLabels.intent, Activity.RESULT_OK, new Intent().putExtra("tag", robot));
        click(publish, R.id.btn_publish);
        waitFor(() -> "上传图片失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(publish.findViewById(R.id.btn_publish).isEnabled());
        assertFalse(publish.isFinishing());
    }

    @Test
    public void aFailedPostCanBeSentAgainAndPostsEachPhotoOnce() throws Exception {
        TestServer.signIn();
        String token = UserPreference.getToken();
        PublishPostActivity publish = publishScreen(image("again.jpg", 80, Color.YELLOW));
        click(publish, R.id.btn_add_tag);
        IntentForResult toLabels = shadowOf(publish).getNextStartedActivityForResult();
        Label robot = new Gson().fromJson("{\"id\":\"t1\",\"text\":\"robot\"}", Label.class);
        shadowOf(publish).receiveResult(toLabels.intent, Activity.RESULT_OK, new Intent().putExtra("tag", robot));
        String caption = "again " + System.nanoTime();
        ((EditText) publish.findViewById(R.id.et_description)).setText(caption);
        awaitUploadToken(publish);

        UserPreference.setToken("expired"); // the photo goes up, the post is refused
        publish.findViewById(R.id.btn_publish).performClick();
        // The progress dialog is read right after the click, before any idling, and must be
        // showing.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        waitFor(() -> "主人，发生了奇怪的错误".equals(ShadowToast.getTextOfLatestToast()));
        // The failure hides the dialog and enables the button again.
        assertFalse(progress.isShowing());
        assertTrue(publish.findViewById(R.id.btn_publish).isEnabled());

        // With the valid token back, the second publish must post exactly one photo, so the photo
        // uploaded in the failed attempt is not attached twice.
        UserPreference.setToken(token);
        click(publish, R.id.btn_publish);
        waitFor(publish::isFinishing);
        assertEquals(1, posted(caption).getPhotos().size());
    }
}
