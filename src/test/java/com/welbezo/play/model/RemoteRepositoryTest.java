/*
 * Runs the app's PlayRepository, taken from the application's component, against TestServer over
 * real HTTP, blocking on each RxJava Observable with toBlocking().first(). Most tests sign in
 * through TestServer first, so requests carry the seeded user's token. The server keeps one set of
 * data for the whole JVM, so captions and tag names get a System.nanoTime suffix and checks allow
 * for posts and tags left by earlier tests.
 */
package com.welbezo.play.model;

import com.welbezo.play.PlayTestCase;
import com.welbezo.play.TestServer;
import com.welbezo.play.app.PlayApplication;
import com.welbezo.play.model.datatype.Labels.Label;
import com.welbezo.play.model.datatype.Labels.NewTag;
import com.welbezo.play.model.datatype.UserToken;
import com.welbezo.play.model.datatype.homefeed.EmojiType;
import com.welbezo.play.model.datatype.homefeed.HomeFeed;
import com.welbezo.play.model.datatype.homefeed.Post;
import com.welbezo.play.model.datatype.homefeed.PostComment;
import com.welbezo.play.model.datatype.homefeed.Praise;
import com.welbezo.play.model.datatype.postdetail.Comment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import retrofit2.HttpException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * The app's PlayRepository against the server stand-in started in this JVM.
 */
public class RemoteRepositoryTest extends PlayTestCase {

    /**
     * The initializer runs for each test instance, after Robolectric has created that test's
     * application.
     */
    private final PlayRepository mRepository = ((PlayApplication) RuntimeEnvironment.getApplication())
            .getPlayRepositoryComponent().getPlayRepository();

    @Test
    public void homeFeedPagesThroughTheSeededPostsByTs() throws Exception {
        TestServer.signIn();
        List<String> ids = new ArrayList<>();
        HomeFeed.FeedData page = mRepository.fetchHomeFeed().toBlocking().first().getData();
        // The first page holds 5 posts, so the 8 seeded posts need at least two pages.
        assertEquals(5, page.getPosts().size());
        for (int pages = 1; ; pages++) {
            for (Post post : page.getPosts()) {
                assertFalse(post.getId() + " twice", ids.contains(post.getId()));
                ids.add(post.getId());
            }
            // Stops on an empty page, or after 21 pages as a bound should the server keep
            // answering.
            if (page.getPosts().isEmpty() || pages > 20) break;
            page = mRepository.fetchHomeFeed(page.getNextTs()).toBlocking().first().getData();
        }
        // All eight seeded ids, p1 to p8, must appear across the pages, whatever else the feed
        // holds.
        for (int i = 1; i <= 8; i++) assertTrue("p" + i, ids.contains("p" + i));
    }

    @Test
    public void praiseAndCommentShowOnTheNextFetch() throws Exception {
        String me = TestServer.signIn();
        Praise praise = new Praise();
        praise.setCode(EmojiType.Heart);
        // The answer's code must be 1, as in a successful answer.
        assertEquals(1, mRepository.praisePost("p5", praise).toBlocking().first().getCode());
        Comment comment = new Comment();
        String text = "nice " + System.nanoTime();
        comment.setText(text);
        mRepository.commentPost("p5", comment).toBlocking().first();

        Post post = mRepository.fetchPostDetail("p5").toBlocking().first().getPost();
        assertEquals(EmojiType.Heart, post.getIsLiked());
        // The new comment is the last one in the list, so the list runs oldest first.
        PostComment last = post.getComments().get(post.getComments().size() - 1);
        assertEquals(text, last.getText());
        assertEquals(me, last.getUser().getId());
        // The total the server reports must match the comments it returned.
        assertEquals(post.getComments().size(), post.getTotalComments());
    }

    @Test
    public void aCreatedTagIsFoundByTheLabelSearch() throws Exception {
        TestServer.signIn();
        String text = "kaiju" + System.nanoTime();
        Label created = mRepository.creatTag(new NewTag(text)).toBlocking().first().getData();

        List<Label> found = mRepository.fetchSearchTags(text).toBlocking().first().getData().getSearchResults();
        // The exact, unique text must find just the created tag, equal to the one creation
        // answered.
        assertEquals(1, found.size());
        assertEquals(created, found.get(0));
    }

    @Test
    public void anUnknownTokenGets403ThroughTheErrorListener() {
        TestServer.start();
        List<Integer> codes = new ArrayList<>();
        // codes::add collects each HTTP error code the repository reports.
        mRepository.setErrorListener(codes::add);
        // An expiry far ahead keeps any local expiry check from intercepting, so the 403 comes
        // from the server refusing the unknown token.
        mRepository.saveUserInfo(new UserToken.UserInfo("not-a-token", "u1", Long.MAX_VALUE / 2));
        try {
            mRepository.fetchHomeFeed().toBlocking().first();
            fail("fetched with an unknown token");
        } catch (HttpException e) {
            // toBlocking().first() rethrows the HttpException, which carries the status.
            assertEquals(403, e.code());
        }
        // The error listener must have received the same 403 as its first report.
        assertEquals(403, (int) codes.get(0));
    }
}
