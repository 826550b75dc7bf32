/*
 * Drives the post, photo, user, tag and toy detail screens through Robolectric against the
 * signed-in test server, and checks each one against what the repository returns for the same id.
 * Each test builds an activity with an id extra through open and then polls with waitFor, which
 * idles the main looper until the screen's asynchronous answers arrive, before it asserts on view
 * text or list counts. The repository set in signIn serves every test, both to save the stored
 * profile and to read expected values, so changes made by clicks are checked by fetching again.
 * leave replaces the fragment to test view teardown and return from the back stack.
 */
package com.welbezo.play.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.welbezo.play.PlayTestCase;
import com.welbezo.play.R;
import com.welbezo.play.TestServer;
import com.welbezo.play.app.PlayApplication;
import com.welbezo.play.model.PlayRepository;
import com.welbezo.play.model.datatype.User;
import com.welbezo.play.model.datatype.homefeed.EmojiType;
import com.welbezo.play.model.datatype.homefeed.Post;
import com.welbezo.play.model.datatype.homefeed.PostComment;
import com.welbezo.play.model.datatype.tagdetail.DetailTag;
import com.welbezo.play.model.datatype.toydetail.DetailToy;
import com.welbezo.play.ui.displayphoto.DisplayPhotoActivity;
import com.welbezo.play.ui.postdetail.PostDetailActivity;
import com.welbezo.play.ui.tagdetail.TagDetailActivity;
import com.welbezo.play.ui.toydetail.ToyDetailActivity;
import com.welbezo.play.ui.userdetail.UserDetailActivity;
import com.welbezo.play.util.PicassoUtil;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

import static com.welbezo.play.ui.UiTestUtil.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The detail screens as a person uses them, signed in as the seeded user against the server
 * stand-in: post (comment, praise), photo display, user (follow), tag (paging), toy (header and
 * description), and what a failed request leaves on screen.
 */
public class DetailScreensTest extends PlayTestCase {

    /**
     * Set in signIn from the application's component; tests read expected values through it
     * directly, so the screen is compared with the server rather than with itself.
     */
    private PlayRepository mRepository;

    /**
     * Runs before each test, so every test starts signed in with the profile already stored.
     */
    @Before
    public void signIn() throws Exception {
        mRepository = ((PlayApplication) RuntimeEnvironment.getApplication())
                .getPlayRepositoryComponent().getPlayRepository();
        // The id returned by signIn is fetched, blocking on the first answer, so its profile data
        // can be saved.
        String me = TestServer.signIn();
        // The main screen keeps the signed-in user's profile; comments are signed with it.
        mRepository.saveUserData(mRepository.fetchUser(me).toBlocking().first().getData());
    }

    /**
     * setup() takes the screen through create, start and resume; requests it starts are not
     * awaited here, so callers must waitFor what they need.
     */
    private static <T extends Activity> T open(Class<T> screen, String key, String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(key, id);
        return Robolectric.buildActivity(screen, intent).setup().visible().get();
    }

