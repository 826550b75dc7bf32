/*
 * Connects PostDetailFragment's annotated fields and click handlers to the views of an inflated
 * layout, and later clears them. bind looks up each view id in source through the Finder, casts it
 * to the field's declared type and stores it on target. Three of those views also get click
 * listeners that call back into the fragment. unbind sets the same eighteen fields to null, so it
 * must follow bind, and the fragment must not use the fields after it.
 */
package com.welbezo.play.ui.postdetail;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welbezo.play.R;

/**
 * The type bound lets one binder serve PostDetailFragment and its subclasses; target's
 * package-visible fields are written directly because the binder sits in the same package.
 */
public class PostDetailFragment$$ViewBinder<T extends com.welbezo.play.ui.postdetail.PostDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each field is assigned from it right after its
    // lookup, before the next lookup overwrites it.
    View view;
    // findRequiredView fails, quoting the description, when the id is absent from source, so every
    // view listed here must exist in the layout; castView likewise fails if the view is not of the
    // field's declared type.
    view = finder.findRequiredView(source, R.id.titlebar, "field 'mTitlebar'");
    target.mTitlebar = finder.castView(view, R.id.titlebar, "field 'mTitlebar'");
    view = finder.findRequiredView(source, R.id.rl_userinfo, "field 'mRlUserInfo'");
    target.mRlUserInfo = finder.castView(view, R.id.rl_userinfo, "field 'mRlUserInfo'");
    view = finder.findRequiredView(source, R.id.stack_image_layout, "field 'mStackImageLayout'");
    target.mStackImageLayout = finder.castView(view, R.id.stack_image_layout, "field 'mStackImageLayout'");
    view = finder.findRequiredView(source, R.id.iv_praise, "field 'mIvPraise'");
    target.mIvPraise = finder.castView(view, R.id.iv_praise, "field 'mIvPraise'");
    view = finder.findRequiredView(source, R.id.iv_emoji_type, "field 'mIvEmojiType'");
    target.mIvEmojiType = finder.castView(view, R.id.iv_emoji_type, "field 'mIvEmojiType'");
    // The description names both the field and the handler because this one view feeds both; the
    // listener goes on the same view object just stored in mBtnPraise.
    view = finder.findRequiredView(source, R.id.btn_praise, "field 'mBtnPraise' and method 'praise'");
    target.mBtnPraise = finder.castView(view, R.id.btn_praise, "field 'mBtnPraise'");
    // A DebouncingOnClickListener drops rapid repeat clicks; praise receives the clicked view,
    // which the fragment uses as the anchor for its popup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.praise(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_comment, "field 'mBtnComment' and method 'comment'");
    target.mBtnComment = finder.castView(view, R.id.btn_comment, "field 'mBtnComment'");
    // comment and sendComment take no argument, so the clicked view is not passed on to them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.comment();
      }
    });
    view = finder.findRequiredView(source, R.id.praise_user_list, "field 'mPraiseUserList'");
    target.mPraiseUserList = finder.castView(view, R.id.praise_user_list, "field 'mPraiseUserList'");
    view = finder.findRequiredView(source, R.id.flow_tag_layout, "field 'mFlowTagLayout'");
    target.mFlowTagLayout = finder.castView(view, R.id.flow_tag_layout, "field 'mFlowTagLayout'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.comment_list, "field 'mCommentList'");
    target.mCommentList = finder.castView(view, R.id.comment_list, "field 'mCommentList'");
    view = finder.findRequiredView(source, R.id.iv_user_avatar, "field 'mIvUserAvatar'");
    target.mIvUserAvatar = finder.castView(view, R.id.iv_user_avatar, "field 'mIvUserAvatar'");
    view = finder.findRequiredView(source, R.id.tv_user_nickname, "field 'mTvUserNickname'");
    target.mTvUserNickname = finder.castView(view, R.id.tv_user_nickname, "field 'mTvUserNickname'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.operate_layout, "field 'mOperateLayout'");
    target.mOperateLayout = finder.castView(view, R.id.operate_layout, "field 'mOperateLayout'");
    view = finder.findRequiredView(source, R.id.ll_detail, "field 'mLlDetail'");
    target.mLlDetail = finder.castView(view, R.id.ll_detail, "field 'mLlDetail'");
    view = finder.findRequiredView(source, R.id.et_comment, "field 'mEtComment'");
    target.mEtComment = finder.castView(view, R.id.et_comment, "field 'mEtComment'");
    view = finder.findRequiredView(source, R.id.btn_send, "field 'mBtnSend' and method 'sendComment'");
    target.mBtnSend = finder.castView(view, R.id.btn_send, "field 'mBtnSend'");
    // The fragment also calls sendComment from its keyboard handler, so this click is only one of
    // two ways a comment is sent.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.sendComment();
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners attached in bind stay on their views.
   */
  @Override
  public void unbind(final T target) {
    target.mTitlebar = null;
    target.mRlUserInfo = null;
    target.mStackImageLayout = null;
    target.mIvPraise = null;
    target.mIvEmojiType = null;
    target.mBtnPraise = null;
    target.mBtnComment = null;
    target.mPraiseUserList = null;
    target.mFlowTagLayout = null;
    target.mTvContent = null;
    target.mCommentList = null;
    target.mIvUserAvatar = null;
    target.mTvUserNickname = null;
    target.mTvTime = null;
    target.mOperateLayout = null;
    target.mLlDetail = null;
    target.mEtComment = null;
    target.mBtnSend = null;
  }
}
