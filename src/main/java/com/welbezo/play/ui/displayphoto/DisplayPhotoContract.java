/*
 * Pairs the photo screen's view and presenter types, adding nothing beyond BaseView and
 * BasePresenter.
 */
package com.welbezo.play.ui.displayphoto;

import com.welbezo.play.ui.BasePresenter;
import com.welbezo.play.ui.BaseView;

public interface DisplayPhotoContract {

    interface View extends BaseView<Presenter> {

    }

    interface Presenter extends BasePresenter {

    }
}
