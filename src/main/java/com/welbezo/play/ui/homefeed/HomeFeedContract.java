/*
 * Pairs the home feed view and presenter: the presenter takes user actions such as fetching,
 * praising and following, and reports back through the view's display and update methods.
 */
package com.welbezo.play.ui.homefeed;

import com.welbezo.play.model.datatype.User;
import com.welbezo.play.model.datatype.homefeed.HomeFeed;
import com.welbezo.play.model.datatype.homefeed.PostLike;
import com.welbezo.play.model.datatype.homefeed.Praise;
import com.welbezo.play.ui.BasePresenter;
import com.welbezo.play.ui.BaseView;

/**
 * @package com.welbezo.play.ui.homefeed
 */
public interface HomeFeedContract {

    interface View extends BaseView<Presenter> {

        void displayPosts(HomeFeed.FeedData feedData);

        /**
         * Adds a further page to the posts already shown, while displayPosts replaces them.
         */
        void displayMorePosts(HomeFeed.FeedData feedData);

        void updatePraiseList(PostLike postLike);

        void showUserDialog(User.UserData userData);

        void changeFollowState(int relationship);
    }

    interface Presenter extends BasePresenter {

        void praisePost(String postId, Praise praise);

        void fetchHomeFeed();

        void fetchMoreHomeFeed();

        void fetchUserData(String userId);

        void followUser(String userId);

        void unfollowUser(String userId);

    }

}