    private static int count(Activity activity, int listId) {
        RecyclerView list = (RecyclerView) activity.findViewById(listId);
        // A list with no adapter yet counts as empty, so waitFor conditions can poll a list before
        // the screen binds it instead of throwing.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Blocks on the repository's first answer, giving the post as the server holds it at that
     * moment.
     */
    private Post post(String id) {
        return mRepository.fetchPostDetail(id).toBlocking().first().getPost();
    }

    @Test
    public void postDetailSendsACommentAndRefusesAnEmptyOne() throws Exception {
        // The count is read before the screen opens, so the later plus-one checks measure only the
        // comment sent here.
        Post before = post("p3");
        int stored = before.getComments().size();
        PostDetailActivity activity = open(PostDetailActivity.class, "PostId", "p3");
        // Waiting on the caption makes sure the detail answer is in before the comment count is
        // compared.
        waitFor(() -> text(activity, R.id.tv_content).equals(before.getCaption()));
        assertEquals(stored, count(activity, R.id.comment_list));

        ((EditText) activity.findViewById(R.id.et_comment)).setText("Nice bot");
        activity.findViewById(R.id.btn_send).performClick();
        waitFor(() -> count(activity, R.id.comment_list) == stored + 1);
        // The new comment is expected right after the old ones: with 3 stored comments it is read
        // at index 3.
        PostComment last = post("p3").getComments().get(stored);
        assertEquals("Nice bot", last.getText());

        ((EditText) activity.findViewById(R.id.et_comment)).setText("   ");
        activity.findViewById(R.id.btn_send).performClick();
        // Nothing should change, so there is no condition to wait on; a fixed second of looper
        // time lets any stray request finish before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("主人，你要说句话呀", ShadowToast.getTextOfLatestToast());
        assertEquals(stored + 1, count(activity, R.id.comment_list));
        assertEquals(stored + 1, post("p3").getComments().size());
    }

    @Test
    public void praiseWithAnEmojiGrowsThePraiseListAndTheServerKeepsIt() throws Exception {
        String caption = post("p8").getCaption();
        PostDetailActivity activity = open(PostDetailActivity.class, "PostId", "p8");
        waitFor(() -> text(activity, R.id.tv_content).equals(caption));
        int likes = count(activity, R.id.praise_user_list);

        // The praise button opens a popup window, not an activity, so the emoji list is found
        // through the latest popup the application shadow recorded.
        activity.findViewById(R.id.btn_praise).performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView emojis = (RecyclerView) popup.findViewById(R.id.emoji_list);
        // All ten emoji rows must be laid out before child 9 exists to be clicked.
        waitFor(() -> emojis.getChildCount() == 10);
        // The last of the popup's emojis is the heart.
        emojis.getChildAt(9).findViewById(R.id.iv_emoji).performClick();

        waitFor(() -> count(activity, R.id.praise_user_list) == likes + 1);
        // A fresh fetch shows the emoji type the server stored for this user's praise.
        assertEquals(EmojiType.Heart, post("p8").getIsLiked());
    }

    @Test
    public void tapOnAPhotoOpensTheDisplayScreenAtThatPhoto() throws Exception {
        PostDetailActivity activity = open(PostDetailActivity.class, "PostId", "p1");
        ViewGroup photos = (ViewGroup) activity.findViewById(R.id.stack_image_layout);
        // Post p1 is expected to show two photos; clicking the one at index 1 should open the
        // viewer at position 1.
        waitFor(() -> photos.getChildCount() == 2);
        photos.getChildAt(1).performClick();

        // Robolectric only records the started intent; building the viewer from it by hand gives
        // it exactly the extras the post screen sent.
        Intent shown = shadowOf(activity).getNextStartedActivity();
        assertEquals(DisplayPhotoActivity.class.getName(), shown.getComponent().getClassName());
        DisplayPhotoActivity display =
                Robolectric.buildActivity(DisplayPhotoActivity.class, shown).setup().visible().get();
        ViewPager pager = (ViewPager) display.findViewById(R.id.photo_pager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());

        // Tapping a photo page closes the viewer.
        pager.getChildAt(0).performClick();
        assertTrue(display.isFinishing());
    }

    @Test
    public void followThenUnfollowChangesTheButtonAndTheServersRelation() throws Exception {
        // Counts are read before the screen opens so the header figures can be compared with the
        // server's.
        User.UserCount counts = mRepository.fetchUser("u4").toBlocking().first().getData().getCounts();
        UserDetailActivity activity = open(UserDetailActivity.class, "userId", "u4");
        // Both the profile and its photo list must be answered before the header and button are
        // checked.
        waitFor(() -> text(activity, R.id.tv_user_nickname).equals("Kaz")
                && count(activity, R.id.user_photo_list) > 0);
        assertEquals(String.valueOf(counts.getFollowers()), text(activity, R.id.tv_fans_count));
        assertEquals(String.valueOf(counts.getFollowing()), text(activity, R.id.tv_follow_count));
        assertEquals("+关注", text(activity, R.id.btn_follow));

        activity.findViewById(R.id.btn_follow).performClick();
        waitFor(() -> text(activity, R.id.btn_follow).equals("已关注"));
        // A nonzero relationship in a fresh fetch shows the server recorded the follow; zero after
        // the second click shows it was undone.
        assertTrue(mRepository.fetchUser("u4").toBlocking().first().getData().getRelationship() != 0);

        activity.findViewById(R.id.btn_follow).performClick();
        waitFor(() -> text(activity, R.id.btn_follow).equals("+关注"));
        assertEquals(0, mRepository.fetchUser("u4").toBlocking().first().getData().getRelationship());
    }

    @Test
    public void tagDetailShowsItsInfoAndSkusAndPagesThroughItsPosts() throws Exception {
        DetailTag.DetailTagData tag = mRepository.fetchTagDetail("t1").toBlocking().first().getData();
        TagDetailActivity activity = open(TagDetailActivity.class, "tagId", "t1");
        // The first page of t1 is expected to hold five posts.
        waitFor(() -> count(activity, R.id.photo_list) == 5);
        assertEquals(String.valueOf(tag.getCounts().getPosts()), text(activity, R.id.tv_tag_post_count));
        assertEquals(tag.getSku().size(), count(activity, R.id.sku_list));

        // Pulled up at the end of the list, the layout asks for more.
        ((SwipeToLoadLayout) activity.findViewById(R.id.swipe_to_load_layout)).setLoadingMore(true);
        // The list must grow to the tag's full post count; the next line confirms this needed more
        // than the first page.
        waitFor(() -> count(activity, R.id.photo_list) == tag.getCounts().getPosts());
        assertTrue(tag.getCounts().getPosts() > 5);
    }

    @Test
    public void tapOnASkuOpensThatToy() throws Exception {
        DetailTag.DetailTagData tag = mRepository.fetchTagDetail("t1").toBlocking().first().getData();
        TagDetailActivity activity = open(TagDetailActivity.class, "tagId", "t1");
        RecyclerView skus = (RecyclerView) activity.findViewById(R.id.sku_list);
        // Tag t1 is expected to show exactly two SKUs.
        waitFor(() -> skus.getChildCount() == 2);

        for (int i = 0; i < 2; i++) {
            skus.getChildAt(i).performClick();
            // getNextStartedActivity takes the recorded intent off the queue, so each pass reads
            // the one started by its own click.
            Intent shown = shadowOf(activity).getNextStartedActivity();
            assertEquals(ToyDetailActivity.class.getName(), shown.getComponent().getClassName());
            assertEquals(tag.getSku().get(i).getId(), shown.getStringExtra("toyId"));
        }
    }

    @Test
    public void toyDetailShowsItsHeaderPhotosAndDescription() throws Exception {
        DetailToy.DetailToyData toy = mRepository.fetchToyDetail("toy1001").toBlocking().first().getData();
        ToyDetailActivity activity = open(ToyDetailActivity.class, "toyId", "toy1001");
        waitFor(() -> text(activity, R.id.tv_title).equals("Tin Walker Robot"));
        assertEquals(toy.getCompany(), text(activity, R.id.tv_company));
        // Each button shows its fixed label directly followed by the server's count, with no
        // separator.
        assertEquals("想要" + toy.getCounts().getWish(), text(activity, R.id.btn_wish));
        assertEquals("已入手" + toy.getCounts().getOwns(), text(activity, R.id.btn_own));
        assertEquals(toy.getImages().size(), count(activity, R.id.official_photo_list));
        assertEquals(toy.getPosts().size(), count(activity, R.id.user_photo_list));

        // A photo bound before the list has laid it out opens the viewer at that photo.
        RecyclerView official = (RecyclerView) activity.findViewById(R.id.official_photo_list);
        // A holder created and bound by hand at position 1 checks that the click uses the bound
        // position without any layout pass.
        RecyclerView.ViewHolder holder = official.getAdapter().createViewHolder(official, 0);
        official.getAdapter().bindViewHolder(holder, 1);
        holder.itemView.performClick();
        // The default of -1 makes a missing extra fail rather than pass as 0.
        assertEquals(1, shadowOf(activity).getNextStartedActivity().getIntExtra("position", -1));

        activity.findViewById(R.id.btn_see_detail).performClick();
        // The description is read from the standard message view of the latest dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView message = (TextView) dialog.findViewById(android.R.id.message);
        assertEquals("A wind-up tin robot that walks on its own; key included.", message.getText().toString());
    }

    @Test
    public void aMissingPhotoShowsThePlaceholder() {
        // A new view with an empty address reaches the placeholder path without any network
        // request.
        ImageView avatar = new ImageView(RuntimeEnvironment.getApplication());
        PicassoUtil.display("", avatar);
        assertEquals(ContextCompat.getColor(avatar.getContext(), R.color.light_gray_background_color),
                ((ColorDrawable) avatar.getDrawable()).getColor());
        // The three-argument form takes a color resource that replaces the default placeholder
        // color.
        PicassoUtil.display("", avatar, R.color.yellow);
        assertEquals(ContextCompat.getColor(avatar.getContext(), R.color.yellow),
                ((ColorDrawable) avatar.getDrawable()).getColor());
    }

    @Test
    public void detailScreensShowTheirDataAgainBackFromTheBackStack() throws Exception {
        // The tag and user screens are left while their requests are held: the answers find no
        // view, and no error is logged.
        TestScheduler held = new TestScheduler();
        // Every IO scheduler becomes the held TestScheduler, so requests started while the screens
        // open wait until triggerActions.
        RxJavaHooks.setOnIOScheduler(io -> held);
        TagDetailActivity tag;
        try {
            tag = open(TagDetailActivity.class, "tagId", "t1");
            leave(tag);
            leave(open(UserDetailActivity.class, "userId", "u4"));
        } finally {
            // Reset in finally so later requests, in this test and others, use the real IO
            // scheduler even if opening fails.
            RxJavaHooks.setOnIOScheduler(null);
        }
        // Releasing the held work after both screens were left means the answers arrive once their
        // views are destroyed.
        held.triggerActions();
        // Idling delivers the answers posted to the main thread before the logs are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowLog.getLogsForTag("TagDetailFragment").isEmpty());
        assertTrue(ShadowLog.getLogsForTag("UserDetailFragment").isEmpty());
        // Popping the back stack recreates the tag fragment's view, which must load its first page
        // of five again.
        tag.getSupportFragmentManager().popBackStackImmediate();
        waitFor(() -> count(tag, R.id.photo_list) == 5);

        String caption = post("p3").getCaption();
        PostDetailActivity post = open(PostDetailActivity.class, "PostId", "p3");
        waitFor(() -> text(post, R.id.tv_content).equals(caption));
        // The same round trip for the post screen, this time with its answer already shown before
        // leaving.
        leave(post);
        post.getSupportFragmentManager().popBackStackImmediate();
        waitFor(() -> text(post, R.id.tv_content).equals(caption));

        // The same round trip for the toy screen.
        ToyDetailActivity toy = open(ToyDetailActivity.class, "toyId", "toy1001");
        waitFor(() -> text(toy, R.id.tv_title).equals("Tin Walker Robot"));
        leave(toy);
        toy.getSupportFragmentManager().popBackStackImmediate();
        waitFor(() -> text(toy, R.id.tv_title).equals("Tin Walker Robot"));
    }

    /**
     * Another screen takes the fragment's place on the back stack: its view is destroyed.
     */
    private static void leave(FragmentActivity activity) {
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, new Fragment()).addToBackStack(null).commit();
        // Runs the commit at once, so the view is destroyed before the caller goes on.
        activity.getSupportFragmentManager().executePendingTransactions();
    }

