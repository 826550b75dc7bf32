package com.welbezo.play.old.http;

/**
 * 请求参数为空时,的request.调用的时候必须传request,但此值内容就为空
 */

public class EmptyRequestParam extends BaseRequestParam {
    // 空的实体
}
