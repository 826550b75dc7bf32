package com.welbezo.play.model.datatype.homefeed;

/**
 * One comment on a post. at is the user the comment answers, null for a plain comment.
 */
public class PostComment {
    private String id;
    private String text;
    private String place;
    private long created;
    private PostUser user;
    private PostUser at;

    public void setId(String id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public long getCreated() {
        return created;
    }

    public void setCreated(long created) {
        this.created = created;
    }

    public PostUser getUser() {
        return user;
    }

    public void setUser(PostUser user) {
        this.user = user;
    }

    public PostUser getAt() {
        return at;
    }
}
