/*
 * Drives the post detail screen by loading a post, sending a like and sending a comment. Each
 * action passes a repository observable through RxUtil.transferRemoteObservable, subscribes, and
 * hands the subscription to addSubscription; every error goes to the view's handleError. The view
 * must be linked through setListeners, which member injection runs right after the constructor.
 * Likes and comments are built locally from the request, the response and the signed-in user, then
 * appended to the view's lists instead of refetching the post.
 */
package com.welbezo.play.ui.postdetail;

import com.welbezo.play.model.PlayRepository;
import com.welbezo.play.model.datatype.User;
import com.welbezo.play.model.datatype.homefeed.PostComment;
import com.welbezo.play.model.datatype.homefeed.PostLike;
import com.welbezo.play.model.datatype.homefeed.PostUser;
import com.welbezo.play.model.datatype.homefeed.Praise;
import com.welbezo.play.model.datatype.postdetail.Comment;
import com.welbezo.play.model.datatype.postdetail.CommentResult;
import com.welbezo.play.ui.BaseObserver;
import com.welbezo.play.util.RxUtil;

import javax.inject.Inject;

public class PostDetailPresenter extends BaseObserver
        implements PostDetailContract.Presenter {

    private final PlayRepository mPlayRepository;
    private final PostDetailContract.View mView;

    @Inject
    public PostDetailPresenter(PlayRepository playRepository, PostDetailContract.View postDetailView) {
        mPlayRepository = playRepository;
        this.mView = postDetailView;
    }

    /**
     * Runs during member injection once the constructor has stored mView, so the view gets a
     * reference back to this presenter.
     */
    @Inject
    void setListeners() {
        mView.setPresenter(this);
    }

    /**
     * Nothing is loaded here; the post is loaded only when fetchPost is called with an id.
     */
    @Override
    public void start() {

    }

    @Override
    public void fetchPost(String postId) {
        addSubscription(
                RxUtil.transferRemoteObservable(mPlayRepository.fetchPostDetail(postId))
                        .subscribe(detailPost -> {
                            // A null response or one without a post is dropped silently: neither
                            // displayPost nor handleError is called.
                            if (detailPost != null && detailPost.getPost() != null) {
                                mView.displayPost(detailPost.getPost());
                            }
                        }, mView::handleError));
    }

    @Override
    public void praisePost(String postId, Praise praise) {
        addSubscription(
                RxUtil.transferRemoteObservable(mPlayRepository.praisePost(postId, praise))
                        .subscribe(praiseState -> {
                            // The praiseState value is never read; the like that is shown is built
                            // from the praise sent and the signed-in user.
                            PostLike postLike = new PostLike();
                            postLike.setCode(praise.getCode());
                            User.UserData authUser = mPlayRepository.getUserData();
                            // Without signed-in user data the request has still succeeded but the
                            // list is not updated, unlike commentPost, which adds the comment with
                            // an empty user.
                            if (authUser != null) {
                                PostUser postUser = new PostUser();
                                postUser.setId(authUser.getId());
                                postUser.setAvatar(authUser.getAvatar());
                                postLike.setUser(postUser);
                                mView.updatePraiseList(postLike);
                            }
                        }, mView::handleError));
    }

    @Override
    public void commentPost(String postId, Comment comment) {
        addSubscription(
                RxUtil.transferRemoteObservable(mPlayRepository.commentPost(postId, comment))
                        .subscribe(commentResult -> {
                            // As in fetchPost, a null result or missing data drops the update
                            // without reporting an error.
                            if (commentResult != null && commentResult.getData() != null) {
                                PostComment postComment = new PostComment();
                                CommentResult.CommentResultData dataBean = commentResult.getData();
                                postComment.setText(dataBean.getText());
                                postComment.setPlace(dataBean.getPlace());
                                postComment.setId(dataBean.getId());
                                postComment.setCreated(dataBean.getCreated());
                                // The author is filled from the signed-in user, since the response
                                // data carries no user. Without signed-in user data (the praise
                                // path allows for that too) it is shown without name and avatar.
                                PostUser postUser = new PostUser();
                                if (mPlayRepository.getUserData() != null) {
                                    postUser.setNickname(mPlayRepository.getUserData().getNickname());
                                    postUser.setAvatar(mPlayRepository.getUserData().getAvatar());
                                    postUser.setId(mPlayRepository.getUserData().getId());
                                }
                                postComment.setUser(postUser);
                                mView.updateCommentList(postComment);
                            }
                        }, mView::handleError)
        );
    }
}
