/*
 * Presenter for the message list that pages notifications by a timestamp cursor.
 * fetchMessageNotification resets the cursor to 0 and loads the first page, while
 * fetchMoreMessageNotification asks for the page after the stored cursor. Each success stores the
 * cursor that the answer returns, for use by the next call. Each request's subscription goes to
 * addSubscription from BaseObserver, and results reach the view through the display methods or
 * handleError.
 */
package com.welbezo.play.ui.message;

import com.welbezo.play.model.PlayRepository;
import com.welbezo.play.model.datatype.message.Message;
import com.welbezo.play.ui.BaseObserver;
import com.welbezo.play.util.RxUtil;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;

public class MessagePresenter extends BaseObserver implements MessageContract.Presenter {

    private final PlayRepository mPlayRepository;
    private final MessageContract.View mView;

    /**
     * Cursor for the next page. It is 0 before the first load and after each refresh, and
     * otherwise holds the nextTs from the latest answer.
     */
    private long mNextTs = 0;

    @Inject
    public MessagePresenter(PlayRepository playRepository, MessageContract.View view) {
        mPlayRepository = playRepository;
        mView = view;
    }

    @Inject
    void setListeners() {
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        fetchMessageNotification();
    }

    @Override
    public void fetchMessageNotification() {
        // The cursor is reset before the request, so a load-more issued while a refresh is still
        // running asks with 0.
        mNextTs = 0;

        Observable<Message> observable = RxUtil.transferRemoteObservable(mPlayRepository.fetchMessageNotification());

        Subscription subscription = observable.subscribe(message -> {
                    if (message != null && message.getData() != null) {
                        mView.displayMessageNotification(message.getData().getNotifications());
                        mNextTs = message.getData().getNextTs();
                    } else {
                        // An answer without data is a failure: the view stops its indicator.
                        mView.handleError(new IllegalStateException("no notifications in the answer"));
                    }
                },
                throwable -> mView.handleError(throwable));

        addSubscription(subscription);
    }

    @Override
    public void fetchMoreMessageNotification() {

        // This request uses the cursor as it stands when called. For example, if the first page
        // answers with a nextTs of 1500, this request asks for 1500, and its own answer's nextTs
        // then replaces the cursor.
        Observable<Message> observable = RxUtil.transferRemoteObservable(mPlayRepository.fetchMessageNotification(mNextTs));

        Subscription subscription = observable.subscribe(message -> {
            if (message != null && message.getData() != null) {
                mView.displayMoreMessageNotification(message.getData().getNotifications());
                mNextTs = message.getData().getNextTs();
            } else {
                mView.handleError(new IllegalStateException("no notifications in the answer"));
            }
        },
                throwable -> mView.handleError(throwable));
        addSubscription(subscription);
    }
}
