package com.welbezo.play.old.entity;

import com.welbezo.play.model.datatype.homefeed.EmojiType;
import com.welbezo.play.old.BaseEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享：
 */
public class Post extends BaseEntity {

	/** 分享描述 */
	public String caption;
	/** 分享创建时间 */
	public long created;
	/** 分享图片地址 */
	public ArrayList<Photo> photos;
	/** 分享类型 */
	public PostType type;
	/** 分享的标签 */
    public List<Tag> tags;
	/**
	 * 分享的标识
	 */
	public String id;
	/** 分享的评论 */
	public List<Comment> comments;
	/** 分享的定位 */
	public Location location;
	/** 分享者 */
	public UserInfo userinfo;
	/** 关于分享的喜欢 */
	public List<Like> likes;
	/** 分享更新时间 */
	public int updated;
	/** 喜欢数 */
	public int totalLikes;
	/** 评论数 */
	public int totalComments;
	/** 是否是精选的分享 */
	public boolean isRec;
	/** 是否可下载分享的资源 */
	public boolean allowDL;
	/** 分享买过的物品 */
	public List<Toy> toys;
	/** 分享的用户是否喜欢了此分享 */
	public EmojiType isLiked;

}
