/*
 * Converts JSON sent by the server into the app's old entity objects, with one static parser per
 * entity. The post parsers sit at the top of a call tree that reaches down into the parsers for
 * toys, location, user info, photos, tags, likes and comments. Fields are read with the lenient
 * opt* getters, so a missing key becomes an empty string, zero or false rather than an error. Most
 * parsers return null, not an empty list, when handed a null array or object. The class holds no
 * state and each call builds fresh objects, so the methods can be called in any order.
 */
package com.welbezo.play.old.utils;

import com.welbezo.play.model.datatype.homefeed.EmojiType;
import com.welbezo.play.model.datatype.message.NotificationType;
import com.welbezo.play.old.entity.Banner;
import com.welbezo.play.old.entity.Classification;
import com.welbezo.play.old.entity.Comment;
import com.welbezo.play.old.entity.Coordinate;
import com.welbezo.play.old.entity.Count;
import com.welbezo.play.old.entity.Follower;
import com.welbezo.play.old.entity.Geometry;
import com.welbezo.play.old.entity.Hot;
import com.welbezo.play.old.entity.HotSku;
import com.welbezo.play.old.entity.HotTag;
import com.welbezo.play.old.entity.HotUser;
import com.welbezo.play.old.entity.Image;
import com.welbezo.play.old.entity.Like;
import com.welbezo.play.old.entity.Location;
import com.welbezo.play.old.entity.Notification;
import com.welbezo.play.old.entity.Photo;
import com.welbezo.play.old.entity.Post;
import com.welbezo.play.old.entity.PostType;
import com.welbezo.play.old.entity.Preview;
import com.welbezo.play.old.entity.Properties;
import com.welbezo.play.old.entity.Recent;
import com.welbezo.play.old.entity.Sku;
import com.welbezo.play.old.entity.Tag;
import com.welbezo.play.old.entity.Toy;
import com.welbezo.play.old.entity.User;
import com.welbezo.play.old.entity.UserInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ParseUtil {

    /**
     * Builds one Post per array element. Scalar fields are read directly and each nested array or
     * object goes to its own parser. Every element must be a JSON object, because optJSONObject
     * gives null for anything else and the loop reads from it straight away.
     */
    public static List<Post> parsePosts(JSONArray jsonArray) throws JSONException {
        List<Post> posts = new ArrayList<>();
        // The list is created before this check, so a null array returns null while an empty array
        // returns an empty list.
        if (jsonArray == null) return null;

        for (int i = 0; i < jsonArray.length(); i++) {
            Post post = new Post();
            JSONObject jsonObject = jsonArray.optJSONObject(i);

            post.id = jsonObject.optString("id");
            post.allowDL = jsonObject.optBoolean("allowDL");
            // type and isLiked arrive as strings and are turned into typed values by PostType and
            // EmojiType; a missing key hands an empty string to those builders.
            post.type = PostType.buildPostType(jsonObject.optString("type"));
            post.totalLikes = jsonObject.optInt("totalLikes");
            post.caption = jsonObject.optString("caption");
            post.totalComments = jsonObject.optInt("totalComments");
            post.created = jsonObject.optLong("created");
            post.isLiked = EmojiType.buildEmoji(jsonObject.optString("isLiked"));
            post.isRec = jsonObject.optBoolean("isRec");
            post.updated = jsonObject.optInt("updated");
            // Each nested parser returns null when its key is absent. A post without toys, photos,
            // tags, likes or comments therefore has null in that field rather than an empty list;
            // the toy list is also null when any toy element is not an object.
            post.toys = paraseToy(jsonObject.optJSONArray("toys"));
            post.location = parseLocation(jsonObject.optJSONObject("location"));
            post.userinfo = parseUserInfo(jsonObject.optJSONObject("user"));
            post.photos = parsePhotos(jsonObject.optJSONArray("photos"));
            post.tags = parseTags(jsonObject.optJSONArray("tags"));
            post.likes = parseLikes(jsonObject.optJSONArray("likes"));
            post.comments = parseComments(jsonObject.optJSONArray("comments"));
            posts.add(post);
        }
        return posts;
    }

    /**
     * Reads a GeoJSON-style object made of type, geometry and properties; either nested part is
     * null when its key is missing or not an object.
     */
    public static Location parseLocation(JSONObject jsonObject) {
        Location location;
        if (jsonObject == null) return null;
        location = new Location();
        location.type = jsonObject.optString("type");
        location.geometry = parseGeometry(jsonObject.optJSONObject("geometry"));
        location.properties = parsePropertie(jsonObject.optJSONObject("properties"));
        return location;
    }

    /**
     * Only the place name is kept from the properties object.
     */
    private static Properties parsePropertie(JSONObject jsonObject) {
        Properties properties;
        if (jsonObject == null) {
            return null;
        } else {
            properties = new Properties();
            properties.name = jsonObject.optString("name");
        }
        return properties;
    }

    private static Geometry parseGeometry(JSONObject jsonObject) {
        Geometry geometry;
        if (jsonObject == null) {
            return null;
        } else {
            geometry = new Geometry();
            geometry.coordinates = parseCoordinates(jsonObject.optJSONArray("coordinates"));
        }
        return geometry;
    }

    /**
     * Keeps each coordinate as text in array order. For example, [121.5, 31.2] gives two
     * Coordinate entries holding "121.5" and "31.2".
     */
    private static List<Coordinate> parseCoordinates(JSONArray jsonArray) {
        List<Coordinate> coordinates;
        if (jsonArray == null) {
            return null;
        } else {
            coordinates = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                Coordinate coordinate = new Coordinate();
                coordinate.coordinate = jsonArray.optString(i);
                coordinates.add(coordinate);
            }
        }
        return coordinates;
    }

    /**
     * Reads only id, text and type for each tag; parseTag below fills the richer tag fields from a
     * single tag object. Every element must be a JSON object.
     */
    public static List<Tag> parseTags(JSONArray jsonArray) throws JSONException {
        List<Tag> tags;
        if (jsonArray == null) return null;
        tags = new ArrayList<>();

        for (int i = 0; i < jsonArray.length(); i++) {
            Tag tag = new Tag();
            JSONObject jsonObject = jsonArray.optJSONObject(i);
            tag.id = jsonObject.optString("id");
            tag.text = jsonObject.optString("text");
            tag.type = jsonObject.optString("type");
            tags.add(tag);
        }
        return tags;
    }

    /**
     * Pairs each liking user's info with the reaction code, which is converted through EmojiType;
     * a like without a user object gets null userinfo.
     */
    public static List<Like> parseLikes(JSONArray jsonArray) throws JSONException {
        List<Like> likes;
        if (jsonArray == null) return null;
        likes = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            Like like = new Like();
            JSONObject jsonObject = jsonArray.optJSONObject(i);
            like.userinfo = parseUserInfo(jsonObject.optJSONObject("user"));
            like.code = EmojiType.buildEmoji(jsonObject.optString("code"));
            likes.add(like);
        }
        return likes;
    }

    /**
     * Unlike the other list parsers, this one catches any exception, including the one raised by a
     * non-object element, and returns null for the whole list. One malformed comment therefore
     * discards every comment of the post.
     */
    public static List<Comment> parseComments(JSONArray jsonArray) {
        List<Comment> comments;
        if (jsonArray == null) return null;
        try {
            comments = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.optJSONObject(i);
                Comment comment = new Comment();
                comment.id = jsonObject.optString("id");
                comment.userInfo = parseUserInfo(jsonObject.optJSONObject("user"));
                comment.created = jsonObject.optInt("created");
                comment.text = jsonObject.optString("text");
                comment.place = jsonObject.optString("place");
                comments.add(comment);
            }
        } catch (Exception e) {
            return null;
        }
        return comments;
    }

    /**
     * Each photo carries its own tag list parsed by parseTags, so a photo without a tags key gets
     * null tags. A null array returns null even though the list is built first.
     */
    public static ArrayList<Photo> parsePhotos(JSONArray jsonArray) throws JSONException {
        ArrayList<Photo> photos = new ArrayList<>();
        if (jsonArray == null) return null;

        for (int i = 0; i < jsonArray.length(); i++) {
            Photo photo = new Photo();
            JSONObject jsonObject = jsonArray.optJSONObject(i);
            photo.tags = parseTags(jsonObject.optJSONArray("tags"));
            photo.url = jsonObject.optString("url");
            photos.add(photo);
        }
        return photos;
    }

    /**
     * The server's avatar key is stored as headUrl. Missing keys leave empty strings and a level
     * of 0.
     */
    public static UserInfo parseUserInfo(JSONObject jsonObject) throws JSONException {
        UserInfo userInfo;
        if (jsonObject == null) return null;
        userInfo = new UserInfo();
        userInfo.id = jsonObject.optString("id");
        userInfo.nickname = jsonObject.optString("nickname");
        userInfo.headUrl = jsonObject.optString("avatar");
        userInfo.cover = jsonObject.optString("cover");
        userInfo.bio = jsonObject.optString("bio");
        userInfo.gender = jsonObject.optString("gender");
        userInfo.level = jsonObject.optInt("level");
        return userInfo;
    }

    /**
     * Fills the same UserInfo fields as parseUserInfo inline, then adds the profile-only fields.
     * The avatar value ends up twice, in userInfo.headUrl and in avatarRaw.
     */
    public static User parseUser(JSONObject jsonObject) throws JSONException {
        User user;
        if (jsonObject == null) return null;

        user = new User();
        user.userInfo = new UserInfo();
        user.userInfo.id = jsonObject.optString("id");
        user.userInfo.nickname = jsonObject.optString("nickname");
        user.userInfo.headUrl = jsonObject.optString("avatar");
        user.userInfo.cover = jsonObject.optString("cover");
        user.userInfo.bio = jsonObject.optString("bio");
        user.userInfo.gender = jsonObject.optString("gender");
        user.userInfo.level = jsonObject.optInt("level");
        user.allowDL = jsonObject.optBoolean("allowDL");
        // counts and location stay null when the user object lacks those keys.
        user.counts = parseCounts(jsonObject.optJSONObject("counts"));
        user.relationship = jsonObject.optInt("relationship");
        user.avatarRaw = jsonObject.optString("avatar");
        user.location = parseLocation(jsonObject.optJSONObject("location"));
        return user;
    }

    /**
     * Every counter defaults to 0 when its key is absent, so a partial object such as {"posts":3}
     * gives posts 3 and all other counts 0.
     */
    private static Count parseCounts(JSONObject jsonObject) throws JSONException {
        Count count;
        if (jsonObject == null) return null;
        count = new Count();
        count.hits = jsonObject.optInt("hits");
        count.followers = jsonObject.optInt("followers");
        count.follows = jsonObject.optInt("follows");
        count.following = jsonObject.optInt("following");
        count.posts = jsonObject.optInt("posts");
        count.likes = jsonObject.optInt("likes");
        count.wish = jsonObject.optInt("wish");
        count.owns = jsonObject.optInt("owns");
        return count;

    }

    /**
     * Fetches the element again for each field; every element must be a JSON object.
     */
    public static List<HotTag> parseHotTags(JSONArray jsonArray) throws JSONException {
        List<HotTag> hotTags;
        if (jsonArray == null) return null;
        hotTags = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            HotTag hotTag = new HotTag();
            hotTag.id = jsonArray.optJSONObject(i).optString("id");
            hotTag.image = jsonArray.optJSONObject(i).optString("image");
            hotTag.text = jsonArray.optJSONObject(i).optString("text");
            hotTags.add(hotTag);
        }
        return hotTags;
    }

    /**
     * A null array returns null, while an empty array gives an empty list.
     */
    public static List<Hot> parseHot(JSONArray jsonArray) throws JSONException {
        List<Hot> hots = new ArrayList<>();
        if (jsonArray == null) return null;

        for (int i = 0; i < jsonArray.length(); i++) {
            Hot hot = new Hot();
            hot.id = jsonArray.optJSONObject(i).optString("id");
            hot.name = jsonArray.optJSONObject(i).optString("name");
            hot.cover = jsonArray.optJSONObject(i).optString("cover");
            hot.company = jsonArray.optJSONObject(i).optString("company");
            hot.release = jsonArray.optJSONObject(i).optString("release");
            hot.money = jsonArray.optJSONObject(i).optString("money");

            hot.images = parseImages(jsonArray.optJSONObject(i).optJSONArray("images"));
            // The counts are read from the hot item's own top-level keys, not from a nested counts
            // object as in the toy, preview, recent and sku parsers. For an object element this
            // call never returns null.
            hot.count = parseCounts(jsonArray.optJSONObject(i));
            hots.add(hot);
        }
        return hots;
    }


    /**
     * Reads positions as plain strings and caps the result at three images. Five URLs give only
     * indices 0 to 2, and a single URL gives that URL followed by two blank images.
     */
    private static List<Image> parseImages(JSONArray jsonArray) {
        List<Image> images;
        if (jsonArray == null) return null;
        images = new ArrayList<>();
        // Always takes three entries; missing ones come out as empty strings
        for (int i = 0; i < 3; i++) {
            Image image = new Image();
            image.image = jsonArray.optString(i);
            images.add(image);
        }
        return images;
    }

    /**
     * Returns null for the whole list as soon as any element is not a JSON object, and the toys
     * already parsed are dropped with it. A null array also yields null.
     */
    public static List<Toy> paraseToy(JSONArray jsonArray) throws JSONException {
        List<Toy> toys = new ArrayList<>();
        if (jsonArray == null) return null;
        for (int i = 0; i < jsonArray.length(); i++) {
            Toy toy = new Toy();
            if (jsonArray.optJSONObject(i) == null) {
                return null;
            }
            toy.id = jsonArray.optJSONObject(i).optString("id");
            toy.company = jsonArray.optJSONObject(i).optString("company");
            toy.name = jsonArray.optJSONObject(i).optString("name");
            toy.cover = jsonArray.optJSONObject(i).optString("cover");
            toy.release = jsonArray.optJSONObject(i).optString("release");
            toy.money = jsonArray.optJSONObject(i).optString("money");
            // Counts come from the nested counts object here, so a toy without one has null
            // counts.
            toy.counts = parseCounts(jsonArray.optJSONObject(i).optJSONObject("counts"));
            toy.images = parseImages(jsonArray.optJSONObject(i).optJSONArray("images"));

            toys.add(toy);
        }
        return toys;
    }


    /**
     * show1 and show2 default to false and updated defaults to 0 when absent. Every element must
     * be a JSON object.
     */
    public static List<Banner> parseBanners(JSONArray jsonArray) {
        List<Banner> banners = new ArrayList<>();
        if (jsonArray == null) return null;
        for (int i = 0; i < jsonArray.length(); i++) {
            Banner banner = new Banner();
            banner.id = jsonArray.optJSONObject(i).optString("id");
            banner.title = jsonArray.optJSONObject(i).optString("title");
            banner.type = jsonArray.optJSONObject(i).optString("type");
            banner.targetUrl = jsonArray.optJSONObject(i).optString("targetUrl");
            banner.image = jsonArray.optJSONObject(i).optString("image");
            banner.show1 = jsonArray.optJSONObject(i).optBoolean("show1");
            banner.show2 = jsonArray.optJSONObject(i).optBoolean("show2");
            banner.updated = jsonArray.optJSONObject(i).optInt("updated");
            banners.add(banner);
        }
        return banners;
    }


    /**
     * Same field mapping as the toy parser, but without its guard, so every element must be a JSON
     * object.
     */
    public static List<Preview> parsePreviews(JSONArray jsonArray) throws JSONException {
        List<Preview> previews = new ArrayList<>();
        if (jsonArray == null) return null;
        for (int i = 0; i < jsonArray.length(); i++) {
            Preview preview = new Preview();
            preview.id = jsonArray.optJSONObject(i).optString("id");
            preview.name = jsonArray.optJSONObject(i).optString("name");
            preview.cover = jsonArray.optJSONObject(i).optString("cover");
            preview.company = jsonArray.optJSONObject(i).optString("company");
            preview.release= jsonArray.optJSONObject(i).optString("release");
            preview.money = jsonArray.optJSONObject(i).optString("money");
            preview.counts = parseCounts(jsonArray.optJSONObject(i).optJSONObject("counts"));
            preview.images = parseImages(jsonArray.optJSONObject(i).optJSONArray("images"));
            previews.add(preview);
        }
        return previews;
    }

    /**
     * Mirrors parsePreviews field for field; counts and images are null when their keys are
     * missing.
     */
    public static List<Recent> parseRecents(JSONArray jsonArray) throws JSONException {
        List<Recent> recents = new ArrayList<>();
        if (jsonArray == null) return null;
        for (int i = 0; i < jsonArray.length(); i++) {
            Recent recent = new Recent();
            recent.id = jsonArray.optJSONObject(i).optString("id");
            recent.name = jsonArray.optJSONObject(i).optString("name");
            recent.cover = jsonArray.optJSONObject(i).optString("cover");
            recent.company = jsonArray.optJSONObject(i).optString("company");
            recent.release= jsonArray.optJSONObject(i).optString("release");
            recent.money = jsonArray.optJSONObject(i).optString("money");
            recent.counts = parseCounts(jsonArray.optJSONObject(i).optJSONObject("counts"));
            recent.images = parseImages(jsonArray.optJSONObject(i).optJSONArray("images"));
            recents.add(recent);
        }
        return recents;
    }

    /**
     * Same shape as the preview and recent parsers. images holds at most three entries because of
     * parseImages.
     */
    public static List<HotSku> parseHotSkus(JSONArray jsonArray) throws JSONException {
        List<HotSku> hotSkus = new ArrayList<>();
        if (jsonArray == null) return null;
        for (int i = 0; i < jsonArray.length(); i++) {
            HotSku hotSku = new HotSku();
            hotSku.id = jsonArray.optJSONObject(i).optString("id");
            hotSku.name = jsonArray.optJSONObject(i).optString("name");
            hotSku.cover = jsonArray.optJSONObject(i).optString("cover");
            hotSku.company = jsonArray.optJSONObject(i).optString("company");
            hotSku.release = jsonArray.optJSONObject(i).optString("release");
            hotSku.money = jsonArray.optJSONObject(i).optString("money");
            hotSku.counts = parseCounts(jsonArray.optJSONObject(i).optJSONObject("counts"));
            hotSku.images = parseImages(jsonArray.optJSONObject(i).optJSONArray("images"));
            hotSkus.add(hotSku);
        }
        return hotSkus;
    }

    /**
     * Each hot user's thumbnails come from its posts array and are capped at three by parseImages.
     * The user object goes through the full parseUser, so it includes counts and location when
     * sent.
     */
    public static List<HotUser> parseHotUsers(JSONArray jsonArray) throws JSONException {
        List<HotUser> hotUsers = new ArrayList<>();
        if (jsonArray == null) return null;
        for (int i = 0; i < jsonArray.length(); i++) {
            HotUser hotUser = new HotUser();
            hotUser.user = parseUser(jsonArray.optJSONObject(i).optJSONObject("user"));
            hotUser.images = parseImages(jsonArray.optJSONObject(i).optJSONArray("posts"));
            hotUsers.add(hotUser);
        }
        return hotUsers;
    }

    /**
     * fromUser uses parseUser rather than parseUserInfo, so it includes relationship, counts and
     * location when the server sends them. type is converted through NotificationType.
     */
    public static List<Notification> parseNotifications(JSONArray jsonArray) throws JSONException {
        List<Notification> notifications;
        if (jsonArray == null) return null;
        notifications = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            Notification notification = new Notification();
            notification.created = jsonArray.optJSONObject(i).optLong("created");
            notification.fromUser = parseUser(jsonArray.optJSONObject(i).optJSONObject("fromUser"));
            notification.id = jsonArray.optJSONObject(i).optString("id");
            notification.type = NotificationType.buildNotificationType(jsonArray.optJSONObject(i).optString("type"));
            notification.targetId = jsonArray.optJSONObject(i).optString("targetId");
            notification.message = jsonArray.optJSONObject(i).optString("message");
            notification.thumbnail = jsonArray.optJSONObject(i).optString("thumbnail");


            notifications.add(notification);
        }
        return notifications;
    }

    /**
     * Parses one full tag detail object. There is no null check, so callers must pass a non-null
     * object. followers, sku and classifications are each null when their key is missing.
     */
    public static Tag parseTag(JSONObject jsonObject) throws JSONException {
        Tag tag = new Tag();
        tag.image = jsonObject.optString("image");
        tag.id = jsonObject.optString("id");
        tag.description = jsonObject.optString("description");
        tag.text = jsonObject.optString("text");
        tag.isFollowing = jsonObject.optBoolean("isFollowing");
        tag.followers = parseFollowers(jsonObject.optJSONArray("followers"));
        tag.counts = parseCounts(jsonObject.optJSONObject("counts"));
        tag.sku = parseSkus(jsonObject.optJSONArray("sku"));
        tag.classifications = parseClassifications(jsonObject.optJSONArray("classifications"));
        return tag;
    }

    private static List<Follower> parseFollowers(JSONArray jsonArray) {
        List<Follower> followers = new ArrayList<>();
        if (jsonArray == null) return null;
        for (int i = 0; i < jsonArray.length(); i++) {
            Follower follower= new Follower();

            followers.add(follower);
        }
        return followers;
    }

    /**
     * Used for the tag's sku key; same mapping as the preview and hot-sku parsers, and every
     * element must be a JSON object.
     */
    private static List<Sku> parseSkus(JSONArray jsonArray) throws JSONException {
        List<Sku> skus = new ArrayList<>();
        if (jsonArray == null) return null;
        for (int i = 0; i < jsonArray.length(); i++) {
            Sku sku = new Sku();
            sku.id = jsonArray.optJSONObject(i).optString("id");
            sku.name = jsonArray.optJSONObject(i).optString("name");
            sku.cover = jsonArray.optJSONObject(i).optString("cover");
            sku.company = jsonArray.optJSONObject(i).optString("company");
            sku.release = jsonArray.optJSONObject(i).optString("release");
            sku.money = jsonArray.optJSONObject(i).optString("money");
            sku.counts = parseCounts(jsonArray.optJSONObject(i).optJSONObject("counts"));
            sku.images = parseImages(jsonArray.optJSONObject(i).optJSONArray("images"));
            skus.add(sku);
        }
        return skus;
    }


    /**
     * Keeps each classification entry as text in array order.
     */
    private static List<Classification> parseClassifications(JSONArray jsonArray) {
        List<Classification> classifications = new ArrayList<>();
        if (jsonArray == null) return null;
        for (int i = 0; i < jsonArray.length(); i++) {
            Classification classification = new Classification();
            classification.classification = jsonArray.optString(i);
            classifications.add(classification);
        }
        return classifications;
    }

    /**
     * Single-object counterpart of the loop body in parsePosts, with the identical field mapping.
     * A change to one should be repeated in the other so lists and single posts agree. The
     * argument must not be null.
     */
    public static Post parsePost(JSONObject jsonObject) throws JSONException {
        Post post = new Post();
        post.id = jsonObject.optString("id");
        post.allowDL = jsonObject.optBoolean("allowDL");
        post.type = PostType.buildPostType(jsonObject.optString("type"));
        post.totalLikes = jsonObject.optInt("totalLikes");
        post.caption = jsonObject.optString("caption");
        post.totalComments = jsonObject.optInt("totalComments");
        post.created = jsonObject.optLong("created");
        post.isLiked = EmojiType.buildEmoji(jsonObject.optString("isLiked"));
        post.isRec = jsonObject.optBoolean("isRec");
        post.updated = jsonObject.optInt("updated");
        post.toys = paraseToy(jsonObject.optJSONArray("toys"));
        post.location = parseLocation(jsonObject.optJSONObject("location"));
        post.userinfo = parseUserInfo(jsonObject.optJSONObject("user"));
        post.photos = parsePhotos(jsonObject.optJSONArray("photos"));
        post.tags = parseTags(jsonObject.optJSONArray("tags"));
        post.likes = parseLikes(jsonObject.optJSONArray("likes"));
        post.comments = parseComments(jsonObject.optJSONArray("comments"));
        return post;
    }
}
