/*
 * Checks the recommend and search presenters against the signed-in test server by handing each an
 * anonymous view that writes one string per call into mCalls. awaitCall polls through waitFor
 * until the call at a given index is recorded, so assertions follow the order in which the
 * presenter reached the view. Choice posts are paged twice and then refreshed; toy search covers
 * an empty query, a first page, an empty next page and a restart, and user search a query with no
 * match.
 */
package com.welbezo.play.ui.discover;

import com.welbezo.play.PlayTestCase;
import com.welbezo.play.TestServer;
import com.welbezo.play.app.PlayApplication;
import com.welbezo.play.model.PlayRepository;
import com.welbezo.play.model.datatype.User;
import com.welbezo.play.model.datatype.homefeed.PostTag;
import com.welbezo.play.model.datatype.recommend.Banner;
import com.welbezo.play.model.datatype.recommend.ChoicePost;
import com.welbezo.play.model.datatype.recommend.HotTag;
import com.welbezo.play.model.datatype.recommend.HotUser;
import com.welbezo.play.model.datatype.toy.Toy;
import com.welbezo.play.ui.discover.recommend.RecommendContract;
import com.welbezo.play.ui.discover.recommend.RecommendPresenter;
import com.welbezo.play.ui.search.SearchContract;
import com.welbezo.play.ui.search.SearchPresenter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import static com.welbezo.play.ui.UiTestUtil.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Paging of the recommend and search presenters, and their empty cases, against the server
 * stand-in; a view records what the presenter hands it.
 */
public class DiscoverPresentersTest extends PlayTestCase {

    /**
     * One entry per view call, in order; JUnit makes a new instance per test, so tests never see
     * each other's calls.
     */
    private final List<String> mCalls = new ArrayList<>();

    /**
     * Signs in first, so presenters built on the repository make their requests as the signed-in
     * user.
     */
    private PlayRepository repository() throws Exception {
        TestServer.signIn();
        return ((PlayApplication) RuntimeEnvironment.getApplication())
                .getPlayRepositoryComponent().getPlayRepository();
    }

    /**
     * The index is zero-based: awaitCall(1) returns once two calls have been recorded.
     */
    private String awaitCall(int index) throws InterruptedException {
        waitFor("call " + index, () -> mCalls.size() > index);
        return mCalls.get(index);
    }

    @Test
    public void choicePhotosPageOnAndARefreshStartsAgain() throws Exception {
        List<String> ids = new ArrayList<>();
        RecommendPresenter presenter = new RecommendPresenter(repository(), new RecommendContract.View() {
            public void displayBanner(List<Banner> banners) {}
            public void displayHotUser(List<HotUser> entries) {}
            public void displayHotTag(List<HotTag> entries) {}
            public void displayChoicePhoto(List<ChoicePost> posts) {
                record("refresh", posts);
            }
            public void displayMoreChoicePhoto(List<ChoicePost> posts) {
                record("more", posts);
            }
            // Ids of every page are kept in ids so uniqueness across pages can be checked; the
            // recorded string is the kind and the id list, e.g. "more [p4, p5]".
            private void record(String kind, List<ChoicePost> posts) {
                List<String> page = new ArrayList<>();
                for (ChoicePost post : posts) page.add(post.getId());
                ids.addAll(page);
                mCalls.add(kind + " " + page);
            }
            public void setPresenter(RecommendContract.Presenter presenter) {}
            public void handleError(Throwable throwable) {
                mCalls.add("error " + throwable);
            }
        });
        presenter.fetchChoicePhoto();
        String first = awaitCall(0);
        assertTrue(first, first.startsWith("refresh [p"));
        presenter.fetchMoreChoicePhoto();
        assertTrue(awaitCall(1).startsWith("more [p"));
        presenter.fetchMoreChoicePhoto();
        // The third page may be empty, so only the prefix is checked.
        assertTrue(awaitCall(2).startsWith("more ["));
        // three pages, no post twice
        assertEquals(ids.size(), new HashSet<>(ids).size());
        presenter.fetchChoicePhoto();
        // A refresh after paging must repeat the first page exactly, showing the paging position
        // was reset.
        assertEquals(first, awaitCall(3));
    }

    @Test
    public void searchSendsNoEmptyQueryPagesOnAndShowsNoMatchAsEmpty() throws Exception {
        SearchPresenter presenter = new SearchPresenter(repository(), new SearchContract.View() {
            public void displayTagResult(List<PostTag> tags, boolean isLoadMore) {
                mCalls.add("tags " + tags.size() + " " + isLoadMore);
            }
            public void displayUserResult(List<User.UserData> users, boolean isLoadMore) {
                mCalls.add("users " + users.size() + " " + isLoadMore);
            }
            public void displayToyResult(List<Toy> toys, boolean isLoadMore) {
                mCalls.add("toys " + toys.size() + " " + isLoadMore);
            }
            public void setPresenter(SearchContract.Presenter presenter) {}
            public void handleError(Throwable throwable) {
                mCalls.add("error " + throwable);
            }
        });
        // The empty query must record nothing, or call 0 would not be the result for "ro".
        presenter.searchToy("", true);
        presenter.searchToy("ro", true);
        assertEquals("toys 2 true", awaitCall(0));
        // the two toys fill the first page: the next page is empty
        presenter.searchToy("ro", false);
        assertEquals("toys 0 false", awaitCall(1));
        // Asking with true again starts from the first page.
        presenter.searchToy("ro", true);
        assertEquals("toys 2 true", awaitCall(2));
        // A query with no match reaches the view as an empty list, not as an error.
        presenter.searchUser("zzqx", true);
        assertEquals("users 0 true", awaitCall(3));
    }
}
