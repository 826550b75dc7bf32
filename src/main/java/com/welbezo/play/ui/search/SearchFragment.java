/*
 * Runs the search screen: the user types a query, picks the toy, tag or user tab, and the results
 * fill one RecyclerView whose adapter is swapped to match the tab. Text changes, tab selection,
 * pull-to-refresh and load-more all turn into calls on the presenter, which answers through the
 * display methods. Those methods replace or append the list and then stop both loading indicators.
 * The presenter must be set through setPresenter before the view is created, because init's
 * listeners call it directly.
 */
package com.welbezo.play.ui.search;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.welbezo.play.R;
import com.welbezo.play.model.datatype.User;
import com.welbezo.play.model.datatype.homefeed.PostTag;
import com.welbezo.play.model.datatype.toy.Toy;
import com.welbezo.play.ui.BaseRefreshFragment;
import com.welbezo.play.ui.custom.LoadMoreFooterView;
import com.welbezo.play.ui.custom.RefreshHeaderView;
import com.welbezo.play.ui.search.adapter.TagSearchAdapter;
import com.welbezo.play.ui.search.adapter.ToySearchAdapter;
import com.welbezo.play.ui.search.adapter.UserSearchAdapter;
import com.welbezo.play.util.CommonUtil;

import java.util.List;

public class SearchFragment extends BaseRefreshFragment implements SearchContract.View {

    /**
     * Maps a tab index to the kind of search to run, in the same order as the three tabs added in
     * init.
     */
    private enum SearchType {
        TOY,
        TAG,
        USER;

        /**
         * Checked in order: index 1 gives TAG, 2 gives USER, and 0 or any other index such as 5
         * falls back to TOY.
         */
        public static SearchType buildSearchType(int position) {
            return position == 0 ? TOY : position == 1 ? TAG : position == 2 ? USER : TOY;
        }
    }

    @Bind(R.id.et_search)
    EditText mEtSearch;
    @Bind(R.id.tab_layout)
    TabLayout mTabLayout;
    @Bind(R.id.swipe_refresh_header)
    RefreshHeaderView mSwipeRefreshHeader;
    @Bind(R.id.swipe_target)
    RecyclerView mResultList;
    @Bind(R.id.swipe_load_more_footer)
    LoadMoreFooterView mSwipeLoadMoreFooter;
    @Bind(R.id.swipe_to_load_layout)
    SwipeToLoadLayout mSwipeToLoadLayout;

    private ToySearchAdapter mToySearchAdapter;
    private TagSearchAdapter mTagSearchAdapter;
    private UserSearchAdapter mUserSearchAdapter;

    /**
     * Stays null until the first text change, so selecting a tab before typing sends a null query,
     * which the presenter skips as empty.
     */
    private String mQuery;

    /**
     * Starts as TOY to match the toy adapter that init installs first.
     */
    private SearchType mSearchType = SearchType.TOY;

    private SearchContract.Presenter mPresenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search, container, false);
        // Binding must happen before init, because init uses the bound tab layout, list, swipe
        // layout and text field.
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    private void init() {
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        mTabLayout.addTab(mTabLayout.newTab().setText("玩具"));
        mTabLayout.addTab(mTabLayout.newTab().setText("标签"));
        mTabLayout.addTab(mTabLayout.newTab().setText("用户"));

        // The listener is registered after the three tabs are added, and the adapters it uses are
        // created just below, before any user selection can reach it.
        mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                mSearchType = SearchType.buildSearchType(position);
                // A tab change swaps the adapter and always starts a fresh search for the current
                // query, so paging starts from the first page of the new kind.
                switch (mSearchType) {
                    case TOY:
                        mResultList.setAdapter(mToySearchAdapter);
                        mPresenter.searchToy(mQuery, true);
                        break;
                    case TAG:
                        mResultList.setAdapter(mTagSearchAdapter);
                        mPresenter.searchTag(mQuery, true);
                        break;
                    case USER:
                        mResultList.setAdapter(mUserSearchAdapter);
                        mPresenter.searchUser(mQuery, true);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        mToySearchAdapter = new ToySearchAdapter();
        mTagSearchAdapter = new TagSearchAdapter();
        mUserSearchAdapter = new UserSearchAdapter();

        mResultList.setLayoutManager(new LinearLayoutManager(getContext()));
        mResultList.setAdapter(mToySearchAdapter);

        // The fragment itself handles pull-to-refresh and load-more; both end up in search with
        // refresh true or false.
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);

        // 搜索输入框
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit, including each keystroke, replaces the query and restarts the
                // current kind of search from the first page.
                mQuery = s.toString();
                search(true);

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Sends the query to the presenter method for the current tab; refresh true asks for the first
     * page, false for the next one.
     */
    private void search(boolean refresh) {
        switch (mSearchType) {
            case TOY:
                mPresenter.searchToy(mQuery, refresh);
                break;
            case TAG:
                mPresenter.searchTag(mQuery, refresh);
                break;
            case USER:
                mPresenter.searchUser(mQuery, refresh);
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.btn_cancel)
    void cancelSearch() {
        // Closing the activity ends the screen, and the two zero arguments replace its exit
        // animation with none.
        getActivity().finish();
        getActivity().overridePendingTransition(0, 0);
    }

    @Override
    public void displayToyResult(List<Toy> toys, boolean isRefresh) {
        // A refresh replaces the adapter's list; anything else is a further page and is appended.
        if (isRefresh) {
            mToySearchAdapter.refreshData(toys);
        } else {
            mToySearchAdapter.addData(toys);
        }
        // Both indicators are stopped whichever one was active.
        dismissLoad();
    }

    @Override
    public void displayTagResult(List<PostTag> tags, boolean isRefresh) {
        if (isRefresh) {
            mTagSearchAdapter.refreshData(tags);
        } else {
            mTagSearchAdapter.addData(tags);
        }
        dismissLoad();
    }

    @Override
    public void displayUserResult(List<User.UserData> users, boolean isRefresh) {
        if (isRefresh) {
            mUserSearchAdapter.refreshData(users);
        } else {
            mUserSearchAdapter.addData(users);
        }
        dismissLoad();
    }

    @Override
    public void setPresenter(SearchContract.Presenter presenter) {
        // The presenter is checked for null here, so later calls can use mPresenter without a
        // test.
        mPresenter = CommonUtil.checkNotNull(presenter);
    }

    private void dismissLoad() {
        dismissLoadMore(mSwipeToLoadLayout);
        dismissRefresh(mSwipeToLoadLayout);
    }

    @Override
    public void onLoadMore() {
        search(false);
    }

    @Override
    public void onRefresh() {
        search(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields once the layout is destroyed.
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Lets the presenter end its work when the fragment itself goes away, which comes after
        // its view is destroyed.
        mPresenter.end();
    }
}
