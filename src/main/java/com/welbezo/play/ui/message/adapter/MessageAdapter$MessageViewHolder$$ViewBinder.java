/*
 * Wires the six view fields of a message row holder to views looked up by resource id in a source,
 * and clears those fields again. bind must run before the holder's fields are read. Each lookup is
 * required, so a layout lacking any of these ids fails inside the finder rather than leaving a
 * null field, and the quoted field names only label that failure.
 */
package com.welbezo.play.ui.message.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welbezo.play.R;

public class MessageAdapter$MessageViewHolder$$ViewBinder<T extends MessageAdapter.MessageViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each view is found and then cast to the field's type, with the same id and label passed to
    // both steps so that a missing view and a wrong view type both report against the same field.
    view = finder.findRequiredView(source, R.id.iv_msg_avatar, "field 'mIvMsgAvatar'");
    target.mIvMsgAvatar = finder.castView(view, R.id.iv_msg_avatar, "field 'mIvMsgAvatar'");
    view = finder.findRequiredView(source, R.id.iv_msg_type, "field 'mIvMsgType'");
    target.mIvMsgType = finder.castView(view, R.id.iv_msg_type, "field 'mIvMsgType'");
    view = finder.findRequiredView(source, R.id.tv_msg_nickname, "field 'mTvMsgNickname'");
    target.mTvMsgNickname = finder.castView(view, R.id.tv_msg_nickname, "field 'mTvMsgNickname'");
    view = finder.findRequiredView(source, R.id.tv_msg_time, "field 'mTvMsgTime'");
    target.mTvMsgTime = finder.castView(view, R.id.tv_msg_time, "field 'mTvMsgTime'");
    view = finder.findRequiredView(source, R.id.iv_msg_cover, "field 'mIvMsgCover'");
    target.mIvMsgCover = finder.castView(view, R.id.iv_msg_cover, "field 'mIvMsgCover'");
    view = finder.findRequiredView(source, R.id.rl_msg_container, "field 'mRlMsgContainer'");
    target.mRlMsgContainer = finder.castView(view, R.id.rl_msg_container, "field 'mRlMsgContainer'");
  }

  /**
   * Dropping the references means the holder no longer points at the views once it is unbound.
   */
  @Override public void unbind(T target) {
    target.mIvMsgAvatar = null;
    target.mIvMsgType = null;
    target.mTvMsgNickname = null;
    target.mTvMsgTime = null;
    target.mIvMsgCover = null;
    target.mRlMsgContainer = null;
  }
}
