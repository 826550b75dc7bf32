/*
 * ButterKnife binder for MessageFragment. bind looks up the title bar, the swipe layout and its
 * list by id in the source view, casts each one to its field's type and assigns it. unbind sets
 * the three fields back to null.
 */
package com.welbezo.play.ui.message;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.welbezo.play.R;
import com.welbezo.play.ui.custom.CustomTitlebarLayout;

public class MessageFragment$$ViewBinder<T extends MessageFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from the layout, and the quoted field name goes
    // into that error message.
    view = finder.findRequiredView(source, R.id.fragment_msg_title_layout, "field 'mTitleLayout'");
    target.mTitleLayout = finder.castView(view, R.id.fragment_msg_title_layout, "field 'mTitleLayout'");
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'mMessageList'");
    target.mMessageList = finder.castView(view, R.id.swipe_target, "field 'mMessageList'");
    view = finder.findRequiredView(source, R.id.swipe_to_load_layout, "field 'mSwipeToLoadLayout'");
    target.mSwipeToLoadLayout = finder.castView(view, R.id.swipe_to_load_layout, "field 'mSwipeToLoadLayout'");
  }

  @Override public void unbind(T target) {
    target.mTitleLayout = null;
    target.mMessageList = null;
    target.mSwipeToLoadLayout = null;
  }
}
