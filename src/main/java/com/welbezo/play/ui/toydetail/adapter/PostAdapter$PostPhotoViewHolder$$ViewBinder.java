/*
 * Binds PostAdapter.PostPhotoViewHolder's image view by id from the item layout, and nulls it on
 * unbind.
 */
package com.welbezo.play.ui.toydetail.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.welbezo.play.R;

// Generated code from Butter Knife. Do not modify!
public class PostAdapter$PostPhotoViewHolder$$ViewBinder<T extends PostAdapter.PostPhotoViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Fails when iv_image is missing from the layout.
    view = finder.findRequiredView(source, R.id.iv_image, "field 'mIvImage'");
    target.mIvImage = finder.castView(view, R.id.iv_image, "field 'mIvImage'");
  }

  @Override public void unbind(T target) {
    target.mIvImage = null;
  }
}
