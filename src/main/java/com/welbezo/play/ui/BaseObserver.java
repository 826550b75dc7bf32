package com.welbezo.play.ui;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Base of the presenters: keeps their request subscriptions, and end() cancels those still
 * running. The presenter can start new requests afterwards.
 */
public abstract class BaseObserver {

    private final CompositeSubscription mSubscriptions = new CompositeSubscription();

    protected void addSubscription(Subscription subscription) {
        mSubscriptions.add(subscription);
    }

    public void end() {
        mSubscriptions.clear();
    }
}
