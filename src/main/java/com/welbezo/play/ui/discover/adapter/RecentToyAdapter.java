/*
 * Shows Toy items as square cover tiles from item_recent_toy. The base adapter inflates the
 * layout, builds a RecentToyViewHolder and calls bind for each position. bind sizes and loads the
 * cover, then sets a tap that opens ToyDetailActivity for that toy.
 */
package com.welbezo.play.ui.discover.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welbezo.play.R;
import com.welbezo.play.model.datatype.toy.Toy;
import com.welbezo.play.ui.BaseRecyclerAdapter;
import com.welbezo.play.ui.toydetail.ToyDetailActivity;
import com.welbezo.play.util.DeviceUtil;
import com.welbezo.play.util.PicassoUtil;

public class RecentToyAdapter extends BaseRecyclerAdapter<Toy> {

    @Override
    protected int getLayoutResId() {
        return R.layout.item_recent_toy;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View view) {
        return new RecentToyViewHolder(view);
    }

    @Override
    protected void bind(RecyclerView.ViewHolder holder, int pos) {
        // There is no null check here: a null entry in mData throws NullPointerException at
        // getCover.
        Toy recentToy = mData.get(pos);
        ((RecentToyViewHolder) holder)
                .displayCover(recentToy.getCover())
                .setClickEvent(recentToy.getId());
    }

    public static class RecentToyViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_cover)
        ImageView mIvCover;

        public RecentToyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public RecentToyViewHolder displayCover(String picUrl) {
            // Square cover, a quarter of the screen width
            int width = DeviceUtil.getScreenWidth(mIvCover.getContext()) / 4;
            // New params are set on every bind and replace any size from the layout file, so the
            // tile follows the current screen width.
            mIvCover.setLayoutParams(new FrameLayout.LayoutParams(width, width));
            PicassoUtil.display(picUrl, mIvCover);
            return this;
        }

        public RecentToyViewHolder setClickEvent(String toyId) {
            mIvCover.setOnClickListener(v -> {
                Intent intent = new Intent(v.getContext(), ToyDetailActivity.class);
                intent.putExtra("toyId", toyId);
                v.getContext().startActivity(intent);
            });
            return this;
        }

    }
}
