package com.welbezo.play.old.entity;

import com.welbezo.play.old.BaseEntity;

import java.util.List;

/**
 * 照片：
 */
public class Photo extends BaseEntity {

	/** 图片的URL */
	public String url;
	/** 图片标识 */
	public List<Tag> tags;

}
