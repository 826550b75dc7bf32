/*
 * Checks the home feed fragment in Robolectric, signed in to the TestServer. The setup reads the
 * first feed page through the repository with blocking RxJava calls, then hosts the fragment and
 * waits until the list shows that many posts with the swipe layout settled. Tests compare rows
 * with those posts, drive load-more and refresh through SwipeToLoadLayout, click into dialogs and
 * started activities, and check stored server state through the repository again. Some tests bind
 * HomeFeedAdapter or PostPraiseUserHeadAdapter directly, to check recycled rows, the twenty-slot
 * praise grid and that an adapter lets a destroyed activity be collected. The small helpers find
 * rows, read texts and find the signed-in user's like.
 */
package com.welbezo.play.ui.homefeed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.google.gson.Gson;
import com.welbezo.play.PlayTestCase;
import com.welbezo.play.R;
import com.welbezo.play.TestServer;
import com.welbezo.play.app.PlayApplication;
import com.welbezo.play.model.PlayRepository;
import com.welbezo.play.model.datatype.UserToken;
import com.welbezo.play.model.datatype.homefeed.EmojiType;
import com.welbezo.play.model.datatype.homefeed.HomeFeed;
import com.welbezo.play.model.datatype.homefeed.Post;
import com.welbezo.play.model.datatype.homefeed.PostLike;
import com.welbezo.play.ui.displayphoto.DisplayPhotoActivity;
import com.welbezo.play.ui.homefeed.adapter.HomeFeedAdapter;
import com.welbezo.play.ui.homefeed.adapter.PostPraiseUserHeadAdapter;
import com.welbezo.play.ui.postdetail.PostDetailActivity;
import com.welbezo.play.ui.tagdetail.TagDetailActivity;
import com.welbezo.play.ui.userdetail.UserDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.ref.WeakReference;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.welbezo.play.ui.UiTestUtil.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home feed in a host activity, signed in against the server stand-in. Other tests may change
 * the server's data, so what the list should show is read from the server first.
 */
public class HomeFeedTest extends PlayTestCase {

    /**
     * Repository from the application's component; tests read expected pages and the server's
     * stored state through it.
     */
    private PlayRepository mRepository;
    /**
     * Id returned by signIn, used to pick out the signed-in user's likes.
     */
    private String mMe;
    private AppCompatActivity mActivity;
    private RecyclerView mList;
    private SwipeToLoadLayout mSwipe;
    /**
     * The expected first page; its getNextTs value is the cursor that fetches the second page.
     */
    private HomeFeed.FeedData mFirstPage;

