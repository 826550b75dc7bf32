/*
 * Binds the single photo view of a recommended-photo holder when ButterKnife binds the holder, and
 * clears that reference again on unbind.
 */
package com.welbezo.play.ui.discover.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.welbezo.play.R;
import com.welbezo.play.ui.custom.SquareImageView;

public class ChoicePhotoAdapter$RecommendPhotoViewHolder$$ViewBinder<T extends ChoicePhotoAdapter.RecommendPhotoViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails, naming the field, when the layout has no view with this id, so
        // the field is never left unset here.
        view = finder.findRequiredView(source, R.id.iv_photo, "field 'mIvPhoto'");
        target.mIvPhoto = finder.castView(view, R.id.iv_photo, "field 'mIvPhoto'");
    }

    @Override
    public void unbind(T target) {
        target.mIvPhoto = null;
    }
}
