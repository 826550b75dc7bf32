/*
 * Drives the discover tab in Robolectric after signing in to the TestServer. The page helper hosts
 * a DiscoverFragment in a bare activity and returns the view of one child page. Those tests wait
 * for the page's lists to fill, pull to load more, click a row and read the Intent the activity
 * would have started. The other tests build a BannerViewPager, a CustomTextView or the list
 * adapters straight into an empty activity, to check auto-paging time, text measurement and what a
 * rebound row keeps. mActivity is set by whichever test or helper builds the activity, and
 * shadowOf(mActivity) later reads the activities it started.
 */
package com.welbezo.play.ui.discover;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.google.gson.Gson;
import com.welbezo.play.PlayTestCase;
import com.welbezo.play.R;
import com.welbezo.play.TestServer;
import com.welbezo.play.model.datatype.recommend.Banner;
import com.welbezo.play.model.datatype.recommend.HotUser;
import com.welbezo.play.model.datatype.toy.Toy;
import com.welbezo.play.ui.custom.BannerViewPager;
import com.welbezo.play.ui.custom.CustomTextView;
import com.welbezo.play.ui.discover.adapter.ExploreUserAdapter;
import com.welbezo.play.ui.discover.adapter.LatestToyAdapter;
import com.welbezo.play.ui.discover.bannerweb.WebActivity;
import com.welbezo.play.ui.discover.recommend.RecommendFragment;
import com.welbezo.play.ui.discover.toy.ToyFragment;
import com.welbezo.play.ui.tagdetail.TagDetailActivity;
import com.welbezo.play.ui.toydetail.ToyDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.function.BooleanSupplier;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
import static com.welbezo.play.ui.UiTestUtil.count;
import static com.welbezo.play.ui.UiTestUtil.pullUpUntil;
import static com.welbezo.play.ui.UiTestUtil.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The discover tab against the server stand-in: its recommend page (index 0) and toys page (1).
 */
public class DiscoverTest extends PlayTestCase {

    /**
     * Host activity of the current test; it must be built before shadowOf(mActivity) is asked for
     * the next started Intent.
     */
    private FragmentActivity mActivity;

