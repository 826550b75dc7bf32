/*
 * Declares the calls between the tag detail screen and its presenter. The presenter's fetch
 * methods each take a tag id, and tag data and post lists come back through the view's display
 * methods. TagDetailFragment implements View.
 */
package com.welbezo.play.ui.tagdetail;

import com.welbezo.play.model.datatype.homefeed.Post;
import com.welbezo.play.model.datatype.tagdetail.DetailTag;
import com.welbezo.play.ui.BasePresenter;
import com.welbezo.play.ui.BaseView;

import java.util.List;

/**
 * This specifies the contract between the view and the presenter.
 */
public interface TagDetailContract {

    interface View extends BaseView<Presenter> {

        void displayTagDetail(DetailTag.DetailTagData detailTag);

        void displayTagPost(List<Post> posts);

        void displayMoreTagPost(List<Post> posts);
    }

    interface Presenter extends BasePresenter {

        void fetchTagDetail(String tagId);

        void fetchTagPost(String tagId);

        void fetchMoreTagPost(String tagId);
    }
}
