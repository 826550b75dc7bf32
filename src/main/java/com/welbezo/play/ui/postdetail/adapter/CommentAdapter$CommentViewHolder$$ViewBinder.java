/*
 * Copies the five views of one comment row into a CommentViewHolder's fields and clears them
 * again. bind looks up each id in source through the finder, which requires the view to be present
 * and casts it to the field's type. unbind sets the same five fields to null, so the holder stops
 * referencing the row's views.
 */
package com.welbezo.play.ui.postdetail.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welbezo.play.R;

public class CommentAdapter$CommentViewHolder$$ViewBinder<T extends CommentAdapter.CommentViewHolder> implements ButterKnife.ViewBinder<T> {
      @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name is only a description, which the finder uses to say which field failed
    // when the id is not found in source.
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
    target.mIvAvatar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
    view = finder.findRequiredView(source, R.id.tv_from_user, "field 'mTvFromUser'");
    target.mTvFromUser = finder.castView(view, R.id.tv_from_user, "field 'mTvFromUser'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.tv_to_user, "field 'mTvToUser'");
    target.mTvToUser = finder.castView(view, R.id.tv_to_user, "field 'mTvToUser'");
    view = finder.findRequiredView(source, R.id.tv_comment, "field 'mTvComment'");
    target.mTvComment = finder.castView(view, R.id.tv_comment, "field 'mTvComment'");
  }

  @Override public void unbind(T target) {
    target.mIvAvatar = null;
    target.mTvFromUser = null;
    target.mTvTime = null;
    target.mTvToUser = null;
    target.mTvComment = null;
  }
}
