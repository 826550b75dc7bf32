/*
 * Item record with the same public fields as Sku, Preview, Recent and Toy.
 */
package com.welbezo.play.old.entity;

import java.util.List;

public class HotSku {

    public String id;
    public String name;
    public String company;
    public String release;
    public String money;
    public List<Image> images;
    public String cover;
    public Count counts;

}
