package com.welbezo.play.ui.search;

import com.welbezo.play.model.datatype.User;
import com.welbezo.play.model.datatype.homefeed.PostTag;
import com.welbezo.play.model.datatype.toy.Toy;
import com.welbezo.play.ui.BasePresenter;
import com.welbezo.play.ui.BaseView;

import java.util.List;

public interface SearchContract {

    /**
     * Each search takes a refresh flag (true: the first page, which replaces the list; false: the
     * next page, which is appended), and each display method receives the same flag with its result
     * list.
     */
    interface Presenter extends BasePresenter {
        void searchTag(String key, boolean refresh);

        void searchUser(String key, boolean refresh);

        void searchToy(String key, boolean refresh);
    }

    interface View extends BaseView<Presenter> {

        void displayTagResult(List<PostTag> postTagList, boolean refresh);

        /**
         * User results arrive as User.UserData, not User.
         */
        void displayUserResult(List<User.UserData> userList, boolean refresh);

        void displayToyResult(List<Toy> toyList, boolean refresh);
    }

}
