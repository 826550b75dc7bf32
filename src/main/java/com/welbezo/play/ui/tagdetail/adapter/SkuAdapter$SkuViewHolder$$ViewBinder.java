/*
 * ButterKnife binder for SkuAdapter's row holder. bind finds the cover image, text and container
 * views by id in the row, casts each to its field's type and stores it, and unbind clears those
 * same three fields. findRequiredView fails when an id is absent from the inflated layout, and its
 * message names the field.
 */
package com.welbezo.play.ui.tagdetail.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.welbezo.play.R;

public class SkuAdapter$SkuViewHolder$$ViewBinder<T extends SkuAdapter.SkuViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_sku_cover, "field 'mIvSkuCover'");
    target.mIvSkuCover = finder.castView(view, R.id.iv_sku_cover, "field 'mIvSkuCover'");
    view = finder.findRequiredView(source, R.id.tv_text, "field 'mTvText'");
    target.mTvText = finder.castView(view, R.id.tv_text, "field 'mTvText'");
    view = finder.findRequiredView(source, R.id.sku_container, "field 'mSkuContainer'");
    target.mSkuContainer = finder.castView(view, R.id.sku_container, "field 'mSkuContainer'");
  }

  @Override
  public void unbind(T target) {
    target.mIvSkuCover = null;
    target.mTvText = null;
    target.mSkuContainer = null;
  }

}
