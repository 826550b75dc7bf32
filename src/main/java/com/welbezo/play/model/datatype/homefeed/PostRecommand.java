package com.welbezo.play.model.datatype.homefeed;

/**
 * A recommendation the feed page may carry beside its posts; no screen reads its content.
 */
public class PostRecommand {
}
