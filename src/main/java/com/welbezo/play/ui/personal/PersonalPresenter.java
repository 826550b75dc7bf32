/*
 * Drives the personal screen: start shows the user's profile, taken from the repository's stored
 * copy or else fetched remotely, and then loads the first page of the user's posts. Each remote
 * call needs the stored user info for its user id, and does nothing when that info is absent. Post
 * pages are chained through mNextTs, which every page response with data overwrites, so
 * fetchMorePersonalPhoto continues from the last page received. Every subscription is passed to
 * the inherited addSubscription, and errors go to the view's handleError.
 */
package com.welbezo.play.ui.personal;

import com.welbezo.play.model.PlayRepository;
import com.welbezo.play.model.datatype.User;
import com.welbezo.play.model.datatype.UserToken;
import com.welbezo.play.model.datatype.personal.PersonalPost;
import com.welbezo.play.ui.BaseObserver;
import com.welbezo.play.util.RxUtil;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;

public class PersonalPresenter extends BaseObserver implements PersonalContract.Presenter {

    private final PlayRepository mPlayRepository;

    private final PersonalContract.View mView;

    /**
     * Paging cursor passed by fetchMorePersonalPhoto; it stays 0 until a page with data arrives.
     */
    private long mNextTs = 0L;

    @Inject
    public PersonalPresenter(PlayRepository playRepository, PersonalContract.View personalView) {
        mPlayRepository = playRepository;
        mView = personalView;
    }

    @Inject
    void setListeners() {
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        getUserData();
        fetchPersonalPhoto();
    }

    @Override
    public void getUserData() {
        User.UserData userData = mPlayRepository.getUserData();
        if (userData != null) {
            mView.displayUserData(userData);
        } else {
            fetchUserData();
        }
    }

    @Override
    public void fetchUserData() {
        UserToken.UserInfo userInfo = mPlayRepository.getUserInfo();
        if (userInfo != null) {
            Observable<User> observable = RxUtil.transferRemoteObservable(
                    mPlayRepository.fetchUser(userInfo.getUser_id()));
            Subscription subscription = observable.subscribe(user -> {
                // Responses without data are ignored, so the view is left as it was.
                if (user != null && user.getData() != null) {
                    mView.displayUserData(user.getData());
                }
            }, mView::handleError);
            addSubscription(subscription);
        }

    }

    @Override
    public void fetchPersonalPhoto() {
        UserToken.UserInfo userInfo = mPlayRepository.getUserInfo();
        if (userInfo != null) {
            Observable<PersonalPost> observable = RxUtil.transferRemoteObservable(mPlayRepository.fetchPersonalPost(userInfo.getUser_id()));
            Subscription subscription = observable.subscribe(personalPost -> {
                if (personalPost != null && personalPost.getData() != null) {
                    mView.displayPersonalPhoto(personalPost.getData().getPosts());
                    // Example: if this page reports nextTs 1500, the next fetchMorePersonalPhoto
                    // passes 1500 to fetchPersonalPost; a response without data leaves the cursor
                    // unchanged.
                    mNextTs = personalPost.getData().getNextTs();
                }
            }, mView::handleError);
            addSubscription(subscription);
        }
    }


    @Override
    public void fetchMorePersonalPhoto() {
        UserToken.UserInfo userInfo = mPlayRepository.getUserInfo();
        if (userInfo != null) {
            Observable<PersonalPost> observable = RxUtil.transferRemoteObservable(mPlayRepository.fetchPersonalPost(userInfo.getUser_id(), mNextTs));
            Subscription subscription = observable.subscribe(personalPost -> {
                if (personalPost != null && personalPost.getData() != null) {
                    mView.displayMorePersonalPhoto(personalPost.getData().getPosts());
                    mNextTs = personalPost.getData().getNextTs();
                }
            }, mView::handleError);
            addSubscription(subscription);
        }
    }
}
