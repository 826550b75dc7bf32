/*
 * Plain holder for a user's id, avatar URL, nickname, access token and expires value.
 */
package com.welbezo.play.old.entity;

/**
 * 应用信息
 */
public class ApplicationInfo {
	/** 用户ID; */
	public String user_id;
	/** 用户头像; */
	public String headUrl;
	/** 用户昵称; */
	public CharSequence nickname;
	public String access_token;
	public String expires;

}
