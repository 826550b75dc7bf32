package com.welbezo.play.ui;

/**
 * The app's adapters share the photo picker's base adapter.
 */
public abstract class BaseRecyclerAdapter<T>
        extends com.welbezo.photopicker.ui.adapter.BaseRecyclerAdapter<T> {
}
