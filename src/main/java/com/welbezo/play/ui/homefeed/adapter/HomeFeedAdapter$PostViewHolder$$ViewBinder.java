/*
 * Connects a PostViewHolder to its row layout: bind looks up sixteen views by id in source and
 * stores each in the matching holder field, and unbind sets those same sixteen fields back to
 * null. Bind has to run before any of the holder's setters touch its views, and after unbind the
 * holder must not be used until it is bound again. The description string passed with each lookup
 * names the target field, so a failure message points at the field that could not be filled.
 */
package com.welbezo.play.ui.homefeed.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welbezo.play.R;
import com.welbezo.play.ui.custom.FlowLayout;
import com.welbezo.play.ui.custom.StackLayout;

// Generated code from Butter Knife. Do not modify!
public class HomeFeedAdapter$PostViewHolder$$ViewBinder<T extends com.welbezo.play.ui.homefeed.adapter.HomeFeedAdapter.PostViewHolder> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required: findRequiredView throws if the id is absent from source, so one
   * missing view in the layout stops the whole bind rather than leaving a field null. castView
   * then casts to the field's declared type and throws on a mismatch.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // source is the row view handed to ButterKnife.bind; each pair of lines finds one view, then
    // casts it and assigns it to the holder.
    view = finder.findRequiredView(source, R.id.iv_user_avatar, "field 'mIvUserAvatar'");
    target.mIvUserAvatar = finder.castView(view, R.id.iv_user_avatar, "field 'mIvUserAvatar'");
    view = finder.findRequiredView(source, R.id.tv_user_nickname, "field 'mTvUserNickname'");
    target.mTvUserNickname = finder.castView(view, R.id.tv_user_nickname, "field 'mTvUserNickname'");
    view = finder.findRequiredView(source, R.id.tv_post_time, "field 'mTvPostTime'");
    target.mTvPostTime = finder.castView(view, R.id.tv_post_time, "field 'mTvPostTime'");
    view = finder.findRequiredView(source, R.id.rl_user_info, "field 'mRlUserInfo'");
    target.mRlUserInfo = finder.castView(view, R.id.rl_user_info, "field 'mRlUserInfo'");
    view = finder.findRequiredView(source, R.id.stack_layout, "field 'mStackLayout'");
    target.mStackLayout = finder.castView(view, R.id.stack_layout, "field 'mStackLayout'");
    view = finder.findRequiredView(source, R.id.iv_praise, "field 'mIvPraise'");
    target.mIvPraise = finder.castView(view, R.id.iv_praise, "field 'mIvPraise'");
    view = finder.findRequiredView(source, R.id.btn_comment, "field 'mBtnComment'");
    target.mBtnComment = finder.castView(view, R.id.btn_comment, "field 'mBtnComment'");
    view = finder.findRequiredView(source, R.id.post_operate_layout, "field 'mPostOperateLayout'");
    target.mPostOperateLayout = finder.castView(view, R.id.post_operate_layout, "field 'mPostOperateLayout'");
    view = finder.findRequiredView(source, R.id.grid_user_head_list, "field 'mGridUserHeadList'");
    target.mGridUserHeadList = finder.castView(view, R.id.grid_user_head_list, "field 'mGridUserHeadList'");
    view = finder.findRequiredView(source, R.id.flow_tag_layout, "field 'mFlowTagLayout'");
    target.mFlowTagLayout = finder.castView(view, R.id.flow_tag_layout, "field 'mFlowTagLayout'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.comment_list, "field 'mCommentList'");
    target.mCommentList = finder.castView(view, R.id.comment_list, "field 'mCommentList'");
    view = finder.findRequiredView(source, R.id.post_ll_detail, "field 'mPostLlDetail'");
    target.mPostLlDetail = finder.castView(view, R.id.post_ll_detail, "field 'mPostLlDetail'");
    // The divider field is declared as plain View, so the found view is stored without a cast.
    view = finder.findRequiredView(source, R.id.divider, "field 'mDivider'");
    target.mDivider = view;
    view = finder.findRequiredView(source, R.id.iv_emoji_type, "field 'mIvEmojiType'");
    target.mIvEmojiType = finder.castView(view, R.id.iv_emoji_type, "field 'mIvEmojiType'");
    view = finder.findRequiredView(source, R.id.btn_praise, "field 'mBtnPraise'");
    target.mBtnPraise = finder.castView(view, R.id.btn_praise, "field 'mBtnPraise'");
  }

  /**
   * Drops the holder's references to the row's views in the same order they were bound; it only
   * nulls fields and leaves the views' listeners and state as they are.
   */
  @Override public void unbind(T target) {
    target.mIvUserAvatar = null;
    target.mTvUserNickname = null;
    target.mTvPostTime = null;
    target.mRlUserInfo = null;
    target.mStackLayout = null;
    target.mIvPraise = null;
    target.mBtnComment = null;
    target.mPostOperateLayout = null;
    target.mGridUserHeadList = null;
    target.mFlowTagLayout = null;
    target.mTvContent = null;
    target.mCommentList = null;
    target.mPostLlDetail = null;
    target.mDivider = null;
    target.mIvEmojiType = null;
    target.mBtnPraise = null;
  }
}
