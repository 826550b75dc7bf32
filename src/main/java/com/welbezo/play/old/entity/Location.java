/*
 * Location with a type, a Geometry and a Properties holding its name.
 */
package com.welbezo.play.old.entity;

import com.welbezo.play.old.BaseEntity;

public class Location extends BaseEntity {

    public String type;
    public Geometry geometry;
    public Properties properties;

}
