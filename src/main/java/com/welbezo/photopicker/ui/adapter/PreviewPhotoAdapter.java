/*
 * Fills the photo strip: each Photo becomes a square thumbnail that Picasso loads from its file
 * path. Tapping a thumbnail reports the photo and its position to the item listener.
 * ProcessActivity uses that position as an index into its processed-photo list.
 */
package com.welbezo.photopicker.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.welbezo.photopicker.datatype.Photo;
import com.welbezo.photopicker.photopicker.R;
import com.welbezo.photopicker.ui.custom.SquareImageView;
import com.squareup.picasso.Picasso;

import java.io.File;

public class PreviewPhotoAdapter extends BaseRecyclerAdapter<Photo> {

    @Override
    protected int getLayoutResId() {
        return R.layout.poiphoto_item_preview_photo;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View itemView) {
        return new PreviewPhotoViewHolder(itemView);
    }

    @Override
    protected void bind(RecyclerView.ViewHolder holder, int position) {
        Photo photo = mData.get(position);
        ((PreviewPhotoViewHolder) holder).showPreviewPhoto(photo.getPath())
                .setPhotoEvent(mOnItemClickListener, photo, holder.getAdapterPosition());
    }

    public static class PreviewPhotoViewHolder extends RecyclerView.ViewHolder {

        SquareImageView mIvPhoto;
        View mShadow;

        public PreviewPhotoViewHolder(View itemView) {
            super(itemView);
            mIvPhoto = (SquareImageView) itemView.findViewById(R.id.iv_photo);
            mShadow = itemView.findViewById(R.id.shadow);
        }

        public PreviewPhotoViewHolder showPreviewPhoto(String path) {
            // A null or empty path skips loading and leaves whatever the view showed before.
            if (!TextUtils.isEmpty(path)) {
                // The light gray placeholder shows while loading; fit scales the load to the
                // view's size, and centerInside keeps the whole photo visible.
                Picasso.with(mIvPhoto.getContext()).load(new File(path)).placeholder(R.color.light_gray).fit().centerInside().into(mIvPhoto);
            }
            return this;
        }

        public PreviewPhotoViewHolder setPhotoEvent(final BaseRecyclerAdapter.OnItemClickListener<Photo> photoEvent, final Photo photo, final int position) {
            mIvPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a listener the tap is ignored.
                    if (photoEvent != null) {
                        photoEvent.onItemClick(photo, position);
                    }
                }
            });
            return this;
        }
    }
}
