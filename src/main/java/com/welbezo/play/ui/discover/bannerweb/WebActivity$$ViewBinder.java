/*
 * Looks up each view that WebActivity keeps as a field in the inflated layout and stores it there,
 * then clears those fields again. bind runs through ButterKnife.bind(this) after the activity has
 * set its content view, so each findRequiredView call finds its id in that layout; a missing id
 * makes it fail with the quoted field name in the message. unbind sets the same nine fields back
 * to null.
 */
package com.welbezo.play.ui.discover.bannerweb;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welbezo.play.R;
import com.welbezo.play.ui.custom.CustomTitlebarLayout;

public class WebActivity$$ViewBinder<T extends com.welbezo.play.ui.discover.bannerweb.WebActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each pair first finds the view by id, then casts it to the field's declared type; the
        // description string names the field in any failure.
        view = finder.findRequiredView(source, R.id.web_title, "field 'webTitleBar'");
        target.webTitleBar = finder.castView(view, R.id.web_title, "field 'webTitleBar'");
        view = finder.findRequiredView(source, R.id.web_wv, "field 'webView'");
        target.webView = finder.castView(view, R.id.web_wv, "field 'webView'");
        view = finder.findRequiredView(source, R.id.web_commentBar, "field 'web_ll_commentBar'");
        target.web_ll_commentBar = finder.castView(view, R.id.web_commentBar, "field 'web_ll_commentBar'");
        view = finder.findRequiredView(source, R.id.web_et_comment, "field 'ed_comment'");
        target.ed_comment = finder.castView(view, R.id.web_et_comment, "field 'ed_comment'");
        view = finder.findRequiredView(source, R.id.tv_submit, "field 'tv_submit'");
        target.tv_submit = finder.castView(view, R.id.tv_submit, "field 'tv_submit'");
        view = finder.findRequiredView(source, R.id.web_ll_show, "field 'web_ll_commentShow'");
        target.web_ll_commentShow = finder.castView(view, R.id.web_ll_show, "field 'web_ll_commentShow'");
        view = finder.findRequiredView(source, R.id.et_comment_show, "field 'ed_commentShow'");
        target.ed_commentShow = finder.castView(view, R.id.et_comment_show, "field 'ed_commentShow'");
        view = finder.findRequiredView(source, R.id.iv_comment_show, "field 'iv_comment_show'");
        target.iv_comment_show = finder.castView(view, R.id.iv_comment_show, "field 'iv_comment_show'");
        view = finder.findRequiredView(source, R.id.iv_like, "field 'iv_like'");
        target.iv_like = finder.castView(view, R.id.iv_like, "field 'iv_like'");
    }

    @Override public void unbind(T target) {
        // Fields are cleared in the order bind assigned them, so no field keeps a view once the
        // target is unbound.
        target.webTitleBar = null;
        target.webView = null;
        target.web_ll_commentBar = null;
        target.ed_comment = null;
        target.tv_submit = null;
        target.web_ll_commentShow = null;
        target.ed_commentShow = null;
        target.iv_comment_show = null;
        target.iv_like = null;
    }
}
