/*
 * Shows one toy's details and receives the presenter's results as the contract view. newInstance
 * stores the toy id in the arguments, onCreate reads it back, and onCreateView binds the views and
 * sets up three lists with their adapters. The first onResume of each view asks the presenter to
 * fetch the toy, and the display methods then fill the header, photo lists and comments. The wish
 * and own counts are kept in fields so later state calls can add deltas to them, and views and the
 * presenter are released in onDestroyView and onDestroy.
 */
package com.welbezo.play.ui.toydetail;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welbezo.play.R;
import com.welbezo.play.model.datatype.homefeed.Post;
import com.welbezo.play.model.datatype.homefeed.PostComment;
import com.welbezo.play.model.datatype.toydetail.DetailToy;
import com.welbezo.play.ui.BaseFragment;
import com.welbezo.play.ui.custom.SquareImageView;
import com.welbezo.play.ui.postdetail.adapter.CommentAdapter;
import com.welbezo.play.ui.toydetail.adapter.PhotoAdapter;
import com.welbezo.play.ui.toydetail.adapter.PostAdapter;
import com.welbezo.play.util.CommonUtil;
import com.welbezo.play.util.PicassoUtil;

import java.util.List;

public class ToyDetailFragment extends BaseFragment implements ToyDetailContract.View {

    public static final String ARG_TOY_ID = "toyId";

    @Bind(R.id.iv_cover) SquareImageView mIvCover;
    @Bind(R.id.tv_title) TextView mTvTitle;
    @Bind(R.id.tv_company) TextView mTvCompany;
    @Bind(R.id.tv_time) TextView mTvTime;
    @Bind(R.id.tv_price) TextView mTvPrice;

    @Bind(R.id.btn_wish) TextView mBtnWish;
    @Bind(R.id.btn_own) TextView mBtnOwn;

    @Bind(R.id.button_bar) LinearLayout mButtonBar;

    @Bind(R.id.btn_see_detail) TextView mBtnSeeDetail;

    @Bind(R.id.official_photo_list) RecyclerView mOfficialPhotoList;
    @Bind(R.id.btn_see_more) TextView mBtnSeeMore;

    @Bind(R.id.user_photo_list) RecyclerView mUserPhotoList;

    @Bind(R.id.comment_list) RecyclerView mCommentList;

    @Bind(R.id.related_toy_list) RecyclerView mRelatedToyList;
    @Bind(R.id.toolbar) Toolbar mToolbar;
    @Bind(R.id.tv_no_comment) TextView mTvNoComment;

    private ToyDetailContract.Presenter mPresenter;
    private PostAdapter mPostPhotoAdapter;
    private PhotoAdapter mPhotoAdapter;
    private CommentAdapter mCommentAdapter;
    private String mToyId;

    /**
     * Set once a fetch is requested and cleared in onDestroyView, so each created view triggers
     * one fetch.
     */
    private boolean mOnceLoad;

    /**
     * Counts shown on the wish and own buttons. displayHeader loads them, and the state methods
     * add deltas to them.
     */
    private int mWishCount;
    private int mOwnCount;

