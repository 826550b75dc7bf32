package com.welbezo.play.old.http;

/**
 * data为空时,的回调
 */

public class EmptyResponseResultData extends BaseResponseResultData {
    // 空的实体
}
