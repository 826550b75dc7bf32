/*
 * Reads a tag search answer. @SerializedName maps the JSON key searchResults onto the field tags,
 * and fetchTagSearch returns this type.
 */
package com.welbezo.play.model.datatype.search;

import com.google.gson.annotations.SerializedName;
import com.welbezo.play.model.datatype.homefeed.PostTag;

import java.util.List;

/**
 * Search response holding a numeric code and, under data, the tags found.
 */
public class TagSearch {
    private int code;
    private TagSearchData data;

    public int getCode() {
        return code;
    }

    public TagSearchData getData() {
        return data;
    }

    public static class TagSearchData {
        /**
         * The JSON key is matched by this annotation, not by the field name. If the annotation
         * does not match the answer, tags stays null.
         */
        @SerializedName("searchResults")
        private List<PostTag> tags;

        public List<PostTag> getTags() {
            return tags;
        }
    }
}
