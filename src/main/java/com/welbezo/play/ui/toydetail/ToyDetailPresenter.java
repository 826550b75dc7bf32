/*
 * Loads one toy's detail through the repository and passes its parts to the view. The view gets
 * this presenter through setListeners after construction. fetchToyDetail then subscribes to the
 * repository call, hands each section of the response data to the view in turn, and routes errors
 * to the view's handleError. Each subscription goes to addSubscription from BaseObserver.
 */
package com.welbezo.play.ui.toydetail;

import com.welbezo.play.model.PlayRepository;
import com.welbezo.play.ui.BaseObserver;
import com.welbezo.play.util.RxUtil;

import javax.inject.Inject;

import rx.Subscription;

public class ToyDetailPresenter extends BaseObserver implements ToyDetailContract.Presenter {

    private final PlayRepository mPlayRepository;

    private final ToyDetailContract.View mView;

    @Inject
    public ToyDetailPresenter(PlayRepository playRepository, ToyDetailContract.View view) {
        mPlayRepository = playRepository;
        mView = view;
    }

    /**
     * Runs through member injection right after the constructor, so the view only receives a
     * presenter whose fields are already set.
     */
    @Inject
    void setListeners() {
        mView.setPresenter(this);
    }

    @Override
    public void start() {
    }

    @Override
    public void fetchToyDetail(String id) {
        Subscription subscription = RxUtil.transferRemoteObservable(mPlayRepository.fetchToyDetail(id))
                .subscribe(response -> {
                    // A null response or null data ends the callback with no view update and no
                    // error reported.
                    if (response == null || response.getData() == null) {
                        return;
                    }
                    mView.displayHeader(response.getData());
                    mView.displayOfficialPhotos(response.getData().getImages());
                    mView.displayUserPost(response.getData().getPosts());
                    mView.displayComment(response.getData().getComments());
                    mView.setDetailBtnEvent(response.getData().getDescription());
                }, mView::handleError);
        addSubscription(subscription);
    }


}
