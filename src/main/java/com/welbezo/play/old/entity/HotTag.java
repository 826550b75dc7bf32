/*
 * BaseEntity subclass holding a tag's id, text and image string.
 */
package com.welbezo.play.old.entity;

import com.welbezo.play.old.BaseEntity;

public class HotTag extends BaseEntity {

    public String id;
    public String text;
    public String image;

}
