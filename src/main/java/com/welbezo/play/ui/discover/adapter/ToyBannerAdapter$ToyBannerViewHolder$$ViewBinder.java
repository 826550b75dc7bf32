/*
 * Binds ToyBannerViewHolder's cover ImageView and title TextView from the banner row through
 * ButterKnife. Each lookup fails at bind time if its id is missing or has the wrong view class.
 * unbind nulls both fields so the holder no longer holds the row's views.
 */
package com.welbezo.play.ui.discover.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welbezo.play.R;

public class ToyBannerAdapter$ToyBannerViewHolder$$ViewBinder<T extends ToyBannerAdapter.ToyBannerViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.banner_cover, "field 'mBannerCover'");
    target.mBannerCover = finder.castView(view, R.id.banner_cover, "field 'mBannerCover'");
    view = finder.findRequiredView(source, R.id.banner_title, "field 'mBannerTitle'");
    target.mBannerTitle = finder.castView(view, R.id.banner_title, "field 'mBannerTitle'");
  }

  @Override public void unbind(T target) {
    target.mBannerCover = null;
    target.mBannerTitle = null;
  }
}
