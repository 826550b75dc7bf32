/*
 * Keeps the view given at construction and returns that same instance whenever the graph requests
 * DisplayPhotoContract.View.
 */
package com.welbezo.play.ui.displayphoto;

import dagger.Provides;

@dagger.Module
public class DisplayPhotoModule {

    private final DisplayPhotoContract.View mView;

    public DisplayPhotoModule(DisplayPhotoContract.View view) {
        mView = view;
    }

    @Provides
    DisplayPhotoContract.View provideDisplayPhotoView() {
        return mView;
    }
}
