/*
 * Holds the post explore sections: banners, hot users, hot tags and hot themes. Banners and themes
 * are lists of RecommendItem constants, so each entry records only an item kind, while users and
 * tags carry full response objects.
 */
package com.welbezo.play.model.entity.respone;

import com.welbezo.play.model.entity.enumType.RecommendItem;

import java.util.List;

/**
 * Data with none container for explore
 */
public class PostExplorContainerRespone {

    private List<RecommendItem> banners;

    private List<RecommendUserRespone> hotUsers;

    private List<BaseTagRespone> hotTags;

    /**
     * Shares the RecommendItem element type with banners; only the field name keeps the two
     * sections apart.
     */
    private List<RecommendItem> hotTheme;

    public List<RecommendItem> getBanners() {
        return banners;
    }

    public void setBanners(List<RecommendItem> banners) {
        this.banners = banners;
    }

    public List<RecommendUserRespone> getHotUsers() {
        return hotUsers;
    }

    public void setHotUsers(List<RecommendUserRespone> hotUsers) {
        this.hotUsers = hotUsers;
    }

    public List<BaseTagRespone> getHotTags() {
        return hotTags;
    }

    public void setHotTags(List<BaseTagRespone> hotTags) {
        this.hotTags = hotTags;
    }

    public List<RecommendItem> getHotTheme() {
        return hotTheme;
    }

    public void setHotTheme(List<RecommendItem> hotTheme) {
        this.hotTheme = hotTheme;
    }
}
