package com.welbezo.play.model.entity.request;

/**
 * The uploaded video of a post to publish. No screen reads its content.
 */
public class VideoUploadRequest {
}
