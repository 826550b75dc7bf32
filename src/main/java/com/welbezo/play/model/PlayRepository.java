/*
 * Single entry point that callers get from the component to reach app data. Each method forwards
 * to one of two injected sources and adds no caching, merging, threading or error handling.
 * Observable-returning calls go to the remote source. User info, user data and tag history go to
 * the local source. Two methods outside the interface, praisePost and setErrorListener, are
 * reachable only through a PlayRepository reference, which the component's getPlayRepository
 * provides.
 */
package com.welbezo.play.model;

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
import com.welbezo.play.model.datatype.homefeed.Praise;
import com.welbezo.play.model.datatype.homefeed.PraiseState;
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
import com.welbezo.play.model.local.PlayLocalDataSource;
import com.welbezo.play.model.remote.PlayRemoteDataSource;

import java.util.ArrayList;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

/**
 * Delegates network calls to the remote data source and stored user state to the local one.
 */
@Singleton
public class PlayRepository implements PlayDataSource {

    /**
     * Created once by the component's scoped provider and shared with anything else injected from
     * it.
     */
    private final PlayRemoteDataSource mPlayRemoteDataSource;
    private final PlayLocalDataSource mPlayLocalDataSource;

    @Inject public PlayRepository(@Remote PlayRemoteDataSource playRemoteDataSource, @Local
    PlayLocalDataSource playLocalDataSource) {
        mPlayRemoteDataSource = playRemoteDataSource;
        this.mPlayLocalDataSource = playLocalDataSource;
    }

    /**
     * The subscription and its error path belong to the caller; this method only hands back the
     * remote Observable.
     */
    @Remote @Override public Observable<HomeFeed> fetchHomeFeed() {

        return mPlayRemoteDataSource.fetchHomeFeed();
    }

    /**
     * Paging variant; the long value is passed through unmodified.
     */
    @Remote @Override public Observable<HomeFeed> fetchHomeFeed(long ts) {
        return mPlayRemoteDataSource.fetchHomeFeed(ts);
    }

    /**
     * Returns the remote Observable only; nothing here writes the new token to local storage.
     */
    @Remote @Override public Observable<UserToken> refreshUserToken() {
        return mPlayRemoteDataSource.refreshUserToken();
    }

    @Remote @Override public Observable<User> fetchUser(String userId) {
        return mPlayRemoteDataSource.fetchUser(userId);
    }

    @Remote @Override public Observable<Explore> fetchExploreData() {
        return mPlayRemoteDataSource.fetchExploreData();
    }

    /**
     * The page number goes to the remote source as is; no bounds are checked here.
     */
    @Remote @Override public Observable<ChoicePhoto> fetchChoicePhoto(int page) {
        return mPlayRemoteDataSource.fetchChoicePhoto(page);
    }

    @Remote @Override public Observable<ToyExplore> fetchToyExploreData() {
        return mPlayRemoteDataSource.fetchToyExploreData();
    }

    @Remote @Override public Observable<HotToy> fetchHotToy(int page) {
        return mPlayRemoteDataSource.fetchHotToy(page);
    }

    @Remote @Override public Observable<Message> fetchMessageNotification() {
        return mPlayRemoteDataSource.fetchMessageNotification();
    }

    /**
     * Parameter name kept as it stands; the value is forwarded unchanged.
     */
    @Remote @Override public Observable<Message> fetchMessageNotification(long preMessgaeTime) {
        return mPlayRemoteDataSource.fetchMessageNotification(preMessgaeTime);
    }

    @Remote @Override public Observable<PersonalPost> fetchPersonalPost(String userId) {
        return mPlayRemoteDataSource.fetchPersonalPost(userId);
    }

    /**
     * Named nextTs here but ts in the interface; the value is forwarded unchanged either way.
     */
    @Remote @Override public Observable<PersonalPost> fetchPersonalPost(String userId, long nextTs) {
        return mPlayRemoteDataSource.fetchPersonalPost(userId, nextTs);
    }

    @Remote @Override public Observable<DetailPost> fetchPostDetail(String postId) {
        return mPlayRemoteDataSource.fetchPostDetail(postId);
    }

    @Remote @Override public Observable<DetailTag> fetchTagDetail(String tagId) {
        return mPlayRemoteDataSource.fetchTagDetail(tagId);
    }

    @Remote @Override public Observable<TagPost> fetchTagPost(String tagId) {
        return mPlayRemoteDataSource.fetchTagPost(tagId);
    }

    @Remote @Override public Observable<TagPost> fetchTagPost(String tagId, long ts) {
        return mPlayRemoteDataSource.fetchTagPost(tagId, ts);
    }

