/*
 * Attaches the publish screen's views and click handlers to a PublishPostActivity instance, and
 * clears those references again. bind looks up each view by resource id in the source and casts it
 * into the matching field. It also attaches debounced click listeners that call publishPost,
 * cancelPublish and showAddTag on the target. unbind nulls the four view fields.
 */
package com.welbezo.play.postpage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welbezo.play.R;
import com.welbezo.play.ui.custom.FlowLayout;

// Generated code from Butter Knife. Do not modify!
@SuppressWarnings("unchecked")
public class PublishPostActivity$$ViewBinder<T extends PublishPostActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails when the id is missing from the source, and the quoted text
   * names the field or method in that error. The publish button gets both its field and its click
   * handler from one lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.preview_list, "field 'mPreviewList'");
    target.mPreviewList = finder.castView(view, R.id.preview_list, "field 'mPreviewList'");
    view = finder.findRequiredView(source, R.id.et_description, "field 'mEtDescription'");
    target.mEtDescription = finder.castView(view, R.id.et_description, "field 'mEtDescription'");
    view = finder.findRequiredView(source, R.id.btn_publish, "field 'mBtnPublish' and method 'publishPost'");
    target.mBtnPublish = finder.castView(view, R.id.btn_publish, "field 'mBtnPublish'");
    // DebouncingOnClickListener drops rapid repeat taps, so one burst of taps cannot call
    // publishPost several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.publishPost();
      }
    });
    view = finder.findRequiredView(source, R.id.fl_tags, "field 'fl_tags'");
    target.fl_tags = finder.castView(view, R.id.fl_tags, "field 'fl_tags'");
    // The cancel and add-tag buttons are looked up only to attach listeners. The target keeps no
    // field for them, so unbind has nothing to clear.
    view = finder.findRequiredView(source, R.id.btn_cancel, "method 'cancelPublish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.cancelPublish();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_add_tag, "method 'showAddTag'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.showAddTag();
      }
    });
  }

  /**
   * Only the field references are released; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.mPreviewList = null;
    target.mEtDescription = null;
    target.mBtnPublish = null;
    target.fl_tags = null;
  }
}
