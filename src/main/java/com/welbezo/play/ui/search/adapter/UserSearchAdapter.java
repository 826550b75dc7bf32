/*
 * Lists user search results in a RecyclerView, one row per User.UserData in mData, using the
 * item_user_search layout. Each UserSearchViewHolder has its views bound by ButterKnife when it is
 * built. It offers chainable setters, each of which fills one view and returns the holder. bind
 * sets the user's nickname and bio, loads the avatar, and sets a click listener. Tapping the row
 * starts UserDetailActivity with the user id under the "userId" extra.
 */
package com.welbezo.play.ui.search.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welbezo.play.R;
import com.welbezo.play.model.datatype.User;
import com.welbezo.play.ui.BaseRecyclerAdapter;
import com.welbezo.play.ui.userdetail.UserDetailActivity;
import com.welbezo.play.util.PicassoUtil;

public class UserSearchAdapter extends BaseRecyclerAdapter<User.UserData> {

    @Override
    protected int getLayoutResId() {
        return R.layout.item_user_search;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View itemView) {
        return new UserSearchViewHolder(itemView);
    }

    @Override
    protected void bind(RecyclerView.ViewHolder viewHolder, int position) {
        // The user is read from mData at this position. The chained calls touch separate views, so
        // their order doesn't matter.
        User.UserData user = mData.get(position);
        ((UserSearchViewHolder) viewHolder).setNickName(user.getNickname())
                                           .setBio(user.getBio())
                                           .displayAvatar(user.getAvatar())
                .setClickEvent(user.getId());
    }

    public static class UserSearchViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_avatar)
        ImageView mIvAvatar;
        @Bind(R.id.tv_nickname)
        TextView mTvNickname;
        @Bind(R.id.tv_bio)
        TextView mTvBio;
        @Bind(R.id.item_container)
        LinearLayout mItemContainer;

        public UserSearchViewHolder(View itemView) {
            super(itemView);
            // Until this runs, all four view fields are null and every setter would fail.
            ButterKnife.bind(this, itemView);
        }


        /**
         * Loading the avatar from imgUrl into mIvAvatar is left to PicassoUtil.
         */
        public UserSearchViewHolder displayAvatar(String imgUrl) {
            PicassoUtil.display(imgUrl, mIvAvatar);
            return this;
        }

        public UserSearchViewHolder setNickName(String name) {
            mTvNickname.setText(name);
            return this;
        }

        public UserSearchViewHolder setBio(String bio) {
            mTvBio.setText(bio);
            return this;
        }

        /**
         * The listener is replaced on each bind and captures that call's userId, so a recycled row
         * opens the right user's detail screen.
         */
        public UserSearchViewHolder setClickEvent(String userId) {
            mItemContainer.setOnClickListener(view -> {
                Intent intent = new Intent(view.getContext(), UserDetailActivity.class);
                intent.putExtra("userId", userId);
                view.getContext().startActivity(intent);
            });
            return this;
        }
    }
}
