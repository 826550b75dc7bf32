/*
 * Declares every data operation the app uses, in two kinds. Network operations return rx
 * Observables, and PlayRepository passes each one straight to the remote source. Stored user state
 * (user info, user data and tag history) is read and written synchronously through the local
 * source. Several reads come in pairs: one form with no extra argument and one that adds a long
 * value. Paged searches and feeds take an int page.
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

import java.util.ArrayList;

import rx.Observable;

/**
 * What can this play model do?
 */
public interface PlayDataSource {

    /**
     * One of two overloads; the second adds a long argument that PlayRepository passes through
     * unchanged.
     */
    Observable<HomeFeed> fetchHomeFeed();

    Observable<HomeFeed> fetchHomeFeed(long ts);

    /**
     * Returns an Observable of a new UserToken; storing the result is left to saveUserInfo.
     */
    Observable<UserToken> refreshUserToken();

    Observable<User> fetchUser(String userId);

    Observable<Explore> fetchExploreData();

    Observable<ChoicePhoto> fetchChoicePhoto(int page);

    Observable<ToyExplore> fetchToyExploreData();

    Observable<HotToy> fetchHotToy(int page);

    Observable<Message> fetchMessageNotification();

    Observable<Message> fetchMessageNotification(long preMessgaeTime);

    Observable<PersonalPost> fetchPersonalPost(String userId);

    Observable<PersonalPost> fetchPersonalPost(String userId, long ts);

    Observable<DetailPost> fetchPostDetail(String postId);

    Observable<DetailTag> fetchTagDetail(String tagId);

    Observable<TagPost> fetchTagPost(String tagId);

    Observable<TagPost> fetchTagPost(String tagId, long ts);

    Observable<FollowMessage> followUser(String userId);

    Observable<UnFollowMessage> unfollowUser(String userId);

    Observable<DetailToy> fetchToyDetail(String toySn);

    /**
     * Synchronous, with no Observable; PlayRepository answers it from the local source.
     */
    UserToken.UserInfo getUserInfo();

    Observable<NicknameResult> updateUserNickName(Nickname nickName);

    Observable<BioResult> updateUserBio(Bio bio);

    Observable<GenderResult> updateUserGender(Gender gender);

    Observable<AvatarResult> updateUserAvatar(Avatar avatar);

    Observable<CoverResult> updateUserCover(Cover cover);

    /**
     * Each of the three searches takes the query text plus an int page, passed through unchanged.
     */
    Observable<ToySearch> fetchToySearch(String query, int page);

    Observable<TagSearch> fetchTagSearch(String query, int page);

    Observable<UserSearch> fetchUserSearch(String query, int page);

    /**
     * The name creatTag is used as it stands here and in PlayRepository.
     */
    Observable<CreateTags> creatTag(NewTag newTag);

    Observable<CommentResult> commentPost(String postId, Comment comment);

    /**
     * Returns an Observable of a QiniuToken, fetched remotely like the other Observable methods.
     */
    Observable<QiniuToken> getQiniuUploadToken();

    Observable<LabelData> fetchHotTag();

    Observable<LabelData> fetchSearchTags(String query);

    /**
     * Paired with getUserInfo; both go to the local source.
     */
    void saveUserInfo(UserToken.UserInfo userInfo);

    /**
     * Paired with getUserData, which reads back what is stored here.
     */
    void saveUserData(User.UserData userData);

    User.UserData getUserData();

    /**
     * Takes the whole list at once; getHistoryTags returns the stored list.
     */
    void setHistoryTags(ArrayList<Label> historyTags);

    ArrayList<Label> getHistoryTags();
}
