/*
 * Callback pair reporting a request's outcome by id: raw result text, or failure.
 */
package com.welbezo.play.old.http;

public interface JDHttpClientListener {
    /* 成功 */
    public void onSuccess(int id, String result);

    /* 失败 */
    public void onFailed(int id);
}
