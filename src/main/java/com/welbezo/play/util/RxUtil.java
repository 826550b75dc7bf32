package com.welbezo.play.util;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Remote calls run on the io scheduler and deliver their results on Android's main thread.
 */
public class RxUtil {

    public static <T> Observable<T> transferRemoteObservable(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> Subscription subscribeRemoteable(Observable<T> observable,
                                                       Observer<? super T> observer) {
        return transferRemoteObservable(observable).subscribe(observer);
    }
}
