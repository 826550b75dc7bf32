/*
 * Attaches the preview cell's three views to a PhotoPreviewViewHolder and clears them on unbind.
 * bind finds each view by id in the item view, failing if one is missing, and casts it to its
 * field's type. The shadow view is assigned without a cast because its field is a plain View.
 */
package com.welbezo.play.postpage.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.welbezo.photopicker.ui.custom.SquareFrameLayout;
import com.welbezo.photopicker.ui.custom.SquareImageView;
import com.welbezo.play.R;

// Generated code from Butter Knife. Do not modify!
@SuppressWarnings("unchecked")
public class PhotoPreviewAdapter$PhotoPreviewViewHolder$$ViewBinder<T extends PhotoPreviewAdapter.PhotoPreviewViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_photo, "field 'mIvPhoto'");
    target.mIvPhoto = finder.castView(view, R.id.iv_photo, "field 'mIvPhoto'");
    view = finder.findRequiredView(source, R.id.shadow, "field 'mShadow'");
    target.mShadow = view;
    view = finder.findRequiredView(source, R.id.photo_container, "field 'mPhotoContainer'");
    target.mPhotoContainer = finder.castView(view, R.id.photo_container, "field 'mPhotoContainer'");
  }

  /**
   * Only the references are dropped; the views themselves are left untouched.
   */
  @Override public void unbind(T target) {
    target.mIvPhoto = null;
    target.mShadow = null;
    target.mPhotoContainer = null;
  }
}
