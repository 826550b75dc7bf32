/*
 * Binds the fragment's single banner ImageView field from the inflated view and clears it on
 * unbind, matching the bind call in onCreateView and the unbind call in onDestroyView.
 */
package com.welbezo.play.ui.discover;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.welbezo.play.R;

public class BannerFragment$$ViewBinder<T extends BannerFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_banner, "field 'mIvBanner'");
    target.mIvBanner = finder.castView(view, R.id.iv_banner, "field 'mIvBanner'");
  }

  @Override public void unbind(T target) {
    target.mIvBanner = null;
  }
}
