/*
 * Fills and clears the two view fields of a PostPhotoAdapter row holder. bind looks up the image
 * and count views by id under source and casts each one into the holder's field. ButterKnife's
 * required lookup throws, quoting the field name, if either id is missing from the row layout.
 * unbind sets both fields back to null.
 */
package com.welbezo.play.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welbezo.play.R;
import com.welbezo.play.ui.custom.SquareImageView;

public class PostPhotoAdapter$PostPhotoViewHolder$$ViewBinder<T extends PostPhotoAdapter.PostPhotoViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_image, "field 'mIvImage'");
    target.mIvImage = finder.castView(view, R.id.iv_image, "field 'mIvImage'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'mTvCount'");
    target.mTvCount = finder.castView(view, R.id.tv_count, "field 'mTvCount'");
  }

  @Override public void unbind(T target) {
    target.mIvImage = null;
    target.mTvCount = null;
  }
}
