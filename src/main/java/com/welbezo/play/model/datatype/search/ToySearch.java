package com.welbezo.play.model.datatype.search;

import com.google.gson.annotations.SerializedName;
import com.welbezo.play.model.datatype.toy.Toy;

import java.util.List;

/**
 * Search response holding a numeric code and, under data, the toys found.
 */
public class ToySearch {
    private int code;
    private ToySearchData data;

    public int getCode() {
        return code;
    }

    public ToySearchData getData() {
        return data;
    }

    public static class ToySearchData {
        @SerializedName("searchResults")
        private List<Toy> toys;

        public List<Toy> getToys() {
            return toys;
        }
    }
}
