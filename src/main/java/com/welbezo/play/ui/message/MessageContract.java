/*
 * Contract between the message list screen and its presenter. The presenter fetches either the
 * first page or the next page of notifications, and the view either shows a fresh list or appends
 * to the current one.
 */
package com.welbezo.play.ui.message;

import com.welbezo.play.model.datatype.message.Notification;
import com.welbezo.play.ui.BasePresenter;
import com.welbezo.play.ui.BaseView;

import java.util.List;

public interface MessageContract {

    interface View extends BaseView<Presenter> {

        void displayMessageNotification(List<Notification> notificationList);

        void displayMoreMessageNotification(List<Notification> moreNotificationList);
    }

    interface Presenter extends BasePresenter {

        void fetchMessageNotification();

        void fetchMoreMessageNotification();
    }
}
