/*
 * Presenter for the photo screen that holds the repository and view it was constructed with.
 * `start` and `end` currently do nothing.
 */
package com.welbezo.play.ui.displayphoto;

import com.welbezo.play.model.PlayRepository;

import javax.inject.Inject;

public class DisplayPhotoPresenter implements DisplayPhotoContract.Presenter {

    private final PlayRepository mPlayRepository;
    private final DisplayPhotoContract.View mView;

    @Inject
    public DisplayPhotoPresenter(PlayRepository playRepository, DisplayPhotoContract.View view) {
        mPlayRepository = playRepository;
        mView = view;
    }

    /**
     * This injected method runs right after construction and registers the presenter with its
     * view, so the view can reach it.
     */
    @Inject
    void setListeners() {
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void end() {

    }
}
