/*
 * Message tab screen that shows notifications in a list with pull-to-refresh and load-more.
 * onCreate builds the Dagger component, which creates the presenter, and the presenter's injected
 * method hands it back through setPresenter. onCreateView binds the views and sets up the list and
 * its listeners. The first onResume of each view starts loading. The presenter then calls back
 * into the display methods or handleError, and each of these stops the matching swipe indicator.
 */
package com.welbezo.play.ui.message;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.welbezo.play.R;
import com.welbezo.play.app.PlayApplication;
import com.welbezo.play.model.datatype.message.Notification;
import com.welbezo.play.ui.BaseRefreshFragment;
import com.welbezo.play.ui.custom.CustomTitlebarLayout;
import com.welbezo.play.ui.message.adapter.MessageAdapter;
import com.welbezo.play.util.CommonUtil;

import java.util.List;

import javax.inject.Inject;

public class MessageFragment extends BaseRefreshFragment implements MessageContract.View {

    @Inject
    MessagePresenter mPresenter;

    @Bind(R.id.fragment_msg_title_layout)
    CustomTitlebarLayout mTitleLayout;
    @Bind(R.id.swipe_to_load_layout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.swipe_target)
    RecyclerView mMessageList;

    private MessageAdapter mMessageAdapter;

    private boolean mOnceLoad = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The application is cast to reach the app-wide repository component, so the application
        // class must be PlayApplication or the cast throws.
        PlayApplication application = (PlayApplication) getActivity().getApplication();

        // Injection happens here, before onCreateView, so mPresenter is ready when the view is
        // bound and resumed.
        DaggerMessageComponent.builder()
                .playRepositoryComponent(application.getPlayRepositoryComponent())
                .messagePresenterModule(new MessagePresenterModule(this))
                .build()
                .inject(this);
    }

    @Nullable
    @Override
    public android.view.View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        android.view.View rootView = inflater.inflate(R.layout.fragment_message, container, false);
        // Binding must come before init, because init reads the bound title, list and swipe layout
        // fields.
        ButterKnife.bind(this, rootView);
        init();
        return rootView;
    }

    private void init() {
        mTitleLayout.setTitle(R.string.message);
        mTitleLayout.setLeftGone();

        mMessageList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts empty. displayMessageNotification replaces its data, and
        // displayMoreMessageNotification appends to it.
        mMessageAdapter = new MessageAdapter();
        mMessageList.setAdapter(mMessageAdapter);

        // The fragment, as a BaseRefreshFragment, serves as both listeners, so swipes reach
        // onRefresh and onLoadMore.
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads only on the first onResume of each view. Later resumes keep the list on screen and
        // leave updates to pull-to-refresh. onDestroyView clears the flag, so a new view (back from
        // the back stack) loads again.
        if (!mOnceLoad) {
            mPresenter.start();
            mOnceLoad = true;
        }
    }

    @Override
    public void displayMessageNotification(List<Notification> notificationList) {
        mMessageAdapter.refreshData(notificationList);
        dismissRefresh(mSwipeToLoadLayout);
    }

    @Override
    public void displayMoreMessageNotification(List<Notification> moreNotificationList) {
        mMessageAdapter.addData(moreNotificationList);
        dismissLoadMore(mSwipeToLoadLayout);
    }

    @Override
    public void onLoadMore() {
        mPresenter.fetchMoreMessageNotification();
    }

    @Override
    public void onRefresh() {
        mPresenter.fetchMessageNotification();
    }

    @Override
    public void setPresenter(MessageContract.Presenter presenter) {
        // Only a MessagePresenter is accepted, because any other Presenter implementation makes
        // this cast throw.
        mPresenter = (MessagePresenter) CommonUtil.checkNotNull(presenter);
    }

    @Override
    public void handleError(Throwable e) {
        // Both indicators are dismissed because an error may come from either a refresh request or
        // a load-more request.
        dismissLoadMore(mSwipeToLoadLayout);
        dismissRefresh(mSwipeToLoadLayout);
        super.handleError(e);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the view fields back to null, so no code may touch them after this point.
        ButterKnife.unbind(this);
        // Requests still running end with the view, and the next view loads again.
        mPresenter.end();
        mOnceLoad = false;
    }

    /**
     * The presenter is ended with each view and with the fragment, matching its creation in
     * onCreate.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.end();
    }
}
