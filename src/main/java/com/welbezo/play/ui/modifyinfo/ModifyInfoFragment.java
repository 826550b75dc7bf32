/*
 * Edits a user profile through a form. On first resume the presenter fills the form with stored
 * data, and the text fields and gender labels copy each edit into a pending UserData. The cover
 * and avatar buttons open an image picker, and the avatar also goes through a square crop. Each
 * result is routed through ModifyHandler to refresh the preview and record a file path. Saving
 * hands the pending data to the presenter, then closes the screen at once when no image was
 * picked, or leaves closing to the presenter's callbacks. setPresenter must be called before the
 * first onResume.
 */
package com.welbezo.play.ui.modifyinfo;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welbezo.photopicker.util.FileUtil;
import com.welbezo.play.R;
import com.welbezo.play.model.datatype.User;
import com.welbezo.play.model.datatype.homefeed.GenderType;
import com.welbezo.play.ui.BaseFragment;
import com.welbezo.play.ui.custom.CustomTitlebarLayout;
import com.welbezo.play.util.CommonUtil;
import com.welbezo.play.util.PicassoUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;

public class ModifyInfoFragment extends BaseFragment implements ModifyInfoContract.View {

    /**
     * These distinct request codes route onActivityResult. ModifyHandler reuses the avatar and
     * cover codes as message what values to choose which preview to refresh.
     */
    private static final int REQUEST_AVATAR = 0x77;
    private static final int REQUEST_COVER = 0x6e;
    private static final int REQUEST_CROP = 0x7a;

    @Bind(R.id.title_layout)
    CustomTitlebarLayout mTitleLayout;
    @Bind(R.id.iv_user_cover)
    ImageView mIvUserCover;
    @Bind(R.id.tv_cover)
    TextView mTvCover;
    @Bind(R.id.btn_modify_cover)
    FrameLayout mBtnModifyCover;
    @Bind(R.id.iv_avatar)
    ImageView mIvAvatar;
    @Bind(R.id.btn_modify_avatar)
    RelativeLayout mBtnModifyAvatar;
    @Bind(R.id.et_nickname)
    EditText mEtNickname;
    @Bind(R.id.tv_alter_male)
    TextView mTvAlterMale;
    @Bind(R.id.tv_alter_female)
    TextView mTvAlterFemale;
    @Bind(R.id.ll_sex)
    RelativeLayout mLlSex;
    @Bind(R.id.et_user_bio)
    EditText mEtUserBio;

    private ModifyInfoContract.Presenter mPresenter;

    private ProgressDialog mProgressDialog;

    private ModifyHandler mHandler;

    /**
     * Holds the data sent on save. It starts empty and is filled only by the text watchers, gender
     * selection and image picks, so cover and avatar stay empty unless new images are chosen.
     */
    private User.UserData mUserData = new User.UserData();
    private boolean mIsMale;

    private String mAvatorPath;
    private String mCoverPath;

