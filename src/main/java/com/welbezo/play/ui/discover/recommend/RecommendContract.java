/*
 * Splits the recommend screen between a presenter that fetches data and a view that shows it.
 */
package com.welbezo.play.ui.discover.recommend;

import com.welbezo.play.model.datatype.recommend.Banner;
import com.welbezo.play.model.datatype.recommend.ChoicePost;
import com.welbezo.play.model.datatype.recommend.HotTag;
import com.welbezo.play.model.datatype.recommend.HotUser;
import com.welbezo.play.ui.BasePresenter;
import com.welbezo.play.ui.BaseView;

import java.util.List;

public interface RecommendContract {

    interface Presenter extends BasePresenter {

        void fetchMoreChoicePhoto();

        void fetchChoicePhoto();

        void fetchExploreData();

    }


    interface View extends BaseView<Presenter>{

        void displayBanner(List<Banner> banners);

        void displayHotUser(List<HotUser> entries);

        void displayHotTag(List<HotTag> entries);

        /**
         * In RecommendFragment, displayChoicePhoto replaces the grid's posts and closes the
         * refresh indicator, while displayMoreChoicePhoto appends to them and closes the load-more
         * indicator.
         */
        void displayChoicePhoto(List<ChoicePost> entries);

        void displayMoreChoicePhoto(List<ChoicePost> entries);

    }
}
