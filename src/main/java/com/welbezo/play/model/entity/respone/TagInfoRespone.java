/*
 * Adds to the base tag its texts, a follow count, a target url and id, a following flag, a
 * CountRespone of activity counters and the products carrying the tag. The fields are independent,
 * and no method derives one value from another.
 */
package com.welbezo.play.model.entity.respone;

import java.util.List;

/**
 * Tag details with counts and related skus
 */
public class TagInfoRespone extends BaseTagRespone {

    private String description;//标签描述

    private String detailDescription;//详细描述

    /**
     * Kept apart from counts.follows; setting one leaves the other unchanged.
     */
    private int followCounts;//关注数

    private String targetUrl;

    private String targetId;

    /**
     * May be null as well as true or false; check for null before using getFollowing in a
     * condition, because unboxing null throws.
     */
    private Boolean isFollowing;//是否关注

    private CountRespone counts;//动态/喜欢/拥有/想要数

    /**
     * Holds BaseProductRespone entries, the same base product form that ProductRespone uses for
     * likes.
     */
    private List<BaseProductRespone> sku;//含有此标签的sku

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getFollowCounts() {
        return followCounts;
    }

    public void setFollowCounts(int followCounts) {
        this.followCounts = followCounts;
    }

    public CountRespone getCounts() {
        return counts;
    }

    public void setCounts(CountRespone counts) {
        this.counts = counts;
    }

    public List<BaseProductRespone> getSku() {
        return sku;
    }

    public void setSku(List<BaseProductRespone> sku) {
        this.sku = sku;
    }

    public Boolean getFollowing() {
        return isFollowing;
    }

    public void setFollowing(Boolean following) {
        isFollowing = following;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public String getDetailDescription() {
        return detailDescription;
    }

    public void setDetailDescription(String detailDescription) {
        this.detailDescription = detailDescription;
    }
}
