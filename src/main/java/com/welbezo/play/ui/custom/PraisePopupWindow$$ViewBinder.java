/*
 * For ButterKnife, finds emoji_list in the popup layout and stores it in PraisePopupWindow's
 * mEmojiList. It fails if the view is missing, and unbind sets the field back to null.
 */
package com.welbezo.play.ui.custom;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.welbezo.play.R;

public class PraisePopupWindow$$ViewBinder<T extends PraisePopupWindow> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.emoji_list, "field 'mEmojiList'");
    target.mEmojiList = finder.castView(view, R.id.emoji_list, "field 'mEmojiList'");
  }

  @Override public void unbind(T target) {
    target.mEmojiList = null;
  }
}
