/*
 * Shows posts as a grid of thumbnails, using the first photo of each post. Binding sizes each
 * image to a third of the screen width and loads it through PicassoUtil. On tap, it opens
 * PostDetailActivity with the post's id under the key PostId.
 */
package com.welbezo.play.ui.toydetail.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welbezo.play.R;
import com.welbezo.play.model.datatype.homefeed.Post;
import com.welbezo.play.ui.BaseRecyclerAdapter;
import com.welbezo.play.ui.custom.SquareImageView;
import com.welbezo.play.ui.postdetail.PostDetailActivity;
import com.welbezo.play.util.DeviceUtil;
import com.welbezo.play.util.PicassoUtil;

public class PostAdapter extends BaseRecyclerAdapter<Post> {

    @Override
    protected int getLayoutResId() {
        return R.layout.item_post;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View itemView) {
        return new PostPhotoViewHolder(itemView);
    }

    @Override
    protected void bind(RecyclerView.ViewHolder viewHolder, int pos) {
        Post post = mData.get(pos);
        // Each post must have at least one photo, because an empty photo list makes get(0) throw
        // IndexOutOfBoundsException.
        String imageUrl = post.getPhotos().get(0).getUrl();
        ((PostPhotoViewHolder) viewHolder).showPhoto(imageUrl, post.getId());
    }

    public static class PostPhotoViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_image)
        SquareImageView mIvImage;


        public PostPhotoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private PostPhotoViewHolder showPhoto(String url, String postId) {
            int width = DeviceUtil.getScreenWidth(mIvImage.getContext());
            // Integer division rounds down, so a 1080-pixel-wide screen gives 360-pixel squares
            // and 1081 also gives 360.
            int photoWidth = width / 3;
            // Width and height both use photoWidth, so each thumbnail is square. FrameLayout
            // params require the image's parent to be a FrameLayout.
            mIvImage.setLayoutParams(new FrameLayout.LayoutParams(photoWidth, photoWidth));
            PicassoUtil.display(url, mIvImage);
            mIvImage.setOnClickListener(v -> {
                Intent intent = new Intent(v.getContext(), PostDetailActivity.class);
                intent.putExtra("PostId", postId);
                v.getContext().startActivity(intent);
            });

            return this;
        }
    }

}
