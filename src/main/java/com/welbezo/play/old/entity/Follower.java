/*
 * Empty class with no fields; Tag uses it only as a list element type.
 */
package com.welbezo.play.old.entity;

public class Follower {

}
