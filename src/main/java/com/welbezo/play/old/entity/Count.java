/*
 * Integer counters such as follows, followers, posts, likes and hits, shared by User, Tag and item
 * records.
 */
package com.welbezo.play.old.entity;

import com.welbezo.play.old.BaseEntity;

public class Count extends BaseEntity {

    public int follows; // 我关注的人
    public int followers; // 我的粉丝
    public int posts;
    public int owns;
    public int wish;
    public int hits;
    /** 我喜欢的图片 */
    public int likes;
    public int following;

}
