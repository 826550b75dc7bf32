/*
 * Copies a like row's avatar and emoji views into a PraiseUserViewHolder's fields and clears them
 * again. bind fails through the finder if either id is missing from source, and unbind sets both
 * fields to null.
 */
package com.welbezo.play.ui.postdetail.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.welbezo.play.R;

public class PraiseUserAdapter$PraiseUserViewHolder$$ViewBinder<T extends PraiseUserAdapter.PraiseUserViewHolder> implements ButterKnife.ViewBinder<T> {
      @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
    target.mIvAvatar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
    view = finder.findRequiredView(source, R.id.iv_emoji, "field 'mIvEmoji'");
    target.mIvEmoji = finder.castView(view, R.id.iv_emoji, "field 'mIvEmoji'");
  }

  @Override public void unbind(T target) {
    target.mIvAvatar = null;
    target.mIvEmoji = null;
  }
}
