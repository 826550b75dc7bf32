package com.welbezo.play.model.datatype.tagdetail;

/**
 * A toy SKU that carries a tag: its id, name and cover image.
 */
public class Sku {
    private String id;
    private String name;
    private String cover;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCover() {
        return cover;
    }
}
