/*
 * Loads the data for the recommend screen and hands it to the view. start() asks the repository
 * for explore data (banners, hot users, hot tags) and for the first page of choice photos. Each
 * request passes through RxUtil.transferRemoteObservable, and its Subscription goes to
 * addSubscription. A result is shown only when it and its data are non-null, and errors go to the
 * view's handleError. The page counter is shared: fetchChoicePhoto resets it, and each shown page
 * advances it, so fetchMoreChoicePhoto asks for the page after the last one shown.
 */
package com.welbezo.play.ui.discover.recommend;

import com.welbezo.play.model.PlayRepository;
import com.welbezo.play.ui.BaseObserver;
import com.welbezo.play.util.RxUtil;

import javax.inject.Inject;

import rx.Subscription;

public class RecommendPresenter extends BaseObserver implements RecommendContract.Presenter {
    private final RecommendContract.View mView;
    private final PlayRepository mPlayRepository;

    /**
     * This is the next page index to request. A null response or an error leaves it unchanged, so
     * the next call asks for the same page again. For example, after pages 0 and 1 load it is 2.
     */
    private int mChoicePage = 0;

    @Inject
    public RecommendPresenter(PlayRepository playRepository, RecommendContract.View view) {
        mPlayRepository = playRepository;
        mView = view;
    }

    /**
     * The members injector calls this after the constructor has assigned mView, so the view is
     * bound to a fully built presenter.
     */
    @Inject
    void setListeners() {
        mView.setPresenter(this);
    }

    @Override
    public void fetchExploreData() {
        Subscription subscription = RxUtil.transferRemoteObservable(mPlayRepository.fetchExploreData())
                .subscribe(explore -> {
                    System.out.println("hello");
                    if (explore != null && explore.getData() != null) {
                        mView.displayBanner(explore.getData().getBanners());
                        mView.displayHotUser(explore.getData().getHotUsers());
                        mView.displayHotTag(explore.getData().getHotTags());
                    }
                }, mView::handleError);
        addSubscription(subscription);
    }

    @Override
    public void fetchChoicePhoto() {
        mChoicePage = 0;
        Subscription subscription = RxUtil.transferRemoteObservable(mPlayRepository.fetchChoicePhoto(mChoicePage))
                .subscribe(choicePhoto -> {
                    if (choicePhoto != null && choicePhoto.getData() != null) {
                        mView.displayChoicePhoto(choicePhoto.getData().getPosts());
                        mChoicePage++;
                    }
                }, mView::handleError);
        addSubscription(subscription);
    }

    @Override
    public void fetchMoreChoicePhoto() {
        Subscription subscription = RxUtil.transferRemoteObservable(mPlayRepository.fetchChoicePhoto(mChoicePage))
                .subscribe(choicePhoto -> {
                    if (choicePhoto != null && choicePhoto.getData() != null) {
                        mView.displayMoreChoicePhoto(choicePhoto.getData().getPosts());
                        mChoicePage++;
                    }
                }, mView::handleError);
        addSubscription(subscription);
    }

    @Override
    public void start() {
        fetchExploreData();
        fetchChoicePhoto();
    }
}
