/*
 * Item record whose fields match Sku, Preview, Toy and HotSku one for one.
 */
package com.welbezo.play.old.entity;

import java.util.List;

public class Recent {
    public String id;
    public String name;
    public String company;
    public String release;
    public String money;
    public List<Image> images;
    public String cover;
    public Count counts;
}
