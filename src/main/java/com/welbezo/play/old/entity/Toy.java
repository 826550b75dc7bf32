/*
 * BaseEntity subclass with the same fields as Sku; Post lists these as toys.
 */
package com.welbezo.play.old.entity;

import com.welbezo.play.old.BaseEntity;

import java.util.List;

public class Toy extends BaseEntity {

    public String id;
    public String name;
    public String company;
    public String release;
    public String money;
    public List<Image> images;
    public String cover;
    public Count counts;
}
