/*
 * Serves the PlayDataSource calls that need the server by turning each one into a request on a
 * Retrofit-generated PlayService. The constructor builds the whole HTTP stack once. It sets up a
 * Gson with custom type adapters, then an OkHttp client that logs traffic and stamps each network
 * request with the token read from PreferenceService, then Retrofit wired for Gson conversion and
 * RxJava Observables. An optional ErrorListener, set after construction, is told about 403 and 500
 * responses as they pass through the client. Methods for locally stored user state return null or
 * do nothing here.
 */
package com.welbezo.play.model.remote;

import android.support.annotation.NonNull;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.welbezo.play.model.ErrorListener;
import com.welbezo.play.model.Local;
import com.welbezo.play.model.PlayDataSource;
import com.welbezo.play.model.Remote;
import com.welbezo.play.model.datatype.FollowMessage;
import com.welbezo.play.model.datatype.Labels.CreateTags;
import com.welbezo.play.model.datatype.Labels.Label;
import com.welbezo.play.model.datatype.Labels.LabelData;
import com.welbezo.play.model.datatype.Labels.NewTag;
import com.welbezo.play.model.datatype.QiniuToken;
import com.welbezo.play.model.datatype.UnFollowMessage;
import com.welbezo.play.model.datatype.User;
import com.welbezo.play.model.datatype.UserToken;
import com.welbezo.play.model.datatype.homefeed.EmojiType;
import com.welbezo.play.model.datatype.homefeed.GenderType;
import com.welbezo.play.model.datatype.homefeed.HomeFeed;
import com.welbezo.play.model.datatype.homefeed.LevelType;
import com.welbezo.play.model.datatype.homefeed.Praise;
import com.welbezo.play.model.datatype.homefeed.PraiseState;
import com.welbezo.play.model.datatype.message.Message;
import com.welbezo.play.model.datatype.message.NotificationType;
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
import com.welbezo.play.model.service.PlayService;
import com.welbezo.play.model.service.PreferenceService;
import com.welbezo.play.old.http.HostConfig;
import com.welbezo.play.util.gson.EmojiSerializer;
import com.welbezo.play.util.gson.GenderSerializer;
import com.welbezo.play.util.gson.LevelSerializer;
import com.welbezo.play.util.gson.NotificationSerializer;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;

@Singleton
public class PlayRemoteDataSource implements PlayDataSource {

    /**
     * Resolved through HostConfig.server once, when the class loads, so the base URL stays fixed
     * for the life of the process.
     */
    private static final String BASE_URL = HostConfig.server("https://api.toyshare.example/");
    private Retrofit mRetrofit;
    private PlayService mPlayService;

    /**
     * Null until setErrorListener is called. The token interceptor reads it when each response
     * arrives, so a listener set after construction still applies to later requests.
     */
    private ErrorListener mErrorListener;

    public PlayRemoteDataSource(@NonNull PreferenceService preferenceService) {

        // Registers custom adapters so that EmojiType, LevelType, GenderType and NotificationType
        // values are handled by these classes rather than by Gson's defaults.
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(EmojiType.class, new EmojiSerializer())
                .registerTypeAdapter(LevelType.class, new LevelSerializer())
                .registerTypeAdapter(GenderType.class, new GenderSerializer())
                .registerTypeAdapter(NotificationType.class, new NotificationSerializer())
                .create();

        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // BODY level logs the headers and full bodies of requests and responses, which can be
        // large for uploads or long feeds.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        // Adds the auth token to each request and reports 403/500 responses to the listener.
        Interceptor tokenInterceptor = chain -> {
            // Builds a copy of the request with the header set. header() replaces any X-Auth-Token
            // already present rather than adding a second one. The token is read from preferences
            // on every request, so a refreshed token is used without rebuilding the client.
            Request originRequest = chain.request();
            Request authorisedRequest = originRequest.newBuilder()
                    .header("X-Auth-Token", preferenceService.getToken())
                    .build();

            // Runs the rest of the chain. An IOException from the network propagates out of the
            // interceptor, and the listener is not called in that case.
            Response response = chain.proceed(authorisedRequest);

            Log.d("Okhttp", "PlayRemoteDataSource: response code is " + response.code());

            // Only these two codes reach the listener; other statuses such as 401 or 404 pass
            // through silently. The response is returned either way, so the caller's Observable
            // still receives it.
            if (response.code() == 403 || response.code() == 500) {
                if (mErrorListener != null) {
                    mErrorListener.onRemoteErrorHappened(response.code());
                }
            }

            return response;
        };

        // The logger is an application interceptor and the token one is a network interceptor. The
        // logger therefore sees each request before the header is added, so logged requests lack
        // X-Auth-Token. The token interceptor runs again for each redirect or retry. Only the
        // connect timeout is set; read and write timeouts keep OkHttp's defaults.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(httpLoggingInterceptor)
                .retryOnConnectionFailure(true)
                .connectTimeout(15, TimeUnit.SECONDS)
                .addNetworkInterceptor(tokenInterceptor)
                .build();

        // Uses the configured Gson for bodies and the RxJava adapter so that PlayService methods
        // can return Observables.
        this.mRetrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        // Creates the service proxy once; the remote methods below all delegate to it.
        this.mPlayService = mRetrofit.create(PlayService.class);
    }

    @Override
    public Observable<HomeFeed> fetchHomeFeed() {
        // The returned Observable is cold: the request is sent only when something subscribes, and
        // each new subscription sends it again.
        return mPlayService.getHomeFeed();
    }

    @Override
    public Observable<HomeFeed> fetchHomeFeed(long ts) {
        return mPlayService.getHomeFeed(ts);
    }

    @Override
    public Observable<UserToken> refreshUserToken() {
        return mPlayService.refreshToken();
    }

