package com.welbezo.play.model.datatype.toy;

import java.util.List;

/**
 * One toy as the toy lists and toy search show it. money and release are display text.
 */
public class Toy {
    private String id;
    private String name;
    private String cover;
    private String company;
    private String money;
    private String release;
    private List<String> images;
    private ToyCount counts;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCover() {
        return cover;
    }

    public String getCompany() {
        return company;
    }

    public String getMoney() {
        return money;
    }

    public String getRelease() {
        return release;
    }

    public List<String> getImages() {
        return images;
    }

    public ToyCount getCounts() {
        return counts;
    }

    /**
     * How often a toy was seen (hits), wished for and owned.
     */
    public static class ToyCount {
        private int hits;
        private int wish;
        private int owns;

        public int getHits() {
            return hits;
        }

        public int getWish() {
            return wish;
        }

        public int getOwns() {
            return owns;
        }
    }
}
