/*
 * Keeps the user's state on the device for the PlayDataSource contract. User info and history tags
 * go through the injected PreferenceService, while user data sits only in a static in-memory
 * field. Every Observable-returning fetch, update and search method here returns null, so those
 * calls must be answered by another PlayDataSource. Each save or set method writes to the same
 * store that its matching get method reads from.
 */
package com.welbezo.play.model.local;

import android.content.Context;
import android.support.annotation.NonNull;

import com.welbezo.play.model.PlayDataSource;
import com.welbezo.play.model.datatype.FollowMessage;
import com.welbezo.play.model.datatype.Labels.CreateTags;
import com.welbezo.play.model.datatype.Labels.Label;
import com.welbezo.play.model.datatype.Labels.LabelData;
import com.welbezo.play.model.datatype.Labels.NewTag;
import com.welbezo.play.model.datatype.QiniuToken;
import com.welbezo.play.model.datatype.UnFollowMessage;
import com.welbezo.play.model.datatype.User;
import com.welbezo.play.model.datatype.UserToken;
import com.welbezo.play.model.datatype.homefeed.HomeFeed;
import com.welbezo.play.model.datatype.message.Message;
import com.welbezo.play.model.datatype.modifyinfo.Avatar;
import com.welbezo.play.model.datatype.modifyinfo.AvatarResult;
import com.welbezo.play.model.datatype.modifyinfo.Bio;
import com.welbezo.play.model.datatype.modifyinfo.BioResult;
import com.welbezo.play.model.datatype.modifyinfo.Cover;
import com.welbezo.play.model.datatype.modifyinfo.CoverResult;
import com.welbezo.play.model.datatype.modifyinfo.Gender;
import com.welbezo.play.model.datatype.modifyinfo.GenderResult;
import com.welbezo.play.model.datatype.modifyinfo.Nickname;
import com.welbezo.play.model.datatype.modifyinfo.NicknameResult;
import com.welbezo.play.model.datatype.personal.PersonalPost;
import com.welbezo.play.model.datatype.postdetail.Comment;
import com.welbezo.play.model.datatype.postdetail.CommentResult;
import com.welbezo.play.model.datatype.postdetail.DetailPost;
import com.welbezo.play.model.datatype.recommend.ChoicePhoto;
import com.welbezo.play.model.datatype.recommend.Explore;
import com.welbezo.play.model.datatype.search.TagSearch;
import com.welbezo.play.model.datatype.search.ToySearch;
import com.welbezo.play.model.datatype.search.UserSearch;
import com.welbezo.play.model.datatype.tagdetail.DetailTag;
import com.welbezo.play.model.datatype.tagdetail.TagPost;
import com.welbezo.play.model.datatype.toy.HotToy;
import com.welbezo.play.model.datatype.toy.ToyExplore;
import com.welbezo.play.model.datatype.toydetail.DetailToy;
import com.welbezo.play.model.service.PreferenceService;

import java.util.ArrayList;

