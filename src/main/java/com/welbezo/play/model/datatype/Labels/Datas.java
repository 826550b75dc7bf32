/*
 * Carries two Label lists, hotTags and searchResults. Neither list is created here, so both stay
 * null until their setters are called, and toString then prints them as "null".
 */
package com.welbezo.play.model.datatype.Labels;

import java.util.List;

public class Datas {

    private List<Label> hotTags;
    private List<Label> searchResults;

    /**
     * Allows creating an empty instance that is then filled through the setters.
     */
    public Datas() {
    }

    public List<Label> getHotTags() {
        return hotTags;
    }

    public void setHotTags(List<Label> hotTags) {
        this.hotTags = hotTags;
    }

    public List<Label> getSearchResults() {
        return searchResults;
    }

    public void setSearchResults(List<Label> searchResults) {
        this.searchResults = searchResults;
    }

    @Override
    public String toString() {
        return "Datas{" +
                "hotTags=" + hotTags +
                ", searchResults=" + searchResults +
                '}';
    }
}
