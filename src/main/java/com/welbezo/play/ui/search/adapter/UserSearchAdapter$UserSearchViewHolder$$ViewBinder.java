/*
 * Attaches a user search row's avatar image, nickname and bio texts, and container view to a
 * UserSearchViewHolder's fields. bind finds each view by id and casts it to the field's type, and
 * unbind nulls them.
 */
package com.welbezo.play.ui.search.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.welbezo.play.R;

public class UserSearchAdapter$UserSearchViewHolder$$ViewBinder<T extends UserSearchAdapter.UserSearchViewHolder> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail with the quoted field name. A wrong view type makes
    // castView fail the same way.
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
    target.mIvAvatar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'mTvNickname'");
    target.mTvNickname = finder.castView(view, R.id.tv_nickname, "field 'mTvNickname'");
    view = finder.findRequiredView(source, R.id.tv_bio, "field 'mTvBio'");
    target.mTvBio = finder.castView(view, R.id.tv_bio, "field 'mTvBio'");
    view = finder.findRequiredView(source, R.id.item_container, "field 'mItemContainer'");
    target.mItemContainer = finder.castView(view, R.id.item_container, "field 'mItemContainer'");
  }

  /**
   * Drops all four view references held by the holder.
   */
  @Override public void unbind(T target) {
    target.mIvAvatar = null;
    target.mTvNickname = null;
    target.mTvBio = null;
    target.mItemContainer = null;
  }
}
