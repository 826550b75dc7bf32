/*
 * Lists tag search results in a RecyclerView, one row per PostTag in mData, using the
 * item_tag_search layout. Each row is held in a TagSearchViewHolder that ButterKnife wires up when
 * it is built. For each position, bind copies the tag's text into the row and sets a click
 * listener. Tapping a row opens TagDetailActivity with the tag id under the "tagId" extra.
 */
package com.welbezo.play.ui.search.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welbezo.play.R;
import com.welbezo.play.model.datatype.homefeed.PostTag;
import com.welbezo.play.ui.BaseRecyclerAdapter;
import com.welbezo.play.ui.tagdetail.TagDetailActivity;

public class TagSearchAdapter extends BaseRecyclerAdapter<PostTag> {

    @Override
    protected int getLayoutResId() {
        return R.layout.item_tag_search;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View itemView) {
        return new TagSearchViewHolder(itemView);
    }

    @Override
    protected void bind(RecyclerView.ViewHolder viewHolder, int position) {
        // The position is used directly as an index into mData, so it must be below the list's
        // size.
        PostTag tag = mData.get(position);
        ((TagSearchViewHolder) viewHolder).setClickEvent(tag.getId()).setTagName(tag.getText());
    }

    public static class TagSearchViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_tag_name)
        TextView mTvTagName;
        @Bind(R.id.item_container)
        LinearLayout mItemContainer;

        public TagSearchViewHolder(View itemView) {
            super(itemView);
            // Must run before setTagName or setClickEvent, because until then mTvTagName and
            // mItemContainer are null.
            ButterKnife.bind(this, itemView);
        }

        public TagSearchViewHolder setTagName(String name) {
            mTvTagName.setText(name);
            return this;
        }

        /**
         * Each bind sets a new listener that replaces the old one, so a recycled holder opens the
         * tag now shown in it, not the one it showed before.
         */
        public TagSearchViewHolder setClickEvent(String tagId) {
            mItemContainer.setOnClickListener(view -> {
                Intent intent = new Intent(view.getContext(), TagDetailActivity.class);
                intent.putExtra("tagId", tagId);
                view.getContext().startActivity(intent);
            });
            return this;
        }

    }
}
