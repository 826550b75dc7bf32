/*
 * Adds a list of TagPointRespone entries to the shared media fields and has no other behaviour.
 */
package com.welbezo.play.model.entity.respone;

import java.util.List;

/**
 * Data with type for photo
 */
public class PhotoRespone extends BaseMediaRespone {

    private List<TagPointRespone> tags;

    public List<TagPointRespone> getTags() {
        return tags;
    }

    public void setTags(List<TagPointRespone> tags) {
        this.tags = tags;
    }
}
