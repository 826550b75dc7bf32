package com.welbezo.play.ui.labels;

import com.welbezo.play.model.datatype.Labels.Label;
import com.welbezo.play.ui.BasePresenter;
import com.welbezo.play.ui.BaseView;

import java.util.List;

/**
 * Contract between LabelActivity and LabelPresenter. The presenter fetches tags and pushes them to
 * the view. displayHotTagEditChanges receives either search results or the typed text offered as a
 * new tag; displayCreatedTag receives that tag once the server has created it.
 */
public interface LabelContract {

    interface View extends BaseView<Presenter> {

        /**
         * 显示热门标签
         * @param hotTags
         */
        void displayHotTag(List<Label> hotTags);

        /**
         * 显示修改后的标签
         */
        void displayHotTagEditChanges(List<Label> tags);

        /**
         * 显示新建的标签，并选中它
         */
        void displayCreatedTag(List<Label> tags);


        /**
         * 显示历史标签
         * @param labels
         */
        void displayHistoryTags (List<Label> labels);

    }



    interface Presenter extends BasePresenter {
        /**
         * 保存历史标签
         * @param tag
         */
        void saveHistoryTags (Label tag);

        /**
         * 取出历史标签
         */
        void fetchHistoryTags ();

        /**
         * 获取热门标签
         */
        void fetchHotTags ();

        /**
         * 判断历史标签是否包含该标签
         */

        boolean isContainTag (Label tag);

        /**
         * 通过标签进行搜索
         *
         * @param tag
         */

        void searchTags(String tag);


    }
}
