package com.welbezo.play.model.entity.respone;

/**
 * A tag placed on a photo. No screen reads its content.
 */
public class TagPointRespone {
}
