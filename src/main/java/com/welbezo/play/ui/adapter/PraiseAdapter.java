/*
 * Shows a fixed array of emoji types as a list of image items, each drawn from the type's
 * emojiImage resource. A tap on an image reports the item's current adapter position and the
 * tapped view to an optional listener. The adapter keeps the array reference it was given and
 * sizes the list from that array's length. Changes to the array's contents show only after a
 * rebind.
 */
package com.welbezo.play.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welbezo.play.R;
import com.welbezo.play.model.datatype.homefeed.EmojiType;

public class PraiseAdapter extends RecyclerView.Adapter<PraiseAdapter.PraiseViewHolder> {

    public interface OnItemClickListener {

        void onItemClick(int pos, View v);
    }

    private EmojiType[] mEmojiTypes;
    private OnItemClickListener mOnItemClickListener;

    /**
     * emojiTypes must be non-null, since getItemCount reads its length.
     */
    public PraiseAdapter(EmojiType[] emojiTypes) {
        mEmojiTypes = emojiTypes;
    }

    /**
     * The listener may be set or replaced at any time, because it is read only when a click
     * happens.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public PraiseAdapter.PraiseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_parise_emoji, parent, false);
        return new PraiseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PraiseAdapter.PraiseViewHolder holder, int position) {
        // position indexes the array directly, so it must stay below mEmojiTypes.length, which
        // getItemCount guarantees.
        holder.mIvEmoji.setImageResource(mEmojiTypes[position].emojiImage());
        holder.mIvEmoji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // The position is read at click time rather than taken from bind, so it
                    // follows later moves. It can be RecyclerView.NO_POSITION (-1) while a removal
                    // is still pending.
                    mOnItemClickListener.onItemClick(holder.getAdapterPosition(), v);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mEmojiTypes.length;
    }

    public static class PraiseViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_emoji)
        ImageView mIvEmoji;

        public PraiseViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
