/*
 * Banner entity of the old layer, made of public fields with no logic. Each field starts as null,
 * false or 0 until it is assigned.
 */
package com.welbezo.play.old.entity;

import com.welbezo.play.old.BaseEntity;

/**
 * 横幅: filled by ParseUtil.parseBanners.
 */
public class Banner extends BaseEntity {

    public String id;
    public String title;
    public String type;
    public String targetUrl;
    public String image;
    public boolean show1;
    public boolean show2;
    public int updated;

}
