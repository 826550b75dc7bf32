/*
 * Pairs a WebActivity view with its presenter, adding nothing to the base presenter and view
 * types.
 */
package com.welbezo.play.ui.discover.bannerweb;

import com.welbezo.play.ui.BasePresenter;
import com.welbezo.play.ui.BaseView;

public interface WebContract {


    interface Presenter extends BasePresenter {

    }


    interface View extends BaseView<Presenter> {

    }
}
