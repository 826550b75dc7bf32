/*
 * Binds RecentToyViewHolder's single cover ImageView from R.id.iv_cover through ButterKnife,
 * failing at bind if the id is missing or is not an ImageView, and nulls the field again in
 * unbind.
 */
package com.welbezo.play.ui.discover.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.welbezo.play.R;

public class RecentToyAdapter$RecentToyViewHolder$$ViewBinder<T extends RecentToyAdapter.RecentToyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_cover, "field 'mIvCover'");
    target.mIvCover = finder.castView(view, R.id.iv_cover, "field 'mIvCover'");
  }

  @Override public void unbind(T target) {
    target.mIvCover = null;
  }
}
