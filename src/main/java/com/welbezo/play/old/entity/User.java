package com.welbezo.play.old.entity;

/**
 * Wraps UserInfo with counters, a relationship code and a location.
 */
public class User {

    /** 数量信息 */
    public Count counts;

    /** 关系 */
    public int relationship; // 关系 0,1,2,3 自己，关注，被关注，相互关注

    /** 可否下载 Post */
    public boolean allowDL;

    /** 是否认证用户 */
    public boolean isVerified;

    /** 用户头像 */
    public String avatarRaw;

    public Location location;

    public UserInfo userInfo;

}
