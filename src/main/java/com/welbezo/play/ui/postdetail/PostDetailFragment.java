/*
 * Shows one post's detail screen and sends the user's praise and comments on it, acting as the
 * view side of PostDetailContract. The post id comes from the fragment arguments. The presenter,
 * given through setPresenter, is asked to fetch the post on the first resume after each view
 * creation and to post praises and comments. The contract methods displayPost, updatePraiseList,
 * updateCommentList and handleError render the results. A progress dialog the user cannot cancel
 * covers the first load and each send, and it is closed by those callbacks and by onDestroyView.
 */
package com.welbezo.play.ui.postdetail;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welbezo.play.R;
import com.welbezo.play.model.datatype.homefeed.EmojiType;
import com.welbezo.play.model.datatype.homefeed.Photo;
import com.welbezo.play.model.datatype.homefeed.Post;
import com.welbezo.play.model.datatype.homefeed.PostComment;
import com.welbezo.play.model.datatype.homefeed.PostLike;
import com.welbezo.play.model.datatype.homefeed.PostTag;
import com.welbezo.play.model.datatype.homefeed.PostUser;
import com.welbezo.play.model.datatype.homefeed.Praise;
import com.welbezo.play.model.datatype.postdetail.Comment;
import com.welbezo.play.ui.BaseFragment;
import com.welbezo.play.ui.custom.CustomTitlebarLayout;
import com.welbezo.play.ui.custom.FlowLayout;
import com.welbezo.play.ui.custom.PraisePopupWindow;
import com.welbezo.play.ui.custom.StackLayout;
import com.welbezo.play.ui.displayphoto.DisplayPhotoActivity;
import com.welbezo.play.ui.postdetail.adapter.CommentAdapter;
import com.welbezo.play.ui.postdetail.adapter.PraiseUserAdapter;
import com.welbezo.play.ui.tagdetail.TagDetailActivity;
import com.welbezo.play.util.CommonUtil;
import com.welbezo.play.util.DeviceUtil;
import com.welbezo.play.util.EditTextUtil;
import com.welbezo.play.util.PicassoUtil;
import com.welbezo.play.util.RegexUtil;
import com.welbezo.play.util.TimeUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * setPresenter must run before the first onResume, because onResume, the click handlers and the
 * view teardown all call mPresenter without a null check.
 */
public class PostDetailFragment extends BaseFragment implements PostDetailContract.View {

    /**
     * This is the key under which newInstance stores the post id and onCreate reads it back.
     */
    public static final String ARG_POST_ID = "postId";

    @Bind(R.id.titlebar)
    CustomTitlebarLayout mTitlebar;
    @Bind(R.id.rl_userinfo)
    RelativeLayout mRlUserInfo;
    @Bind(R.id.stack_image_layout)
    StackLayout mStackImageLayout;
    @Bind(R.id.iv_praise)
    ImageView mIvPraise;
    @Bind(R.id.iv_emoji_type)
    ImageView mIvEmojiType;
    @Bind(R.id.btn_praise)
    FrameLayout mBtnPraise;
    @Bind(R.id.btn_comment)
    ImageView mBtnComment;
    @Bind(R.id.praise_user_list)
    RecyclerView mPraiseUserList;
    @Bind(R.id.flow_tag_layout)
    FlowLayout mFlowTagLayout;
    @Bind(R.id.tv_content)
    TextView mTvContent;
    @Bind(R.id.comment_list)
    RecyclerView mCommentList;
    @Bind(R.id.iv_user_avatar)
    ImageView mIvUserAvatar;
    @Bind(R.id.tv_user_nickname)
    TextView mTvUserNickname;
    @Bind(R.id.tv_time)
    TextView mTvTime;
    @Bind(R.id.operate_layout)
    RelativeLayout mOperateLayout;
    @Bind(R.id.ll_detail)
    LinearLayout mLlDetail;
    @Bind(R.id.et_comment)
    EditText mEtComment;
    @Bind(R.id.btn_send)
    TextView mBtnSend;

    /**
     * It is null when the fragment has no arguments; otherwise it holds the stored id, or a fixed
     * default string when the key is missing.
     */
    private String mPostId;
    private PostDetailContract.Presenter mPresenter;
    /**
     * Both adapters are created in init, so each new view gets fresh ones.
     */
    private PraiseUserAdapter mPraiseUserAdapter;
    private CommentAdapter mCommentAdapter;
    private ProgressDialog mProgressDialog;
    /**
     * It is true once the current view has started its load.
     */
    private boolean mOnceLoad;

