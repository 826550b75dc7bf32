/*
 * Holds the toy explore sections: banners as RecommendItem kinds, and previews and recents as full
 * ProductRespone objects. ToyExplore's payload has the same section names but different element
 * types, so the two are not interchangeable.
 */
package com.welbezo.play.model.entity.respone;

import com.welbezo.play.model.entity.enumType.RecommendItem;

import java.util.List;

/**
 * Data with none container for toy explore
 */
public class ToyExplorContainerRespone {

    private List<RecommendItem> banners;

    private List<ProductRespone> previews;

    private List<ProductRespone> recents;

    public List<RecommendItem> getBanners() {
        return banners;
    }

    public void setBanners(List<RecommendItem> banners) {
        this.banners = banners;
    }

    public List<ProductRespone> getPreviews() {
        return previews;
    }

    public void setPreviews(List<ProductRespone> previews) {
        this.previews = previews;
    }

    public List<ProductRespone> getRecents() {
        return recents;
    }

    public void setRecents(List<ProductRespone> recents) {
        this.recents = recents;
    }
}
