/*
 * Binds the four views of an explore-user holder from their layout ids: the clickable container,
 * the cover image, the round avatar and the nickname text. On unbind it clears all four
 * references.
 */
package com.welbezo.play.ui.discover.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.welbezo.play.R;

public class ExploreUserAdapter$ExploreUserViewHolder$$ViewBinder<T extends ExploreUserAdapter.ExploreUserViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each view is looked up and cast in turn. A missing id makes findRequiredView fail and
        // name the field, so the layout must contain all four ids.
        view = finder.findRequiredView(source, R.id.item_container, "field 'mItemContainer'");
        target.mItemContainer = finder.castView(view, R.id.item_container, "field 'mItemContainer'");
        view = finder.findRequiredView(source, R.id.iv_user_cover, "field 'mIvUserCover'");
        target.mIvUserCover = finder.castView(view, R.id.iv_user_cover, "field 'mIvUserCover'");
        view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
        target.mIvAvatar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
        view = finder.findRequiredView(source, R.id.tv_user_nickname, "field 'mTvUserNickname'");
        target.mTvUserNickname = finder.castView(view, R.id.tv_user_nickname, "field 'mTvUserNickname'");
    }

    @Override
    public void unbind(T target) {
        target.mItemContainer = null;
        target.mIvUserCover = null;
        target.mIvAvatar = null;
        target.mTvUserNickname = null;
    }
}
