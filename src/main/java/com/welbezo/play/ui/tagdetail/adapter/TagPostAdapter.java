/*
 * Lists a tag's posts with rows from item_tag_post. Each row shows the author's avatar and
 * nickname, like and comment counts, the caption, and a cover taken from the first photo and sized
 * to half the screen width. Tapping a row opens PostDetailActivity with the post id. Because rows
 * are recycled, every display method sets its views in both branches, clearing whatever an earlier
 * post left.
 */
package com.welbezo.play.ui.tagdetail.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welbezo.play.R;
import com.welbezo.play.model.datatype.homefeed.Photo;
import com.welbezo.play.model.datatype.homefeed.Post;
import com.welbezo.play.model.datatype.homefeed.PostUser;
import com.welbezo.play.ui.BaseRecyclerAdapter;
import com.welbezo.play.ui.postdetail.PostDetailActivity;
import com.welbezo.play.util.DeviceUtil;
import com.welbezo.play.util.PicassoUtil;
import com.welbezo.play.util.RegexUtil;

import java.util.List;

public class TagPostAdapter extends BaseRecyclerAdapter<Post> {
    @Override
    protected int getLayoutResId() {
        return R.layout.item_tag_post;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View view) {
        return new TagPostViewHolder(view);
    }

    @Override
    protected void bind(RecyclerView.ViewHolder holder, final int position) {
        // Each chained call returns the same holder, so every part of the row is refreshed on
        // every bind.
        Post post = mData.get(position);
        ((TagPostViewHolder) holder)
                .setClickEvent(post.getId())
                .displayUser(post.getUser())
                .displayCount(post.getTotalLikes(), post.getTotalComments())
                .displayCaption(post.getCaption())
                .displayCover(post.getPhotos());
    }

    public static class TagPostViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_avatar)
        ImageView mIvAvatar;
        @Bind(R.id.tv_nickname)
        TextView mTvNickname;
        @Bind(R.id.iv_cover)
        ImageView mIvCover;
        @Bind(R.id.tv_caption)
        TextView mTvCaption;
        @Bind(R.id.tv_comment_count)
        TextView mTvCommentCount;
        @Bind(R.id.tv_like_counts)
        TextView mTvLikeCounts;
        @Bind(R.id.item_container)
        LinearLayout mItemContainer;

        public TagPostViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        public TagPostViewHolder displayUser(PostUser user) {
            // A null user takes the else branch instead of reaching getAvatar.
            if (user != null) {
                PicassoUtil.display(user.getAvatar(), mIvAvatar);
                mTvNickname.setText(user.getNickname());
            } else {
                // A recycled row drops the earlier post's user.
                PicassoUtil.display((String) null, mIvAvatar);
                mTvNickname.setText(null);
            }
            return this;
        }

        public TagPostViewHolder displayCount(int like, int comment) {
            // Counts are shown as plain decimal strings, so 1200 likes reads "1200".
            mTvLikeCounts.setText(String.valueOf(like));
            mTvCommentCount.setText(String.valueOf(comment));
            return this;
        }

        public TagPostViewHolder displayCover(List<Photo> photos) {
            // Only the first photo is used, and only when the list is non-null, non-empty and its
            // first entry is non-null.
            if (photos != null && photos.size() != 0 && photos.get(0) != null) {
                String photoUrl = photos.get(0).getUrl();
                // Width and height come from text RegexUtil extracts from the URL.
                // Integer.parseInt throws NumberFormatException if that text is not an integer.
                int width = Integer.parseInt(RegexUtil.getPicWidth(photoUrl));
                int height = Integer.parseInt(RegexUtil.getPicHeight(photoUrl));

                // The height-to-width ratio is capped at 1.2 so tall photos don't stretch the row.
                // For example, 800x1200 gives 1.5, capped to 1.2; on a 1080-pixel-wide screen the
                // cover is then 540 wide and (int)(540*1.2)=648 tall. A 800x600 photo gives 0.75,
                // which is 540x405.
                float ratio = (float) height / width;
                if (ratio > 1.2f) {
                    ratio = 1.2f;
                }

                // Half the screen width in pixels, with integer division, so 1081 becomes 540.
                int fact_width = DeviceUtil.getScreenWidth(mIvCover.getContext()) / 2;
                int fact_height = (int) (fact_width * ratio);
                // Fresh LayoutParams on every bind replace any size a recycled row kept from an
                // earlier photo.
                mIvCover.setLayoutParams(new LinearLayout.LayoutParams(fact_width, fact_height));
                PicassoUtil.display(photoUrl, mIvCover);
            } else {
                // No cover: the earlier post's image goes, and the size is the layout's own.
                mIvCover.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                PicassoUtil.display((String) null, mIvCover);
            }

            return this;
        }

        public TagPostViewHolder displayCaption(String caption) {
            // TextUtils.isEmpty treats null and "" alike. GONE removes the caption's space, and
            // VISIBLE is set again because a recycled row may have been hidden.
            if (TextUtils.isEmpty(caption)) {
                mTvCaption.setVisibility(View.GONE);
            } else {
                mTvCaption.setVisibility(View.VISIBLE);
                mTvCaption.setText(caption);
            }
            return this;
        }

        public TagPostViewHolder setClickEvent(String postId) {
            // The listener captures postId, so it is replaced on each bind for the post now shown.
            mItemContainer.setOnClickListener(view -> {
                Intent intent = new Intent(view.getContext(), PostDetailActivity.class);
                // The post id travels as the Intent extra "PostId".
                intent.putExtra("PostId", postId);
                view.getContext().startActivity(intent);
            });
            return this;
        }
    }
}
