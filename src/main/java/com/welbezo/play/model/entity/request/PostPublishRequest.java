/*
 * Collects what is submitted to publish a post: caption, location, tags, photo or video media, the
 * post type and a toy id. Location and tags reuse the response classes LocationRespone and
 * BaseTagRespone instead of request-specific types.
 */
package com.welbezo.play.model.entity.request;

import com.welbezo.play.model.entity.enumType.PostType;
import com.welbezo.play.model.entity.respone.BaseTagRespone;
import com.welbezo.play.model.entity.respone.LocationRespone;

import java.util.List;

/**
 * 发布动态
 */
public class PostPublishRequest {

    private String caption;

    private LocationRespone location;

    private List<BaseTagRespone> tags;//附带的标签

    /**
     * Photos and video are separate fields and nothing here ties them to type, so the code that
     * fills the request must keep type, photos and video consistent.
     */
    private List<PhotoUploadRequest> photos;//多图

    private VideoUploadRequest video;//视频

    /**
     * An unset field stays null, which is distinct from PostType.None.
     */
    private PostType type;//类型

    private String toyId;

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public LocationRespone getLocation() {
        return location;
    }

    public void setLocation(LocationRespone location) {
        this.location = location;
    }

    public List<PhotoUploadRequest> getPhotos() {
        return photos;
    }

    public void setPhotos(List<PhotoUploadRequest> photos) {
        this.photos = photos;
    }

    public VideoUploadRequest getVideo() {
        return video;
    }

    public void setVideo(VideoUploadRequest video) {
        this.video = video;
    }

    public PostType getType() {
        return type;
    }

    public void setType(PostType type) {
        this.type = type;
    }

    public List<BaseTagRespone> getTags() {
        return tags;
    }

    public void setTags(List<BaseTagRespone> tags) {
        this.tags = tags;
    }

    public String getToyId() {
        return toyId;
    }

    public void setToyId(String toyId) {
        this.toyId = toyId;
    }
}
