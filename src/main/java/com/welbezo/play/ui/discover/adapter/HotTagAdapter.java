/*
 * Shows hot tags as rows with an image and a hash-prefixed label, and opens the tag's detail
 * screen when a row is tapped. Unlike the other adapters here, it inflates item_hot_tag and looks
 * up its own views instead of using the shared base adapter and ButterKnife. The whole list is
 * supplied at once through refreshData, which redraws every row.
 */
package com.welbezo.play.ui.discover.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welbezo.play.R;
import com.welbezo.play.model.datatype.recommend.HotTag;
import com.welbezo.play.ui.tagdetail.TagDetailActivity;
import com.welbezo.play.util.PicassoUtil;

import java.util.List;

public class HotTagAdapter extends RecyclerView.Adapter<HotTagAdapter.HotTagViewHolder> {
    /**
     * Null until refreshData is first called; meanwhile getItemCount reports zero, so no row is
     * bound before data arrives.
     */
    private List<HotTag> mData;
    private OnTagClickListener mOnTagClickListener;

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        mOnTagClickListener = onTagClickListener;
    }

    public interface OnTagClickListener {
        void onTagClick(int position, String tagId);
    }

    @Override
    public HotTagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hot_tag, parent, false);
        return new HotTagViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HotTagViewHolder holder, int position) {
        // The tag is captured by the click listener built below. A new listener on each bind keeps
        // a recycled row pointing at the tag it now shows.
        final HotTag hotTag = mData.get(position);
        PicassoUtil.display(hotTag.getImage(), holder.iv_photo);
        // A tag whose text is "toys" shows as "#toys".
        holder.tv_tag.setText("#" + hotTag.getText());
        View.OnClickListener onClickListener = view -> {
            Intent intent = new Intent(view.getContext(), TagDetailActivity.class);
            intent.putExtra("tagId", hotTag.getId());
            view.getContext().startActivity(intent);
        };
        holder.ll_recommend.setOnClickListener(onClickListener);
    }

    public void refreshData(List<HotTag> data) {
        // The caller's list is stored by reference, and notifyDataSetChanged rebinds every visible
        // row.
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public static class HotTagViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout ll_recommend;
        public ImageView iv_photo;
        public TextView tv_tag;

        public HotTagViewHolder(View itemView) {
            super(itemView);
            ll_recommend = (LinearLayout) itemView.findViewById(R.id.recommend_ll_item);
            iv_photo = (ImageView) itemView.findViewById(R.id.recommend_img_item);
            tv_tag = (TextView) itemView.findViewById(R.id.recommend_tv_item);
        }
    }
}
