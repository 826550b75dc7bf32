/*
 * Fills the ten view fields of a LatestToyViewHolder from its inflated row and clears them again,
 * through ButterKnife's ViewBinder contract. bind finds each id in the source view and then casts
 * the match to the field's declared type. A missing id or a view of the wrong class therefore
 * fails when bind runs, not when the field is first used. unbind is meant to follow bind and drops
 * the same ten references, so the holder no longer keeps the row's views.
 */
package com.welbezo.play.ui.discover.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welbezo.play.R;

public class LatestToyAdapter$LatestToyViewHolder$$ViewBinder<T extends LatestToyAdapter.LatestToyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The quoted text names the target field and goes into ButterKnife's error message if
    // R.id.tv_title is absent from the row layout.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.iv_cover_one, "field 'mIvCoverOne'");
    target.mIvCoverOne = finder.castView(view, R.id.iv_cover_one, "field 'mIvCoverOne'");
    view = finder.findRequiredView(source, R.id.iv_cover_two, "field 'mIvCoverTwo'");
    target.mIvCoverTwo = finder.castView(view, R.id.iv_cover_two, "field 'mIvCoverTwo'");
    view = finder.findRequiredView(source, R.id.iv_cover_three, "field 'mIvCoverThree'");
    target.mIvCoverThree = finder.castView(view, R.id.iv_cover_three, "field 'mIvCoverThree'");
    view = finder.findRequiredView(source, R.id.tv_factory, "field 'mTvFactory'");
    target.mTvFactory = finder.castView(view, R.id.tv_factory, "field 'mTvFactory'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.toy_tv_price, "field 'mToyTvPrice'");
    target.mToyTvPrice = finder.castView(view, R.id.toy_tv_price, "field 'mToyTvPrice'");
    view = finder.findRequiredView(source, R.id.tv_see_count, "field 'mTvSeeCount'");
    target.mTvSeeCount = finder.castView(view, R.id.tv_see_count, "field 'mTvSeeCount'");
    view = finder.findRequiredView(source, R.id.tv_collection_count, "field 'mTvCollectionCount'");
    target.mTvCollectionCount = finder.castView(view, R.id.tv_collection_count, "field 'mTvCollectionCount'");
    view = finder.findRequiredView(source, R.id.toy_rl_toy_new, "field 'mToyRlToyNew'");
    target.mToyRlToyNew = finder.castView(view, R.id.toy_rl_toy_new, "field 'mToyRlToyNew'");
  }

  /**
   * Every field set in bind is reset here, so a field added to bind needs a matching line.
   */
  @Override public void unbind(T target) {
    target.mTvTitle = null;
    target.mIvCoverOne = null;
    target.mIvCoverTwo = null;
    target.mIvCoverThree = null;
    target.mTvFactory = null;
    target.mTvTime = null;
    target.mToyTvPrice = null;
    target.mTvSeeCount = null;
    target.mTvCollectionCount = null;
    target.mToyRlToyNew = null;
  }
}
