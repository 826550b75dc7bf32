package com.welbezo.play.model.datatype.recommend;

import java.util.List;

/**
 * Holds the status code plus the discover page's banners, hot users and hot tags.
 */
public class Explore {
    private int code;
    private ExploreData data;

    public int getCode() {
        return code;
    }

    public ExploreData getData() {
        return data;
    }

    public static class ExploreData {
        private List<Banner> banners;
        private List<HotUser> hotUsers;
        private List<HotTag> hotTags;

        public List<Banner> getBanners() {
            return banners;
        }

        public List<HotUser> getHotUsers() {
            return hotUsers;
        }

        public List<HotTag> getHotTags() {
            return hotTags;
        }
    }
}
