/*
 * Pairs the main screen's view, which builds its UI or leaves for login, with a presenter managing
 * tokens and user data.
 */
package com.welbezo.play.ui.main;

import com.welbezo.play.ui.BasePresenter;
import com.welbezo.play.ui.BaseView;

public interface MainContract {

    interface View extends BaseView<Presenter> {

        void init();

        void jumpToLogin();
    }

    interface Presenter extends BasePresenter {

        void refreshToken();

        void checkToken();

        void updateUserData();
    }
}
