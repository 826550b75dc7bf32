/*
 * Pairs the post-detail view and presenter: the presenter takes a post id for fetching, praising
 * or commenting, and the view receives the full post or an updated praise or comment list.
 */
package com.welbezo.play.ui.postdetail;

import com.welbezo.play.model.datatype.homefeed.Post;
import com.welbezo.play.model.datatype.homefeed.PostComment;
import com.welbezo.play.model.datatype.homefeed.PostLike;
import com.welbezo.play.model.datatype.homefeed.Praise;
import com.welbezo.play.model.datatype.postdetail.Comment;
import com.welbezo.play.ui.BasePresenter;
import com.welbezo.play.ui.BaseView;

public interface PostDetailContract {

    interface View extends BaseView<Presenter> {

        void displayPost(Post post);

        void updatePraiseList(PostLike postLike);

        void updateCommentList(PostComment postComment);

    }

    interface Presenter extends BasePresenter {

        void fetchPost(String postId);

        void praisePost(String postId, Praise praise);

        void commentPost(String postId, Comment comment);

    }
}
