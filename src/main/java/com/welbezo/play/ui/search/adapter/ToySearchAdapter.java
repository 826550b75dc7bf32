/*
 * Lists toy search results in a RecyclerView, one row per Toy in mData, using the item_toy_search
 * layout. A ToySearchViewHolder gets its views bound by ButterKnife in its constructor. Its
 * setters each fill one view and return the holder, so bind can chain them. bind fills in the
 * toy's release time, name and company, loads its cover image and sets the click action. Tapping
 * the row opens ToyDetailActivity with the toy id under the "toyId" extra.
 */
package com.welbezo.play.ui.search.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welbezo.play.R;
import com.welbezo.play.model.datatype.toy.Toy;
import com.welbezo.play.ui.BaseRecyclerAdapter;
import com.welbezo.play.ui.toydetail.ToyDetailActivity;
import com.welbezo.play.util.PicassoUtil;

public class ToySearchAdapter extends BaseRecyclerAdapter<Toy> {

    @Override
    protected int getLayoutResId() {
        return R.layout.item_toy_search;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View itemView) {
        return new ToySearchViewHolder(itemView);
    }

    @Override
    protected void bind(RecyclerView.ViewHolder viewHolder, int position) {
        // The position indexes mData directly. The order of the chained setters doesn't matter,
        // since each one touches a different view.
        Toy toy = mData.get(position);
        ((ToySearchViewHolder) viewHolder).setTime(toy.getRelease())
                                          .setName(toy.getName())
                                          .setCompany(toy.getCompany())
                                          .displayCover(toy.getCover())
                                          .setClickEvent(toy.getId());
    }

    public static class ToySearchViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_avatar)
        ImageView mIvAvatar;
        @Bind(R.id.tv_name)
        TextView mTvName;
        @Bind(R.id.tv_company)
        TextView mTvCompany;
        @Bind(R.id.tv_time)
        TextView mTvTime;
        @Bind(R.id.item_container)
        LinearLayout mItemContainer;

        public ToySearchViewHolder(View itemView) {
            super(itemView);
            // Fills the five @Bind fields. Every setter below depends on this having run.
            ButterKnife.bind(this, itemView);
        }

        /**
         * Hands loading the cover from imgUrl into mIvAvatar to PicassoUtil. This holder does
         * nothing else with the image.
         */
        public ToySearchViewHolder displayCover(String imgUrl) {
            PicassoUtil.display(imgUrl, mIvAvatar);
            return this;
        }

        public ToySearchViewHolder setName(String name) {
            mTvName.setText(name);
            return this;
        }

        public ToySearchViewHolder setCompany(String company) {
            mTvCompany.setText(company);
            return this;
        }

        public ToySearchViewHolder setTime(String time) {
            mTvTime.setText(time);
            return this;
        }

        /**
         * The listener captures this toy's id, and each bind replaces it, so a reused holder
         * always opens the toy it currently shows.
         */
        public ToySearchViewHolder setClickEvent(String id) {
            mItemContainer.setOnClickListener(view -> {
                Intent intent = new Intent(view.getContext(), ToyDetailActivity.class);
                intent.putExtra("toyId", id);
                view.getContext().startActivity(intent);
            });
            return this;
        }
    }

}
