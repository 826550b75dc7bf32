/*
 * Links the repository to the user-detail view. Each fetch or follow method wraps a repository
 * call with RxUtil.transferRemoteObservable, subscribes, sends usable data to a View method and
 * every error to mView::handleError, then passes the subscription to the inherited
 * addSubscription. Photo paging keeps its cursor in mNextTs, which the first-page fetch resets and
 * each later page advances.
 */
package com.welbezo.play.ui.userdetail;

import com.welbezo.play.model.PlayRepository;
import com.welbezo.play.ui.BaseObserver;
import com.welbezo.play.util.RxUtil;

import javax.inject.Inject;

import rx.Subscription;

public class UserDetailPresenter extends BaseObserver implements UserDetailContract.Presenter {

    private final PlayRepository mPlayRepository;
    private final UserDetailContract.View mView;
    /**
     * Paging cursor shared by both photo methods. It starts at 0 and changes only when a page
     * arrives with data, so calling fetchMoreUserPhoto before any fetchUserPhoto succeeds sends 0.
     */
    private long mNextTs;

    @Inject
    public UserDetailPresenter(PlayRepository playRepository, UserDetailContract.View view) {
        mPlayRepository = playRepository;
        mView = view;
    }

    /**
     * The members injector runs this after the constructor, so the view gets this presenter only
     * after both final fields are set.
     */
    @Inject
    void setListeners() {
        mView.setPresenter(this);
    }

    @Override
    public void start() {
    }

    @Override
    public void fetchUserData(String uid) {
        Subscription subscription = RxUtil.transferRemoteObservable(mPlayRepository.fetchUser(uid))
                .subscribe(userResponse -> {
                    // A null response or null data is dropped, and neither the display method nor
                    // handleError runs.
                    if (userResponse != null && userResponse.getData() != null) {
                        mView.displayUserData(userResponse.getData());
                    }
                }, mView::handleError);
        addSubscription(subscription);
    }

    @Override
    public void fetchUserPhoto(String uid) {
        // The cursor is reset before the request, so a reload starts from the first page even if
        // an older cursor was stored.
        mNextTs = 0;
        Subscription subscription = RxUtil.transferRemoteObservable(mPlayRepository.fetchPersonalPost(uid))
                .subscribe(personalPostResponse -> {
                    if (personalPostResponse != null && personalPostResponse.getData() != null) {
                        mView.displayUserPhoto(personalPostResponse.getData().getPosts());
                        // The cursor is stored after the posts are shown, so the next
                        // fetchMoreUserPhoto continues from the end of this page.
                        mNextTs = personalPostResponse.getData().getNextTs();
                    }
                }, mView::handleError);
        addSubscription(subscription);
    }

    @Override
    public void fetchMoreUserPhoto(String uid) {
        Subscription subscription = RxUtil.transferRemoteObservable(mPlayRepository.fetchPersonalPost(uid, mNextTs))
                .subscribe(personalPostResponse -> {
                    if (personalPostResponse != null && personalPostResponse.getData() != null) {
                        mView.displayMoreUserPhoto(personalPostResponse.getData().getPosts());
                        mNextTs = personalPostResponse.getData().getNextTs();
                    }
                }, mView::handleError);
        addSubscription(subscription);
    }

    @Override
    public void followUser(String uid) {
        Subscription subscription = RxUtil.transferRemoteObservable(mPlayRepository.followUser(uid))
                .subscribe(res -> {
                    // Only code 1 updates the view. Any other code is neither shown nor passed to
                    // handleError.
                    if (res != null && res.getCode() == 1) {
                        // 1 = following
                        mView.changeFollowState(1);
                    }
                }, mView::handleError);
        addSubscription(subscription);
    }

    @Override
    public void unfollowUser(String uid) {
        Subscription subscription = RxUtil.transferRemoteObservable(mPlayRepository.unfollowUser(uid))
                .subscribe(res -> {
                    // 0 = not following
                    mView.changeFollowState(0);
                }, mView::handleError);
        addSubscription(subscription);
    }
}
