/*
 * Empty class: no fields or methods are defined here.
 */
package com.welbezo.play.old.homepage.activity;

public class CommentInputDialog {

}
