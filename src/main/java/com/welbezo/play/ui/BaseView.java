/*
 * Generic view contract: a view accepts its presenter of type T and receives any Throwable to
 * report.
 */
package com.welbezo.play.ui;

public interface BaseView<T> {

    void setPresenter(T presenter);

    void handleError(Throwable throwable);
}