    /**
     * Signs in and hosts a fresh DiscoverFragment with commitNow, so it is attached before the
     * looper runs. It returns the view of the first child fragment that is an instance of
     * pageClass, and throws AssertionError if no child matches.
     */
    private View page(Class<?> pageClass) throws Exception {
        TestServer.signIn();
        mActivity = Robolectric.buildActivity(FragmentActivity.class).setup().visible().get();
        DiscoverFragment discover = new DiscoverFragment();
        mActivity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, discover).commitNow();
        // Runs the main-thread work queued by the commit before the child fragments and their
        // views are read.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment page : discover.getChildFragmentManager().getFragments()) {
            if (pageClass.isInstance(page)) return page.getView();
        }
        throw new AssertionError("no page " + pageClass);
    }

    @Test
    public void recommendShowsItsListsLoadsMorePhotosAndOpensATag() throws Exception {
        View page = page(RecommendFragment.class);
        RecyclerView photos = (RecyclerView) page.findViewById(R.id.recommend_gv);
        ViewPager banners = (ViewPager) page.findViewById(R.id.recommend_banner_viewpager);
        RecyclerView tags = (RecyclerView) page.findViewById(R.id.recommend_rv_hot_tags);
        // The photo list must hold exactly five rows before going on, and the load-more check
        // below only counts rows beyond those five.
        waitFor("explore data and photos", () -> banners.getAdapter() != null
                && count(tags) > 0 && count(photos) == 5);
        // three seeded banners and the copy of the first that lets the loop wrap
        assertEquals(4, banners.getAdapter().getCount());
        assertTrue(count(page.findViewById(R.id.explore_user_list)) > 0);

        // Pulls up the swipe layout until the photo grid grows past its first five rows.
        pullUpUntil("more photos", page.findViewById(R.id.swipe_to_load_layout), () -> count(photos) > 5);

        // getChildAt(0) is the first laid-out row, which is adapter position 0 here because the
        // tag list has not been scrolled.
        TextView robot = (TextView) tags.getChildAt(0).findViewById(R.id.recommend_tv_item);
        assertEquals("#robot", robot.getText().toString());
        tags.getChildAt(0).performClick();
        // The shadow hands back the recorded start Intent and clears it, so a second call would
        // not return it again.
        Intent next = shadowOf(mActivity).getNextStartedActivity();
        assertEquals(TagDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("t1", next.getStringExtra("tagId"));
    }

    @Test
    public void aBannerOpensItsPage() throws Exception {
        View page = page(RecommendFragment.class);
        ViewPager banners = (ViewPager) page.findViewById(R.id.recommend_banner_viewpager);
        // Waits for a laid-out page view, not just an adapter, because the click below needs a
        // child view.
        waitFor("banners", () -> banners.getChildCount() > 0);
        banners.getChildAt(0).performClick();
        Intent next = shadowOf(mActivity).getNextStartedActivity();
        String url = next.getStringExtra("url");
        // The expected url is the base that TestServer.start() returns plus the banner's path.
        assertEquals(TestServer.start() + "banner/b1.html", url);

        // Starting WebActivity with the captured Intent means it reads the same url extra the
        // banner put in.
        WebActivity web = Robolectric.buildActivity(WebActivity.class, next).setup().get();
        WebView webView = (WebView) web.findViewById(R.id.web_wv);
        // The shadow WebView records the last url given to loadUrl, so this shows the page loaded
        // the banner's address unchanged.
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void bannersMoveOnePageEveryThreeSecondsAfterARefresh() {
        mActivity = Robolectric.buildActivity(FragmentActivity.class).setup().visible().get();
        BannerViewPager banners = new BannerViewPager(mActivity);
        banners.setId(R.id.recommend_banner_viewpager);
        mActivity.setContentView(banners);
        // Sets the same three banners twice, as a refresh does. After one step only item 1 may
        // show, which it would not if each call had started its own advance.
        for (int refresh = 0; refresh < 2; refresh++) {
            banners.setBannerAdapterData(mActivity.getSupportFragmentManager(),
                    new ArrayList<>(Arrays.asList(new Banner(), new Banner(), new Banner())));
        }
        // Moves the Robolectric clock 3100 ms, just past one three-second step, and runs whatever
        // came due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        assertEquals(1, banners.getCurrentItem());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aCommentIsMeasuredToAllItsLines() {
        mActivity = Robolectric.buildActivity(FragmentActivity.class).setup().visible().get();
        LinearLayout row = new LinearLayout(mActivity);
        CustomTextView comment = new CustomTextView(mActivity);
        row.addView(comment, new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT));
        mActivity.setContentView(row);
        // A nickname, two spaces and a caption, the form the feed's comment text takes.
        comment.setText("Leo  cute");
        shadowOf(Looper.getMainLooper()).idle();
        // Height of a single line, measured once the looper has run the layout pass.
        int oneLine = comment.getMeasuredHeight();
        comment.setText("Leo  cute\nso cute\nthe cutest");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(oneLine > 0);
        // Three lines must measure at least three single-line heights, so no line is cut off.
        assertTrue(comment.getMeasuredHeight() >= 3 * oneLine);
    }

    @Test
    public void toysShowsItsFourListsAndPagesHotToys() throws Exception {
        View page = page(ToyFragment.class);
        RecyclerView hot = (RecyclerView) page.findViewById(R.id.hot_toy_list);
        RecyclerView latest = (RecyclerView) page.findViewById(R.id.latest_toy_list);
        RecyclerView recent = (RecyclerView) page.findViewById(R.id.recent_toy_list);
        // Only the sum is fixed: the four latest and recent toys may split either way, and the
        // next assertion needs both lists to be non-empty.
        waitFor("toy lists", () -> count(hot) == 4 && count(latest) + count(recent) == 4);
        assertEquals(2, count(page.findViewById(R.id.toy_banner_list)));
        assertTrue(count(latest) > 0 && count(recent) > 0);

        // the seeded four toys fill the first page: the next page adds none, and none twice
        boolean[] answered = {false};
        // Only onChanged sets the flag, so it records a whole-list notification such as a new page
        // being set, even when that page adds no rows.
        hot.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override public void onChanged() {
                answered[0] = true;
            }
        });
        // Keeps pulling until the next page's answer has notified the adapter, and then the count
        // must still be four.
        pullUpUntil("the next page", page.findViewById(R.id.swipe_to_load_layout), () -> answered[0]);
        assertEquals(4, count(hot));

        latest.getChildAt(0).performClick();
        Intent next = shadowOf(mActivity).getNextStartedActivity();
        assertEquals(ToyDetailActivity.class.getName(), next.getComponent().getClassName());
        // The toyId extra must begin with "toy", the form the seeded toy ids take.
        assertTrue(next.getStringExtra("toyId").startsWith("toy"));
    }

    @Test
    public void pagesLoadAgainInANewViewAndNoAnswerReachesAGoneOne() throws Exception {
        // Called only for its setup; the two pages are then read from the DiscoverFragment's own
        // child manager.
        page(RecommendFragment.class);
        FragmentManager pager = mActivity.getSupportFragmentManager()
                .findFragmentById(android.R.id.content).getChildFragmentManager();
        List<Fragment> pages = new ArrayList<>(pager.getFragments());
        // Booleans sort false before true, so the page that is not a ToyFragment comes first:
        // index 0 is the recommend page and index 1 the toy page.
        pages.sort(Comparator.comparing(page -> page instanceof ToyFragment));
        // Looks the views up anew on each call, so after reattaching it checks the new views, not
        // the detached ones.
        BooleanSupplier loaded = () -> count(pages.get(0).getView().findViewById(R.id.recommend_gv)) == 5
                && count(pages.get(1).getView().findViewById(R.id.hot_toy_list)) == 4;
        waitFor("both pages", loaded);
        // each page is pulled and its view goes before the answers come; the views come back after
        for (Fragment page : pages) {
            ((SwipeToLoadLayout) page.getView().findViewById(R.id.swipe_to_load_layout)).setRefreshing(true);
            // Detaching right after starting a refresh removes the page's view while its request
            // is still pending.
            pager.beginTransaction().detach(page).commitNow();
        }
        // About two seconds of idling and sleeping lets the pending answers come back and their
        // main-thread callbacks run while both pages have no view.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(40);
        }
        // Attaching builds fresh views, which must load both lists again.
        for (Fragment page : pages) pager.beginTransaction().attach(page).commitNow();
        waitFor("the lists again", loaded);
        // A callback that touched a gone view and logged the NullPointerException fails the test,
        // with the log message as the reason.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            assertFalse(item.msg, item.throwable instanceof NullPointerException);
        }
    }

    @Test
    public void aRecycledRowShowsNothingOfTheEntryBefore() throws Exception {
        mActivity = Robolectric.buildActivity(FragmentActivity.class).setup().visible().get();
        RecyclerView list = new RecyclerView(mActivity);
        list.setLayoutManager(new LinearLayoutManager(mActivity));
        mActivity.setContentView(list);
        Gson gson = new Gson();

        // a hot user's row, then an entry without a user in the same row
        ExploreUserAdapter users = new ExploreUserAdapter();
        // Gson builds the hot user from JSON, so only the user's id and nickname are set.
        users.refreshData(Arrays.asList(gson.fromJson("{\"user\":{\"id\":\"u2\",\"nickname\":\"Leo\"}}", HotUser.class)));
        list.setAdapter(users);
        // One entry gives one row; the same row is rebound below.
        waitFor(() -> list.getChildCount() == 1);
        // The new entry has no user, so binding must clear the nickname left from before and leave
        // the row with nothing to open.
        users.refreshData(Arrays.asList(new HotUser()));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", ((TextView) list.getChildAt(0).findViewById(R.id.tv_user_nickname)).getText().toString());
        list.getChildAt(0).findViewById(R.id.item_container).performClick();
        // With no user on the entry, a click must start no activity at all.
        assertNull(shadowOf(mActivity).getNextStartedActivity());

        // a toy with three pictures, then one with one picture in the same row
        String img = TestServer.start() + "img/";
        LatestToyAdapter toys = new LatestToyAdapter();
        toys.refreshData(Arrays.asList(gson.fromJson("{\"images\":[\"" + img + "toy-walker-1.png\",\""
                + img + "toy-walker-2.png\",\"" + img + "toy-rover-1.png\"]}", Toy.class)));
        list.setAdapter(toys);
        // Image loading is asynchronous, so this waits until the third cover actually holds a
        // loaded bitmap before rebinding.
        waitFor("the third picture", () -> list.getChildCount() == 1
                && list.getChildAt(0).<ImageView>findViewById(R.id.iv_cover_three).getDrawable() instanceof BitmapDrawable);
        toys.refreshData(Arrays.asList(gson.fromJson("{\"images\":[\"" + img + "toy-vinylcat-1.png\"]}", Toy.class)));
        shadowOf(Looper.getMainLooper()).idle();
        ImageView third = list.getChildAt(0).findViewById(R.id.iv_cover_three);
        // Bound to a toy with one picture, the third cover must no longer show the earlier toy's
        // bitmap.
        assertFalse(third.getDrawable() instanceof BitmapDrawable);
    }
}
