/*
 * Item record with the same fields as Sku, except that the Count field here is named count, not
 * counts.
 */
package com.welbezo.play.old.entity;

import java.util.List;

public class Hot {
    public String id;
    public String name;
    public String company;
    public String release;
    public String money;
    public List<Image> images;
    public String cover;
    public Count count;
}
