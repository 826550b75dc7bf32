/*
 * Binds LabelActivity's search field, cancel button and result list to their views by id, and
 * unbind sets the three fields back to null.
 */
package com.welbezo.play.ui.labels;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.ButterKnife;

import com.welbezo.play.R;

public class LabelActivity$$ViewBinder<T extends LabelActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout, naming the quoted field in its
    // message; castView then casts the view to the field's type.
    view = finder.findRequiredView(source, R.id.search_lab_edit, "field 'searchEditText'");
    target.searchEditText = finder.castView(view, R.id.search_lab_edit, "field 'searchEditText'");
    view = finder.findRequiredView(source, R.id.cancel_search, "field 'CancleSearch'");
    target.CancleSearch = finder.castView(view, R.id.cancel_search, "field 'CancleSearch'");
    view = finder.findRequiredView(source, R.id.list_search, "field 'listSearch'");
    target.listSearch = finder.castView(view, R.id.list_search, "field 'listSearch'");
  }

  @Override public void unbind(T target) {
    target.searchEditText = null;
    target.CancleSearch = null;
    target.listSearch = null;
  }
}