import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class PlayLocalDataSource implements PlayDataSource {

    /**
     * Backs the persisted values: getUserInfo, saveUserInfo and both history-tag methods delegate
     * to it, so it must be non-null before any of them runs.
     */
    private PreferenceService mPreferenceService;

    /**
     * Static and public, so one value is shared by all instances and can be read or replaced
     * directly without going through saveUserData. It is held only in memory and starts as null.
     */
    public static User.UserData mUserData;

    /**
     * Keeps the preference service that every persisted read and write goes through. A null
     * service is accepted here and only fails, with a NullPointerException, when one of those
     * methods is called.
     */
    public PlayLocalDataSource(@NonNull Context context, PreferenceService preferenceService) {
        this.mPreferenceService = preferenceService;
    }

    @Override
    public Observable<HomeFeed> fetchHomeFeed() {
        // Returns null instead of an Observable, so callers have to check for null or use a source
        // that answers network requests before subscribing.
        return null;
    }

    @Override
    public Observable<HomeFeed> fetchHomeFeed(long ts) {
        return null;
    }

    @Override
    public Observable<UserToken> refreshUserToken() {
        return null;
    }

    @Override
    public Observable<User> fetchUser(String userid) {
        return null;
    }

    @Override
    public Observable<Explore> fetchExploreData() {
        return null;
    }

    @Override
    public Observable<ChoicePhoto> fetchChoicePhoto(int page) {
        return null;
    }

    @Override
    public Observable<ToyExplore> fetchToyExploreData() {
        return null;
    }

    @Override
    public Observable<HotToy> fetchHotToy(int page) {
        return null;
    }

    @Override
    public Observable<Message> fetchMessageNotification() {
        return null;
    }

    @Override
    public Observable<Message> fetchMessageNotification(long ts) {
        return null;
    }

    @Override
    public Observable<PersonalPost> fetchPersonalPost(String userid) {
        return null;
    }

    @Override
    public Observable<PersonalPost> fetchPersonalPost(String userid, long nextts) {
        return null;
    }

    @Override
    public Observable<DetailPost> fetchPostDetail(String postid) {
        return null;
    }

    @Override
    public Observable<DetailTag> fetchTagDetail(String tagid) {
        return null;
    }

    @Override
    public Observable<TagPost> fetchTagPost(String tagid) {
        return null;
    }

    @Override
    public Observable<TagPost> fetchTagPost(String tagid, long ts) {
        return null;
    }

    @Override
    public Observable<FollowMessage> followUser(String userid) {
        return null;
    }

    @Override
    public Observable<UnFollowMessage> unfollowUser(String userid) {
        return null;
    }

    @Override
    public Observable<DetailToy> fetchToyDetail(String toySn) {
        return null;
    }

    @Override
    public UserToken.UserInfo getUserInfo() {
        // Asks the preference service on every call; nothing is cached in this class.
        return mPreferenceService.getUserInfo();
    }

    @Override
    public Observable<NicknameResult> updateUserNickName(Nickname nickname) {
        return null;
    }

    @Override
    public Observable<BioResult> updateUserBio(Bio bio) {
        return null;
    }

    @Override
    public Observable<GenderResult> updateUserGender(Gender gender) {
        return null;
    }

    @Override
    public Observable<AvatarResult> updateUserAvatar(Avatar avatar) {
        return null;
    }

    @Override
    public Observable<CoverResult> updateUserCover(Cover cover) {
        return null;
    }

    @Override
    public Observable<ToySearch> fetchToySearch(String query, int page) {
        return null;
    }

    @Override
    public Observable<TagSearch> fetchTagSearch(String query, int page) {
        return null;
    }

    @Override
    public Observable<UserSearch> fetchUserSearch(String query, int page) {
        return null;
    }

    @Override
    public Observable<CreateTags> creatTag(NewTag tag) {
        return null;
    }

    @Override
    public Observable<CommentResult> commentPost(String postid, Comment comment) {
        return null;
    }

    @Override
    public Observable<QiniuToken> getQiniuUploadToken() {
        return null;
    }

    @Override
    public Observable<LabelData> fetchHotTag() {
        return null;
    }

    @Override
    public Observable<LabelData> fetchSearchTags(String tag) {
        return null;
    }

    @Override
    public void saveUserInfo(UserToken.UserInfo userInfo) {
        // Writes through to preferences, the same store that getUserInfo reads.
        mPreferenceService.saveUserInfo(userInfo);
    }

    @Override
    public void saveUserData(User.UserData userData) {
        // Assigns the static field through this, so the value replaces any earlier one for all
        // instances; passing null clears it.
        this.mUserData = userData;
    }

    @Override
    public User.UserData getUserData() {
        // Returns null until saveUserData has been called in the current process, since the field
        // is never restored from storage.
        return mUserData;
    }

    @Override
    public void setHistoryTags(ArrayList<Label> tags) {
        // The list is passed as given to the preference service, which getHistoryTags later reads
        // from.
        mPreferenceService.setHistoryTags(tags);
    }

    @Override
    public ArrayList<Label> getHistoryTags() {
        return mPreferenceService.getHistoryTags();
    }
}