    /**
     * Passing the id through arguments rather than a constructor keeps it available when the
     * system recreates the fragment, since the arguments bundle is retained.
     */
    public static PostDetailFragment newInstance(String postId) {
        PostDetailFragment fragment = new PostDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_POST_ID, postId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The default covers a bundle that lacks the key, but with no arguments at all mPostId
        // stays null and is passed to the presenter as null.
        if (getArguments() != null) {
            mPostId = getArguments().getString(ARG_POST_ID, "123456");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_post_detail, container, false);
        // Binding must come before init, which dereferences the bound fields.
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    private void init() {
        // init titlebar
        mTitlebar.setTitle(R.string.detail);
        mTitlebar.setOnLeftListener(v -> getActivity().onBackPressed());

        // init praise user list
        mPraiseUserList.setLayoutManager(new GridLayoutManager(getContext(), 10));
        mPraiseUserAdapter = new PraiseUserAdapter();
        mPraiseUserList.setAdapter(mPraiseUserAdapter);
        // Praise avatars are laid out ten per row, and nested scrolling is turned off so this list
        // does not join a parent's nested scroll.
        mPraiseUserList.setNestedScrollingEnabled(false);

        // init comment list
        mCommentList.setLayoutManager(new LinearLayoutManager(getContext()));
        mCommentAdapter = new CommentAdapter(getActivity());
        mCommentList.setAdapter(mCommentAdapter);
        mCommentList.setNestedScrollingEnabled(false);

        // send the comment from the keyboard's send/done/enter key
        mEtComment.setImeOptions(EditorInfo.IME_ACTION_SEND);
        // The keyboard's send or done action, or an Enter key-down from a hardware keyboard, sends
        // the comment; matching only ACTION_DOWN keeps the paired key-up from sending a second
        // time.
        mEtComment.setOnEditorActionListener((view, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE
                    || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode()
                    && event.getAction() == KeyEvent.ACTION_DOWN)) {
                sendComment();
            }
            // Returning false leaves the event to the default editor handling as well.
            return false;
        });

