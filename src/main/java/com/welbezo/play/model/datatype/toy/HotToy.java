/*
 * Holds a response pairing an int code with a payload whose single list, hot, carries Toy entries;
 * each level has only getters and setters.
 */
package com.welbezo.play.model.datatype.toy;

import java.util.List;

public class HotToy {

    private int code;

    private HotToyData data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public HotToyData getData() {
        return data;
    }

    public void setData(HotToyData data) {
        this.data = data;
    }

    public static class HotToyData {

        private List<Toy> hot;

        public List<Toy> getHot() {
            return hot;
        }

        public void setHot(List<Toy> hot) {
            this.hot = hot;
        }
    }
}
