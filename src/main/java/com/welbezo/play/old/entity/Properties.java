/*
 * BaseEntity subclass holding only a name; Location keeps one as properties.
 */
package com.welbezo.play.old.entity;

import com.welbezo.play.old.BaseEntity;

public class Properties extends BaseEntity {

    public String name;

}
