/*
 * Binds the single photo view of a hot-toy holder when ButterKnife binds it. findRequiredView
 * fails and names the field if the layout lacks the id, and unbind clears the reference.
 */
package com.welbezo.play.ui.discover.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.welbezo.play.R;

public class HotToyAdapter$HotToyViewHolder$$ViewBinder<T extends HotToyAdapter.HotToyViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_photo, "field 'mIvPhoto'");
        target.mIvPhoto = finder.castView(view, R.id.iv_photo, "field 'mIvPhoto'");
    }

    @Override
    public void unbind(T target) {
        target.mIvPhoto = null;
    }
}
