package com.welbezo.play.model.entity.respone;

/**
 * The common base of a photo or video in the server's responses. No screen reads its content.
 */
public class BaseMediaRespone {
}
