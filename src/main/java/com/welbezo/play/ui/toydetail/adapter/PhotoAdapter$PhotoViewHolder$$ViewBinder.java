/*
 * Binds PhotoAdapter.PhotoViewHolder's two views by id from the item layout, and clears both
 * references on unbind.
 */
package com.welbezo.play.ui.toydetail.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.welbezo.play.R;

// Generated code from Butter Knife. Do not modify!
public class PhotoAdapter$PhotoViewHolder$$ViewBinder<T extends PhotoAdapter.PhotoViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when an id is absent, so the layout must contain both iv_photo and
    // photo_container. castView then casts each view to its field's type.
    view = finder.findRequiredView(source, R.id.iv_photo, "field 'mIvPhoto'");
    target.mIvPhoto = finder.castView(view, R.id.iv_photo, "field 'mIvPhoto'");
    view = finder.findRequiredView(source, R.id.photo_container, "field 'mPhotoContainer'");
    target.mPhotoContainer = finder.castView(view, R.id.photo_container, "field 'mPhotoContainer'");
  }

  @Override public void unbind(T target) {
    target.mIvPhoto = null;
    target.mPhotoContainer = null;
  }
}
