package com.welbezo.play.old.entity;

import com.welbezo.play.model.datatype.message.NotificationType;

/**
 * 消息推送实体
 * 
 */
public class Notification {

    /**
     * fromUser may be null, so check it before reading any user fields.
     */
    public NotificationType type;

    /**
     * (可空) fromUser是推送者
     * 例如：like, comment, follow, like_comment, group_follow,
     * "@_post","@_comment","batch_like, batch_comment
     */
    public User fromUser;

    /**
     * 评论或者赞的相关post ID 例如："comment", "post", "batch_like", "batch_comment"
     */
    public String targetId;

    /** 消息具体内容 通知栏和列表的主要显示文字 */
    public String message;

    /** 消息创建时间 */
    public Long created;

    /**
     * 缩略图地址，从comment和post的图片取得
     */
    public String thumbnail;

    /**
     * Only set when the payload carries an id; otherwise stays null.
     */
    public String id; // 通知ID ,有则存之

}