    @Test
    public void failedRequestsLeaveTheScreensUsable() throws Exception {
        // A missing post: the loading dialog, which cannot be cancelled, closes.
        open(PostDetailActivity.class, "PostId", "nopost");
        // Taken right after opening, the latest dialog is the loading one.
        Dialog loading = ShadowDialog.getLatestDialog();
        waitFor(() -> !loading.isShowing());

        // A missing user: following fails and the button stays as it was.
        UserDetailActivity user = open(UserDetailActivity.class, "userId", "nouser");
        user.findViewById(R.id.btn_follow).performClick();
        // Two seconds of main-looper time let the failed follow request finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Only the absence of the followed label is checked, since the label shown before the
        // click is never awaited.
        assertFalse(text(user, R.id.btn_follow).equals("已关注"));

        // A failed load-more ends the load-more: the list slides back into place.
        TagDetailActivity tag = open(TagDetailActivity.class, "tagId", "notag");
        SwipeToLoadLayout layout = (SwipeToLoadLayout) tag.findViewById(R.id.swipe_to_load_layout);
        View list = tag.findViewById(R.id.swipe_target);
        // A forced measure and layout right after setLoadingMore(true) place the list shifted up
        // for the footer, so its top is negative until the failure brings it back to 0.
        layout.setLoadingMore(true);
        layout.measure(View.MeasureSpec.makeMeasureSpec(layout.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(layout.getHeight(), View.MeasureSpec.EXACTLY));
        layout.layout(layout.getLeft(), layout.getTop(), layout.getRight(), layout.getBottom());
        assertTrue(list.getTop() < 0);
        waitFor(() -> list.getTop() == 0);
    }
}
