package com.welbezo.play.model.entity.request;

/**
 * One uploaded photo of a post to publish. No screen reads its content.
 */
public class PhotoUploadRequest {
}
