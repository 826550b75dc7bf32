package com.welbezo.play.old.entity;

import com.welbezo.play.model.datatype.homefeed.EmojiType;
import com.welbezo.play.old.BaseEntity;

/**
 * 喜欢
 */
public class Like extends BaseEntity {

    /** 喜欢者 */
    public UserInfo userinfo;
    /** 喜欢标记 0--微笑、1--鼓掌、2--玩具照服、3--背景、4--狗 */
    public EmojiType code;
}
