/*
 * Shows a user's posts as rows, each with the post's first photo as a square a third of the screen
 * wide. A count badge appears only when the post has more than one photo, and tapping the image
 * opens PostDetailActivity for that post. The adapter overrides the base adapter's layout, holder
 * and bind hooks. PostPhotoViewHolder does the per-row view work through chained setters.
 */
package com.welbezo.play.ui.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welbezo.play.R;
import com.welbezo.play.model.datatype.personal.PersonalPost;
import com.welbezo.play.ui.BaseRecyclerAdapter;
import com.welbezo.play.ui.custom.SquareImageView;
import com.welbezo.play.ui.postdetail.PostDetailActivity;
import com.welbezo.play.util.DeviceUtil;
import com.welbezo.play.util.PicassoUtil;

/**
 * Function:个人页面发的帖子图片列表
 */
public class PostPhotoAdapter extends BaseRecyclerAdapter<PersonalPost.Post> {

    @Override
    protected int getLayoutResId() {
        return R.layout.item_user_photo;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View view) {
        return new PostPhotoViewHolder(view);
    }

    @Override
    protected void bind(RecyclerView.ViewHolder holder, int pos) {
        PersonalPost.Post post = mData.get(pos);
        PostPhotoViewHolder viewHolder = (PostPhotoViewHolder) holder;
        // Each post must have at least one photo, because get(0) on an empty list throws
        // IndexOutOfBoundsException.
        viewHolder.setCount(post.getPhotos().size())
                .showPhoto(post.getPhotos().get(0).getUrl(), post.getId());
    }

    public static class PostPhotoViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_image)
        SquareImageView mIvImage;
        @Bind(R.id.tv_count)
        TextView mTvCount;

        public PostPhotoViewHolder(View itemView) {
            super(itemView);
            // Fills mIvImage and mTvCount through the generated ViewBinder, so both are non-null
            // once the constructor returns.
            ButterKnife.bind(this, itemView);
        }

        private PostPhotoViewHolder setCount(int count) {
            if (count == 1) {
                mTvCount.setVisibility(View.GONE);
            } else {
                // A recycled holder may have hidden the count for a one-photo post.
                mTvCount.setVisibility(View.VISIBLE);
                mTvCount.setText(String.valueOf(count));
            }
            return this;
        }

        private PostPhotoViewHolder showPhoto(String url, String postId) {
            // For example, a 1080-pixel-wide screen gives 360, so three squares fill a row.
            // Integer division drops any remainder.
            int width = DeviceUtil.getScreenWidth(mIvImage.getContext()) / 3;
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, width);
            mIvImage.setLayoutParams(params);
            PicassoUtil.display(url, mIvImage);
            // The listener is replaced on every bind, so a recycled holder opens the post it shows
            // now, not the one it first showed.
            mIvImage.setOnClickListener(v -> {
                Intent intent = new Intent(v.getContext(), PostDetailActivity.class);
                // The id travels under the "PostId" extra key, so the detail screen must read that
                // same key.
                intent.putExtra("PostId", postId);
                v.getContext().startActivity(intent);
            });
            return this;

        }
    }
}
