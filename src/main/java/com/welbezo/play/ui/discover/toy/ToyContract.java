/*
 * Pairs the view and presenter of the toy screen. The presenter fetches toy explore data and hot
 * toys, with a separate call for more hot toys. The view shows banners and latest, hot and recent
 * toys, with a separate method for more hot toys.
 */
package com.welbezo.play.ui.discover.toy;

import com.welbezo.play.model.datatype.toy.Toy;
import com.welbezo.play.model.datatype.toy.ToyBanner;
import com.welbezo.play.ui.BasePresenter;
import com.welbezo.play.ui.BaseView;

import java.util.List;

public interface ToyContract {
    interface View extends BaseView<Presenter> {
        void displayToyBanner(List<ToyBanner> toyBanners);
        void displayLatestToy(List<Toy> toys);
        void displayHotToy(List<Toy> toys);
        void displayMoreHotToy(List<Toy> toys);
        void displayRecentToy(List<Toy> toys);
    }
    interface Presenter extends BasePresenter {
        void fetchToyExploreData();
        void fetchHotToy();
        void fetchMoreHotToy();
    }
}
