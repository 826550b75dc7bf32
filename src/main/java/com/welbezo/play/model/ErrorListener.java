/*
 * Callback taking an integer code; PlayRepository passes it to the remote source.
 */
package com.welbezo.play.model;

public interface ErrorListener {
  void onRemoteErrorHappened(int errorCode);
}
