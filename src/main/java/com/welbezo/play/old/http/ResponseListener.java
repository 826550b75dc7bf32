/*
 * Callback for one request: parsed result plus code on success, code alone on failure.
 */
package com.welbezo.play.old.http;

/**
 * 每个http请求的响应接口
 */

public interface ResponseListener<TResult extends BaseResponseResultData> {
    public void onSuccess(int code, AbstractHttpClient.ResponseResult<TResult> responseResult);          // 成功
    public void onFailed(int code);             // 失败
}
