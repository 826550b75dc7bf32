package com.welbezo.play.old.http;

/**
 * 请求参数的基类.所有的请求参数都继承此类
 */

public abstract class BaseRequestParam {

}
