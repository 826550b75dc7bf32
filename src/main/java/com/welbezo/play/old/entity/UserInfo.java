/*
 * BaseEntity subclass for a user's profile: id, avatar URL, int level, nickname, gender, cover and
 * bio, all public.
 */
package com.welbezo.play.old.entity;

import com.welbezo.play.old.BaseEntity;

public class UserInfo extends BaseEntity {

    /** 用户ID; */
    public String id;
    /** 用户头像; */
    public String headUrl;
    /**  等级；*/
    public int level;
    /**  昵称； */
    public String nickname;
    /**  性别 ； */
    public String gender;
    /**  资料背景； */
    public String cover;
    /**  个人简介； */
    public String bio;

}
