/*
 * Looks up the ten views of a UserInfoDialog from its source and stores each in the matching
 * package-visible field of the dialog, then clears them all again in unbind.
 * ButterKnife.bind(this) in the dialog's onCreate reaches bind, and ButterKnife.unbind in
 * onDetachedFromWindow reaches unbind, so the fields can be used only between those two calls.
 */
package com.welbezo.play.ui.custom;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welbezo.play.R;

public class UserInfoDialog$$ViewBinder<T extends UserInfoDialog> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is fetched with findRequiredView, which fails with the quoted field name in its
   * message when the id is absent from the layout. castView then converts the view to the field's
   * declared type and fails the same way on a type mismatch. A single missing id stops the binding
   * at that point.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_user_cover, "field 'mIvUserCover'");
    target.mIvUserCover = finder.castView(view, R.id.iv_user_cover, "field 'mIvUserCover'");
    view = finder.findRequiredView(source, R.id.tv_user_nickname, "field 'mTvUserNickname'");
    target.mTvUserNickname = finder.castView(view, R.id.tv_user_nickname, "field 'mTvUserNickname'");
    view = finder.findRequiredView(source, R.id.iv_user_gender, "field 'mIvUserGender'");
    target.mIvUserGender = finder.castView(view, R.id.iv_user_gender, "field 'mIvUserGender'");
    view = finder.findRequiredView(source, R.id.iv_user_level, "field 'mIvUserLevel'");
    target.mIvUserLevel = finder.castView(view, R.id.iv_user_level, "field 'mIvUserLevel'");
    view = finder.findRequiredView(source, R.id.tv_user_bio, "field 'mTvUserBio'");
    target.mTvUserBio = finder.castView(view, R.id.tv_user_bio, "field 'mTvUserBio'");
    view = finder.findRequiredView(source, R.id.iv_user_avatar, "field 'mIvUserAvatar'");
    target.mIvUserAvatar = finder.castView(view, R.id.iv_user_avatar, "field 'mIvUserAvatar'");
    view = finder.findRequiredView(source, R.id.btn_visit, "field 'mBtnVisit'");
    target.mBtnVisit = finder.castView(view, R.id.btn_visit, "field 'mBtnVisit'");
    view = finder.findRequiredView(source, R.id.tv_photo_count, "field 'mTvPhotoCount'");
    target.mTvPhotoCount = finder.castView(view, R.id.tv_photo_count, "field 'mTvPhotoCount'");
    view = finder.findRequiredView(source, R.id.tv_fans_count, "field 'mTvFansCount'");
    target.mTvFansCount = finder.castView(view, R.id.tv_fans_count, "field 'mTvFansCount'");
    view = finder.findRequiredView(source, R.id.btn_follow, "field 'mBtnFollow'");
    target.mBtnFollow = finder.castView(view, R.id.btn_follow, "field 'mBtnFollow'");
  }

  /**
   * Nulls the same ten fields so the dialog keeps no views after it detaches; any later use of
   * them throws a NullPointerException.
   */
  @Override public void unbind(T target) {
    target.mIvUserCover = null;
    target.mTvUserNickname = null;
    target.mIvUserGender = null;
    target.mIvUserLevel = null;
    target.mTvUserBio = null;
    target.mIvUserAvatar = null;
    target.mBtnVisit = null;
    target.mTvPhotoCount = null;
    target.mTvFansCount = null;
    target.mBtnFollow = null;
  }
}
