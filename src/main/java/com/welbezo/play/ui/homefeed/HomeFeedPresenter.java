/*
 * Drives the home feed screen. Each method asks PlayRepository for remote data, passes it through
 * RxUtil.transferRemoteObservable, and forwards the result to the injected view, or the error to
 * its handleError. Every subscription goes to addSubscription from BaseObserver. The field mNextTs
 * links the two feed loads: both overwrite it with the latest page's next timestamp, and
 * fetchMoreHomeFeed sends it to ask for the following page. The view learns of this presenter only
 * through setListeners, which runs after the constructor.
 */
package com.welbezo.play.ui.homefeed;

import com.welbezo.play.model.PlayRepository;
import com.welbezo.play.model.datatype.User;
import com.welbezo.play.model.datatype.homefeed.HomeFeed;
import com.welbezo.play.model.datatype.homefeed.PostLike;
import com.welbezo.play.model.datatype.homefeed.PostUser;
import com.welbezo.play.model.datatype.homefeed.Praise;
import com.welbezo.play.ui.BaseObserver;
import com.welbezo.play.util.RxUtil;

import javax.inject.Inject;

import rx.Subscription;

public class HomeFeedPresenter extends BaseObserver implements HomeFeedContract.Presenter {

    private final PlayRepository mPlayRepository;
    private final HomeFeedContract.View mHomeFeedView;
    /**
     * Paging cursor taken from the last loaded page. It stays 0 until a load succeeds, so calling
     * fetchMoreHomeFeed earlier requests with 0.
     */
    private long mNextTs;

    @Inject
    public HomeFeedPresenter(PlayRepository playRepository, HomeFeedContract.View homeFeedView) {
        mPlayRepository = playRepository;
        mHomeFeedView = homeFeedView;
    }

    /**
     * Runs through members injection after the constructor, so the view is handed a fully built
     * presenter.
     */
    @Inject
    void setListeners() {
        mHomeFeedView.setPresenter(this);
    }

    @Override
    public void start() {
        fetchHomeFeed();
    }

    @Override
    public void fetchHomeFeed() {
        Subscription subscription = RxUtil.
                transferRemoteObservable(mPlayRepository.fetchHomeFeed())
                .subscribe(homeFeed -> {
                    // A null response or null data is dropped: nothing is shown and mNextTs is
                    // left unchanged.
                    if (homeFeed != null) {
                        HomeFeed.FeedData feedData = homeFeed.getData();
                        if (feedData != null) {
                            mNextTs = feedData.getNextTs();
                            mHomeFeedView.displayPosts(feedData);
                        }
                    }
                }, throwable -> mHomeFeedView.handleError(throwable));
        addSubscription(subscription);
    }

    @Override
    public void fetchMoreHomeFeed() {
        Subscription subscription =
                RxUtil.transferRemoteObservable(mPlayRepository.fetchHomeFeed(mNextTs))
                        .subscribe(homeFeed -> {
                            if (homeFeed != null) {
                                HomeFeed.FeedData feedData = homeFeed.getData();
                                if (feedData != null) {
                                    // Advancing the cursor on each page keeps later calls moving
                                    // forward; for example, a page whose next timestamp is 500
                                    // makes the following request use 500.
                                    mNextTs = feedData.getNextTs();
                                    mHomeFeedView.displayMorePosts(feedData);
                                }
                            }
                        }, throwable -> mHomeFeedView.handleError(throwable));
        addSubscription(subscription);
    }

    @Override
    public void fetchUserData(String userId) {
        Subscription subscription =
                RxUtil.transferRemoteObservable(mPlayRepository.fetchUser(userId))
                        .subscribe(user -> {
                            if (user != null && user.getData() != null) {
                                mHomeFeedView.showUserDialog(user.getData());
                            }
                        }, throwable -> mHomeFeedView.handleError(throwable));
        addSubscription(subscription);
    }

    @Override
    public void praisePost(String postId, Praise praise) {
        Subscription subscription = RxUtil.transferRemoteObservable(mPlayRepository.praisePost(postId, praise))
                .subscribe(praiseState -> {
                    // The server's reply is not read; the like shown is built locally from the
                    // sent praise code and the stored login user.
                    PostLike postLike = new PostLike();
                    postLike.setCode(praise.getCode());
                    User.UserData loginUser = mPlayRepository.getUserData();
                    // With no stored login user the request still completes, but the view's praise
                    // list is not updated.
                    if (loginUser != null) {
                        PostUser praiseUser = new PostUser();
                        praiseUser.setId(loginUser.getId());
                        praiseUser.setAvatar(loginUser.getAvatar());
                        postLike.setUser(praiseUser);
                        mHomeFeedView.updatePraiseList(postLike);
                    }
                }, throwable -> mHomeFeedView.handleError(throwable));
        addSubscription(subscription);
    }

    @Override
    public void followUser(String targetId) {
        Subscription subscription = RxUtil.transferRemoteObservable(mPlayRepository.followUser(targetId))
                .subscribe(followMessage -> {
                    if (followMessage != null) {
                        // Only a reply code of 1 switches the view to followed; any other code or
                        // a null reply changes nothing.
                        if (followMessage.getCode() == 1) {
                            mHomeFeedView.changeFollowState(1);
                        }
                    }
                }, throwable -> mHomeFeedView.handleError(throwable));
        addSubscription(subscription);
    }

    @Override
    public void unfollowUser(String targetId) {
        // Any successful reply, whatever its content, switches the view to unfollowed (0).
        Subscription subscription = RxUtil.transferRemoteObservable(mPlayRepository.unfollowUser(targetId))
                .subscribe(unFollowMessage -> mHomeFeedView.changeFollowState(0)
                        , throwable -> mHomeFeedView.handleError(throwable));
        addSubscription(subscription);
    }

}
