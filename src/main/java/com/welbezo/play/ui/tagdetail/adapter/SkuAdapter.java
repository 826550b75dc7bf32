/*
 * Shows a list of Sku items, each row built from item_sku with a cover image and name; tapping a
 * row opens ToyDetailActivity for that sku. BaseRecyclerAdapter holds the list in mData and calls
 * getLayoutResId, createViewHolder and bind. bind fills a holder through setters that each return
 * the holder, so they chain.
 */
package com.welbezo.play.ui.tagdetail.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welbezo.play.R;
import com.welbezo.play.model.datatype.tagdetail.Sku;
import com.welbezo.play.ui.BaseRecyclerAdapter;
import com.welbezo.play.ui.toydetail.ToyDetailActivity;
import com.welbezo.play.util.PicassoUtil;

public class SkuAdapter extends BaseRecyclerAdapter<Sku> {

    @Override
    protected int getLayoutResId() {
        return R.layout.item_sku;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View view) {
        return new SkuViewHolder(view);
    }

    @Override
    protected void bind(RecyclerView.ViewHolder holder, final int position) {
        // position indexes mData directly. The click listener is replaced on every bind, so a
        // recycled row opens the sku it shows now, not the one it showed before.
        Sku sku = mData.get(position);
        ((SkuViewHolder) holder)
                .setClickEvent(sku.getId())
                .setText(sku.getName())
                .displayCover(sku.getCover());
    }

    public static class SkuViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_sku_cover)
        ImageView mIvSkuCover;
        @Bind(R.id.tv_text)
        TextView mTvText;
        @Bind(R.id.sku_container)
        FrameLayout mSkuContainer;

        public SkuViewHolder(View itemView) {
            super(itemView);
            // Fills the @Bind fields once per holder, before any setter touches them.
            ButterKnife.bind(this, itemView);

        }

        public SkuViewHolder displayCover(String url) {
            PicassoUtil.display(url, mIvSkuCover);
            return this;
        }

        public SkuViewHolder setText(String text) {
            mTvText.setText(text);
            return this;
        }

        public SkuViewHolder setClickEvent(String skuId) {
            // The lambda captures skuId, which is why each bind installs a fresh listener instead
            // of reusing one.
            mSkuContainer.setOnClickListener( view -> {
                Intent intent = new Intent(view.getContext(), ToyDetailActivity.class);
                // The sku id travels as the Intent extra "toyId".
                intent.putExtra("toyId", skuId);
                view.getContext().startActivity(intent);
            });
            return this;
        }
    }
}
