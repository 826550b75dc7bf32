/*
 * Pairs the profile-editing presenter with its view. The presenter loads the user data, updates
 * nickname, gender, bio, avatar, cover or the whole data object, and fetches an upload token for
 * an image path with a type. The view displays the user data, shows or hides a refresh indicator
 * and closes itself.
 */
package com.welbezo.play.ui.modifyinfo;

import com.welbezo.play.model.datatype.User;
import com.welbezo.play.model.datatype.homefeed.GenderType;
import com.welbezo.play.ui.BasePresenter;
import com.welbezo.play.ui.BaseView;

public interface ModifyInfoContract {

  interface Presenter extends BasePresenter {

    void getUserData();

    void updateNickname(String nickname);

    void updateGender(GenderType gender);

    void updateBio(String bio);

    void updateUserData(User.UserData data);

    void fetchUploadToken(String imagePath, int type);

    void updateAvatar(String avatarKey);

    void updateCover(String coverKey);
  }

  interface View extends BaseView<ModifyInfoContract.Presenter> {

    void displayUserData(User.UserData data);

    void finishSelf();

    void showRefresh();

    void dismissRefresh();

  }


}
