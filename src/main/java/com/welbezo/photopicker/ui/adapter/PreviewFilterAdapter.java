/*
 * Fills the filter strip: each Filter becomes a row showing its name and its effect preview image.
 * A click on the row's container reports that filter and the row's current adapter position to the
 * adapter's item listener. ProcessActivity supplies the filters and handles the clicks.
 */
package com.welbezo.photopicker.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welbezo.photopicker.datatype.Filter;
import com.welbezo.photopicker.photopicker.R;
import com.welbezo.photopicker.ui.custom.SquareImageView;

public class PreviewFilterAdapter extends BaseRecyclerAdapter<Filter> {


    @Override
    protected int getLayoutResId() {
        return R.layout.poiphoto_item_preview_filter_photo;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View itemView) {
        return new PreviewFilterViewHolder(itemView);
    }

    @Override
    protected void bind(RecyclerView.ViewHolder holder, int position) {
        // The listener passed on is whatever mOnItemClickListener holds when this row is bound, so
        // a listener set later reaches only rows bound after that.
        Filter filter = mData.get(position);
        ((PreviewFilterViewHolder) holder).setFilterName(filter.getFilterName())
                .showPreview(filter.getEffectResId())
                .setFilterEvent(mOnItemClickListener, filter);
    }

    /**
     * Each setter returns the holder itself so bind can chain the calls.
     */
    public static class PreviewFilterViewHolder extends RecyclerView.ViewHolder {

        SquareImageView mIvFilterPhoto;
        TextView mTvFilterName;
        LinearLayout mPhotoContainer;

        public PreviewFilterViewHolder(View itemView) {
            super(itemView);
            mIvFilterPhoto = (SquareImageView) itemView.findViewById(R.id.iv_filter_photo);
            mTvFilterName = (TextView) itemView.findViewById(R.id.tv_filter_name);
            mPhotoContainer = (LinearLayout) itemView.findViewById(R.id.photo_container);
        }

        public PreviewFilterViewHolder showPreview(int resid) {
            mIvFilterPhoto.setImageResource(resid);
            return this;
        }

        public PreviewFilterViewHolder setFilterName(String name) {
            mTvFilterName.setText(name);
            return this;
        }

        /**
         * The listener is attached to the container, not the image. The position is read at click
         * time with getAdapterPosition, so it follows moves made after binding, and a null
         * listener makes the click do nothing.
         */
        public PreviewFilterViewHolder setFilterEvent(final BaseRecyclerAdapter.OnItemClickListener<Filter> filterEvent, final Filter filter) {
            mPhotoContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (filterEvent != null) {
                        filterEvent.onItemClick(filter, getAdapterPosition());
                    }
                }
            });
            return this;
        }
    }
}
