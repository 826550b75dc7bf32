/*
 * Links the fragment's fields to views in an inflated layout, and breaks that link again. bind
 * looks up each id with findRequiredView, casts the view to the field's type and stores it. It
 * also puts a click listener on the description arrow that calls expandText. unbind sets to null
 * each field that bind filled, so the fragment holds no views once its view is gone.
 */
package com.welbezo.play.ui.tagdetail;

import android.view.View;

import com.welbezo.play.R;

public class TagDetailFragment$$ViewBinder<T extends com.welbezo.play.ui.tagdetail.TagDetailFragment>
    implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * source is the inflated root given to ButterKnife.bind. A missing id makes findRequiredView
   * throw with the field named in the message, so a layout that drops any of these ids fails at
   * bind time and not at first use.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
      View view;
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    // castView checks the found view against the field's type; the string serves only the error
    // message.
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_header, "field 'mSwipeRefreshHeader'");
    target.mSwipeRefreshHeader = finder.castView(view, R.id.swipe_refresh_header, "field 'mSwipeRefreshHeader'");
    view = finder.findRequiredView(source, R.id.iv_tag_avatar, "field 'mIvTagAvatar'");
    target.mIvTagAvatar = finder.castView(view, R.id.iv_tag_avatar, "field 'mIvTagAvatar'");
    view = finder.findRequiredView(source, R.id.tv_tag_follower_count, "field 'mTvTagFollowerCount'");
    target.mTvTagFollowerCount = finder.castView(view, R.id.tv_tag_follower_count, "field 'mTvTagFollowerCount'");
    view = finder.findRequiredView(source, R.id.tv_tag_post_count, "field 'mTvTagPostCount'");
    target.mTvTagPostCount = finder.castView(view, R.id.tv_tag_post_count, "field 'mTvTagPostCount'");
    view = finder.findRequiredView(source, R.id.btn_follow, "field 'mBtnFollow'");
    target.mBtnFollow = finder.castView(view, R.id.btn_follow, "field 'mBtnFollow'");
    view = finder.findRequiredView(source, R.id.tv_description, "field 'mTvDescription'");
    target.mTvDescription = finder.castView(view, R.id.tv_description, "field 'mTvDescription'");
    view = finder.findRequiredView(source, R.id.sku_list, "field 'mSkuList'");
    target.mSkuList = finder.castView(view, R.id.sku_list, "field 'mSkuList'");
    view = finder.findRequiredView(source, R.id.photo_list, "field 'mPhotoList'");
    target.mPhotoList = finder.castView(view, R.id.photo_list, "field 'mPhotoList'");
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'mSwipeTarget'");
    target.mSwipeTarget = finder.castView(view, R.id.swipe_target, "field 'mSwipeTarget'");
    view = finder.findRequiredView(source, R.id.swipe_to_load_layout, "field 'mSwipeToLoadLayout'");
    target.mSwipeToLoadLayout = finder.castView(view, R.id.swipe_to_load_layout, "field 'mSwipeToLoadLayout'");
    // This one view serves both a field and a click method, so the lookup message names both.
    view = finder.findRequiredView(source, R.id.iv_tag_description_arrow, "field 'mIvTagDescriptionArrow' and method 'expandText'");
    target.mIvTagDescriptionArrow = finder.castView(view, R.id.iv_tag_description_arrow, "field 'mIvTagDescriptionArrow'");
    // DebouncingOnClickListener ignores further clicks, on any debouncing listener, until a reset
    // it posts to the main thread has run, so a fast double tap calls expandText once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.expandText(p0);
        }
      });
  }

  /**
   * Only the fields are cleared; the listener set in bind is left on the arrow view.
   */
  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.mSwipeRefreshHeader = null;
    target.mIvTagAvatar = null;
    target.mTvTagFollowerCount = null;
    target.mTvTagPostCount = null;
    target.mBtnFollow = null;
    target.mTvDescription = null;
    target.mSkuList = null;
    target.mPhotoList = null;
    target.mSwipeTarget = null;
    target.mSwipeToLoadLayout = null;
    target.mIvTagDescriptionArrow = null;
  }
}
