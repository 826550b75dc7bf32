/*
 * Fills ToyDetailFragment's bound view fields from a layout and clears them again. bind looks up
 * each resource id and casts the view to the field's declared type, so a missing id or a view of
 * the wrong class fails during binding. unbind sets the same sixteen fields back to null, and the
 * fragment relies on this after its view is destroyed.
 */
package com.welbezo.play.ui.toydetail;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welbezo.play.R;
import com.welbezo.play.ui.custom.SquareImageView;

public class ToyDetailFragment$$ViewBinder<T extends ToyDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. The quoted field description only appears in the error
    // raised when a view is absent or of the wrong type.
    View view;
    view = finder.findRequiredView(source, R.id.iv_cover, "field 'mIvCover'");
    target.mIvCover = finder.castView(view, R.id.iv_cover, "field 'mIvCover'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_company, "field 'mTvCompany'");
    target.mTvCompany = finder.castView(view, R.id.tv_company, "field 'mTvCompany'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, R.id.tv_price, "field 'mTvPrice'");
    // The two state buttons are plain text views, styled later by the fragment's wish and own
    // state methods.
    view = finder.findRequiredView(source, R.id.btn_wish, "field 'mBtnWish'");
    target.mBtnWish = finder.castView(view, R.id.btn_wish, "field 'mBtnWish'");
    view = finder.findRequiredView(source, R.id.btn_own, "field 'mBtnOwn'");
    target.mBtnOwn = finder.castView(view, R.id.btn_own, "field 'mBtnOwn'");
    view = finder.findRequiredView(source, R.id.button_bar, "field 'mButtonBar'");
    target.mButtonBar = finder.castView(view, R.id.button_bar, "field 'mButtonBar'");
    view = finder.findRequiredView(source, R.id.btn_see_detail, "field 'mBtnSeeDetail'");
    target.mBtnSeeDetail = finder.castView(view, R.id.btn_see_detail, "field 'mBtnSeeDetail'");
    // castView returns the type the field expects, here a RecyclerView, so the layout must use
    // that class for this id.
    view = finder.findRequiredView(source, R.id.official_photo_list, "field 'mOfficialPhotoList'");
    target.mOfficialPhotoList = finder.castView(view, R.id.official_photo_list, "field 'mOfficialPhotoList'");
    view = finder.findRequiredView(source, R.id.btn_see_more, "field 'mBtnSeeMore'");
    target.mBtnSeeMore = finder.castView(view, R.id.btn_see_more, "field 'mBtnSeeMore'");
    view = finder.findRequiredView(source, R.id.user_photo_list, "field 'mUserPhotoList'");
    target.mUserPhotoList = finder.castView(view, R.id.user_photo_list, "field 'mUserPhotoList'");
    view = finder.findRequiredView(source, R.id.comment_list, "field 'mCommentList'");
    target.mCommentList = finder.castView(view, R.id.comment_list, "field 'mCommentList'");
    view = finder.findRequiredView(source, R.id.related_toy_list, "field 'mRelatedToyList'");
    target.mRelatedToyList = finder.castView(view, R.id.related_toy_list, "field 'mRelatedToyList'");
    // The field's type is the support library Toolbar, so the layout's toolbar must be that class.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    // Required like the rest, so the layout must contain the no-comment text even when comments
    // exist.
    view = finder.findRequiredView(source, R.id.tv_no_comment, "field 'mTvNoComment'");
    target.mTvNoComment = finder.castView(view, R.id.tv_no_comment, "field 'mTvNoComment'");
  }

  @Override
  public void unbind(T target) {
    // Clearing runs in the same order as binding and covers every field that bind assigned, so no
    // view reference outlives the unbind.
    target.mIvCover = null;
    target.mTvTitle = null;
    target.mTvCompany = null;
    target.mTvTime = null;
    target.mTvPrice = null;
    target.mBtnWish = null;
    target.mBtnOwn = null;
    target.mButtonBar = null;
    target.mBtnSeeDetail = null;
    target.mOfficialPhotoList = null;
    target.mBtnSeeMore = null;
    target.mUserPhotoList = null;
    target.mCommentList = null;
    target.mRelatedToyList = null;
    target.mToolbar = null;
    target.mTvNoComment = null;
  }
}
