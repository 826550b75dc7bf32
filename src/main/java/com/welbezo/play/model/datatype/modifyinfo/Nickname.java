package com.welbezo.play.model.datatype.modifyinfo;

/**
 * The body of the settings request that changes the signed-in user's nickname.
 */
public class Nickname {
    private String nickname;

    public Nickname(String nickname) {
        this.nickname = nickname;
    }
}
