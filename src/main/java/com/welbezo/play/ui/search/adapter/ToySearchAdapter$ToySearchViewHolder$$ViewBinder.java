/*
 * Attaches the five views of a toy search row to a ToySearchViewHolder's fields: the cover image,
 * the name, company and release time texts, and the clickable container. bind looks up each view
 * by id in source and casts it to the field's type. unbind nulls every field.
 */
package com.welbezo.play.ui.search.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.welbezo.play.R;

public class ToySearchAdapter$ToySearchViewHolder$$ViewBinder<T extends ToySearchAdapter.ToySearchViewHolder> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails at bind time, naming the quoted field, if the row lacks that id. castView
    // fails the same way if the view's type doesn't match the field.
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
    target.mIvAvatar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_company, "field 'mTvCompany'");
    target.mTvCompany = finder.castView(view, R.id.tv_company, "field 'mTvCompany'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.item_container, "field 'mItemContainer'");
    target.mItemContainer = finder.castView(view, R.id.item_container, "field 'mItemContainer'");
  }

  /**
   * Clears all five fields, so the holder keeps no hold on the row's views once unbound.
   */
  @Override public void unbind(T target) {
    target.mIvAvatar = null;
    target.mTvName = null;
    target.mTvCompany = null;
    target.mTvTime = null;
    target.mItemContainer = null;
  }
}
