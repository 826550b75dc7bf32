/*
 * Connects a user-detail fragment to its inflated layout. bind looks up each annotated id in the
 * source view, casts it to the field's type and stores it; the follow button also gets a click
 * listener that calls followOrUnFollow. unbind clears the same eleven fields so the fragment stops
 * holding its views.
 */
package com.welbezo.play.ui.userdetail;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welbezo.play.R;

public class UserDetailFragment$$ViewBinder<T extends com.welbezo.play.ui.userdetail.UserDetailFragment> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView throws IllegalStateException when the id is absent from the layout, and
		// castView does so when the view is not of the field's type; the quoted text names the
		// field in that message.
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
		view = finder.findRequiredView(source, R.id.tv_fans_count, "field 'mTvFansCount'");
		target.mTvFansCount = finder.castView(view, R.id.tv_fans_count, "field 'mTvFansCount'");
		view = finder.findRequiredView(source, R.id.tv_follow_count, "field 'mTvFollowCount'");
		target.mTvFollowCount = finder.castView(view, R.id.tv_follow_count, "field 'mTvFollowCount'");
		view = finder.findRequiredView(source, R.id.user_photo_list, "field 'mUserPhotoList'");
		target.mUserPhotoList = finder.castView(view, R.id.user_photo_list, "field 'mUserPhotoList'");
		view = finder.findRequiredView(source, R.id.swipe_to_load_layout, "field 'mSwipeToLoadLayout'");
		target.mSwipeToLoadLayout = finder.castView(view, R.id.swipe_to_load_layout, "field 'mSwipeToLoadLayout'");
		// The description names both the field and the click method because this one lookup serves
		// both.
		view = finder.findRequiredView(source, R.id.btn_follow, "field 'mBtnFollow' and method 'followOrUnFollow'");
		target.mBtnFollow = finder.castView(view, R.id.btn_follow, "field 'mBtnFollow'");
		// The debouncing base class ignores clicks that follow one another too quickly, so a fast
		// double tap calls followOrUnFollow once.
		view.setOnClickListener(new DebouncingOnClickListener() {

			@Override public void doClick(View view) {
			target.followOrUnFollow();
			}
		});
	}

	@Override
	public void unbind(T target) {
		target.mIvUserCover = null;
		target.mIvUserAvatar = null;
		target.mTvUserNickname = null;
		target.mIvUserGender = null;
		target.mIvUserLevel = null;
		target.mTvUserBio = null;
		target.mTvFansCount = null;
		target.mTvFollowCount = null;
		target.mUserPhotoList = null;
		target.mSwipeToLoadLayout = null;
		target.mBtnFollow = null;
	}
}
