/*
 * Shows ToyBanner items in item_toy_banner rows. The base adapter inflates the layout, wraps it in
 * a ToyBannerViewHolder and calls bind for each position, and bind loads the banner image into the
 * cover view.
 */
package com.welbezo.play.ui.discover.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welbezo.play.R;
import com.welbezo.play.model.datatype.toy.ToyBanner;
import com.welbezo.play.ui.BaseRecyclerAdapter;
import com.welbezo.play.util.PicassoUtil;

public class ToyBannerAdapter extends BaseRecyclerAdapter<ToyBanner> {

    @Override
    protected int getLayoutResId() {
        return R.layout.item_toy_banner;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View view) {
        return new ToyBannerViewHolder(view);
    }

    @Override
    protected void bind(RecyclerView.ViewHolder holder, int pos) {
        ToyBanner toyBanner = mData.get(pos);
        // A null banner is skipped, so a recycled holder keeps showing the previous image.
        if (toyBanner != null) {
            ((ToyBannerViewHolder) holder).displayCover(toyBanner.getImage());
        }
    }

    public static class ToyBannerViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.banner_cover)
        ImageView mBannerCover;

        @Bind(R.id.banner_title)
        TextView mBannerTitle;

        public ToyBannerViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Returns the holder so further setters can be chained, in the same way as the holders in
         * the other adapters.
         */
        public ToyBannerViewHolder displayCover(String coverUrl) {
            PicassoUtil.display(coverUrl, mBannerCover);
            return this;
        }
    }

}
