package com.welbezo.play.old;

/**
 * The common base of the old layer's entities.
 */
public class BaseEntity {
}
