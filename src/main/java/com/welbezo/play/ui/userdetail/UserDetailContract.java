/*
 * Pairs the operations of the user-detail screen: presenter calls take a user id and start loads
 * or follow changes, and view calls show the results.
 */
package com.welbezo.play.ui.userdetail;

import com.welbezo.play.model.datatype.User;
import com.welbezo.play.model.datatype.personal.PersonalPost;
import com.welbezo.play.ui.BasePresenter;
import com.welbezo.play.ui.BaseView;

import java.util.List;

public interface UserDetailContract {
    interface View extends BaseView<Presenter> {

        void displayUserData(User.UserData userData);

        void displayUserPhoto(List<PersonalPost.Post> posts);

        void displayMoreUserPhoto(List<PersonalPost.Post> posts);

        /**
         * The fragment treats 0 as not followed and any other value as followed.
         */
        void changeFollowState(int relationship);
    }

    interface Presenter extends BasePresenter {

        void fetchUserData(String userId);

        void fetchUserPhoto(String userId);

        void fetchMoreUserPhoto(String userId);

        void followUser(String userId);

        void unfollowUser(String userId);
    }
}
