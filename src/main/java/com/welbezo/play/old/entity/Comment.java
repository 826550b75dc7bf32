/*
 * Comment data as public fields: id, text, created as an int, place, at, and the author's
 * UserInfo.
 */
package com.welbezo.play.old.entity;

import com.welbezo.play.old.BaseEntity;

/**
 * 评论：
 */
public class Comment extends BaseEntity {

    public String id;
    /** 评论文字 */
    public String text;
    /** 评论时间 */
    public int created;
    /** 评论定位 */
    public String place;
    /** 被@ */
    public String at;
    /** 评论者 */
    public UserInfo userInfo;
}