    @Before
    public void showFeed() throws Exception {
        mMe = TestServer.signIn();
        mRepository = ((PlayApplication) RuntimeEnvironment.getApplication())
                .getPlayRepositoryComponent().getPlayRepository();
        // The main screen stores the signed-in user's data when it starts.
        mRepository.saveUserData(mRepository.fetchUser(mMe).toBlocking().first().getData());
        // Fetching with no cursor gives the first page; toBlocking().first() waits for the answer
        // on this thread.
        mFirstPage = mRepository.fetchHomeFeed().toBlocking().first().getData();
        mActivity = Robolectric.buildActivity(AppCompatActivity.class).setup().visible().get();
        mActivity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new HomeFeedFragment()).commitNow();
        mList = mActivity.findViewById(R.id.swipe_target);
        mSwipe = mActivity.findViewById(R.id.swipe_to_load_layout);
        // Both conditions are needed: the row count shows the first load arrived, and settled()
        // shows the refresh header has closed before a test starts its own pull.
        waitFor(() -> mList.getAdapter().getItemCount() == mFirstPage.getPosts().size() && settled());
    }

    @Test
    public void feedShowsThePosts() throws Exception {
        Post first = mFirstPage.getPosts().get(0);
        View row = row(0);
        assertEquals(first.getUser().getNickname(), text(row, R.id.tv_user_nickname));
        // The content line is the nickname, two spaces and the caption, the same form caption()
        // builds.
        assertEquals(first.getUser().getNickname() + "  " + first.getCaption(), text(row, R.id.tv_content));
        ViewGroup tags = row.findViewById(R.id.flow_tag_layout);
        assertEquals("#" + first.getTags().get(0).getText(), ((TextView) tags.getChildAt(0)).getText().toString());
        ViewGroup photos = row.findViewById(R.id.stack_layout);
        // The stack holds one child view per photo of the post.
        assertEquals(first.getPhotos().size(), photos.getChildCount());
    }

    @Test
    public void loadMoreAppendsTheNextPageAndRefreshStartsOver() throws Exception {
        // Passing the first page's cursor fetches the page that load-more should append.
        List<Post> second = mRepository.fetchHomeFeed(mFirstPage.getNextTs()).toBlocking().first().getData().getPosts();
        int all = mFirstPage.getPosts().size() + second.size();
        // Setting loading-more starts the same load a pull-up would.
        mSwipe.setLoadingMore(true);
        waitFor(() -> mList.getAdapter().getItemCount() == all);
        // The first row after the first page's posts must be the second page's first post.
        assertEquals(caption(second.get(0)), text(row(mFirstPage.getPosts().size()), R.id.tv_content));

        // Past the last page a load-more adds nothing.
        for (int n = 0; n != mList.getAdapter().getItemCount(); ) {
            // Records the count before each load-more, and the loop ends once one leaves it
            // unchanged: with ten posts a page and two pages, 0 to 10 to 20, then 20 stays 20 and
            // the loop stops.
            n = mList.getAdapter().getItemCount();
            mSwipe.setLoadingMore(true);
            waitFor(this::settled);
        }

        // A refresh shows the first page again, and the next page after it is the second again.
        mSwipe.setRefreshing(true);
        // After a refresh the list holds only the first page again, so it replaces the rows rather
        // than appending.
        waitFor(() -> mList.getAdapter().getItemCount() == mFirstPage.getPosts().size());
        // A load-more after the refresh must bring the second page again, not the page after the
        // old last one.
        mSwipe.setLoadingMore(true);
        waitFor(() -> mList.getAdapter().getItemCount() == all);
        assertEquals(caption(second.get(0)), text(row(mFirstPage.getPosts().size()), R.id.tv_content));
    }

    @Test
    public void aFailedLoadMoreKeepsTheListAndLetsTheNextPullLoad() throws Exception {
        UserToken.UserInfo session = mRepository.getUserInfo();
        // Keeps the user id and expiry but sets the token to "refused", so the next load-more
        // request fails.
        mRepository.saveUserInfo(new UserToken.UserInfo("refused", mMe, session.getExpires()));
        mSwipe.setLoadingMore(true);
        waitFor(this::settled);
        // The failed load must leave the first page in place and close the footer.
        assertEquals(mFirstPage.getPosts().size(), mList.getAdapter().getItemCount());

        // With the real session back, the next pull must append, so one failure does not stop
        // later loads.
        mRepository.saveUserInfo(session);
        mSwipe.setLoadingMore(true);
        waitFor(() -> mList.getAdapter().getItemCount() > mFirstPage.getPosts().size());
    }

    @Test
    public void praiseShowsTheUserInThePraiseListAndTheServerKeepsIt() throws Exception {
        // Picks the first post the signed-in user has not liked; if every post is liked already,
        // it stays at post 0.
        int position = 0;
        for (int i = 0; i < mFirstPage.getPosts().size(); i++) {
            if (like(mFirstPage.getPosts().get(i)) == null) {
                position = i;
                break;
            }
        }
        String postId = mFirstPage.getPosts().get(position).getId();
        View row = row(position);
        row.findViewById(R.id.btn_praise).performClick();
        // The praise button shows a PopupWindow, which the application's shadow records as the
        // latest one.
        PopupWindow popup = shadowOf(mActivity.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        RecyclerView emojis = popup.getContentView().findViewById(R.id.emoji_list);
        // Lets the emoji list lay out its rows before one is clicked.
        idle();
        emojis.getChildAt(2).findViewById(R.id.iv_emoji).performClick(); // the third: Cry

        GridView praisers = row.findViewById(R.id.grid_user_head_list);
        waitFor(() -> !popup.isShowing());
        // Waits until the row's praise grid has an adapter that lists the signed-in user with the
        // Cry code.
        waitFor(() -> praisers.getAdapter() != null && likeIn(praisers) == EmojiType.Cry);
        assertEquals(View.VISIBLE, praisers.getVisibility());
        // Fetches the first page again to show the server stored the like; if the post has left
        // the first page, nothing is asserted here.
        for (Post post : mRepository.fetchHomeFeed().toBlocking().first().getData().getPosts()) {
            if (post.getId().equals(postId)) {
                assertEquals(EmojiType.Cry, like(post).getCode());
            }
        }
    }

    @Test
    public void aTapOnTheTitleBarScrollsTheFeedToItsTop() throws Exception {
        // Scrolling to the last post makes the first visible position greater than zero before the
        // tap.
        row(mFirstPage.getPosts().size() - 1);
        LinearLayoutManager rows = (LinearLayoutManager) mList.getLayoutManager();
        assertTrue(rows.findFirstVisibleItemPosition() > 0);
        mActivity.findViewById(R.id.homepage_titlebar).performClick();
        waitFor(() -> rows.findFirstVisibleItemPosition() == 0);
    }

    @Test
    public void aRecycledRowShowsOnlyThePraisersPhotosAndTagsOfItsOwnPost() {
        Gson gson = new Gson();
        String leo = "\"user\":{\"id\":\"u2\",\"nickname\":\"Leo\"}";
        HomeFeedAdapter adapter = new HomeFeedAdapter(mActivity);
        adapter.refreshData(Arrays.asList(
                gson.fromJson("{\"id\":\"a\"," + leo + ",\"likes\":[{" + leo + ",\"code\":\"Love\"}],"
                        + "\"photos\":[{\"url\":\"a1\"},{\"url\":\"a2\"}],\"tags\":[{\"id\":\"t1\",\"text\":\"robot\"}]}", Post.class),
                gson.fromJson("{\"id\":\"b\"," + leo + ",\"likes\":[]}", Post.class)));
        // Builds one holder with the real list as parent and binds it to both posts in turn, as
        // recycling would.
        HomeFeedAdapter.PostViewHolder holder = (HomeFeedAdapter.PostViewHolder) adapter.onCreateViewHolder(mList, 0);
        adapter.onBindViewHolder(holder, 0);
        adapter.onBindViewHolder(holder, 1);
        // Post b has no photos or tags, so binding it must remove the two photos and the tag that
        // post a left.
        assertEquals(0, ((ViewGroup) holder.itemView.findViewById(R.id.stack_layout)).getChildCount());
        assertEquals(0, ((ViewGroup) holder.itemView.findViewById(R.id.flow_tag_layout)).getChildCount());

        PostLike mine = gson.fromJson("{\"user\":{\"id\":\"" + mMe + "\"},\"code\":\"Cry\"}", PostLike.class);
        // Adding the signed-in user's like to the rebound row must give a grid with that one like,
        // and none of post a's likes.
        holder.updatePraiseUserList(mine);
        GridView praisers = holder.itemView.findViewById(R.id.grid_user_head_list);
        assertEquals(1, praisers.getAdapter().getCount());
        assertEquals(EmojiType.Cry, likeIn(praisers));
    }

    @Test
    public void thePraiseHeadsShowTwentyPraisersOrNineteenAndTheCountOfTheRest() {
        List<PostLike> likes = new ArrayList<>();
        for (int i = 0; i < 25; i++) {
            likes.add(new Gson().fromJson("{\"user\":{\"id\":\"x" + i + "\"},\"code\":\"Love\"}", PostLike.class));
        }
        GridView grid = new GridView(mActivity);
        PostPraiseUserHeadAdapter heads = new PostPraiseUserHeadAdapter(mActivity);
        // Exactly twenty likes fill all twenty slots, so the last slot still shows a praiser's
        // head.
        heads.setData(likes.subList(0, 20));
        assertEquals(20, heads.getCount());
        assertShowsAPraiser(heads.getView(19, null, grid));

        heads.setData(likes);
        // With twenty-five likes there are still twenty slots: nineteen heads, and a last slot
        // counting the other six, 25 − 19 = 6, as "6+".
        assertEquals(20, heads.getCount());
        View last = heads.getView(19, null, grid);
        assertEquals(View.GONE, last.findViewById(R.id.post_praise_user_head_image).getVisibility());
        assertEquals("6+", text(last, R.id.post_praise_user_head_text));
        // The last slot's view, reused for another slot, shows that slot's praiser.
        assertShowsAPraiser(heads.getView(0, last, grid));
    }

    /**
     * A praiser's slot shows the head image and hides the count text.
     */
    private static void assertShowsAPraiser(View head) {
        assertEquals(View.VISIBLE, head.findViewById(R.id.post_praise_user_head_image).getVisibility());
        assertEquals(View.GONE, head.findViewById(R.id.post_praise_user_head_text).getVisibility());
    }

    @Test
    public void anAdapterKeepsNoClosedScreen() throws Exception {
        // The screen is made in a separate method, so no local variable in this frame keeps the
        // activity reachable.
        WeakReference<Activity> closed = closedScreenOfAnAdapter();
        // System.gc() is only a request, so it is repeated up to fifty times until the weak
        // reference clears.
        for (int i = 0; i < 50 && closed.get() != null; i++) {
            System.gc();
            Thread.sleep(20);
        }
        assertNull(closed.get());
    }

    /**
     * Builds and destroys an activity after making a HomeFeedAdapter with it. The adapter itself
     * is not kept, so only something it registered elsewhere could keep the activity reachable.
     */
    private static WeakReference<Activity> closedScreenOfAnAdapter() {
        ActivityController<AppCompatActivity> screen = Robolectric.buildActivity(AppCompatActivity.class).setup();
        new HomeFeedAdapter(screen.get());
        screen.pause().stop().destroy();
        return new WeakReference<>(screen.get());
    }

    @Test
    public void theUserCardFollowsAndUnfollows() throws Exception {
        String userId = mFirstPage.getPosts().get(0).getUser().getId();
        row(0).findViewById(R.id.rl_user_info).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog card = ShadowDialog.getLatestDialog();
        TextView follow = card.findViewById(R.id.btn_follow);
        String before = follow.getText().toString();
        // The starting follow state comes from comparing the button label with a fixed text.
        boolean followed = before.equals("已关注");

        follow.performClick();
        waitFor(() -> !follow.getText().toString().equals(before));
        // After one tap the server's relationship must have flipped: a nonzero relationship counts
        // as following.
        assertNotEquals(followed, mRepository.fetchUser(userId).toBlocking().first().getData().getRelationship() != 0);

        // A second tap must restore both the label and the server's relationship.
        follow.performClick();
        waitFor(() -> follow.getText().toString().equals(before));
        assertEquals(followed, mRepository.fetchUser(userId).toBlocking().first().getData().getRelationship() != 0);
    }

    @Test
    public void tapsOpenThePostTheTagThePhotosAndTheUser() throws Exception {
        Post first = mFirstPage.getPosts().get(0);
        View row = row(0);
        // Each tap below is checked with next(), which reads and clears one started Intent, so the
        // checks stay in tap order.
        row.findViewById(R.id.btn_comment).performClick();
        assertEquals(first.getId(), next(PostDetailActivity.class).getStringExtra("PostId"));
        ((ViewGroup) row.findViewById(R.id.flow_tag_layout)).getChildAt(0).performClick();
        assertEquals(first.getTags().get(0).getId(), next(TagDetailActivity.class).getStringExtra("tagId"));
        ViewGroup photos = row.findViewById(R.id.stack_layout);
        photos.getChildAt(photos.getChildCount() - 1).performClick();
        Intent display = next(DisplayPhotoActivity.class);
        // The photo screen gets every photo's url and the index of the tapped one, the last.
        assertEquals(first.getPhotos().size(), display.getStringArrayListExtra("urls").size());
        assertEquals(photos.getChildCount() - 1, display.getIntExtra("position", -1));

        row.findViewById(R.id.rl_user_info).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_visit).performClick();
        assertEquals(first.getUser().getId(), next(UserDetailActivity.class).getStringExtra("userId"));
    }

    /**
     * Reads the next started activity from the application's shadow, which also records starts
     * from fragments and dialogs, and checks which screen it is.
     */
    private Intent next(Class<?> screen) {
        Intent intent = shadowOf(mActivity.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Returns the signed-in user's like on the post, or null if that user has not liked it.
     */
    private PostLike like(Post post) {
        for (PostLike like : post.getLikes()) {
            if (like.getUser().getId().equals(mMe)) {
                return like;
            }
        }
        return null;
    }

    /**
     * Returns the signed-in user's emoji from the grid adapter's PostLike items, or null if that
     * user is not among them.
     */
    private EmojiType likeIn(GridView praisers) {
        for (int i = 0; i < praisers.getAdapter().getCount(); i++) {
            PostLike like = (PostLike) praisers.getAdapter().getItem(i);
            if (like.getUser().getId().equals(mMe)) {
                return like.getCode();
            }
        }
        return null;
    }

    /**
     * The refresh header and load-more footer are gone: the list is laid out at the top.
     */
    private boolean settled() {
        // No pending layout pass and a list top of zero mean neither the header nor the footer is
        // pushing the list down.
        return !mSwipe.isLayoutRequested() && mList.getTop() == 0;
    }

    /**
     * Builds the content text a row shows for a post: nickname, two spaces, then caption.
     */
    private static String caption(Post post) {
        return post.getUser().getNickname() + "  " + post.getCaption();
    }

    /**
     * Scrolls the position into view and waits for layout; findViewByPosition returns null until
     * the row has been laid out.
     */
    private View row(int position) throws Exception {
        mList.scrollToPosition(position);
        waitFor(() -> mList.getLayoutManager().findViewByPosition(position) != null);
        return mList.getLayoutManager().findViewByPosition(position);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Advances the main looper's clock by 50 ms and runs everything that comes due.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }
}
