/*
 * Holds the activity counters attached to a tag or item, including follows and updates. Each
 * counter is a primitive int, so one that is never set reads as 0 and cannot be told apart from a
 * real zero.
 */
package com.welbezo.play.model.entity.respone;

/**
 * Data with hits/owns/wish/posts
 */
public class CountRespone {

    private int hits;

    private int owns;

    private int wish;

    private int posts;

    private int follows;

    private int updates;//标签内动态更新数

    public int getHits() {
        return hits;
    }

    public void setHits(int hits) {
        this.hits = hits;
    }

    public int getOwns() {
        return owns;
    }

    public void setOwns(int owns) {
        this.owns = owns;
    }

    public int getWish() {
        return wish;
    }

    public void setWish(int wish) {
        this.wish = wish;
    }

    public int getPosts() {
        return posts;
    }

    public void setPosts(int posts) {
        this.posts = posts;
    }

    public int getFollows() {
        return follows;
    }

    public void setFollows(int follows) {
        this.follows = follows;
    }

    public int getUpdates() {
        return updates;
    }

    public void setUpdates(int updates) {
        this.updates = updates;
    }

}
