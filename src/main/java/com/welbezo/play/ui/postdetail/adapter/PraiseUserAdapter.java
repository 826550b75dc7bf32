/*
 * Shows the users who liked a post, each as an avatar that opens the user's detail screen, with an
 * emoji for the kind of like. bind fills a row from mData at the given position, and getItemCount
 * limits how many rows exist.
 */
package com.welbezo.play.ui.postdetail.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welbezo.play.R;
import com.welbezo.play.model.datatype.homefeed.EmojiType;
import com.welbezo.play.model.datatype.homefeed.PostLike;
import com.welbezo.play.ui.BaseRecyclerAdapter;
import com.welbezo.play.ui.userdetail.UserDetailActivity;
import com.welbezo.play.util.PicassoUtil;

public class PraiseUserAdapter extends BaseRecyclerAdapter<PostLike> {

    @Override
    protected int getLayoutResId() {
        return R.layout.item_praise_user;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View view) {
        return new PraiseUserViewHolder(view);
    }

    @Override
    protected void bind(RecyclerView.ViewHolder holder, int position) {
        PostLike like = mData.get(position);
        // A null like, or a like with no user, leaves the recycled row as it was.
        if (like != null && like.getUser() != null) {
            PraiseUserViewHolder praiseUserViewHolder = (PraiseUserViewHolder) holder;
            praiseUserViewHolder.displayUserAvatar(like.getUser().getAvatar(), like.getUser().getId())
                    .displayEmoji(like.getCode());
        }
    }

    @Override
    public int getItemCount() {
        // Caps the list at 30 rows. For example, 45 likes give 30 rows and 12 likes give 12. A
        // null list falls through to the base count.
        if (mData == null || mData.size() <= 30) {
            return super.getItemCount();
        } else {
            return 30;
        }
    }

    public static class PraiseUserViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_avatar)
        ImageView mIvAvatar;
        @Bind(R.id.iv_emoji)
        ImageView mIvEmoji;

        public PraiseUserViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public PraiseUserViewHolder displayUserAvatar(String avatarUrl, final String userId) {
            PicassoUtil.display(avatarUrl, mIvAvatar);
            // The listener is replaced on each bind, so the captured userId matches the row's
            // current like.
            mIvAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(v.getContext(), UserDetailActivity.class);
                    intent.putExtra("userId", userId);
                    v.getContext().startActivity(intent);
                }
            });
            return this;
        }

        public PraiseUserViewHolder displayEmoji(EmojiType emojiType) {
            // A missing code is shown as EmojiType.None, so emojiImage() is always called on a
            // value and never on null.
            if (emojiType == null) {
                emojiType = EmojiType.None;
            }
            mIvEmoji.setImageResource(emojiType.emojiImage());
            return this;
        }
    }

}
