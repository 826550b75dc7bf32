/*
 * Pairs the toy detail view with its presenter. The presenter fetches a toy by id and pushes
 * header data, photos, posts, comments and counts into the view's display and state methods.
 */
package com.welbezo.play.ui.toydetail;

import com.welbezo.play.model.datatype.homefeed.Post;
import com.welbezo.play.model.datatype.homefeed.PostComment;
import com.welbezo.play.model.datatype.toydetail.DetailToy;
import com.welbezo.play.ui.BasePresenter;
import com.welbezo.play.ui.BaseView;

import java.util.List;

public interface ToyDetailContract {

    interface View extends BaseView<Presenter> {

        void displayHeader(DetailToy.DetailToyData detailToyData);

        void displayOfficialPhotos(List<String> images);

        void displayUserPost(List<Post> posts);

        void displayComment(List<PostComment> comments);

        void setDetailBtnEvent(String desc);

        /**
         * countDelta is added to the displayed count. Passing 0 repaints the button without
         * changing the number.
         */
        void setWishState(boolean isWish, int countDelta);

        /**
         * Follows the same countDelta rule as setWishState, applied to the owned count.
         */
        void setOwnState(boolean isOwn, int countDelta);
    }

    interface Presenter extends BasePresenter {

        /**
         * The fragment calls this with the id from its arguments, which is null when the fragment
         * was given no arguments.
         */
        void fetchToyDetail(String id);

    }
}
