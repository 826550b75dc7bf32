/*
 * Plain holder of a text, a title text and an int image id.
 */
package com.welbezo.play.old.entity;

public class Topic {
    public String text;
    public String titleText;
    public int imgID;
}
