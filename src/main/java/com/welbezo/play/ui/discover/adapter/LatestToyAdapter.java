/*
 * Shows a list of Toy items as rows of item_latest_toy. The base adapter inflates the layout id
 * given here, wraps the row in a LatestToyViewHolder and calls bind for each position. bind reads
 * the toy from mData and passes its images, texts, counters and id through a chain of holder
 * setters, each of which returns the holder. Tapping the row opens ToyDetailActivity with the
 * toy's id.
 */
package com.welbezo.play.ui.discover.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welbezo.play.R;
import com.welbezo.play.model.datatype.toy.Toy;
import com.welbezo.play.ui.BaseRecyclerAdapter;
import com.welbezo.play.ui.toydetail.ToyDetailActivity;
import com.welbezo.play.util.PicassoUtil;

import java.util.List;

public class LatestToyAdapter extends BaseRecyclerAdapter<Toy> {

    @Override
    protected int getLayoutResId() {
        return R.layout.item_latest_toy;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View view) {
        return new LatestToyViewHolder(view);
    }

    @Override
    protected void bind(RecyclerView.ViewHolder holder, int pos) {
        // A null entry is skipped, so a recycled holder keeps whatever the previous toy put in it.
        Toy latestToy = mData.get(pos);
        if (latestToy != null) {
            ((LatestToyViewHolder) holder)
                    .displayImages(latestToy.getImages())
                    .setTitle(latestToy.getName())
                    .setFactoryName(latestToy.getCompany())
                    .setPrice(latestToy.getMoney())
                    .setTime(latestToy.getRelease())
                    .setCount(latestToy.getCounts())
                    .setClickEvent(latestToy.getId());
        }
    }

    public static class LatestToyViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_title)
        TextView mTvTitle;

        @Bind(R.id.iv_cover_one)
        ImageView mIvCoverOne;

        @Bind(R.id.iv_cover_two)
        ImageView mIvCoverTwo;

        @Bind(R.id.iv_cover_three)
        ImageView mIvCoverThree;

        @Bind(R.id.tv_factory)
        TextView mTvFactory;

        @Bind(R.id.tv_time)
        TextView mTvTime;

        @Bind(R.id.toy_tv_price)
        TextView mToyTvPrice;

        @Bind(R.id.tv_see_count)
        TextView mTvSeeCount;

        @Bind(R.id.tv_collection_count)
        TextView mTvCollectionCount;

        @Bind(R.id.toy_rl_toy_new)
        RelativeLayout mToyRlToyNew;

        public LatestToyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * A null list shows no image. With 5 URLs only the first 3 fill the slots, and with 1 URL
         * only mIvCoverOne is loaded; the slots left over are cleared, so a recycled row shows none
         * of the toy it showed before.
         */
        public LatestToyViewHolder displayImages(List<String> picUrls) {
            ImageView[] imageViewList = new ImageView[]{mIvCoverOne, mIvCoverTwo, mIvCoverThree};
            // Only as many images as there are cover slots are shown
            for (int i = 0; i < imageViewList.length; i++) {
                // For picUrls of size 2, i=0 and i=1 pass those two URLs, and i=2 passes null for
                // mIvCoverThree.
                PicassoUtil.display(picUrls != null && i < picUrls.size() ? picUrls.get(i) : null, imageViewList[i]);
            }
            return this;
        }

        public LatestToyViewHolder setTitle(String title) {
            mTvTitle.setText(title);
            return this;
        }

        public LatestToyViewHolder setFactoryName(String factoryName) {
            // The label is prefixed even for a null name, which string concatenation turns into
            // the text "null".
            mTvFactory.setText("厂商: " + factoryName);
            return this;
        }

        public LatestToyViewHolder setTime(String timeText) {
            mTvTime.setText("出荷时间: " + timeText);
            return this;
        }

        public LatestToyViewHolder setPrice(String price) {
            mToyTvPrice.setText("价格: " + price);
            return this;
        }

        /**
         * A null count leaves both counters unchanged, so a recycled row can keep the numbers of
         * the toy it showed before.
         */
        public LatestToyViewHolder setCount(Toy.ToyCount count) {
            if (count != null) {
                mTvSeeCount.setText(String.valueOf(count.getHits()));
                mTvCollectionCount.setText(String.valueOf(count.getWish()));
            }
            return this;
        }

        /**
         * Each bind sets a new listener that replaces the old one, and the lambda captures this
         * call's toyId, so a recycled row opens the toy it now shows. ToyDetailActivity receives
         * the id under the extra key "toyId".
         */
        public LatestToyViewHolder setClickEvent(String toyId) {
            mToyRlToyNew.setOnClickListener(v -> {
                Intent intent = new Intent(v.getContext(), ToyDetailActivity.class);
                intent.putExtra("toyId", toyId);
                v.getContext().startActivity(intent);
            });
            return this;
        }
    }

}