    /**
     * The id travels in the arguments bundle, which the system keeps when it recreates the
     * fragment.
     */
    public static ToyDetailFragment newInstance(String toyId) {
        Bundle args = new Bundle();
        args.putString(ARG_TOY_ID, toyId);
        ToyDetailFragment fragment = new ToyDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // A bundle without the key falls back to this default. With no arguments at all,
            // mToyId stays null.
            mToyId = getArguments().getString(ARG_TOY_ID, "123456");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // Inflated with attachToRoot false because the fragment system adds the returned view to
        // the container itself.
        View view = inflater.inflate(R.layout.fragment_toy_detail, container, false);
        // Binding must come before init, which uses the toolbar and list fields.
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    private void init() {
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed(); // 触发back事件
            }
        });

        // User posts appear as a three-column grid. Nested scrolling is turned off on each list so
        // the lists move with the page instead of scrolling on their own.
        mUserPhotoList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mPostPhotoAdapter = new PostAdapter();
        mUserPhotoList.setAdapter(mPostPhotoAdapter);
        mUserPhotoList.setNestedScrollingEnabled(false);

        mCommentList.setLayoutManager(new LinearLayoutManager(getContext()));
        mCommentAdapter = new CommentAdapter(getActivity());
        mCommentList.setAdapter(mCommentAdapter);
        mCommentList.setNestedScrollingEnabled(false);

        // Official photos scroll horizontally in one row, not reversed.
        mOfficialPhotoList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mPhotoAdapter = new PhotoAdapter();
        mOfficialPhotoList.setAdapter(mPhotoAdapter);
        mOfficialPhotoList.setNestedScrollingEnabled(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches only on the first resume of this view, so returning from another screen does
        // not reload. A new view (onDestroyView clears the flag) or a recreated fragment fetches
        // again.
        if (!mOnceLoad) {
            mPresenter.fetchToyDetail(mToyId);
            mOnceLoad = true;
        }
    }

    @Override
    public void displayHeader(DetailToy.DetailToyData detailToyData) {
        // A null payload leaves the header untouched.
        if (detailToyData != null){

            PicassoUtil.display(detailToyData.getCover(), mIvCover);
            mTvTitle.setText(detailToyData.getName());
            mTvCompany.setText(detailToyData.getCompany());
            mTvPrice.setText(detailToyData.getMoney());
            mTvTime.setText(detailToyData.getRelease());

            // When counts are absent the previous values stay, so the buttons show whatever was
            // last loaded, or zero for a new fragment.
            if (detailToyData.getCounts()!=null) {
                mWishCount = detailToyData.getCounts().getWish();
                mOwnCount = detailToyData.getCounts().getOwns();
            }
            // A delta of 0 only repaints both buttons with the loaded counts and flags.
            setWishState(detailToyData.isWish(), 0);
            setOwnState(detailToyData.isOwn(), 0);
        }
    }

    /**
     * Both list displays hand the whole list to their adapter's refreshData.
     */
    @Override
    public void displayOfficialPhotos(List<String> images) {
        mPhotoAdapter.refreshData(images);
    }

    @Override
    public void displayUserPost(List<Post> posts) {
        mPostPhotoAdapter.refreshData(posts);
    }

    @Override
    public void displayComment(List<PostComment> comments) {

        // Null and empty lists both show the no-comments text and leave the adapter alone.
        // Otherwise only the adapter is refreshed.
        if (comments==null || comments.size()==0){
            mTvNoComment.setVisibility(View.VISIBLE);
        }else {
            mCommentAdapter.refreshData(comments);
        }

    }

    @Override
    public void setDetailBtnEvent(String description) {
        // Each call replaces the previous listener, so the dialog shows the most recent
        // description. The title is read from the title view at click time.
        mBtnSeeDetail.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                new AlertDialog.Builder(getContext())
                        .setTitle(mTvTitle.getText())
                        .setMessage(description)
                        .setPositiveButton(android.R.string.ok, null)
                        .show();
            }
        });
    }

    @Override
    public void setWishState(boolean isWish, int countDelta) {
        // The delta is applied before drawing. For example, a count of 5 with countDelta 1 shows
        // 6, and -1 shows 4.
        mWishCount+=countDelta;
        // When not wished the button uses the outlined yellow style with coloured text, and when
        // wished it uses the solid style with white text.
        if (!isWish) {
            mBtnWish.setBackgroundResource(R.drawable.round_rect_yellow);
            mBtnWish.setTextColor(Color.parseColor("#f9d019"));
        } else {
            mBtnWish.setBackgroundResource(R.drawable.round_rect_yellow_solid);
            mBtnWish.setTextColor(Color.WHITE);
        }
        // The label is a fixed prefix followed by the running count.
        mBtnWish.setText("想要" + mWishCount);
    }

    @Override
    public void setOwnState(boolean isOwn, int countDelta) {
        // Same delta and styling rule as setWishState, for the owned count and its button. For
        // example, an owned count of 3 with countDelta -1 shows 2.
        mOwnCount+=countDelta;
        if (!isOwn) {
            mBtnOwn.setBackgroundResource(R.drawable.round_rect_yellow);
            mBtnOwn.setTextColor(Color.parseColor("#f9d019"));
        } else {
            mBtnOwn.setBackgroundResource(R.drawable.round_rect_yellow_solid);
            mBtnOwn.setTextColor(Color.WHITE);
        }
        mBtnOwn.setText("已入手" + mOwnCount);
    }

    @Override
    public void setPresenter(ToyDetailContract.Presenter presenter) {
        // The fragment gets its presenter only through this call, since it has no injected field.
        // onResume, onDestroy and onDestroyView all use the stored presenter.
        mPresenter = CommonUtil.checkNotNull(presenter);
    }

    @Override
    public void handleError(Throwable throwable) {
        // Only delegates to BaseFragment's handling.
        super.handleError(throwable);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is ended with the fragment too, as with each of its views.
        mPresenter.end();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, every bound view field is null. View calls arriving later would throw,
        // so the requests still running are ended, and the next view fetches anew.
        ButterKnife.unbind(this);
        mPresenter.end();
        mOnceLoad = false;
    }

}
