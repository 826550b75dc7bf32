/*
 * Declares two no-argument lifecycle hooks, start and end, that every presenter must implement.
 */
package com.welbezo.play.ui;

public interface BasePresenter {

    void start();

    void end();

}