        // The dialog is rebuilt with each view creation. It is shown on the first load and while a
        // comment is sent, and displayPost and updateCommentList dismiss it.
        mProgressDialog = new ProgressDialog(getContext());
        // This loading text is what onResume shows; sendComment switches the message to its own
        // text before it shows the dialog.
        mProgressDialog.setMessage("\u6b63\u5728\u52a0\u8f7d\u4e2d...");
        mProgressDialog.setCancelable(false);
    }

    @OnClick(R.id.btn_praise)
    void praise(View view) {
        // A new popup is built on each click. The chosen emoji becomes the Praise code sent with
        // the post id, and the popup closes after the choice; showOrDismiss anchors it to the
        // clicked button.
        PraisePopupWindow praisePopupWindow = new PraisePopupWindow(getContext());
        praisePopupWindow.setOnEmojiClickListener((emojiType, v) -> {
            Praise praise = new Praise();
            praise.setCode(emojiType);
            mPresenter.praisePost(mPostId, praise);
            praisePopupWindow.dismiss();
        });
        praisePopupWindow.showOrDismiss(view);
    }

    @OnClick(R.id.btn_comment)
    void comment() {
        // This only raises the keyboard on the comment field; the text is sent later by
        // sendComment.
        EditTextUtil.showSoftKeyboard(mEtComment);
    }

    @OnClick(R.id.btn_send)
    void sendComment() {
        // Trimming makes whitespace-only input count as empty, so "   " becomes "" and takes the
        // toast branch; the field is cleared before the check and so empties in either branch.
        String content = mEtComment.getText().toString().trim();
        mEtComment.setText("");
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(getContext(), "\u4e3b\u4eba\uff0c\u4f60\u8981\u8bf4\u53e5\u8bdd\u5440", Toast.LENGTH_SHORT).show();
        } else {
            // hide keyboard
            EditTextUtil.hideSoftKeyboard(mEtComment);
            // The dialog stays up until updateCommentList, handleError or onDestroyView dismisses
            // it.
            mProgressDialog.setMessage("\u6b63\u5728\u53d1\u9001\u4e2d...");
            mProgressDialog.show();
            Comment comment = new Comment();
            comment.setText(content);
            mPresenter.commentPost(mPostId, comment);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // load data
        if (!mOnceLoad) {
            mProgressDialog.show();
            mPresenter.fetchPost(mPostId);
            mOnceLoad = true;
        }
    }

    @Override
    public void displayPost(Post post) {
        // This closes the dialog that onResume showed for the load.
        mProgressDialog.dismiss();
        List<Photo> photos = post.getPhotos();
        List<PostComment> comments = post.getComments();
        List<PostTag> tags = post.getTags();
        List<PostLike> likes = post.getLikes();
        PostUser user = post.getUser();

        mTvContent.setText(post.getCaption());
        mTvTime.setText(TimeUtil.convTimeForPraise(post.getCreated()));
        // A null or None value from getIsLiked shows the unliked icons.
        setPraiseState(post.getIsLiked());

        // Each display step replaces what an earlier displayPost drew, except where a null value
        // is skipped, so calling this again refreshes the screen.
        displayUser(user);
        displayPhoto(photos);
        displayComment(comments);
        displayTag(tags);
        displayLike(likes);
    }

    @Override
    public void updatePraiseList(PostLike like) {
        // A null like changes nothing. Otherwise the like is appended to the praise avatars and
        // its code becomes the shown praise state; the dialog is left alone because praise never
        // shows it.
        if (like != null) {

            mPraiseUserAdapter.addData(Collections.singletonList(like));
            setPraiseState(like.getCode());
        }
    }

    @Override
    public void updateCommentList(PostComment comment) {
        // The dialog is dismissed before the null check because sendComment showed it, whatever
        // the result carries.
        mProgressDialog.dismiss();
        if (comment != null) {
            mCommentAdapter.addData(Collections.singletonList(comment));
        }
    }

    private void displayLike(List<PostLike> likes) {
        // The whole list is handed to the adapter to replace its contents; updatePraiseList later
        // appends single likes to it.
        mPraiseUserAdapter.refreshData(likes);
    }

    private void displayTag(List<PostTag> tags) {

        // A null list leaves the old tag views in place; otherwise they are cleared first, so
        // repeated displays do not stack duplicates.
        if (tags != null) {
            mFlowTagLayout.removeAllViews();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            for (int i = 0; i < tags.size(); i++) {
                PostTag tag = tags.get(i);

                // show tag
                FlowLayout.LayoutParams params = new FlowLayout.LayoutParams(
                        FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT);
                params.rightMargin = 24;
                params.topMargin = 12;
                // Inflating with a null root yields a view without parent params, so the params
                // built above are set on it before it is added.
                TextView textView = (TextView) inflater.inflate(R.layout.tag_text_view, null);
                textView.setLayoutParams(params);
                // Each tag shows its text after a "#", so the text "travel" reads "#travel". A
                // click opens the tag detail screen with the tag's id under "tagId"; tag is a
                // fresh variable on each pass, so each listener keeps its own tag.
                textView.setText("#" + tag.getText());
                mFlowTagLayout.addView(textView);
                textView.setOnClickListener(v -> {
                    Intent intent = new Intent(getContext(), TagDetailActivity.class);
                    intent.putExtra("tagId", tag.getId());
                    getContext().startActivity(intent);
                });
            }
        }
    }

    private void displayComment(List<PostComment> comments) {
        // This replaces the comment adapter's data; updateCommentList later appends single
        // comments to it.
        mCommentAdapter.refreshData(comments);
    }

    private void displayPhoto(List<Photo> photos) {
        if (photos != null) {
            // The copy gives the helpers the ArrayList they take. A single photo takes the sized
            // path, while zero or several go to displayPhotos, where an empty list leaves the
            // cleared stack empty.
            ArrayList<Photo> photoArrayList = new ArrayList<>(photos);
            mStackImageLayout.removeAllViews();
            if (photos.size() == 1) {
                displayOnePhoto(photoArrayList, mStackImageLayout);
            } else {
                displayPhotos(photoArrayList, mStackImageLayout);
            }
        }
    }

    private void displayUser(PostUser user) {
        // A null user leaves the previous avatar and nickname showing.
        if (user != null) {
            PicassoUtil.display(user.getAvatar(), mIvUserAvatar);
            mTvUserNickname.setText(user.getNickname());
        }
    }

    private void displayPhotos(ArrayList<Photo> photos, StackLayout stackLayout) {
        // All work is skipped while the fragment has no context.
        if (getContext() != null) {
            for (int i = 0; i < photos.size(); i++) {
                // This per-pass copy of the index exists because the click lambda may capture only
                // an effectively final local; it tells the viewer which photo to open first.
                int imageCurrentCount = i;
                Photo photo = photos.get(i);

                ImageView imageView = new ImageView(stackLayout.getContext());
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                imageView.setLayoutParams(layoutParams);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

                stackLayout.addView(imageView);
                PicassoUtil.display(photo.getUrl(), imageView);
                imageView.setOnClickListener(v -> jump2WatchBigPhotos(imageCurrentCount, photos));
            }
        }
    }

    private void displayOnePhoto(ArrayList<Photo> photos, StackLayout stackLayout) {
        if (getContext() != null) {
            Photo photo = photos.get(0);
            String imageUrl = photo.getUrl();
            // RegexUtil takes the width and height from the image URL, so the URL must carry both
            // as integers, or parseInt throws NumberFormatException.
            int picWidth = Integer.parseInt(RegexUtil.getPicWidth(imageUrl));
            int picHeight = Integer.parseInt(RegexUtil.getPicHeight(imageUrl));
            float zoom;
            // The height-to-width ratio is capped at 1.2. A 1000x1500 photo gives 1.5, capped to
            // 1.2, so with a screen width of 1080 the stack becomes 1080 by 1296; an 800x600 photo
            // gives 0.75 and 1080 by 810.
            zoom = ((float) picHeight) / picWidth;
            if (zoom > 1.2f) {
                zoom = 1.2f;
            }
            int fact_width = DeviceUtil.getScreenWidth(getContext());
            int fact_height = (int) (fact_width * zoom);
            // The stack and the image get the same computed size, so the image fills the stack
            // under CENTER_CROP.
            stackLayout.setLayoutParams(new LinearLayout.LayoutParams(
                    fact_width, fact_height));

            ImageView imageView = new ImageView(stackLayout.getContext());
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                    fact_width,
                    fact_height);
            imageView.setLayoutParams(layoutParams);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

            stackLayout.addView(imageView);
            PicassoUtil.display(photo.getUrl(), imageView);
            // A click opens the viewer at the only photo, index 0.
            imageView.setOnClickListener(v -> jump2WatchBigPhotos(0, photos));
        }

    }

    private void jump2WatchBigPhotos(int position, ArrayList<Photo> photos) {
        if (getContext() != null) {
            // The urls keep the photos' order, so position indexes the clicked photo; the viewer
            // receives them under the extras "urls" and "position".
            ArrayList<String> urls = extractPhotoUrl(photos);
            Intent intent = new Intent(getContext(), DisplayPhotoActivity.class);
            intent.putExtra("urls", urls);
            intent.putExtra("position", position);
            getContext().startActivity(intent);
        }
    }

    private ArrayList<String> extractPhotoUrl(ArrayList<Photo> photos) {
        ArrayList<String> urls = new ArrayList<>();
        for (Photo photo : photos) {
            urls.add(photo.getUrl());
        }
        return urls;
    }

    /**
     * displayPost and updatePraiseList both use this, and null is folded into None. None shows the
     * plain like icon and a transparent emoji slot; any other type shows the highlighted icon and
     * that type's emojiImage.
     */
    public void setPraiseState(EmojiType isLiked) {

        if (isLiked == null) isLiked = EmojiType.None;

        if (isLiked == EmojiType.None) {
            mIvPraise.setImageResource(R.drawable.ic_like);
            mIvEmojiType.setImageResource(R.color.com_transparent);
        } else {
            mIvPraise.setImageResource(R.drawable.ic_like_highlight);
            mIvEmojiType.setImageResource(isLiked.emojiImage());
        }
    }

    @Override
    public void setPresenter(PostDetailContract.Presenter presenter) {
        // The presenter is kept for the fragment's whole life, across view recreations, so one
        // presenter serves each new view.
        mPresenter = CommonUtil.checkNotNull(presenter);
    }

    @Override
    public void handleError(Throwable error) {
        // The dialog cannot be cancelled, so a failed load or send must close it here.
        mProgressDialog.dismiss();
        // The base class handles the error after the dialog is closed.
        super.handleError(error);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This nulls every bound view field, so the view setters above must not run after this
        // point: the requests still running are ended and their dialog closed, and the next view
        // loads the post anew.
        ButterKnife.unbind(this);
        // The presenter is ended before the dialog closes, so no request started by this view
        // reports back to the unbound fields.
        mPresenter.end();
        mProgressDialog.dismiss();
        mOnceLoad = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is ended with the fragment too, as with each of its views.
        mPresenter.end();
    }
}
