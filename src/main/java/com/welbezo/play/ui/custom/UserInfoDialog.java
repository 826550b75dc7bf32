/*
 * Shows a user's profile card in a dialog, built from the User.UserData passed at construction:
 * onCreate inflates dialog_user_info, binds the view fields and fills them from that data. The
 * visit button opens the user's detail screen and closes the dialog. The follow button only
 * forwards the click to an optional listener. The follow label and the flag returned by isFollowed
 * change only through setFollowState, which the owner calls to show the result.
 */
package com.welbezo.play.ui.custom;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welbezo.play.R;
import com.welbezo.play.model.datatype.User;
import com.welbezo.play.model.datatype.homefeed.GenderType;
import com.welbezo.play.model.datatype.homefeed.LevelType;
import com.welbezo.play.ui.userdetail.UserDetailActivity;
import com.welbezo.play.util.PicassoUtil;

public class UserInfoDialog extends Dialog {

  @Bind(R.id.iv_user_cover)
  ImageView mIvUserCover;

  @Bind(R.id.tv_user_nickname)
  TextView mTvUserNickname;

  @Bind(R.id.iv_user_gender)
  ImageView mIvUserGender;

  @Bind(R.id.iv_user_level)
  ImageView mIvUserLevel;

  @Bind(R.id.tv_user_bio)
  TextView mTvUserBio;

  @Bind(R.id.iv_user_avatar)
  ImageView mIvUserAvatar;

  @Bind(R.id.btn_visit)
  TextView mBtnVisit;

  @Bind(R.id.tv_photo_count)
  TextView mTvPhotoCount;

  @Bind(R.id.tv_fans_count)
  TextView mTvFansCount;

  @Bind(R.id.btn_follow)
  TextView mBtnFollow;

  /**
   * Must be non-null before onCreate runs, because initView reads it without checks; only the
   * constructor that takes user data sets it.
   */
  private User.UserData mUserInfo;
  private boolean mIsFollowed;

  public UserInfoDialog(Context context, User.UserData userInfo) {
    this(context, R.style.UserInfoDialog);
    mUserInfo = userInfo;
  }

  public UserInfoDialog(Context context, int themeResId) {
    super(context, themeResId);
  }

  protected UserInfoDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
    super(context, cancelable, cancelListener);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.dialog_user_info);
    ButterKnife.bind(this);
    initView();
  }

  private void initView() {
    mTvUserNickname.setText(mUserInfo.getNickname());
    // The bio is shown only when it is non-empty and not the literal text "null". Otherwise the
    // layout's own text stays; for example, a bio of "null" leaves the view as it was inflated.
    if (!TextUtils.isEmpty(mUserInfo.getBio()) && !TextUtils.equals(mUserInfo.getBio(), "null")) {
      mTvUserBio.setText(mUserInfo.getBio());
    }
    displayPhoto(mUserInfo.getAvatar(), mIvUserAvatar);
    displayPhoto(mUserInfo.getCover(), mIvUserCover);

    showGender();
    showLevel();
    mBtnVisit.setOnClickListener(view -> {
      Intent intent = new Intent(getContext(), UserDetailActivity.class);
      intent.putExtra("userId", mUserInfo.getId());
      getContext().startActivity(intent);
      dismiss();
    });
    setCount(mUserInfo.getCounts());
    setFollowState(mUserInfo.getRelationship());
    mBtnFollow.setOnClickListener(view -> {
      if (mOnFollowBtnClickListener != null) mOnFollowBtnClickListener.onFollowBtnClick();
    });
  }

  /**
   * A relationship of 0 counts as not followed, and any other value, such as 1 or 2, counts as
   * followed. It writes to mBtnFollow, so it works only after onCreate has bound the views and
   * before detaching unbinds them.
   */
  public void setFollowState(int relationship) {
    if (relationship == 0) {
      mBtnFollow.setText("关注");
      mIsFollowed = false;
    } else {
      mBtnFollow.setText("已关注");
      mIsFollowed = true;
    }
  }

  /**
   * With null counts both texts stay as inflated. Otherwise each shows its number followed by a
   * label; for example, 12 followers shows "12" and then the label.
   */
  private void setCount(User.UserCount counts) {
    if (counts != null) {
      mTvFansCount.setText(counts.getFollowers() + "粉丝");
      mTvPhotoCount.setText(counts.getPosts() + "照片");
    }
  }

  private void showLevel() {
    // A missing level falls back to LevelType.Zero, and a missing gender below falls back to
    // GenderType.M, so each image view still gets a resource.
    LevelType type = mUserInfo.getLevel() == null ? LevelType.Zero : mUserInfo.getLevel();
    mIvUserLevel.setImageResource(type.levelImage());
  }

  private void showGender() {
    GenderType type = mUserInfo.getGender() == null ? GenderType.M : mUserInfo.getGender();
    mIvUserGender.setImageResource(type.genderImageResource());
  }

  /**
   * Load a photo (avatar or cover) into the image view
   */
  private void displayPhoto(String url, ImageView imageView) {
    PicassoUtil.display(url, imageView, R.color.yellow);
  }

  @Override public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    ButterKnife.unbind(this);
  }

  /**
   * Read at click time, so it may be set before or after the dialog is shown; while it is null,
   * follow clicks do nothing.
   */
  private OnFollowBtnClickListener mOnFollowBtnClickListener;

  public void setOnFollowBtnClickListener(OnFollowBtnClickListener onFollowBtnClickListener) {
    mOnFollowBtnClickListener = onFollowBtnClickListener;
  }

  public interface OnFollowBtnClickListener {
    void onFollowBtnClick();
  }

  public boolean isFollowed() {
    return mIsFollowed;
  }
}
