/*
 * A plain mutable holder that each converter's convRequestParam fills to describe one HTTP call.
 * It carries a method code, a URL, optional body text and gzip flags.
 */
package com.welbezo.play.old.http;

/**
 * 一个http参数类,用来保存http请求的各种参数
 */

public class JDHttpClientParam {
    public static final int METHOD_NONE = 0; // 没有请求方式
    public static final int METHOD_GET = 1; // get请求
    public static final int METHOD_POST = 2; // post请求

    /* 请求的方式 */
    public int method;

    /* 请求的地址 */
    public String url;

    /* http请求时的内容数据 */
    public String content;

    /* 发送的内容是否需要GZIP压缩了 */
    public boolean contentGzip;

    /* 接受需要GZIP压缩内容 */
    public boolean acceptGzip;

    /**
     * Defaults are no method, no URL and no body, with gzip accepted but not used on sent content.
     */
    public JDHttpClientParam() {
        method = METHOD_NONE;
        url = null;
        content = null;
        contentGzip = false;
        acceptGzip = true;
    }
}
