package com.welbezo.play.model.datatype.homefeed;

import java.util.List;

/**
 * One post as the feed, tag, toy and detail screens show it. created is in seconds since the
 * epoch; isLiked is the emoji the signed-in user praised it with, None when not praised.
 */
public class Post {
    private String id;
    private String caption;
    private long created;
    private PostUser user;
    private List<Photo> photos;
    private List<PostTag> tags;
    private List<PostLike> likes;
    private List<PostComment> comments;
    private int totalLikes;
    private int totalComments;
    private EmojiType isLiked;

    public String getId() {
        return id;
    }

    public String getCaption() {
        return caption;
    }

    public long getCreated() {
        return created;
    }

    public PostUser getUser() {
        return user;
    }

    public List<Photo> getPhotos() {
        return photos;
    }

    public List<PostTag> getTags() {
        return tags;
    }

    public List<PostLike> getLikes() {
        return likes;
    }

    public List<PostComment> getComments() {
        return comments;
    }

    public int getTotalLikes() {
        return totalLikes;
    }

    public int getTotalComments() {
        return totalComments;
    }

    public EmojiType getIsLiked() {
        return isLiked;
    }
}
