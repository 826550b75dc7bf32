/*
 * Holds the repository and the view it is built with; when run as an injected method, setListeners
 * hands this presenter to the view through setPresenter.
 */
package com.welbezo.play.ui.discover.bannerweb;

import com.welbezo.play.model.PlayRepository;
import com.welbezo.play.ui.BaseObserver;

import javax.inject.Inject;

public class WebPresenter extends BaseObserver implements  WebContract.Presenter{

    private final PlayRepository mPlayRepository;

    private final WebContract.View mView;

    private long mNextTs;



    @Inject
    public WebPresenter(PlayRepository playRepository, WebContract.View view) {
        this.mPlayRepository = playRepository;
        this.mView = view;
    }

    @Inject
    void setListeners() {
        mView.setPresenter(this);
    }
    @Override
    public void start() {

    }

}
