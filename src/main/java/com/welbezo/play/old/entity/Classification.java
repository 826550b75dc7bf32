/*
 * Plain holder of a single classification string, listed by Tag.
 */
package com.welbezo.play.old.entity;

public class Classification {

    public String classification;

}
