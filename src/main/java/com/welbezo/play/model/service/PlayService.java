/*
 * Declares the server's HTTP endpoints as a Retrofit interface. Each method returns an RxJava
 * Observable, and through Retrofit's RxJava adapter the request goes out only when that Observable
 * is subscribed. Annotations choose the verb and relative path, @Path fills a {placeholder},
 * @Query appends a parameter and @Body sends an object as the request body. Paged lists come in
 * pairs: the overload without ts asks for the first page, and the one with ts asks for the page
 * after it.
 */
package com.welbezo.play.model.service;

import com.welbezo.play.model.datatype.FollowMessage;
import com.welbezo.play.model.datatype.Labels.CreateTags;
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

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import rx.Observable;

/**
 * The server's v1 API. Paging goes by ts (the nextTs a page answered with) or by page number.
 */
public interface PlayService {

    /**
     * This asks for the first page of the home feed. The ts overload below continues from a later
     * position.
     */
    @GET("v1/homeFeeds")
    Observable<HomeFeed> getHomeFeed();

    @GET("v1/homeFeeds")
    Observable<HomeFeed> getHomeFeed(@Query("ts") long ts);

    /**
     * No parameter is passed, so nothing here sets which session gets refreshed.
     */
    @POST("v1/auth/refreshToken")
    Observable<UserToken> refreshToken();

    @GET("v1/user/{userId}")
    Observable<User> fetchUserData(@Path("userId") String userId);

    @GET("v1/explore/home")
    Observable<Explore> fetchExploreData();

    /**
     * This call and the hot toys and search calls page by page number, not by ts.
     */
    @GET("v1/explore/photos")
    Observable<ChoicePhoto> fetchChoicePhoto(@Query("page") int page);

    @GET("v1/explore/toys")
    Observable<ToyExplore> fetchToyExploreData();

    @GET("v1/explore/toys/hot")
    Observable<HotToy> fetchHotToy(@Query("page") int page);

    @GET("v1/notification")
    Observable<Message> fetchMessageNotification();

    @GET("v1/notification")
    Observable<Message> fetchMessageNotification(@Query("ts") long ts);

    /**
     * {userId} takes the argument, which Retrofit URL-encodes.
     */
    @GET("v1/user/{userId}/posts")
    Observable<PersonalPost> fetchPersonalPost(@Path("userId") String userId);

    /**
     * ts is PersonalPostData.nextTs from the previous page. Passing it back fetches the page after
     * that one.
     */
    @GET("v1/user/{userId}/posts")
    Observable<PersonalPost> fetchPersonalPost(@Path("userId") String userId, @Query("ts") long ts);

    @GET("v1/post/{postId}")
    Observable<DetailPost> fetchPostDetail(@Path("postId") String postId);

    @GET("v1/tag/{tagId}")
    Observable<DetailTag> fetchTagDetail(@Path("tagId") String tagId);

    /**
     * This asks for the first page of a tag's posts.
     */
    @GET("v1/tag/{tagId}/posts")
    Observable<TagPost> fetchTagPost(@Path("tagId") String tagId);

    /**
     * ts is TagPostData.nextTs from the previous page.
     */
    @GET("v1/tag/{tagId}/posts")
    Observable<TagPost> fetchTagPost(@Path("tagId") String tagId, @Query("ts") long ts);

    /**
     * Follow and unfollow are separate POST paths, and each returns its own message type.
     */
    @POST("v1/user/{userId}/follow")
    Observable<FollowMessage> followUser(@Path("userId") String userId);

    @POST("v1/user/{userId}/unfollow")
    Observable<UnFollowMessage> unfollowUser(@Path("userId") String userId);

    /**
     * The path placeholder is named toySn, and the argument is put there as is.
     */
    @GET("v1/toy/{toySn}")
    Observable<DetailToy> fetchToyDetail(@Path("toySn") String toySn);

    /**
     * Each settings call sends its wrapper object as the body and reads back its own result type.
     * Here a Nickname built from the new text is sent.
     */
    @POST("v1/settings/nickname")
    Observable<NicknameResult> updateUserNickName(@Body Nickname nickname);

    @POST("v1/settings/bio")
    Observable<BioResult> updateUserBio(@Body Bio bio);

    @POST("v1/settings/gender")
    Observable<GenderResult> updateUserGender(@Body Gender gender);

    @POST("v1/settings/avatar")
    Observable<AvatarResult> updateUserAvatar(@Body Avatar avatar);

    @POST("v1/settings/cover")
    Observable<CoverResult> updateUserCover(@Body Cover cover);

    /**
     * q is the search text, and page selects which page of results comes back.
     */
    @GET("v1/search/toy")
    Observable<ToySearch> fetchToySearch(@Query("q") String query, @Query("page") int page);

    /**
     * This is the same path and parameters as fetchSearchTags below, but the answer is read into
     * TagSearch.
     */
    @GET("v1/search/tag")
    Observable<TagSearch> fetchTagSearch(@Query("q") String query, @Query("page") int page);

    @GET("v1/search/user")
    Observable<UserSearch> fetchUserSearch(@Query("q") String query, @Query("page") int page);

    /**
     * A NewTag body creates the tag, and the answer is read as CreateTags.
     */
    @POST("v1/tag")
    Observable<CreateTags> createTag(@Body NewTag tag);

    /**
     * postId goes into the path and the Comment text into the body. CommentResult brings back the
     * stored comment with its id, place and creation time.
     */
    @POST("v1/post/{postId}/comment")
    Observable<CommentResult> commentPost(@Path("postId") String postId, @Body Comment comment);

    /**
     * This fetches the token used for uploads and reads it as QiniuToken.
     */
    @GET("v1/upload/token")
    Observable<QiniuToken> getQiniuUploadToken();

    @GET("v1/tags/hot")
    Observable<LabelData> fetchHotTags();

    /**
     * This calls the same v1/search/tag endpoint as fetchTagSearch, so one JSON answer must fit
     * both LabelData and TagSearch.
     */
    @GET("v1/search/tag")
    Observable<LabelData> fetchSearchTags(@Query("q") String query, @Query("page") int page);

    /**
     * A Praise body is posted to the post's like path, and the state that comes back is a
     * PraiseState.
     */
    @POST("v1/post/{postId}/like")
    Observable<PraiseState> praisePost(@Path("postId") String postId, @Body Praise praise);
}
