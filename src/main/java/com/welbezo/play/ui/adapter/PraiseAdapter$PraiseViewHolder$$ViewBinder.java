/*
 * Binds the emoji image view of a PraiseAdapter row into the holder's mIvEmoji field, and clears
 * it on unbind. The required lookup throws, naming the field, if the row layout has no iv_emoji.
 */
package com.welbezo.play.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.welbezo.play.R;

public class PraiseAdapter$PraiseViewHolder$$ViewBinder<T extends PraiseAdapter.PraiseViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_emoji, "field 'mIvEmoji'");
    target.mIvEmoji = finder.castView(view, R.id.iv_emoji, "field 'mIvEmoji'");
  }

  @Override public void unbind(T target) {
    target.mIvEmoji = null;
  }
}
