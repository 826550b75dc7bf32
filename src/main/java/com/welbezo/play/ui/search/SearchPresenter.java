/*
 * Fetches toy, tag and user search results page by page from the repository and hands each page to
 * the view. Each kind keeps its own page counter, and a search of one kind resets the other two to
 * zero. An empty query sends no request. Subscriptions are handed to the base observer through
 * addSubscription, and errors go to the view's handleError. After construction, injection calls
 * setListeners, which registers this presenter with the view.
 */
package com.welbezo.play.ui.search;

import android.text.TextUtils;

import com.welbezo.play.model.PlayRepository;
import com.welbezo.play.ui.BaseObserver;
import com.welbezo.play.util.RxUtil;

import javax.inject.Inject;

import rx.Subscription;

public class SearchPresenter extends BaseObserver implements SearchContract.Presenter {

    private final PlayRepository mPlayRepository;
    private final SearchContract.View mView;

    @Inject
    public SearchPresenter(PlayRepository playRepository, SearchContract.View view) {
        mPlayRepository = playRepository;
        mView = view;
    }

    @Override
    public void start() {}

    /**
     * Index of the next page to request for each kind; it moves up only after a page has been
     * delivered to the view.
     */
    private int mToyPage = 0;
    private int mTagPage = 0;
    private int mUserPage = 0;

    @Override
    public void searchToy(String query, boolean refresh) {

        // Example: after two toy pages mToyPage is 2; a load-more asks for page 2, while a refresh
        // asks for page 0 again, and any tag or user search in between would already have reset it
        // to 0.
        mTagPage = mUserPage = 0;
        mToyPage = refresh ? 0 : mToyPage;

        // The page counters are reset even when the query is empty and nothing is fetched.
        if (!TextUtils.isEmpty(query)) {

            Subscription subscription = RxUtil.transferRemoteObservable(mPlayRepository.fetchToySearch(query, mToyPage))
                    .subscribe(toySearch -> {
                        // A null response or null data is dropped without telling the view, so the
                        // page does not advance and the loading indicators are not stopped.
                        if (toySearch != null && toySearch.getData() != null) {
                            mView.displayToyResult(toySearch.getData().getToys(), refresh);
                            ++mToyPage;
                        }
                    }, mView::handleError);

            addSubscription(subscription);
        }
    }

    @Override
    public void searchTag(String query, boolean refresh) {

        // Same paging rules as searchToy, applied to the tag counter.
        mUserPage = mToyPage = 0;
        mTagPage = refresh ? 0 : mTagPage;

        if (!TextUtils.isEmpty(query)) {

            Subscription subscription = RxUtil.transferRemoteObservable(mPlayRepository.fetchTagSearch(query, mTagPage))
                    .subscribe(tagSearch -> {
                        if (tagSearch != null && tagSearch.getData() != null) {
                            mView.displayTagResult(tagSearch.getData().getTags(), refresh);
                            ++mTagPage;
                        }
                    }, mView::handleError);

            addSubscription(subscription);
        }
    }

    @Override
    public void searchUser(String query, boolean refresh) {

        // Same paging rules as searchToy, applied to the user counter.
        mTagPage = mToyPage = 0;
        mUserPage = refresh ? 0 : mUserPage;

        if (!TextUtils.isEmpty(query)) {

            Subscription subscription = RxUtil.transferRemoteObservable(mPlayRepository.fetchUserSearch(query, mUserPage))
                    .subscribe(userSearch -> {
                        if (userSearch != null && userSearch.getData() != null) {
                            mView.displayUserResult(userSearch.getData().getUsers(), refresh);
                            ++mUserPage;
                        }
                    }, mView::handleError);

            addSubscription(subscription);
        }
    }

    /**
     * Injected methods run after the constructor, so the view receives a presenter that is fully
     * built.
     */
    @Inject
    void setListeners() {
        mView.setPresenter(this);
    }
}
