/*
 * Shows image URLs in a RecyclerView. BaseRecyclerAdapter supplies the stored list mData and calls
 * these hooks to inflate item_photo, make holders and bind rows. Each bound holder loads its URL
 * through PicassoUtil. When tapped, it opens DisplayPhotoActivity with the full URL list and the
 * tapped index.
 */
package com.welbezo.play.ui.toydetail.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welbezo.play.R;
import com.welbezo.play.ui.BaseRecyclerAdapter;
import com.welbezo.play.ui.displayphoto.DisplayPhotoActivity;
import com.welbezo.play.util.PicassoUtil;

import java.util.ArrayList;
import java.util.List;

public class PhotoAdapter extends BaseRecyclerAdapter<String> {

    @Override
    protected int getLayoutResId() {
        return R.layout.item_photo;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View itemView) {
        return new PhotoViewHolder(itemView);
    }

    @Override
    protected void bind(RecyclerView.ViewHolder viewHolder, int pos) {
        String imageUrl = mData.get(pos);
        // pos is the index bound now; the holder's adapter position may be unknown (-1) or stale
        // while updates are pending.
        ((PhotoViewHolder) viewHolder).displayPhoto(imageUrl).setClickEvent(mData, pos);
    }

    public static class PhotoViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.photo_container)
        FrameLayout mPhotoContainer;
        @Bind(R.id.iv_photo)
        ImageView mIvPhoto;


        public PhotoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public PhotoViewHolder displayPhoto(String url) {
            PicassoUtil.display(url, mIvPhoto);
            return this;

        }

        public PhotoViewHolder setClickEvent(List<String> urls, int pos) {
            // The list is copied at bind time because putExtra accepts an ArrayList as a
            // Serializable value. The copy holds the URLs present then, so for URLs a, b, c,
            // tapping row 1 sends [a, b, c] and position 1.
            ArrayList<String> urlList = new ArrayList<>(urls);
            // Setting a listener on each bind replaces the one left over from the holder's earlier
            // row.
            mPhotoContainer.setOnClickListener(v -> {
                Intent intent = new Intent(v.getContext(), DisplayPhotoActivity.class);
                intent.putExtra("urls", urlList);
                intent.putExtra("position", pos);
                v.getContext().startActivity(intent);
            });
            return this;
        }
    }

}
