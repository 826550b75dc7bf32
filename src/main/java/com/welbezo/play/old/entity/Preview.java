/*
 * Item record with the same public fields as Sku, Toy, Recent and HotSku.
 */
package com.welbezo.play.old.entity;

import java.util.List;

public class Preview {
    public String id;
    public String name;
    public String company;
    public String release;
    public String money;
    public List<Image> images;
    public String cover;
    public Count counts;
}
