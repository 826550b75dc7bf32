/*
 * Adds to the base product fields: tags, key-value info rows, liked products, comments, posts, an
 * external id, and own and wish flags. Each list is independent and stays null unless set.
 */
package com.welbezo.play.model.entity.respone;

import java.util.List;

/**
 * Data with none container for detail
 */
public class ProductRespone extends BaseProductRespone {

    private List<TagInfoRespone> tags;//标签

    private List<Data> info;//详情数据

    /**
     * Holds BaseProductRespone entries, so liked products arrive in the base form without their
     * own tags or comments.
     */
    private List<BaseProductRespone> likes;//喜欢

    private List<CommentRespone> comments;//评论

    private List<PostRespone> posts;

    private String taobaoId;

    /**
     * isOwn and isWish are Boolean wrappers that may be null as well as true or false. Unboxing a
     * null from getOwn or getWish in a condition throws NullPointerException.
     */
    private Boolean isOwn;

    private Boolean isWish;

    public List<TagInfoRespone> getTags() {
        return tags;
    }

    public void setTags(List<TagInfoRespone> tags) {
        this.tags = tags;
    }

    public List<Data> getInfo() {
        return info;
    }

    public void setInfo(List<Data> info) {
        this.info = info;
    }

    public List<BaseProductRespone> getLikes() {
        return likes;
    }

    public void setLikes(List<BaseProductRespone> likes) {
        this.likes = likes;
    }

    public List<CommentRespone> getComments() {
        return comments;
    }

    public void setComments(List<CommentRespone> comments) {
        this.comments = comments;
    }

    public List<PostRespone> getPosts() {
        return posts;
    }

    public void setPosts(List<PostRespone> posts) {
        this.posts = posts;
    }

    public String getTaobaoId() {
        return taobaoId;
    }

    public void setTaobaoId(String taobaoId) {
        this.taobaoId = taobaoId;
    }

    public Boolean getOwn() {
        return isOwn;
    }

    public void setOwn(Boolean own) {
        isOwn = own;
    }

    public Boolean getWish() {
        return isWish;
    }

    public void setWish(Boolean wish) {
        isWish = wish;
    }

    /**
     * A key and value pair with public fields and no accessors. As a non-static inner class, each
     * instance belongs to an enclosing ProductRespone.
     */
    public class Data {

        public String key;

        public String value;

    }
}
