/*
 * Presenter for the main screen: it chooses between the login screen and the main view from the
 * stored token's expiry, refreshes that token, and reloads the user's data. Dagger builds it with
 * the repository and the view, then calls setListeners, which hands the presenter to the view and
 * routes repository error codes to it. refreshToken stores the new token info before it calls
 * updateUserData, so the user fetch reads the updated user id. Both requests report failures to
 * the view through handleError.
 */
package com.welbezo.play.ui.main;

import com.welbezo.play.TokenThrowable;
import com.welbezo.play.model.PlayRepository;
import com.welbezo.play.model.datatype.User;
import com.welbezo.play.model.datatype.UserToken;
import com.welbezo.play.ui.BaseObserver;
import com.welbezo.play.util.RxUtil;
import com.welbezo.play.util.TimeUtil;

import javax.inject.Inject;

import rx.Observer;

public class MainPresenter extends BaseObserver implements MainContract.Presenter {

    private final PlayRepository mPlayRepository;
    private final MainContract.View mView;

    @Inject
    public MainPresenter(PlayRepository playRepository, MainContract.View view) {
        mPlayRepository = playRepository;
        mView = view;
    }

    /**
     * This injected method runs after the constructor, so the view receives a fully built
     * presenter. Of the repository's error codes, only 403 reaches the view, as a TokenThrowable;
     * other codes are dropped here.
     */
    @Inject
    void setListeners() {
        mView.setPresenter(this);

        mPlayRepository.setErrorListener(code -> {
            if (code == 403) {
                mView.handleError(new TokenThrowable());
            }
        });
    }

    @Override
    public void start() {
        checkToken();
    }

    @Override
    public void checkToken() {
        UserToken.UserInfo userInfo = mPlayRepository.getUserInfo();

        // An expiry of 0 is handled like a past expiry, and either one goes to login. Only a
        // nonzero time that has not yet passed opens the main view.
        if (userInfo.getExpires() == 0 || TimeUtil.isExpires(userInfo.getExpires())) {

            mView.jumpToLogin();

        } else {

            mView.init();
        }
    }

    @Override
    public void refreshToken() {

        Observer<UserToken> observer = new Observer<UserToken>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.handleError(e);
            }

            @Override
            public void onNext(UserToken userToken) {
                // Token info is saved only when the answer carries it, yet updateUserData runs
                // either way and uses whatever user id is stored at that moment.
                if (userToken != null && userToken.getData() != null) {
                    mPlayRepository.saveUserInfo(userToken.getData());
                }
                updateUserData();
            }
        };

        RxUtil.subscribeRemoteable(mPlayRepository.refreshUserToken(), observer);
    }

    @Override
    public void updateUserData() {
        UserToken.UserInfo userInfo = mPlayRepository.getUserInfo();

        Observer<User> observer = new Observer<User>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.handleError(e);
            }

            @Override
            public void onNext(User user) {
                if (user != null) {
                    mPlayRepository.saveUserData(user.getData());
                }
            }
        };

        RxUtil.subscribeRemoteable(mPlayRepository.fetchUser(userInfo.getUser_id()), observer);
    }
}
