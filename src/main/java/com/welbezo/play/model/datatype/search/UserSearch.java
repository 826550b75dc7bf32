/*
 * Holds a user search response: an int code plus a payload carrying the matched users as a list of
 * User.UserData.
 */
package com.welbezo.play.model.datatype.search;

import com.google.gson.annotations.SerializedName;
import com.welbezo.play.model.datatype.User;

import java.util.List;

public class UserSearch {

    private int code;

    private UserSearchData data;

    public UserSearchData getData() {
        return data;
    }

    public void setData(UserSearchData data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public static class UserSearchData {

        /**
         * Gson reads the JSON key "searchResults" into this field, so the Java name users can
         * change while the key must stay as written.
         */
        @SerializedName("searchResults")
        private List<User.UserData> users;

        public List<User.UserData> getUsers() {
            return users;
        }

        public void setUsers(List<User.UserData> users) {
            this.users = users;
        }
    }

}
