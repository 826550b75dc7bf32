/*
 * Shows a post's comments as RecyclerView rows. getLayoutResId and createViewHolder supply the row
 * layout and its holder, and bind fills a row from the inherited mData list at the given position.
 * Each filled row gets the author's avatar, which opens that user's detail screen when tapped, and
 * the author's nickname, the time, an optional "@" target and the comment text. When the comment
 * has an "@" target, the target's name is highlighted at the front of the text.
 */
package com.welbezo.play.ui.postdetail.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welbezo.play.R;
import com.welbezo.play.model.datatype.homefeed.PostComment;
import com.welbezo.play.model.datatype.homefeed.PostUser;
import com.welbezo.play.old.utils.ResourceUtil;
import com.welbezo.play.ui.BaseRecyclerAdapter;
import com.welbezo.play.ui.userdetail.UserDetailActivity;
import com.welbezo.play.util.PicassoUtil;
import com.welbezo.play.util.TimeUtil;

public class CommentAdapter extends BaseRecyclerAdapter<PostComment> {


    /**
     * Not static, so a closed screen isn't kept after its adapter. setComment reads the highlight
     * colour through its own view's context.
     */
    private Context mContext;

    public CommentAdapter(Context context) {
        mContext = context;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.item_comment;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View view) {
        return new CommentViewHolder(view);
    }

    @Override
    protected void bind(RecyclerView.ViewHolder holder, int position) {
        PostComment comment = mData.get(position);
        // A null comment, or a comment with no user, leaves the row untouched, so a recycled
        // holder keeps the content from its previous binding.
        if (comment != null && comment.getUser() != null) {
            CommentViewHolder commentViewHolder = (CommentViewHolder) holder;
            // Each setter returns the holder, so the calls chain. setToUser and setComment both
            // read getAt(), so the "@" label and the highlighted name always appear together or
            // not at all.
            commentViewHolder.displayAvatar(comment.getUser().getAvatar(), comment.getUser().getId())
                    .setFromUser(comment.getUser().getNickname())
                    .setTime(comment.getCreated())
                    .setToUser(comment.getAt())
                    .setComment(comment);
        }

    }


    public static class CommentViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_avatar)
        ImageView mIvAvatar;
        @Bind(R.id.tv_from_user)
        TextView mTvFromUser;
        @Bind(R.id.tv_time)
        TextView mTvTime;
        @Bind(R.id.tv_to_user)
        TextView mTvToUser;
        @Bind(R.id.tv_comment)
        TextView mTvComment;

        public CommentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * A new listener replaces the old one on every bind, so the captured userId always belongs
         * to the row's current comment and not to a recycled earlier one.
         */
        public CommentViewHolder displayAvatar(String avatarUrl, final String userId) {
            PicassoUtil.display(avatarUrl, mIvAvatar);

            mIvAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The clicked view's own context starts the activity.
                    Intent intent = new Intent(v.getContext(), UserDetailActivity.class);
                    // "userId" is the extra key that carries the tapped author's id to
                    // UserDetailActivity.
                    intent.putExtra("userId", userId);
                    v.getContext().startActivity(intent);
                }
            });

            return this;
        }

        public CommentViewHolder setFromUser(String fromUser) {
            mTvFromUser.setText(fromUser);
            return this;
        }

        public CommentViewHolder setToUser(PostUser toUser) {
            // Visibility is set in both branches because holders are reused: a row without a
            // target must hide a label left visible by an earlier row. GONE also frees the label's
            // space. For example, nickname "Ann" is shown as "@Ann".
            if (toUser == null) {
                mTvToUser.setVisibility(View.GONE);
            } else {
                mTvToUser.setVisibility(View.VISIBLE);
                mTvToUser.setText("@" + toUser.getNickname());
            }
            return this;
        }

        public CommentViewHolder setComment(PostComment comment) {
            String content = comment.getText();
            if (comment.getAt() == null) {
                mTvComment.setText(content);
            } else {
                // Two spaces separate the name from the text. For example, nickname "Ann" and text
                // "hi" give "Ann  hi", and the span below covers 0 to 3, which colours only "Ann".
                SpannableStringBuilder sp = new SpannableStringBuilder(comment.getAt().getNickname() + "  " + content);
                // This sets the colour for the whole text, and the span below overrides it over
                // the name only.
                mTvComment.setTextColor(ResourceUtil.getColor(R.color.com_text_tx1));
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(itemView.getContext().getResources().getColor(R.color.com_text_yellow));
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the name outside
                // the highlight.
                sp.setSpan(foregroundColorSpan, 0, comment.getAt().getNickname().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                mTvComment.setText(sp);
            }

            return this;
        }

        public CommentViewHolder setTime(long commmentTime) {
            mTvTime.setText(TimeUtil.convTimeForPraise(commmentTime));
            return this;
        }
    }

}
