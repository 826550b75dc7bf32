/*
 * Pairs the personal screen's view and presenter. The presenter fetches user data and pages of
 * photos, and the view receives them. In the fragment, displayPersonalPhoto replaces the photo
 * list while displayMorePersonalPhoto appends to it.
 */
package com.welbezo.play.ui.personal;

import com.welbezo.play.model.datatype.User;
import com.welbezo.play.model.datatype.personal.PersonalPost;
import com.welbezo.play.ui.BasePresenter;
import com.welbezo.play.ui.BaseView;

import java.util.List;

public interface PersonalContract {

    interface
    View extends BaseView<Presenter> {

        void displayUserData(User.UserData user);

        void displayPersonalPhoto(List<PersonalPost.Post> result);

        void displayMorePersonalPhoto(List<PersonalPost.Post> result);

    }

    interface Presenter extends BasePresenter {

        void getUserData();

        void fetchUserData();

        void fetchPersonalPhoto();

        void fetchMorePersonalPhoto();

    }

}
