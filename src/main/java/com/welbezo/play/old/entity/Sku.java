/*
 * Item listed in Tag.sku, with id, name, company, release, money, images, cover and a Count.
 */
package com.welbezo.play.old.entity;

import java.util.List;

public class Sku {
    public String id;
    public String name;
    public String company;
    public String release;
    public String money;
    public List<Image> images;
    public String cover;
    public Count counts;
}
