/*
 * Shows a list of posts in a RecyclerView: the base adapter inflates item_recycler_post for each
 * row, createViewHolder wraps it in a PostViewHolder, and bind pushes one Post through the
 * holder's chained setters, each returning the holder. The holder fills author, time, caption,
 * comments, praisers, photos, praise icon and tags, clearing the containers it refills so a
 * recycled row shows nothing of its last post. Praise and avatar taps go to listeners set on the
 * adapter, while comment, detail, tag and photo taps start activities through the holder's weakly
 * held context. updatePraiseUserList lets a caller patch one row's praisers after bind without
 * rebinding it.
 */
package com.welbezo.play.ui.homefeed.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welbezo.play.R;
import com.welbezo.play.model.datatype.homefeed.EmojiType;
import com.welbezo.play.model.datatype.homefeed.Post;
import com.welbezo.play.model.datatype.homefeed.PostComment;
import com.welbezo.play.model.datatype.homefeed.PostLike;
import com.welbezo.play.model.datatype.homefeed.PostTag;
import com.welbezo.play.model.datatype.homefeed.PostUser;
import com.welbezo.play.old.utils.ResourceUtil;
import com.welbezo.play.ui.BaseRecyclerAdapter;
import com.welbezo.play.ui.custom.CustomTextView;
import com.welbezo.play.ui.custom.FlowLayout;
import com.welbezo.play.ui.custom.StackLayout;
import com.welbezo.play.ui.displayphoto.DisplayPhotoActivity;
import com.welbezo.play.ui.postdetail.PostDetailActivity;
import com.welbezo.play.ui.tagdetail.TagDetailActivity;
import com.welbezo.play.util.DeviceUtil;
import com.welbezo.play.util.PicassoUtil;
import com.welbezo.play.util.RegexUtil;
import com.welbezo.play.util.TimeUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HomeFeedAdapter extends BaseRecyclerAdapter<Post> {

    /**
     * Not static, so a closed screen isn't kept after its adapter. The static PostViewHolder uses
     * its own view's context for colors and inflation.
     */
    private Context context;
    /**
     * Receives taps on a row's praise button; while it is null those taps do nothing. The click
     * lambda reads this field at tap time, so setting it after rows are bound still takes effect.
     */
    private OnPraiseClickListener mOnPraiseClickListener;
    /**
     * Receives taps on a row's user bar; read at tap time like the praise listener.
     */
    private OnUserAvatarClickListener mOnUserAvatarClickListener;

    public void setOnPraiseClickListener(OnPraiseClickListener onPraiseClickListener) {
        mOnPraiseClickListener = onPraiseClickListener;
    }

    public HomeFeedAdapter(Context context) {
        this.context = context;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.item_recycler_post;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View itemView) {
        return new PostViewHolder(itemView);
    }

    @Override
    protected void bind(RecyclerView.ViewHolder holder, int position) {
        // A null entry in mData makes bind do nothing, so the holder keeps the views and listeners
        // of whatever post it showed before.
        final Post post = mData.get(position);
        if (post != null){
            ((PostViewHolder)holder).setUserAvatar(post.getUser().getAvatar())
                    .setPostTime(post.getCreated())
                    .setUserNickName(post.getUser().getNickname())
                    .showCommentList(post.getComments(), post.getTotalComments())
                    .setPostContent(post)
                    .setCommentBtnClickEvent(post)
                    .setUserBarClickEvent(post.getUser())
                    .setPostOperateLayoutClickEvent(post)
                    .showPraiseUserList(post.getLikes())
                    .showPhoto(post.getPhotos())
                    .setPraiseState(post.getIsLiked())
                    .showTags(post.getTags());

            ((PostViewHolder)holder).mBtnPraise.setOnClickListener(v -> {
                // The lambda captures this row's post and each bind replaces the listener, so a
                // tap reports the post currently shown; the praise icon goes along so the callback
                // can change it.
                if (mOnPraiseClickListener != null) {
                    mOnPraiseClickListener.onPraiseClick(post, (PostViewHolder)holder, ((PostViewHolder) holder).mIvPraise);
                }
            });

            ((PostViewHolder)holder).mRlUserInfo.setOnClickListener(v -> {
                // Taps on a post without a user are ignored; only the user's id is passed on.
                if (mOnUserAvatarClickListener != null && post.getUser() != null) {
                    mOnUserAvatarClickListener.onUserAvatarClick(post.getUser().getId());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows rather than throwing.
        return mData == null ? 0 : mData.size();
    }

    public void setOnUserAvatarClickListener(OnUserAvatarClickListener onUserAvatarClickListener) {
        this.mOnUserAvatarClickListener = onUserAvatarClickListener;
    }

    public interface OnPraiseClickListener {
        /**
         * The holder is passed so the callback can later call updatePraiseUserList or
         * setPraiseState on that same row.
         */
        void onPraiseClick(Post post, PostViewHolder holder, View view);
    }

    public static class PostViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_user_avatar)
        ImageView mIvUserAvatar;
        @Bind(R.id.tv_user_nickname)
        TextView mTvUserNickname;
        @Bind(R.id.tv_post_time)
        TextView mTvPostTime;
        @Bind(R.id.rl_user_info)
        RelativeLayout mRlUserInfo;
        @Bind(R.id.stack_layout)
        StackLayout mStackLayout;
        @Bind(R.id.iv_praise)
        ImageView mIvPraise;
        @Bind(R.id.btn_comment)
        ImageView mBtnComment;

        @Bind(R.id.post_operate_layout)
        RelativeLayout mPostOperateLayout;
        @Bind(R.id.grid_user_head_list)
        GridView mGridUserHeadList;
        @Bind(R.id.flow_tag_layout)
        FlowLayout mFlowTagLayout;
        @Bind(R.id.tv_content)
        TextView mTvContent;
        @Bind(R.id.comment_list)
        LinearLayout mCommentList;
        @Bind(R.id.post_ll_detail)
        LinearLayout mPostLlDetail;
        @Bind(R.id.divider)
        View mDivider;
        @Bind(R.id.iv_emoji_type)
        ImageView mIvEmojiType;
        @Bind(R.id.btn_praise)
        FrameLayout mBtnPraise;
        /**
         * Weak, so holders don't keep the screen's context alive. Most uses check get() and do
         * nothing once it is cleared; it lasts as long as the holder's view.
         */
        private WeakReference<Context> mContextWeakReference;

        public PostViewHolder(View view) {
            super(view);

            // The context comes from the row's own view and is captured before ButterKnife.bind
            // fills every @Bind field; each setter below relies on those fields being set.
            mContextWeakReference = new WeakReference<>(view.getContext());
            ButterKnife.bind(this, view);
        }

        public PostViewHolder setUserAvatar(String imageUrl){

            // With a cleared context the image request is skipped and the avatar keeps whatever it
            // showed before.
            if (mContextWeakReference.get() != null) {
                PicassoUtil.display(imageUrl, mIvUserAvatar);
            }

            return this;
        }

        public PostViewHolder setUserBarClickEvent(PostUser userInfo){
            return this;
        }

        public PostViewHolder setCommentBtnClickEvent(Post post){
            // Opens the post's detail screen with its id under "PostId"; a null post or a cleared
            // context makes the tap do nothing. The listener captures this post, so each bind must
            // call this again.
            mBtnComment.setOnClickListener(v -> {
                if (post != null && mContextWeakReference.get() != null){
                    Intent intent = new Intent(mContextWeakReference.get(), PostDetailActivity.class);
                    intent.putExtra("PostId", post.getId());
                    mContextWeakReference.get().startActivity(intent);
                }
            });
            return this;
        }

        public PostViewHolder setPostOperateLayoutClickEvent(Post post){
            // Same destination and extra as the comment button, reached by tapping the detail
            // strip.
            mPostLlDetail.setOnClickListener(v -> {
                if (post != null && mContextWeakReference.get() != null){
                    Intent intent = new Intent(mContextWeakReference.get(), PostDetailActivity.class);
                    intent.putExtra("PostId", post.getId());
                    mContextWeakReference.get().startActivity(intent);
                }
            });
            // Swallows clicks on the divider so they don't reach the parent
            mDivider.setOnClickListener(v -> {
            });
            return this;
        }

        public PostViewHolder setPostTime(long time){

            mTvPostTime.setText(TimeUtil.convTimeForPraise(time));
            return this;
        }

        public PostViewHolder setUserNickName(String nickName){

            mTvUserNickname.setText(nickName);
            return this;
        }

        public PostViewHolder setPostContent(Post post){

            String content = post.getCaption();

            // An empty caption or the literal text "null" hides the caption view; any other
            // caption shows it.
            if (TextUtils.isEmpty(content) || content.equals("null")){
                mTvContent.setVisibility(View.GONE);
            } else {
                // The text is the author's nickname, two spaces, then the caption; only the
                // nickname gets the yellow span. For nickname "Ann" and caption "hi" the text is
                // "Ann  hi", and indices 0 to 3 are yellow while the rest uses com_text_tx1.
                SpannableStringBuilder stringBuilder = new SpannableStringBuilder(post.getUser().getNickname() + "  " + content);
                //设置content的文字颜色
                mTvContent.setTextColor(ResourceUtil.getColor(R.color.com_text_tx1));
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(mContextWeakReference.get().getResources().getColor(R.color.com_text_yellow));
                //设置nickname的文字颜色
                stringBuilder.setSpan(colorSpan, 0, post.getUser().getNickname().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                mTvContent.setText(stringBuilder);
                mTvContent.setVisibility(View.VISIBLE);
                mTvContent.setText(stringBuilder);
            }
            return this;
        }

        public PostViewHolder showCommentList(List<PostComment> commentList, int totalComment){

            // The list is emptied first; with a cleared context it stays empty but keeps its
            // previous visibility.
            mCommentList.removeAllViews();
            if (mContextWeakReference.get() != null) {
                if (commentList != null && commentList.size() != 0) {
                    mCommentList.setVisibility(View.VISIBLE);
                    // The count header goes in before the comments whenever totalComment is over
                    // 3, whatever the size of commentList. For example, 10 total with 3 loaded
                    // gives 4 children: the header and three rows.
                    if (totalComment > 3) {
                        LinearLayout.LayoutParams tv_see_all_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        TextView tv_see_all = new TextView(mContextWeakReference.get());
                        tv_see_all.setLayoutParams(tv_see_all_params);
                        tv_see_all.setText("查看全部" + totalComment + "评论");
                        tv_see_all.setTextColor(mContextWeakReference.get().getResources().getColor(R.color.TextColor));
                        mCommentList.addView(tv_see_all);
                    }
                    for (int i = 0; i < commentList.size(); i++) {
                        View view = LayoutInflater.from(mContextWeakReference.get()).inflate(R.layout.post_comment_item_layout, null);
                        CustomTextView tv = (CustomTextView) view.findViewById(R.id.comment_item_text);
                        // setCommentData adds the inflated row to mCommentList itself, and only
                        // when the comment and its user are non-null.
                        setCommentData(view, tv, commentList, i);
                    }
                    Log.e("===", "" + mCommentList.getChildCount() + commentList.size());
                } else {
                    mCommentList.setVisibility(View.GONE);
                }
            }
            return this;
        }

        public PostViewHolder showPraiseUserList(List<PostLike> likeList){

            if (likeList != null && likeList.size() != 0){
                mGridUserHeadList.setVisibility(View.VISIBLE);
                // Each non-empty list gets a new adapter, kept in mPostPraiseUserHeadAdapter so
                // updatePraiseUserList can reach it later.
                mPostPraiseUserHeadAdapter = new PostPraiseUserHeadAdapter(mContextWeakReference.get());
                mPostPraiseUserHeadAdapter.setData(likeList);
                mGridUserHeadList.setAdapter(mPostPraiseUserHeadAdapter);
            } else {
                mGridUserHeadList.setVisibility(View.GONE);
                // A recycled row drops the praisers of the post it showed before.
                mGridUserHeadList.setAdapter(null);
            }
            return this;
        }

        /**
         * 更新用户点赞列表
         *
         * @param like 点赞数据
         */
        public void updatePraiseUserList(PostLike like) {
            // A null like changes nothing, and the like's code sets the praise icon. A hidden grid
            // means the post had no praisers at bind, so the grid is shown with this like as its
            // only entry, reusing the last adapter if there is one. A visible grid was given an
            // adapter by showPraiseUserList, so the like goes to that adapter's update.
            if (like != null) {
                setPraiseState(like.getCode());
                if (mGridUserHeadList.getVisibility() == View.GONE) {
                    mGridUserHeadList.setVisibility(View.VISIBLE);
                    if (mGridUserHeadList.getAdapter() == null) {
                        if (mPostPraiseUserHeadAdapter == null) {
                            mPostPraiseUserHeadAdapter = new PostPraiseUserHeadAdapter(mContextWeakReference.get());
                        }
                        mPostPraiseUserHeadAdapter.setData(Collections.singletonList(like));
                        mGridUserHeadList.setAdapter(mPostPraiseUserHeadAdapter);
                    }
                } else {
                    mPostPraiseUserHeadAdapter.update(like);
                }
            }
        }


        public PostViewHolder showPhoto(List<com.welbezo.play.model.datatype.homefeed.Photo> photos){

            // The previous photos go first, so a recycled row keeps none. A null or empty list
            // adds nothing.
            mStackLayout.removeAllViews();
            if (photos != null){

                // Copied into an ArrayList because the photo viewer is launched with that list.
                ArrayList<com.welbezo.play.model.datatype.homefeed.Photo> photoArrayList = new ArrayList<>(photos);

                // Exactly one photo takes the path sized from its URL. Every other count,
                // including zero, goes to displayPhotos, where an empty list adds no views.
                if (photos.size() == 1) {

                    displayOnePhoto(photoArrayList, mStackLayout);

                } else {
                    displayPhotos(photoArrayList, mStackLayout);
                }
            }

            return this;
        }

        public PostViewHolder showTags(List<PostTag> tagList){

            // The previous tags go first, so a recycled row keeps none. A null list adds nothing.
            mFlowTagLayout.removeAllViews();
            if (tagList != null){

                if (mContextWeakReference.get() != null){

                    LayoutInflater inflater = LayoutInflater.from(mContextWeakReference.get());

                    for (int i = 0; i < tagList.size(); i++) {

                        final PostTag tag = tagList.get(i);

                        FlowLayout.LayoutParams params = new FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                        // Layout margins are in pixels, so these gaps do not scale with screen
                        // density.
                        params.rightMargin = 24;
                        params.topMargin = 12;

                        TextView textView = (TextView) inflater.inflate(R.layout.tag_text_view, null);
                        textView.setLayoutParams(params);
                        // Each tag is shown with a leading "#", for example "#travel" for a tag
                        // whose text is "travel".
                        textView.setText("#" + tag.getText());

                        mFlowTagLayout.addView(textView);

                        // Tapping a tag opens its detail screen with the tag's id under "tagId".
                        textView.setOnClickListener(v -> {
                            Intent intent = new Intent(mContextWeakReference.get(), TagDetailActivity.class);
                            intent.putExtra("tagId", tag.getId());
                            mContextWeakReference.get().startActivity(intent);
                        });
                    }
                }

            }

            return this;
        }

        /**
         * 显示多张图片，在StackLayout中
         */
        private void displayPhotos(ArrayList<com.welbezo.play.model.datatype.homefeed.Photo> photos, StackLayout stackLayout) {

            if (mContextWeakReference.get() != null) {
                for (int i = 0; i < photos.size(); i++) {

                    // The loop index is copied into a final local because the lambda can only
                    // capture effectively final values; each image then opens the viewer at its
                    // own index.
                    final int imageCurrentCount = i;
                    com.welbezo.play.model.datatype.homefeed.Photo photo = photos.get(i);

                    ImageView imageView = new ImageView(stackLayout.getContext());
                    ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    imageView.setLayoutParams(layoutParams);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    stackLayout.addView(imageView);

                    PicassoUtil.display(photo.getUrl(), imageView);
                    imageView.setOnClickListener(v -> jump2WatchBigPhotos(imageCurrentCount, photos));

                }
            }
        }

        /**
         * 显示一张图片，在StackLayout中
         */
        private void displayOnePhoto(ArrayList<com.welbezo.play.model.datatype.homefeed.Photo> photos, StackLayout stackLayout) {

            if (mContextWeakReference.get() != null) {
                com.welbezo.play.model.datatype.homefeed.Photo photo = photos.get(0);

                String imageUrl = photo.getUrl();
                // Width and height are parsed from text RegexUtil takes out of the URL; parseInt
                // throws NumberFormatException if that text is not an integer.
                int picWidth = Integer.parseInt(RegexUtil.getPicWidth(imageUrl));
                int picHeight = Integer.parseInt(RegexUtil.getPicHeight(imageUrl));

                // The height-to-width ratio is capped at 1.2. A 1080x1920 image gives 1.78, which
                // is capped to 1.2, so on a 1080-pixel screen the image is 1296 pixels high. A
                // 1920x1080 image gives 0.5625 and 607 pixels. A width of 0 with a positive height
                // gives Infinity, which the cap also turns into 1.2.
                float zoom = (float) picHeight / picWidth;
                if (zoom > 1.2f) zoom = 1.2f;

                int fact_width = DeviceUtil.getScreenWidth(mContextWeakReference.get());
                int fact_height = (int)(fact_width * zoom);

                // The stack itself is resized to the computed box, and displayPhotos does not
                // change this size on later binds of this holder.
                stackLayout.setLayoutParams(new LinearLayout.LayoutParams(fact_width, fact_height));

                ImageView imageView = new ImageView(stackLayout.getContext());
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(fact_width, fact_height);

                imageView.setLayoutParams(layoutParams);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                stackLayout.addView(imageView);

                PicassoUtil.display(photo.getUrl(), imageView);

                // A single image always opens the viewer at index 0.
                imageView.setOnClickListener(v -> jump2WatchBigPhotos(0, photos));
            }
        }

        /**
         * 查看图片详情
         */
        private void jump2WatchBigPhotos(int position, ArrayList<com.welbezo.play.model.datatype.homefeed.Photo> photos) {

            // All URLs are passed in list order along with the tapped index, so the viewer opens
            // on that photo; a cleared context skips the launch.
            if (mContextWeakReference.get() != null) {

                ArrayList<String> urls = extractPhotoUrl(photos);

                Intent intent = new Intent(mContextWeakReference.get(), DisplayPhotoActivity.class);
                intent.putExtra("urls", urls);
                intent.putExtra("position", position);
                mContextWeakReference.get().startActivity(intent);
            }
        }

        /**
         * 取出图片url
         */
        private ArrayList<String> extractPhotoUrl(ArrayList<com.welbezo.play.model.datatype.homefeed.Photo> photos) {
            // Keeps the photos' order, so a position into photos also points at the same photo's
            // URL here.
            ArrayList<String> urls = new ArrayList<>();

            for (com.welbezo.play.model.datatype.homefeed.Photo photo : photos) {
                urls.add(photo.getUrl());
            }

            return urls;
        }

        public PostViewHolder setPraiseState(EmojiType isLiked){

            // A null state is treated as no reaction. No reaction shows the plain like icon with a
            // transparent emoji overlay; any other reaction shows the highlighted icon plus that
            // reaction's emoji image.
            if (isLiked == null) {
                isLiked = EmojiType.None;
            }
            if (isLiked == EmojiType.None) {
                mIvPraise.setImageResource(R.drawable.ic_like);
                mIvEmojiType.setImageResource(R.color.com_transparent);
            } else {
                mIvPraise.setImageResource(R.drawable.ic_like_highlight);
                mIvEmojiType.setImageResource(isLiked.emojiImage());
            }

            return this;
        }

        /**
         * The last praisers adapter this holder set on the grid. It is replaced on each non-empty
         * showPraiseUserList and read by updatePraiseUserList, which needs it non-null whenever
         * the grid is visible.
         */
        private PostPraiseUserHeadAdapter mPostPraiseUserHeadAdapter;

        public void setCommentData(View viewGroup, CustomTextView tv_content, List<PostComment> commentData, int i){

            PostComment comment = commentData.get(i);
            // A null comment or a comment without a user is dropped, so mCommentList can hold
            // fewer rows than commentData. Otherwise the row gets the same nickname-in-yellow
            // layout as the caption, and it is added only after its text is set.
            if (comment != null && comment.getUser() != null) {
                PostUser user = comment.getUser();
                SpannableStringBuilder stringBuilder = new SpannableStringBuilder(user.getNickname() + "  " + comment.getText());
                //设置content的文字颜色
                tv_content.setTextColor(ResourceUtil.getColor(R.color.com_text_tx1));
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(mContextWeakReference.get().getResources().getColor(R.color.com_text_yellow));
                //设置nickname的文字颜色
                stringBuilder.setSpan(colorSpan, 0, user.getNickname().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_content.setText(stringBuilder);
                mCommentList.addView(viewGroup);
            }
        }
    }

    public interface OnUserAvatarClickListener {
        /**
         * Gets only the tapped author's id.
         */
        void onUserAvatarClick(String userId);
    }
}
