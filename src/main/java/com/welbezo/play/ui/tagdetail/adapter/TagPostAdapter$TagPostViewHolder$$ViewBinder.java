/*
 * ButterKnife binder for TagPostAdapter's row holder. bind finds seven views by id (avatar,
 * nickname, cover, caption, comment count, like count and container), casts each to its field's
 * type and stores it. findRequiredView fails when an id is missing from the inflated layout,
 * naming the field it was for.
 */
package com.welbezo.play.ui.tagdetail.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.welbezo.play.R;

public class TagPostAdapter$TagPostViewHolder$$ViewBinder<T extends TagPostAdapter.TagPostViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
    target.mIvAvatar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'mTvNickname'");
    target.mTvNickname = finder.castView(view, R.id.tv_nickname, "field 'mTvNickname'");
    view = finder.findRequiredView(source, R.id.iv_cover, "field 'mIvCover'");
    target.mIvCover = finder.castView(view, R.id.iv_cover, "field 'mIvCover'");
    view = finder.findRequiredView(source, R.id.tv_caption, "field 'mTvCaption'");
    target.mTvCaption = finder.castView(view, R.id.tv_caption, "field 'mTvCaption'");
    view = finder.findRequiredView(source, R.id.tv_comment_count, "field 'mTvCommentCount'");
    target.mTvCommentCount = finder.castView(view, R.id.tv_comment_count, "field 'mTvCommentCount'");
    view = finder.findRequiredView(source, R.id.tv_like_counts, "field 'mTvLikeCounts'");
    target.mTvLikeCounts = finder.castView(view, R.id.tv_like_counts, "field 'mTvLikeCounts'");
    view = finder.findRequiredView(source, R.id.item_container, "field 'mItemContainer'");
    target.mItemContainer = finder.castView(view, R.id.item_container, "field 'mItemContainer'");
  }

  /**
   * unbind nulls all seven fields that bind set, so the holder no longer references the row's
   * views.
   */
  @Override
  public void unbind(T target) {
    target.mIvAvatar = null;
    target.mTvNickname = null;
    target.mIvCover = null;
    target.mTvCaption = null;
    target.mTvCommentCount = null;
    target.mTvLikeCounts = null;
    target.mItemContainer = null;
  }

}
