/*
 * Wires the modify-info fragment to its layout. bind looks up eleven views by id in the given
 * source and casts each into the matching fragment field. It also gives four of them click
 * listeners that call the fragment's gender and image-picker methods. unbind clears the same
 * eleven fields, so the fragment holds no view references after its view is torn down. bind must
 * run after the layout is inflated and before any field is used, which the fragment does in
 * onCreateView.
 */
package com.welbezo.play.ui.modifyinfo;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welbezo.play.R;
import com.welbezo.play.ui.custom.CustomTitlebarLayout;

public class ModifyInfoFragment$$ViewBinder<T extends ModifyInfoFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every view here is required: if an id is absent from source, findRequiredView fails with the
    // quoted description. A layout that drops one of these ids therefore breaks binding at once
    // instead of leaving a null field behind.
    view = finder.findRequiredView(source, R.id.title_layout, "field 'mTitleLayout'");
    target.mTitleLayout = finder.castView(view, R.id.title_layout, "field 'mTitleLayout'");
    view = finder.findRequiredView(source, R.id.iv_user_cover, "field 'mIvUserCover'");
    target.mIvUserCover = finder.castView(view, R.id.iv_user_cover, "field 'mIvUserCover'");
    view = finder.findRequiredView(source, R.id.tv_cover, "field 'mTvCover'");
    target.mTvCover = finder.castView(view, R.id.tv_cover, "field 'mTvCover'");
    // One lookup serves both the field and the click listener below, so the description names
    // both.
    view = finder.findRequiredView(source, R.id.btn_modify_cover, "field 'mBtnModifyCover' and method 'changeCover'");
    target.mBtnModifyCover = finder.castView(view, R.id.btn_modify_cover, "field 'mBtnModifyCover'");
    // The debouncing listener drops a second tap that arrives before the first one has been
    // handled, so a quick double tap opens only one image picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeCover();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
    target.mIvAvatar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
    view = finder.findRequiredView(source, R.id.btn_modify_avatar, "field 'mBtnModifyAvatar' and method 'changeAvatar'");
    target.mBtnModifyAvatar = finder.castView(view, R.id.btn_modify_avatar, "field 'mBtnModifyAvatar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeAvatar();
      }
    });
    view = finder.findRequiredView(source, R.id.et_nickname, "field 'mEtNickname'");
    target.mEtNickname = finder.castView(view, R.id.et_nickname, "field 'mEtNickname'");
    // The male and female listeners call methods that update both the pending gender and the
    // selected state of the two labels.
    view = finder.findRequiredView(source, R.id.tv_alter_male, "field 'mTvAlterMale' and method 'selectMale'");
    target.mTvAlterMale = finder.castView(view, R.id.tv_alter_male, "field 'mTvAlterMale'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectMale();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_alter_female, "field 'mTvAlterFemale' and method 'selectFemale'");
    target.mTvAlterFemale = finder.castView(view, R.id.tv_alter_female, "field 'mTvAlterFemale'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectFemale();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_sex, "field 'mLlSex'");
    target.mLlSex = finder.castView(view, R.id.ll_sex, "field 'mLlSex'");
    view = finder.findRequiredView(source, R.id.et_user_bio, "field 'mEtUserBio'");
    target.mEtUserBio = finder.castView(view, R.id.et_user_bio, "field 'mEtUserBio'");
  }

  /**
   * Nulls every field that bind assigned; the fragment calls this from onDestroyView.
   */
  @Override
  public void unbind(T target) {
    target.mTitleLayout = null;
    target.mIvUserCover = null;
    target.mTvCover = null;
    target.mBtnModifyCover = null;
    target.mIvAvatar = null;
    target.mBtnModifyAvatar = null;
    target.mEtNickname = null;
    target.mTvAlterMale = null;
    target.mTvAlterFemale = null;
    target.mLlSex = null;
    target.mEtUserBio = null;
  }
}
