/*
 * Geometry of a Location: a type string plus a list of Coordinate.
 */
package com.welbezo.play.old.entity;

import com.welbezo.play.old.BaseEntity;

import java.util.List;

public class Geometry extends BaseEntity {

    public String type;
    public List<Coordinate> coordinates;
}