    @Override
    public Observable<User> fetchUser(String userid) {
        return mPlayService.fetchUserData(userid);
    }

    @Override
    public Observable<Explore> fetchExploreData() {
        return mPlayService.fetchExploreData();
    }

    @Override
    public Observable<ChoicePhoto> fetchChoicePhoto(int page) {
        return mPlayService.fetchChoicePhoto(page);
    }

    @Override
    public Observable<ToyExplore> fetchToyExploreData() {
        return mPlayService.fetchToyExploreData();
    }

    @Override
    public Observable<HotToy> fetchHotToy(int page) {
        return mPlayService.fetchHotToy(page);
    }

    @Override
    public Observable<Message> fetchMessageNotification() {
        return mPlayService.fetchMessageNotification();
    }

    @Override
    public Observable<Message> fetchMessageNotification(long ts) {
        return mPlayService.fetchMessageNotification(ts);
    }

    @Override
    public Observable<PersonalPost> fetchPersonalPost(String userid) {
        return mPlayService.fetchPersonalPost(userid);
    }

    @Override
    public Observable<PersonalPost> fetchPersonalPost(String userid, long nextts) {
        return mPlayService.fetchPersonalPost(userid, nextts);
    }

    @Override
    public Observable<DetailPost> fetchPostDetail(String postid) {
        return mPlayService.fetchPostDetail(postid);
    }

    @Override
    public Observable<DetailTag> fetchTagDetail(String tagid) {
        return mPlayService.fetchTagDetail(tagid);
    }

    @Override
    public Observable<TagPost> fetchTagPost(String tagid) {
        return mPlayService.fetchTagPost(tagid);
    }

    @Override
    public Observable<TagPost> fetchTagPost(String tagid, long ts) {
        return mPlayService.fetchTagPost(tagid, ts);
    }

    @Override
    public Observable<FollowMessage> followUser(String userid) {
        return mPlayService.followUser(userid);
    }

    @Override
    public Observable<UnFollowMessage> unfollowUser(String userid) {
        return mPlayService.unfollowUser(userid);
    }

    @Override
    @Remote
    public Observable<DetailToy> fetchToyDetail(String toySn) {
        return mPlayService.fetchToyDetail(toySn);
    }

    @Local
    @Override
    public UserToken.UserInfo getUserInfo() {
        // Returns null; PlayLocalDataSource answers this from preferences.
        return null;
    }

    /**
     * Does nothing; history tags are kept by the local source through PreferenceService.
     */
    @Override
    public void setHistoryTags(ArrayList<Label> tags) {

    }

    @Override
    public ArrayList<Label> getHistoryTags() {
        // Returns null, since setHistoryTags here keeps nothing to read back.
        return null;
    }

    @Remote
    @Override
    public Observable<NicknameResult> updateUserNickName(Nickname nickname) {
        return mPlayService.updateUserNickName(nickname);
    }

    @Remote
    @Override
    public Observable<BioResult> updateUserBio(Bio bio) {
        return mPlayService.updateUserBio(bio);
    }

    @Remote
    @Override
    public Observable<GenderResult> updateUserGender(Gender gender) {
        return mPlayService.updateUserGender(gender);
    }

    @Override
    public Observable<AvatarResult> updateUserAvatar(Avatar avatar) {
        return mPlayService.updateUserAvatar(avatar);
    }

    @Override
    public Observable<CoverResult> updateUserCover(Cover cover) {
        return mPlayService.updateUserCover(cover);
    }

    @Remote
    @Override
    public Observable<ToySearch> fetchToySearch(String query, int page) {
        return mPlayService.fetchToySearch(query, page);
    }

    @Override
    public Observable<TagSearch> fetchTagSearch(String query, int page) {
        return mPlayService.fetchTagSearch(query, page);
    }

    @Override
    public Observable<UserSearch> fetchUserSearch(String query, int page) {
        return mPlayService.fetchUserSearch(query, page);
    }

    @Override
    public Observable<CreateTags> creatTag(NewTag tag) {
        // The interface method creatTag maps to the service's createTag.
        return mPlayService.createTag(tag);
    }

    @Override
    public Observable<CommentResult> commentPost(String postid, Comment comment) {
        return mPlayService.commentPost(postid, comment);
    }

    @Override
    @Remote
    public Observable<QiniuToken> getQiniuUploadToken() {
        return mPlayService.getQiniuUploadToken();
    }

    @Remote
    @Override
    public Observable<LabelData> fetchHotTag() {
        return mPlayService.fetchHotTags();
    }

    @Remote
    @Override
    public Observable<LabelData> fetchSearchTags(String tag) {
        // Passes a fixed 0 as the second argument, so callers cannot choose that value.
        return mPlayService.fetchSearchTags(tag, 0);
    }

    /**
     * Ignores the value; saveUserInfo on PlayLocalDataSource is the one that writes it to
     * preferences.
     */
    @Override
    public void saveUserInfo(UserToken.UserInfo userInfo) {

    }

    @Override
    public void saveUserData(User.UserData userData) {

    }

    @Override
    public User.UserData getUserData() {
        // Returns null; user data is held in PlayLocalDataSource's static field.
        return null;
    }

    public Observable<PraiseState> praisePost(String postid, Praise praise) {
        // Sends the praise for the given post; like the other calls, nothing goes out until the
        // Observable is subscribed.
        return mPlayService.praisePost(postid, praise);
    }

    public void setErrorListener(ErrorListener errorListener) {
        // Replaces any earlier listener, and passing null stops the 403/500 callbacks. The
        // callback runs on the thread that executes the request, so a listener that touches the UI
        // must switch threads itself.
        this.mErrorListener = errorListener;
    }
}
