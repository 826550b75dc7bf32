/*
 * BaseEntity subclass with an image string, a code string and a UserInfo.
 */
package com.welbezo.play.old.entity;

import com.welbezo.play.old.BaseEntity;

public class Image extends BaseEntity {
    /** 表情头像 */
    public String image;
    /** 表情分类：0--微笑、1--鼓掌、2--玩具照服、3--背景、4--狗 */
    public String code;
    public UserInfo userinfo;

}