    /**
     * Guards the presenter's start call so it runs once for each fragment instance.
     */
    private boolean mOnceLoad;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created with the fragment rather than the view, on the thread running onCreate, so its
        // messages are handled on that thread's looper.
        mHandler = new ModifyHandler(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_modify_info, container, false);
        // Fields must be bound before init, which uses them.
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    private void init() {
        mProgressDialog = new ProgressDialog(getContext());
        mProgressDialog.setMessage("正在上传中...");
        mProgressDialog.setCancelable(false);

        mTitleLayout.setTitle(R.string.prompt_edit_user_info);
        mTitleLayout.setOnLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        mTitleLayout.setRightText("保存");
        mTitleLayout.setOnRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When neither image path is set, the screen closes immediately with RESULT_OK.
                // Otherwise it stays open for the presenter: dismissRefresh closes it, while
                // handleError only hides the progress dialog.
                mPresenter.updateUserData(mUserData);
                if (TextUtils.isEmpty(mUserData.getAvatar()) && TextUtils.isEmpty(mUserData.getCover())) {
                    finishSelf();
                }
            }
        });

        mEtUserBio.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The text is trimmed on every change, so a bio of "  hi " is stored as "hi".
                // setText in displayUserData also fires this watcher, which copies the loaded
                // values into the pending data.
                mUserData.setBio(s.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mEtNickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mUserData.setNickname(s.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on the first resume only: the return from the picker and crop screens keeps what was
        // typed and chosen, instead of showing the stored profile over it.
        if (!mOnceLoad) {
            mPresenter.start();
            mOnceLoad = true;
        }
    }

    @OnClick(R.id.tv_alter_male)
    void selectMale() {
        mUserData.setGender(GenderType.M);
        mIsMale = true;
        // Gender is recorded on every call, but the labels are toggled only when the selection
        // actually changes.
        if (!mTvAlterMale.isSelected()) {
            mTvAlterMale.setSelected(true);
            mTvAlterFemale.setSelected(false);
        }
    }

    @OnClick(R.id.tv_alter_female)
    void selectFemale() {
        mUserData.setGender(GenderType.F);
        mIsMale = false;
        if (!mTvAlterFemale.isSelected()) {
            mTvAlterFemale.setSelected(true);
            mTvAlterMale.setSelected(false);
        }
    }

    @OnClick(R.id.btn_modify_cover)
    void changeCover() {
        Intent albumIntent = new Intent(Intent.ACTION_PICK);
        albumIntent.setType("image/*");
        startActivityForResult(albumIntent, REQUEST_COVER);
    }

    @OnClick(R.id.btn_modify_avatar)
    void changeAvatar() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_AVATAR);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results and results with no intent are ignored. Picker results and crop
        // results are handled in separate branches.
        if (resultCode == getActivity().RESULT_OK && data != null) {
            if (requestCode == REQUEST_AVATAR || requestCode == REQUEST_COVER) {
                if (data.getData() != null) {
                    if (requestCode == REQUEST_AVATAR) {
                        // The picked avatar is not used directly: it goes to the system crop
                        // action for a 1:1 crop scaled to 32×32. With return-data set, the crop
                        // comes back as a bitmap in the result extras under "data".
                        Intent intent = new Intent("com.android.camera.action.CROP");
                        intent.setDataAndType(data.getData(), "image/*");
                        intent.putExtra("crop", true);
                        intent.putExtra("aspectX", 1);
                        intent.putExtra("aspectY", 1);
                        intent.putExtra("outputX", 32);
                        intent.putExtra("outputY", 32);
                        intent.putExtra("return-data", true);
                        startActivityForResult(intent, REQUEST_CROP);
                    } else if (requestCode == REQUEST_COVER) {
                        // The cover uses the picked file as it is. A URI that resolves to no path
                        // is dropped, leaving both the preview and the pending cover unchanged.
                        String path = FileUtil.getPathFromUri(getContext(), data.getData());
                        if (!TextUtils.isEmpty(path)) {
                            mUserData.setCover(path);
                            mCoverPath = path;
                            // The preview is refreshed by a handler message on the looper rather
                            // than directly in this callback.
                            mHandler.sendEmptyMessage(requestCode);
                        }
                    }
                }
            } else if (requestCode == REQUEST_CROP) {
                if (data.getExtras() != null) {
                    // The cropped bitmap travels in the message object; displayAvatar writes it to
                    // a file.
                    Bitmap myBitmap = data.getExtras().getParcelable("data");
                    Message message = mHandler.obtainMessage();
                    message.obj = myBitmap;
                    message.what = REQUEST_AVATAR;
                    mHandler.sendMessage(message);
                }
            }
        }
    }

    @Override
    public void displayUserData(User.UserData userData) {
        PicassoUtil.display(userData.getCover(), mIvUserCover);
        PicassoUtil.display(userData.getAvatar(), mIvAvatar);
        mEtNickname.setText(userData.getNickname());
        mEtUserBio.setText(userData.getBio());
        // Any gender other than M, including none, selects female, and that also writes F into the
        // pending data.
        mIsMale = userData.getGender() == GenderType.M;
        if (mIsMale) {
            selectMale();
        } else {
            selectFemale();
        }
    }

    @Override
    public void showRefresh() {
        mProgressDialog.show();
    }

    @Override
    public void dismissRefresh() {
        // Closing after hiding the dialog means a finished update returns RESULT_OK to the caller.
        mProgressDialog.dismiss();
        finishSelf();
    }

    @Override
    public void finishSelf() {
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    @Override
    public void setPresenter(ModifyInfoContract.Presenter presenter) {
        mPresenter = CommonUtil.checkNotNull(presenter);
    }

    @Override
    public void handleError(Throwable throwable) {
        // Hides the dialog and leaves the screen open; the base class then handles the error.
        mProgressDialog.dismiss();
        super.handleError(throwable);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the presenter that onResume started; this happens only when the fragment itself is
        // destroyed, not when its view is.
        mPresenter.end();
    }

    /**
     * Shows the newly picked cover from its file. If an avatar was already cropped during this
     * visit, its saved file is shown again too.
     */
    private void displayCover() {
        PicassoUtil.display(new File(mCoverPath), mIvUserCover);
        if (mAvatorPath != null && !mAvatorPath.equals("")) {
            PicassoUtil.display(new File(mAvatorPath), mIvAvatar);
        }
    }

    private void displayAvatar(Bitmap bitmap) {
        // The bitmap is saved as a PNG at a path from FileUtil, and that path, not the bitmap,
        // goes into the pending data. If writing fails, the trace is printed and the path is still
        // stored and displayed.
        mAvatorPath = FileUtil.getImagePath(getActivity());
        try (FileOutputStream out = new FileOutputStream(new File(mAvatorPath))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mUserData.setAvatar(mAvatorPath);
        PicassoUtil.display(new File(mAvatorPath), mIvAvatar);
        if (mCoverPath != null && !mIvUserCover.equals("")) {
            PicassoUtil.display(new File(mCoverPath), mIvUserCover);
        }
    }

    /**
     * Holds the fragment through a weak reference, so queued messages do not keep a finished
     * fragment in memory. The message's what value selects the avatar refresh, which takes the
     * bitmap from obj, or the cover refresh.
     */
    private static class ModifyHandler extends Handler {

        private WeakReference<ModifyInfoFragment> mReference;

        private ModifyHandler(ModifyInfoFragment fragment) {
            mReference = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == REQUEST_AVATAR) {
                Bitmap bitmap = (Bitmap) msg.obj;
                mReference.get().displayAvatar(bitmap);
            } else if (msg.what == REQUEST_COVER) {
                mReference.get().displayCover();
            }
        }
    }
}
