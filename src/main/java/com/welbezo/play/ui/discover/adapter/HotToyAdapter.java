/*
 * Shows toys as square cover tiles a third of the screen wide and opens a toy's detail screen on
 * tap. The base adapter supplies the item_hot_toy layout, creates a HotToyViewHolder for each view
 * and calls bind for each position. bind passes the toy at that position in mData to showPhoto.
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
import com.welbezo.play.model.datatype.toy.Toy;
import com.welbezo.play.ui.BaseRecyclerAdapter;
import com.welbezo.play.ui.custom.SquareImageView;
import com.welbezo.play.ui.toydetail.ToyDetailActivity;
import com.welbezo.play.util.DeviceUtil;
import com.welbezo.play.util.PicassoUtil;

import java.lang.ref.WeakReference;

public class HotToyAdapter extends BaseRecyclerAdapter<Toy> {

    @Override
    protected int getLayoutResId() {
        return R.layout.item_hot_toy;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(final View itemView) {
        return new HotToyViewHolder(itemView);
    }

    @Override
    protected void bind(RecyclerView.ViewHolder holder, int position) {
        ((HotToyViewHolder) holder).showPhoto(mData.get(position));
    }

    public static class HotToyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_photo)
        SquareImageView mIvPhoto;
        /**
         * Weak so a recycled holder does not keep the context alive; showPhoto and its click
         * listener both return early once it has been cleared.
         */
        private WeakReference<Context> mContextWeakReference;

        public HotToyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mContextWeakReference = new WeakReference<>(itemView.getContext());
        }

        public HotToyViewHolder showPhoto(final Toy toy) {
            if (mContextWeakReference.get() == null)
                return HotToyViewHolder.this;
            // Integer division: a 720-pixel-wide screen gives 240-by-240 tiles, and any remainder
            // pixels are dropped.
            int width = DeviceUtil.getScreenWidth(mContextWeakReference.get()) / 3;
            mIvPhoto.setLayoutParams(new FrameLayout.LayoutParams(width, width));
            String photoUrl = toy.getCover();
            PicassoUtil.display(photoUrl, mIvPhoto);
            // The toy is captured on each bind, so a recycled tile opens the toy it currently
            // shows. The context is checked again at tap time because it may be cleared after
            // binding.
            mIvPhoto.setOnClickListener(view ->
            {
                if (mContextWeakReference.get() == null)
                    return;
                Intent intent = new Intent(mContextWeakReference.get(), ToyDetailActivity.class);
                intent.putExtra("toyId", toy.getId());
                mContextWeakReference.get().startActivity(intent);
            });
            return HotToyViewHolder.this;
        }
    }
}
