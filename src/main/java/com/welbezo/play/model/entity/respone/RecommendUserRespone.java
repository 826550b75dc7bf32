package com.welbezo.play.model.entity.respone;

/**
 * A recommended user as the explore response carries it. No screen reads its content.
 */
public class RecommendUserRespone {
}
