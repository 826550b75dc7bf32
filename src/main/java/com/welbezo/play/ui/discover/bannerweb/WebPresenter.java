package com.welbezo.play.ui.discover.bannerweb;

import com.welbezo.play.model.PlayRepository;
import com.welbezo.play.ui.BaseObserver;

import javax.inject.Inject;

public class WebPresenter extends BaseObserver implements  WebContract.Presenter{

    private final PlayRepository mPlayRepository;

    private final WebContract.View mHomeFeedView;

    private long mNextTs;



    @Inject
    public WebPresenter(PlayRepository mPlayRepository, WebContract.View mHomeFeedView) {
        this.mPlayRepository = mPlayRepository;
        this.mHomeFeedView = mHomeFeedView;
    }

    /**
     * Runs through member injection right after construction, so the view receives this presenter.
     * Constructing with new, as WebActivity does, skips this call.
     */
    @Inject
    void setListeners() {
        mHomeFeedView.setPresenter(this);
    }
    @Override
    public void start() {

    }

}
