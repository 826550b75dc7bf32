/*
 * Presenter for the profile-edit screen. It loads the cached user record from the repository into
 * the view. On save it compares each edited field with that record and sends only the changed text
 * fields and any newly picked images to the server. Nickname, bio and gender go straight to their
 * update calls. An avatar or cover is first uploaded through QiniuUtil with an upload token, which
 * is fetched once and then reused, and the returned name is then sent as a profile update. Each
 * successful reply is written into the repository's user record.
 */
package com.welbezo.play.ui.modifyinfo;

import android.text.TextUtils;

import com.welbezo.play.model.PlayRepository;
import com.welbezo.play.model.datatype.User;
import com.welbezo.play.model.datatype.homefeed.GenderType;
import com.welbezo.play.model.datatype.modifyinfo.Avatar;
import com.welbezo.play.model.datatype.modifyinfo.Bio;
import com.welbezo.play.model.datatype.modifyinfo.Cover;
import com.welbezo.play.model.datatype.modifyinfo.Gender;
import com.welbezo.play.model.datatype.modifyinfo.Nickname;
import com.welbezo.play.old.http.HostConfig;
import com.welbezo.play.ui.BaseObserver;
import com.welbezo.play.util.ImageUtils;
import com.welbezo.play.util.QiniuUtil;
import com.welbezo.play.util.RxUtil;

import javax.inject.Inject;

import rx.Subscription;

/**
 * Subscriptions made here are handed to addSubscription from BaseObserver, and every error is
 * routed to the view's handleError.
 */
public class ModifyInfoPresenter extends BaseObserver implements ModifyInfoContract.Presenter {

    private final PlayRepository mPlayRepository;
    private final ModifyInfoContract.View mView;
    /**
     * Snapshot taken by getUserData, which start calls; updateUserData compares edits against it,
     * so it must already be loaded.
     */
    private User.UserData mLocalData;
    /**
     * Empty until the first token fetch succeeds; after that, later image uploads reuse it without
     * a new request.
     */
    private String mUploadToken;
    /**
     * Set when an image upload starts and cleared when its server update succeeds or a new save
     * starts, so one that failed before is not waited for. The refresh indicator is dismissed only
     * once both flags are false.
     */
    private boolean mIsNeedUploadCover;
    private boolean mIsNeedUploadAvatar;

    @Inject
    public ModifyInfoPresenter(PlayRepository playRepository, ModifyInfoContract.View view) {
        mPlayRepository = playRepository;
        mView = view;
    }

    @Override
    public void getUserData() {
        // The repository may return null, and then the view is left as it was.
        mLocalData = mPlayRepository.getUserData();
        if (mLocalData != null) {
            mView.displayUserData(mLocalData);
        }
    }

    @Override
    public void updateUserData(User.UserData newData) {

        mIsNeedUploadAvatar = mIsNeedUploadCover = false;

        // check nickname
        String newNickname = newData.getNickname();
        // Empty text counts as no edit, and an unchanged value sends no request. For example,
        // local "Ann" and new "Ann" are skipped, while new "Bo" calls updateNickname("Bo").
        if (!TextUtils.isEmpty(newNickname) && !TextUtils.equals(newNickname, mLocalData.getNickname())) {
            updateNickname(newNickname);
        }

        // check bio
        String newBio = newData.getBio();
        if (!TextUtils.isEmpty(newBio) && !TextUtils.equals(newBio, mLocalData.getBio())) {
            updateBio(newBio);
        }

        // check Gender
        GenderType newGender = newData.getGender();
        // A null gender means it was not edited; otherwise equals decides whether it changed.
        if (newGender != null && !newGender.equals(mLocalData.getGender())) {
            updateGender(newGender);
        }

        // check avatar
        String newAvatar = newData.getAvatar();
        // A non-empty path means a new local image was chosen; the refresh indicator stays up
        // until updateAvatar's server reply clears the flag.
        if (!TextUtils.isEmpty(newAvatar)) {
            mIsNeedUploadAvatar = true;
            mView.showRefresh();
            if (TextUtils.isEmpty(mUploadToken)) {
                // Code 1 tells fetchUploadToken to go on with uploadAvatarPhoto once the token
                // arrives.
                fetchUploadToken(newAvatar, 1);
            } else {
                uploadAvatarPhoto(newAvatar, mUploadToken);
            }
        }

        // check cover
        String newCover = newData.getCover();
        if (!TextUtils.isEmpty(newCover)) {
            mIsNeedUploadCover = true;
            mView.showRefresh();
            if (TextUtils.isEmpty(mUploadToken)) {
                // Code 0 routes the fetched token to uploadCoverPhoto.
                fetchUploadToken(newCover, 0);
            } else {
                uploadCoverPhoto(newCover, mUploadToken);
            }
        }
    }

