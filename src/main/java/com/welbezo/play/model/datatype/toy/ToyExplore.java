/*
 * Holds a toy explore response: an int code and a payload with three independent lists, banners as
 * ToyBanner, and previews and recents as Toy. Nothing links the lists, and any one left unset
 * stays null.
 */
package com.welbezo.play.model.datatype.toy;

import java.util.List;

public class ToyExplore {

    private int code;

    private ToyExploreData data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public ToyExploreData getData() {
        return data;
    }

    public void setData(ToyExploreData data) {
        this.data = data;
    }

    /**
     * Previews and recents share the Toy element type, so only the field used tells the two
     * sections apart.
     */
    public static class ToyExploreData {

        private List<ToyBanner> banners;

        private List<Toy> previews;

        private List<Toy> recents;

        public List<ToyBanner> getBanners() {
            return banners;
        }

        public void setBanners(List<ToyBanner> banners) {
            this.banners = banners;
        }

        public List<Toy> getPreviews() {
            return previews;
        }

        public void setPreviews(List<Toy> previews) {
            this.previews = previews;
        }

        public List<Toy> getRecents() {
            return recents;
        }

        public void setRecents(List<Toy> recents) {
            this.recents = recents;
        }
    }

}
