package com.welbezo.play.model.entity.respone;

/**
 * A place as the server's responses carry it. No screen reads its content.
 */
public class LocationRespone {
}
