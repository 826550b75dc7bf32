/*
 * Declares only an empty nested RequestParam type, with no fields, methods or superclass.
 */
package com.welbezo.play.postsender.http;

public class PostPublishHttp {

    public static class RequestParam {
    }
}
