/*
 * BaseEntity subclass holding one coordinate string; Geometry keeps a list.
 */
package com.welbezo.play.old.entity;

import com.welbezo.play.old.BaseEntity;

public class Coordinate extends BaseEntity {

    public String coordinate;

}