    private void uploadCoverPhoto(String photoPath, String token) {

        // ImageUtils derives the storage key from the path and token; each emitted result is
        // passed to updateCover as the file name to store on the profile.
        Subscription s = QiniuUtil.uploadFile(photoPath,
                ImageUtils.getUploadImageKey(photoPath, token), token)
                .subscribe(resultUrl -> updateCover(resultUrl), mView::handleError);

        addSubscription(s);
    }

    private void uploadAvatarPhoto(String photoPath, String token) {

        // Same upload path as the cover, but the result is sent to updateAvatar.
        Subscription s = QiniuUtil.uploadFile(photoPath,
                ImageUtils.getUploadImageKey(photoPath, token), token)
                .subscribe(resultUrl -> updateAvatar(resultUrl), mView::handleError);

        addSubscription(s);
    }

    @Override
    public void updateNickname(String nickname) {

        Nickname nicknameBody = new Nickname(nickname);

        Subscription s = RxUtil.transferRemoteObservable(mPlayRepository.updateUserNickName(nicknameBody))
                .subscribe(nicknameResult -> {
                    if (nicknameResult != null && nicknameResult.getData() != null) {
                        // Writes into the repository's current user object rather than mLocalData.
                        // A reply with null data leaves it unchanged and raises no error.
                        mPlayRepository.getUserData().setNickname(nickname);
                    }
                }, mView::handleError);
        addSubscription(s);
    }

    @Override
    public void updateBio(String bio) {

        Bio bioBody = new Bio(bio);

        Subscription s = RxUtil.transferRemoteObservable(mPlayRepository.updateUserBio(bioBody))
                .subscribe(bioResult -> {
                    if (bioResult != null && bioResult.getData() != null) {
                        mPlayRepository.getUserData().setBio(bio);
                    }
                }, mView::handleError);

        addSubscription(s);
    }

    @Override
    public void updateGender(GenderType gender) {
        Gender genderBody = new Gender(gender);

        Subscription s = RxUtil.transferRemoteObservable(mPlayRepository.updateUserGender(genderBody))
                .subscribe(genderResult -> {
                    if (genderResult != null && genderResult.getData() != null) {
                        mPlayRepository.getUserData().setGender(gender);
                    }
                }, mView::handleError);

        addSubscription(s);
    }

    @Override
    public void updateAvatar(String avatarFileName) {

        Avatar avatarBody = new Avatar(avatarFileName);

        Subscription s = RxUtil.transferRemoteObservable(mPlayRepository.updateUserAvatar(avatarBody))
                .subscribe(avatarResult -> {
                    if (avatarResult != null && avatarResult.getData() != null) {
                        // The stored avatar is a full URL: the HostConfig image host plus the
                        // uploaded file name.
                        mPlayRepository.getUserData().setAvatar(HostConfig.server("http://img.cdn.example/") + avatarFileName);
                        mIsNeedUploadAvatar = false;
                        // Only the later of the two image updates hides the indicator. For
                        // example, if the avatar finishes while the cover is still pending, the
                        // indicator stays shown.
                        if (!this.mIsNeedUploadCover) {
                            mView.dismissRefresh();
                        }
                    }
                }, mView::handleError);

        addSubscription(s);
    }

    @Override
    public void updateCover(String coverFileName) {
        Cover coverBody = new Cover(coverFileName);

        Subscription s = RxUtil.transferRemoteObservable(mPlayRepository.updateUserCover(coverBody))
                .subscribe(coverResult -> {
                    if (coverResult != null && coverResult.getData() != null) {
                        mPlayRepository.getUserData().setCover(HostConfig.server("http://img.cdn.example/") + coverFileName);
                        mIsNeedUploadCover = false;
                        // Mirror of the avatar check: the indicator is hidden here only if no
                        // avatar update is still pending.
                        if (!this.mIsNeedUploadAvatar) {
                            mView.dismissRefresh();
                        }
                    }
                }, mView::handleError);

        addSubscription(s);
    }

    @Override
    public void fetchUploadToken(String imagePath, int uploadType) {

        Subscription s = RxUtil.transferRemoteObservable(mPlayRepository.getQiniuUploadToken())
                .subscribe(qiniuToken -> {
                    if (qiniuToken != null && qiniuToken.getData() != null) {

                        // Kept so the next save can upload without fetching again.
                        mUploadToken = qiniuToken.getData().getUpload_token();

                        // Any uploadType other than 0 or 1 only stores the token.
                        if (uploadType == 0) { // cover
                            uploadCoverPhoto(imagePath, qiniuToken.getData().getUpload_token());
                        } else if (uploadType == 1) { // avatar
                            uploadAvatarPhoto(imagePath, qiniuToken.getData().getUpload_token());
                        }
                    }
                }, mView::handleError);

        addSubscription(s);
    }

    /**
     * Dagger runs this injected method after the constructor, so the view gets its presenter as
     * soon as the presenter is built.
     */
    @Inject
    void setListeners() {
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        // Loading here fills mLocalData before any save can compare against it.
        getUserData();
    }
}
