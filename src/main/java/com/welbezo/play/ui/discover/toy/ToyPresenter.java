/*
 * Loads the toy explore data and paged hot toys from PlayRepository and forwards each result to
 * the view. Every request is wrapped by RxUtil, subscribed with the view's handleError as the
 * error path, and registered through addSubscription so that end() can cancel it. Responses that
 * are null or have no data are dropped without calling the view.
 */
package com.welbezo.play.ui.discover.toy;

import com.welbezo.play.model.PlayRepository;
import com.welbezo.play.ui.BaseObserver;
import com.welbezo.play.util.RxUtil;

import javax.inject.Inject;

import rx.Subscription;

public class ToyPresenter extends BaseObserver implements ToyContract.Presenter {

    private final PlayRepository mPlayRepository;

    private final ToyContract.View mView;

    /**
     * Next hot-toy page to request. fetchHotToy sets it to 0 and a success makes it 1;
     * fetchMoreHotToy then asks for page 1 and moves it to 2.
     */
    private int mHotToyPage = 0;

    @Inject
    public ToyPresenter(PlayRepository playRepository, ToyContract.View view) {
        mPlayRepository = playRepository;
        mView = view;
    }

    /**
     * Dagger calls this straight after construction, through ToyPresenter_MembersInjector.
     */
    @Inject
    void setListeners() {
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void fetchToyExploreData() {
        Subscription subscription = RxUtil.transferRemoteObservable(mPlayRepository.fetchToyExploreData())
                .subscribe(toyExplore -> {
                    // An empty response returns without a display call, so no dismissRefresh runs
                    // for it.
                    if (toyExplore == null || toyExplore.getData() == null) {
                        return;
                    }
                    mView.displayToyBanner(toyExplore.getData().getBanners());
                    mView.displayLatestToy(toyExplore.getData().getPreviews());
                    mView.displayRecentToy(toyExplore.getData().getRecents());
                }, mView::handleError);
        // Kept so that end() can cancel the request if the view goes away first.
        addSubscription(subscription);
    }

    @Override
    public void fetchHotToy() {
        mHotToyPage = 0;
        Subscription subscription = RxUtil.transferRemoteObservable(mPlayRepository.fetchHotToy(mHotToyPage))
                .subscribe(hotToy -> {
                    if (hotToy == null || hotToy.getData() == null) {
                        return;
                    }
                    mView.displayHotToy(hotToy.getData().getHot());
                    mHotToyPage++;
                }, mView::handleError);
        addSubscription(subscription);
    }

    @Override
    public void fetchMoreHotToy() {
        // The page is not reset here, and it advances only on a non-null response, so a dropped
        // response makes the next load-more ask for the same page.
        Subscription subscription = RxUtil.transferRemoteObservable(mPlayRepository.fetchHotToy(mHotToyPage))
                .subscribe(hotToy -> {
                    if (hotToy == null || hotToy.getData() == null) {
                        return;
                    }
                    mView.displayMoreHotToy(hotToy.getData().getHot());
                    mHotToyPage++;
                }, mView::handleError);
        addSubscription(subscription);
    }
}
