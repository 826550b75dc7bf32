/*
 * Shows recommended posts as photo tiles in a RecyclerView, each tile a third of the screen wide,
 * and opens the post's detail screen when a tile is tapped. The base adapter inflates the layout
 * from getLayoutResId, creates holders through createViewHolder and calls bind for each position.
 * bind hands the post at that position in mData to showPhoto, which sizes the tile, loads the
 * preview and wires the click.
 */
package com.welbezo.play.ui.discover.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welbezo.play.R;
import com.welbezo.play.model.datatype.recommend.ChoicePost;
import com.welbezo.play.ui.BaseRecyclerAdapter;
import com.welbezo.play.ui.custom.SquareImageView;
import com.welbezo.play.ui.postdetail.PostDetailActivity;
import com.welbezo.play.util.DeviceUtil;
import com.welbezo.play.util.PicassoUtil;

import java.lang.ref.WeakReference;

public class ChoicePhotoAdapter extends BaseRecyclerAdapter<ChoicePost> {

    @Override
    protected int getLayoutResId() {
        return R.layout.item_recommend_photo;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(final View itemView) {
        return new RecommendPhotoViewHolder(itemView);
    }

    /**
     * The cast holds because createViewHolder in this adapter only ever builds
     * RecommendPhotoViewHolder.
     */
    @Override
    protected void bind(RecyclerView.ViewHolder holder, int position) {
        ((RecommendPhotoViewHolder) holder).showPhoto(mData.get(position));
    }

    public static class RecommendPhotoViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_photo)
        SquareImageView mIvPhoto;
        /**
         * Held weakly so a holder kept alive by the recycler does not keep the screen's context
         * alive; every use checks it for null first.
         */
        private WeakReference<Context> mContextWeakReference;

        public RecommendPhotoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mContextWeakReference = new WeakReference<>(itemView.getContext());
        }

        public RecommendPhotoViewHolder showPhoto(final ChoicePost post) {
            // Once the context is gone nothing is sized, loaded or wired, and the holder keeps
            // whatever it showed before.
            if (mContextWeakReference.get() == null)
                return RecommendPhotoViewHolder.this;
            // Integer division: on a 1080-pixel-wide screen each tile is 360 by 360, and on a
            // 1081-pixel screen it is still 360.
            int width = DeviceUtil.getScreenWidth(mContextWeakReference.get()) / 3;
            mIvPhoto.setLayoutParams(new FrameLayout.LayoutParams(width, width));
            String photoUrl = post.getPreview();
            PicassoUtil.display(photoUrl, mIvPhoto);
            // The listener is replaced on every bind and captures this post, so a recycled tile
            // opens the post it now shows.
            mIvPhoto.setOnClickListener(view ->
            {
                if (mContextWeakReference.get() == null)
                    return;
                Intent intent = new Intent(mContextWeakReference.get(), PostDetailActivity.class);
                intent.putExtra("PostId", post.getId());
                mContextWeakReference.get().startActivity(intent);
            });
            return RecommendPhotoViewHolder.this;
        }
    }
}
