package com.welbezo.play.ui.search;

import com.welbezo.play.model.datatype.User;
import com.welbezo.play.model.datatype.homefeed.PostTag;
import com.welbezo.play.model.datatype.toy.Toy;
import com.welbezo.play.ui.BasePresenter;
import com.welbezo.play.ui.BaseView;

import java.util.List;

public interface SearchContract {

    /**
     * Each search takes an isLoadMore flag, and each display method receives the same flag with
     * its result list.
     */
    interface Presenter extends BasePresenter {
        void searchTag(String key, boolean isLoadMore);

        void searchUser(String key, boolean isLoadMore);

        void searchToy(String key, boolean isLoadMore);
    }

    interface View extends BaseView<Presenter> {

        void displayTagResult(List<PostTag> postTagList, boolean isLoadMore);

        /**
         * User results arrive as User.UserData, not User.
         */
        void displayUserResult(List<User.UserData> userList, boolean isLoadMore);

        void displayToyResult(List<Toy> toyList, boolean isLoadMore);
    }

}
