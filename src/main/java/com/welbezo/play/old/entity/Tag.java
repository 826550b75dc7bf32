/*
 * Tag data as public fields: a follow flag, id, type, description, text, image and counts, plus
 * lists of followers, classifications and sku items. Follower has no fields, so the followers list
 * holds no per-follower data.
 */
package com.welbezo.play.old.entity;

import com.welbezo.play.old.BaseEntity;

import java.util.List;

public class Tag extends BaseEntity {

    /** 将此Tag加入关注 */
    public boolean isFollowing;
    /** tag的id */
    public String id;
    /** tag是请求者的请求标签 */
    public String type;
    /** tag的描述 */
    public String description;
    /** 标签文字 */
    public String text;
    /** 标签图片 */
    public String image;
    /** 数量信息 */
    public Count counts;
    /** 跟进此tag的用户 */
    public List<Follower> followers;
    /** 分类 */
    public List<Classification> classifications;
    /** 此tag对应的购买物品 */
    public List<Sku> sku;

}
