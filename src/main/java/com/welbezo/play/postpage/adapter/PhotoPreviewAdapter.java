/*
 * Shows local image files as square previews in a grid. The base adapter supplies the item layout,
 * the view holder factory and the path list mData. bind passes the path at each position to its
 * holder, which sizes the image to a third of the screen width and loads the file with Picasso.
 */
package com.welbezo.play.postpage.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welbezo.photopicker.ui.custom.SquareFrameLayout;
import com.welbezo.photopicker.ui.custom.SquareImageView;
import com.welbezo.play.R;
import com.welbezo.play.ui.BaseRecyclerAdapter;
import com.welbezo.play.util.DeviceUtil;
import com.squareup.picasso.Picasso;

import java.io.File;

public class PhotoPreviewAdapter extends BaseRecyclerAdapter<String> {

    @Override
    protected int getLayoutResId() {
        return R.layout.item_photo_preview;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View view) {
        return new PhotoPreviewViewHolder(view);
    }

    @Override
    protected void bind(RecyclerView.ViewHolder holder, int position) {
        ((PhotoPreviewViewHolder) holder).displayPreview(mData.get(position));
    }

    public static class PhotoPreviewViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_photo)
        SquareImageView mIvPhoto;

        @Bind(R.id.shadow)
        View mShadow;

        @Bind(R.id.photo_container)
        SquareFrameLayout mPhotoContainer;

        public PhotoPreviewViewHolder(View itemView) {
            super(itemView);
            // Fills mIvPhoto, mShadow and mPhotoContainer through the generated binder, so the
            // fields can be used once the constructor returns.
            ButterKnife.bind(this, itemView);
        }

        public PhotoPreviewViewHolder displayPreview(String path) {
            // For example, on a 1080-pixel-wide screen each image is 360 by 360, which fills one
            // column of the three-column grid set up by the activity.
            int dimen = DeviceUtil.getScreenWidth(mIvPhoto.getContext()) / 3;
            mIvPhoto.setLayoutParams(new FrameLayout.LayoutParams(dimen, dimen));
            // A null or empty path skips the load and clears the cell. centerInside keeps the whole
            // photo visible inside the square.
            if (!TextUtils.isEmpty(path))
                Picasso.with(mIvPhoto.getContext())
                        .load(new File(path))
                        .placeholder(R.color.light_gray_background_color)
                        .fit()
                        .centerInside()
                        .into(mIvPhoto);
            else
                Picasso.with(mIvPhoto.getContext()).load((File) null).into(mIvPhoto);
            // Returns the holder for chaining; bind ignores the returned value.
            return this;
        }
    }
}
