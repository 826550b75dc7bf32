/*
 * Attaches the tag search row's name text and container views to a TagSearchViewHolder's fields,
 * and detaches them on unbind.
 */
package com.welbezo.play.ui.search.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.welbezo.play.R;

public class TagSearchAdapter$TagSearchViewHolder$$ViewBinder<T extends TagSearchAdapter.TagSearchViewHolder> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    // If the id is absent from the row, findRequiredView fails at bind time and names the quoted
    // field, rather than leaving a null to crash later.
    view = finder.findRequiredView(source, R.id.tv_tag_name, "field 'mTvTagName'");
    target.mTvTagName = finder.castView(view, R.id.tv_tag_name, "field 'mTvTagName'");
    view = finder.findRequiredView(source, R.id.item_container, "field 'mItemContainer'");
    target.mItemContainer = finder.castView(view, R.id.item_container, "field 'mItemContainer'");
  }

  /**
   * Nulls both fields so the holder no longer references the row's views.
   */
  @Override public void unbind(T target) {
    target.mTvTagName = null;
    target.mItemContainer = null;
  }
}
