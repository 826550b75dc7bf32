/*
 * Holds a response made of an int code and a nested payload whose only content is a list of
 * ChoicePost entries, each level reached through plain accessors.
 */
package com.welbezo.play.model.datatype.recommend;

import java.util.List;

public class ChoicePhoto {

    private int code;

    private ChoicePhotoData data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public ChoicePhotoData getData() {
        return data;
    }

    public void setData(ChoicePhotoData choicePhotoData) {
        this.data = choicePhotoData;
    }

    /**
     * Offers only a constructor that takes the post list, so there is no no-argument constructor;
     * the passed list reference is stored directly.
     */
    public static class ChoicePhotoData {

        private List<ChoicePost> posts;

        public ChoicePhotoData(List<ChoicePost> posts) {
            this.posts = posts;
        }

        public List<ChoicePost> getPosts() {
            return posts;
        }

        public void setPosts(List<ChoicePost> posts) {
            this.posts = posts;
        }
    }
}
