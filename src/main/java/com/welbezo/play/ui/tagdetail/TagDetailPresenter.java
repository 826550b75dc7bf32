/*
 * Loads a tag's detail and its posts from PlayRepository and hands each result to the view, with
 * errors going to the view's handleError. Posts are paged by a timestamp cursor kept in mNextTs.
 * fetchTagPost resets the cursor and loads the first page, and each page that arrives with data
 * stores its next timestamp for fetchMoreTagPost to send. Every request's Subscription is passed
 * to addSubscription from BaseObserver.
 */
package com.welbezo.play.ui.tagdetail;

import com.welbezo.play.model.PlayRepository;
import com.welbezo.play.ui.BaseObserver;
import com.welbezo.play.util.RxUtil;

import javax.inject.Inject;

import rx.Subscription;

public class TagDetailPresenter extends BaseObserver implements TagDetailContract.Presenter {

    private final PlayRepository mPlayRepository;

    private final TagDetailContract.View mView;

    /**
     * Paging cursor, where 0 marks the first page. It changes only when a response carries data,
     * so a failed or empty reply leaves it as it was and the next fetchMoreTagPost resends the
     * same cursor.
     */
    private long mNextTs = 0;


    @Inject
    public TagDetailPresenter(PlayRepository playRepository, TagDetailContract.View view) {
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

    @Override
    public void fetchTagDetail(String tagId) {
        Subscription subscription = RxUtil.transferRemoteObservable(mPlayRepository.fetchTagDetail(tagId))
                .subscribe(
                        data -> {
                            // A null response or null data is dropped silently: the view gets
                            // neither a result nor an error.
                            if (data != null && data.getData() != null){
                                mView.displayTagDetail(data.getData());
                            }
                        },
                        mView::handleError
                );

        addSubscription(subscription);
    }

    @Override
    public void fetchTagPost(String tagId) {
        // The reset happens before the request, so even if this first page fails, a later
        // fetchMoreTagPost starts from 0, not from a cursor left by an earlier tag.
        mNextTs = 0;
        Subscription subscription = RxUtil.transferRemoteObservable(mPlayRepository.fetchTagPost(tagId))
                .subscribe(
                        data -> {
                            if (data != null && data.getData() != null){
                                mView.displayTagPost(data.getData().getPosts());
                                mNextTs = data.getData().getNextTs();
                            }
                        },
                        mView::handleError
                );

        addSubscription(subscription);
    }

    @Override
    public void fetchMoreTagPost(String tagId) {
        // Sends whatever cursor the last successful page left. Two overlapping calls send the same
        // cursor, and whichever finishes last sets mNextTs.
        Subscription subscription = RxUtil.transferRemoteObservable(mPlayRepository.fetchTagPost(tagId, mNextTs))
                .subscribe(
                        data -> {
                            if (data != null && data.getData() != null){
                                mView.displayMoreTagPost(data.getData().getPosts());
                                mNextTs = data.getData().getNextTs();
                            }
                        },
                        mView::handleError
                );

        addSubscription(subscription);
    }
}
