/*
 * Pairs one User with a list of Image entries.
 */
package com.welbezo.play.old.entity;

import java.util.List;

public class HotUser {

    public User user;
    public List<Image> images;

}
