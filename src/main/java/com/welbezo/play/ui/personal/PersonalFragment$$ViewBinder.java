/*
 * Connects PersonalFragment's view fields and click handlers to the inflated layout. bind() looks
 * up each required id in source, casts the view to the field's type and stores it, then attaches
 * debounced click listeners to the modify-info and settings buttons. unbind() clears the same
 * twelve view fields. The string passed with each lookup names the field or method and appears in
 * the error raised when an id is missing.
 */
package com.welbezo.play.ui.personal;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.welbezo.play.R;

public class PersonalFragment$$ViewBinder<T extends com.welbezo.play.ui.personal.PersonalFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a layout missing any of these ids makes binding throw before the
   * fragment's init() runs.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; only the two button views need it after the cast.
    View view;
    view = finder.findRequiredView(source, R.id.iv_user_cover, "field 'mIvUserCover'");
    target.mIvUserCover = finder.castView(view, R.id.iv_user_cover, "field 'mIvUserCover'");
    view = finder.findRequiredView(source, R.id.iv_user_avatar, "field 'mIvUserAvatar'");
    target.mIvUserAvatar = finder.castView(view, R.id.iv_user_avatar, "field 'mIvUserAvatar'");
    view = finder.findRequiredView(source, R.id.tv_user_nickname, "field 'mTvUserNickname'");
    target.mTvUserNickname = finder.castView(view, R.id.tv_user_nickname, "field 'mTvUserNickname'");
    view = finder.findRequiredView(source, R.id.iv_user_gender, "field 'mIvUserGender'");
    target.mIvUserGender = finder.castView(view, R.id.iv_user_gender, "field 'mIvUserGender'");
    view = finder.findRequiredView(source, R.id.iv_user_level, "field 'mIvUserLevel'");
    target.mIvUserLevel = finder.castView(view, R.id.iv_user_level, "field 'mIvUserLevel'");
    view = finder.findRequiredView(source, R.id.tv_user_bio, "field 'mTvUserBio'");
    target.mTvUserBio = finder.castView(view, R.id.tv_user_bio, "field 'mTvUserBio'");
    view = finder.findRequiredView(source, R.id.profile_tv_fans_count, "field 'mTvFansCount'");
    target.mTvFansCount = finder.castView(view, R.id.profile_tv_fans_count, "field 'mTvFansCount'");
    view = finder.findRequiredView(source, R.id.profile_tv_follow_count, "field 'mTvFollowCount'");
    target.mTvFollowCount = finder.castView(view, R.id.profile_tv_follow_count, "field 'mTvFollowCount'");
    view = finder.findRequiredView(source, R.id.profile_tv_collect_count, "field 'mTvCollectCount'");
    target.mTvCollectCount = finder.castView(view, R.id.profile_tv_collect_count, "field 'mTvCollectCount'");
    view = finder.findRequiredView(source, R.id.profile_tv_buy_count, "field 'mTvBuyCount'");
    target.mTvBuyCount = finder.castView(view, R.id.profile_tv_buy_count, "field 'mTvBuyCount'");
    view = finder.findRequiredView(source, R.id.user_photo_list, "field 'mUserPhotoList'");
    target.mUserPhotoList = finder.castView(view, R.id.user_photo_list, "field 'mUserPhotoList'");
    view = finder.findRequiredView(source, R.id.swipe_to_load_layout, "field 'mSwipeToLoadLayout'");
    target.mSwipeToLoadLayout = finder.castView(view, R.id.swipe_to_load_layout, "field 'mSwipeToLoadLayout'");
    // The button view is not stored in a field; only its listener keeps a reference to target.
    view = finder.findRequiredView(source, R.id.btn_modify_info, "method 'jumpToModifyInfo'");
    // DebouncingOnClickListener ignores a second click that arrives before it has re-enabled
    // itself, which reduces double launches of ModifyInfoActivity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.jumpToModifyInfo();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_setting, "method 'jumpToSetting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.jumpToSetting();
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners stay on the button views and still
   * point at target.
   */
  @Override public void unbind(T target) {
    target.mIvUserCover = null;
    target.mIvUserAvatar = null;
    target.mTvUserNickname = null;
    target.mIvUserGender = null;
    target.mIvUserLevel = null;
    target.mTvUserBio = null;
    target.mTvFansCount = null;
    target.mTvFollowCount = null;
    target.mTvCollectCount = null;
    target.mTvBuyCount = null;
    target.mUserPhotoList = null;
    target.mSwipeToLoadLayout = null;
  }
}
