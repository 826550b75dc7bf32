package com.welbezo.play.old.http;

/**
 * 反回结果的data
 */

public abstract class BaseResponseResultData {

}
