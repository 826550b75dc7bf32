/*
 * Lists recommended users as rows with a cover image, a round avatar and a nickname, and opens the
 * user's detail screen when a row is tapped. The base adapter supplies the layout and calls bind
 * for each position. bind reads the user wrapped inside each entry of mData and drives the holder
 * through a chain of setters, each of which returns the holder. Rows whose entry carries no user
 * are cleared instead of filled.
 */
package com.welbezo.play.ui.discover.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welbezo.play.R;
import com.welbezo.play.model.datatype.recommend.HotUser;
import com.welbezo.play.ui.BaseRecyclerAdapter;
import com.welbezo.play.ui.custom.CircleImageView;
import com.welbezo.play.ui.userdetail.UserDetailActivity;
import com.welbezo.play.util.PicassoUtil;

public class ExploreUserAdapter extends BaseRecyclerAdapter<HotUser> {

    @Override
    protected int getLayoutResId() {
        return R.layout.item_explore_user;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(final View itemView) {
        return new ExploreUserViewHolder(itemView);
    }

    @Override
    protected void bind(RecyclerView.ViewHolder holder, int position) {
        HotUser hotUser = mData.get(position);
        // mData must hold non-null entries; only the wrapped user may be missing.
        HotUser.User user = hotUser.getUser();
        // An entry without a user shows an empty row that opens nothing, so a recycled holder keeps
        // nothing of the user it showed before.
        if (user != null) {
            ((ExploreUserViewHolder) holder).displayCover(user.getCover())
                    .displayAvatar(user.getAvatar())
                    .setUserNickname(user.getNickname())
                    .setClickEvent(user.getId());
        } else {
            ((ExploreUserViewHolder) holder).displayCover(null)
                    .displayAvatar(null)
                    .setUserNickname(null)
                    .mItemContainer.setOnClickListener(null);
        }
    }

    public static class ExploreUserViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.item_container)
        FrameLayout mItemContainer;
        @Bind(R.id.iv_user_cover)
        ImageView mIvUserCover;
        @Bind(R.id.iv_avatar)
        CircleImageView mIvAvatar;
        @Bind(R.id.tv_user_nickname)
        TextView mTvUserNickname;

        public ExploreUserViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public ExploreUserViewHolder displayCover(String coverUrl) {
            // Unlike the avatar call, the cover call also passes the yellow colour resource to
            // PicassoUtil.
            PicassoUtil.display(coverUrl, mIvUserCover, R.color.yellow);
            return ExploreUserViewHolder.this;
        }

        public ExploreUserViewHolder displayAvatar(String avatarUrl) {
            PicassoUtil.display(avatarUrl, mIvAvatar);
            return ExploreUserViewHolder.this;
        }

        public ExploreUserViewHolder setUserNickname(String nickname) {
            // Passing null, as bind does for a missing user, leaves the text empty.
            mTvUserNickname.setText(nickname);
            return ExploreUserViewHolder.this;
        }

        /**
         * The id is captured when the listener is set, so every rebind must call this again or the
         * row opens the previous user; bind does so for each row that has a user.
         */
        public ExploreUserViewHolder setClickEvent(final String userId) {
            mItemContainer.setOnClickListener(view -> {
                // The tapped view's own context starts the activity, so the holder stores no
                // context.
                Intent intent = new Intent(view.getContext(), UserDetailActivity.class);
                intent.putExtra("userId", userId);
                view.getContext().startActivity(intent);
            });
            return ExploreUserViewHolder.this;
        }
    }
}
