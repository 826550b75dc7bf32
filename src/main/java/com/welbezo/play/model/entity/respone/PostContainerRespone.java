/*
 * Holds one batch of posts with the Date nextTs delivered alongside it, in the same layout as
 * PageContainerRespone.
 */
package com.welbezo.play.model.entity.respone;

import java.util.Date;
import java.util.List;

public class PostContainerRespone {

    private Date nextTs;

    private List<PostRespone> posts;

    public Date getNextTs() {
        return nextTs;
    }

    public void setNextTs(Date nextTs) {
        this.nextTs = nextTs;
    }

    public List<PostRespone> getPosts() {
        return posts;
    }

    public void setPosts(List<PostRespone> posts) {
        this.posts = posts;
    }
}
