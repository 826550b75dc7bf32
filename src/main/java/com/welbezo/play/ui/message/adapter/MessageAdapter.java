/*
 * Shows a list of Notification items as message rows, each with a time label, a type icon and
 * text, the sender's avatar and an optional post cover; taps open a post or user detail screen.
 * The base adapter gets the layout id, holder creation and per-position binding from the three
 * overrides. bind drives the holder through a chain of setters that each return the holder. Cover
 * and container clicks go through a weak reference to the row's context and do nothing once that
 * context is gone.
 */
package com.welbezo.play.ui.message.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welbezo.play.R;
import com.welbezo.play.model.datatype.homefeed.EmojiType;
import com.welbezo.play.model.datatype.message.Notification;
import com.welbezo.play.model.datatype.message.NotificationType;
import com.welbezo.play.ui.BaseRecyclerAdapter;
import com.welbezo.play.ui.postdetail.PostDetailActivity;
import com.welbezo.play.ui.userdetail.UserDetailActivity;
import com.welbezo.play.util.PicassoUtil;
import com.welbezo.play.util.TimeUtil;

import java.lang.ref.WeakReference;

public class MessageAdapter extends BaseRecyclerAdapter<Notification> {

    @Override
    protected int getLayoutResId() {
        return R.layout.item_message;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View itemView) {
        return new MessageViewHolder(itemView);
    }

    @Override
    protected void bind(RecyclerView.ViewHolder holder, int position) {
        // Holders are reused for other positions, so each setter writes its views for this item.
        // getFromUser() is read three times, so every item needs a sender.
        Notification item = mData.get(position);
        ((MessageViewHolder) holder).setTime(item.getCreated())
                .setContainerClick(item)
                .setMessageType(item.getType(),item.getMessage(),item.getFromUser().getNickname())
                .showMsgAvatar(item.getFromUser().getAvatar(), item.getFromUser().getId())
                .showMsgCover(item.getThumbnail(), item.getTargetId());

    }

    public static class MessageViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_msg_avatar)
        ImageView mIvMsgAvatar;
        @Bind(R.id.iv_msg_type)
        ImageView mIvMsgType;
        @Bind(R.id.tv_msg_nickname)
        TextView mTvMsgNickname;
        @Bind(R.id.tv_msg_time)
        TextView mTvMsgTime;
        @Bind(R.id.iv_msg_cover)
        ImageView mIvMsgCover;
        @Bind(R.id.rl_msg_container)
        RelativeLayout mRlMsgContainer;

        /**
         * Weak, so a holder kept in the recycler pool does not keep the Context from being
         * collected; every reader checks get() for null.
         */
        private WeakReference<Context> mContextWeakReference;

        public MessageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mContextWeakReference = new WeakReference<Context>(itemView.getContext());
        }

        /**
         * A cover is shown only when the URL is non-empty and not the literal text "null"; for
         * example, a thumbnail of "null" leaves the view GONE. A tap opens PostDetailActivity with
         * the target id under the "PostId" extra.
         */
        private MessageViewHolder showMsgCover(String coverUrl, final String postId) {
            if (!TextUtils.isEmpty(coverUrl) && !coverUrl.equals("null")) {
                mIvMsgCover.setVisibility(View.VISIBLE);
                displayPhoto(coverUrl, mIvMsgCover);
                mIvMsgCover.setOnClickListener(v -> {
                    if (mContextWeakReference.get() != null) {
                        Intent intent = new Intent(mContextWeakReference.get(), PostDetailActivity.class);
                        intent.putExtra("PostId", postId);
                        mContextWeakReference.get().startActivity(intent);
                    }
                });
            } else {
                mIvMsgCover.setVisibility(View.GONE);
            }
            return this;
        }

        /**
         * Uses the same URL test as the cover. The click opens UserDetailActivity with the sender
         * id under "userId", taking the Context from the clicked view rather than from the weak
         * reference.
         */
        private MessageViewHolder showMsgAvatar(String avatarUrl, final String userId) {
            if (!TextUtils.isEmpty(avatarUrl) && !avatarUrl.equals("null")) {
                mIvMsgAvatar.setVisibility(View.VISIBLE);
                displayPhoto(avatarUrl, mIvMsgAvatar);
                mIvMsgAvatar.setOnClickListener(v -> {
                    Intent intent = new Intent(v.getContext(), UserDetailActivity.class);
                    intent.putExtra("userId", userId);
                    v.getContext().startActivity(intent);
                });
            } else {
                mIvMsgAvatar.setVisibility(View.GONE);
            }
            return this;
        }
        private MessageViewHolder setTime(long time) {
            mTvMsgTime.setText(TimeUtil.convTimeForPraise(time));
            return this;
        }



        /**
         * The listener captures the whole notification and reads its type only when tapped. Like
         * and Comment open the post by target id, Follow opens the sender's profile, and any other
         * type does nothing.
         */
        private MessageViewHolder setContainerClick(Notification notification) {
            mRlMsgContainer.setOnClickListener(v -> {
                if (mContextWeakReference.get() != null) {
                    switch (notification.getType()) {
                        case Like:
                        case Comment:
                            Intent postIntent = new Intent(mContextWeakReference.get(), PostDetailActivity.class);
                            postIntent.putExtra("PostId", notification.getTargetId());
                            mContextWeakReference.get().startActivity(postIntent);
                            break;
                        case Follow:
                            Intent userIntent = new Intent(v.getContext(), UserDetailActivity.class);
                            userIntent.putExtra("userId", notification.getFromUser().getId());
                            v.getContext().startActivity(userIntent);
                            break;
                        default:
                            break;
                    }
                }
            });
            return this;
        }

        /**
         * Comment shows the nickname, a colon and the message's string form, so nickname "nick"
         * with a message printing as "hi" gives "nick:hi". Follow appends the fixed follow text to
         * the nickname. Both skip the update when the nickname is null. Like ignores the nickname
         * and takes its icon from the EmojiType.
         */
        private MessageViewHolder setMessageType(NotificationType messageType,EmojiType message,String userNickName) {
            switch (messageType) {
                case Comment:
                    if (userNickName != null) {
                        mTvMsgNickname.setText(userNickName.concat(":" + message));
                        mIvMsgType.setImageResource(R.drawable.ic_message_comment);
                    }
                    break;
                case Like:
                    mTvMsgNickname.setText("点赞了您的相片");
                    mIvMsgType.setImageResource(message.emojiImage());
                    break;
                case Follow:
                    if (userNickName != null) {
                        mTvMsgNickname.setText(userNickName.concat(":关注了您"));
                        mIvMsgType.setImageResource(R.drawable.ic_message_friend);
                    }
                    break;
                default:
                    break;
            }
            return this;
        }

        private void displayPhoto(String url, ImageView imageView) {
            PicassoUtil.display(url,imageView);
        }
    }
}
