/*
 * Holds a feed response: an integer code and a nested FeedData with a list of PostRecommand items,
 * a list of Post items and a long nextTs. Nothing here fills or checks the lists, so they stay
 * null until set, and nextTs defaults to 0.
 */
package com.welbezo.play.model.datatype.homefeed;

import java.util.List;

public class HomeFeed {
    private int code;
    private FeedData data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public FeedData getData() {
        return data;
    }

    public void setData(FeedData data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created without an enclosing HomeFeed.
     */
    public static class FeedData {

        private List<PostRecommand> recommends;
        private List<Post> posts;
        private long nextTs;

        public List<PostRecommand> getRecommends() {
            return recommends;
        }

        public void setRecommends(List<PostRecommand> recommends) {
            this.recommends = recommends;
        }

        public List<Post> getPosts() {
            return posts;
        }

        public void setPosts(List<Post> posts) {
            this.posts = posts;
        }

        public long getNextTs() {
            return nextTs;
        }

        public void setNextTs(long nextTs) {
            this.nextTs = nextTs;
        }
    }
}