    /**
     * Follow and unfollow are separate remote calls with their own result types.
     */
    @Remote @Override public Observable<FollowMessage> followUser(String userId) {
        return mPlayRemoteDataSource.followUser(userId);
    }

    @Remote @Override public Observable<UnFollowMessage> unfollowUser(String userId) {
        return mPlayRemoteDataSource.unfollowUser(userId);
    }

    @Remote @Override public Observable<DetailToy> fetchToyDetail(String toySn) {
        return mPlayRemoteDataSource.fetchToyDetail(toySn);
    }

    /**
     * Synchronous read from the local source; no network is involved.
     */
    @Local @Override public UserToken.UserInfo getUserInfo() {
        return mPlayLocalDataSource.getUserInfo();
    }

    /**
     * Each profile update returns the remote result Observable and does not refresh the locally
     * stored user data; callers that need it updated use saveUserData.
     */
    @Remote @Override public Observable<NicknameResult> updateUserNickName(Nickname nickName) {
        return mPlayRemoteDataSource.updateUserNickName(nickName);
    }

    @Remote @Override public Observable<BioResult> updateUserBio(Bio bio) {
        return mPlayRemoteDataSource.updateUserBio(bio);
    }

    @Remote @Override public Observable<GenderResult> updateUserGender(Gender gender) {
        return mPlayRemoteDataSource.updateUserGender(gender);
    }

    @Remote @Override public Observable<AvatarResult> updateUserAvatar(Avatar avatar) {
        return mPlayRemoteDataSource.updateUserAvatar(avatar);
    }

    @Remote @Override public Observable<CoverResult> updateUserCover(Cover cover) {
        return mPlayRemoteDataSource.updateUserCover(cover);
    }

    @Remote @Override public Observable<ToySearch> fetchToySearch(String query, int page) {
        return mPlayRemoteDataSource.fetchToySearch(query, page);
    }

    @Remote @Override public Observable<TagSearch> fetchTagSearch(String query, int page) {
        return mPlayRemoteDataSource.fetchTagSearch(query, page);
    }

    @Remote @Override public Observable<UserSearch> fetchUserSearch(String query, int page) {
        return mPlayRemoteDataSource.fetchUserSearch(query, page);
    }

    /**
     * Remote call with no source annotation.
     */
    @Override public Observable<CreateTags> creatTag(NewTag tag) {
        return mPlayRemoteDataSource.creatTag(tag);
    }

    @Remote @Override public Observable<CommentResult> commentPost(String postId, Comment comment) {
        return mPlayRemoteDataSource.commentPost(postId, comment);
    }

    @Remote @Override public Observable<QiniuToken> getQiniuUploadToken() {
        return mPlayRemoteDataSource.getQiniuUploadToken();
    }

    /**
     * Remote call with no source annotation, like fetchSearchTags below.
     */
    @Override public Observable<LabelData> fetchHotTag() {
        return mPlayRemoteDataSource.fetchHotTag();
    }

    @Override public Observable<LabelData> fetchSearchTags(String query) {
        return mPlayRemoteDataSource.fetchSearchTags(query);
    }

    /**
     * Writes through the local source; the matching read is getUserInfo.
     */
    @Local @Override public void saveUserInfo(UserToken.UserInfo userInfo) {
        mPlayLocalDataSource.saveUserInfo(userInfo);
    }

    @Local @Override public void saveUserData(User.UserData userData) {
        mPlayLocalDataSource.saveUserData(userData);
    }

    /**
     * Returns what saveUserData last stored through the local source.
     */
    @Local @Override public User.UserData getUserData() {
        return mPlayLocalDataSource.getUserData();
    }

    /**
     * Replaces the stored history with the list given, as handled by the local source.
     */
    @Local @Override public void setHistoryTags(ArrayList<Label> historyTags) {
        mPlayLocalDataSource.setHistoryTags(historyTags);
    }

    @Local @Override public ArrayList<Label> getHistoryTags() {
        return mPlayLocalDataSource.getHistoryTags();
    }

    /**
     * Not part of PlayDataSource, so callers holding only that interface cannot reach it.
     */
    @Remote public Observable<PraiseState> praisePost(String postId, Praise praise) {
        return mPlayRemoteDataSource.praisePost(postId, praise);
    }

    /**
     * Installs the listener on the single scoped remote source, so it applies to every caller of
     * this repository.
     */
    public void setErrorListener(ErrorListener errorListener) {
        mPlayRemoteDataSource.setErrorListener(errorListener);
    }
}
