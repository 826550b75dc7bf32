/*
 * Fills the view fields of a MainActivity from a layout and clears them again. bind looks up each
 * view by resource id, casts it to the field's type and assigns it, so it has to run after the
 * layout is set and before those fields are read. The record-video view is the only one that also
 * gets a click handler, which calls toPick. unbind sets every field back to null, so the views are
 * no longer reachable through the activity.
 */
package com.welbezo.play.old.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welbezo.play.R;

/**
 * Typed on the target so the fields can be assigned directly, without reflection.
 */
public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each description string names the field, and method where there is one, for the error
   * findRequiredView raises when the id is absent from source.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each view must be used right after it is found.
    View view;
    view = finder.findRequiredView(source, R.id.homepage_fragment_button, "field 'mHomepageLayout'");
    target.mHomepageLayout = finder.castView(view, R.id.homepage_fragment_button, "field 'mHomepageLayout'");
    view = finder.findRequiredView(source, R.id.homepage_fragment_image, "field 'mHomePageImage'");
    target.mHomePageImage = finder.castView(view, R.id.homepage_fragment_image, "field 'mHomePageImage'");
    view = finder.findRequiredView(source, R.id.homepage_fragment_text, "field 'mHomePageText'");
    target.mHomePageText = finder.castView(view, R.id.homepage_fragment_text, "field 'mHomePageText'");
    view = finder.findRequiredView(source, R.id.disconver_fragment_button, "field 'mDiscoverLayout'");
    target.mDiscoverLayout = finder.castView(view, R.id.disconver_fragment_button, "field 'mDiscoverLayout'");
    view = finder.findRequiredView(source, R.id.discover_fragment_image, "field 'mDiscoverImage'");
    target.mDiscoverImage = finder.castView(view, R.id.discover_fragment_image, "field 'mDiscoverImage'");
    view = finder.findRequiredView(source, R.id.discover_fragment_text, "field 'mDiscoverText'");
    target.mDiscoverText = finder.castView(view, R.id.discover_fragment_text, "field 'mDiscoverText'");
    view = finder.findRequiredView(source, R.id.message_fragment_button, "field 'mMessageLayout'");
    target.mMessageLayout = finder.castView(view, R.id.message_fragment_button, "field 'mMessageLayout'");
    view = finder.findRequiredView(source, R.id.message_fragment_image, "field 'mMessageImage'");
    target.mMessageImage = finder.castView(view, R.id.message_fragment_image, "field 'mMessageImage'");
    view = finder.findRequiredView(source, R.id.message_fragment_text, "field 'mMessageText'");
    target.mMessageText = finder.castView(view, R.id.message_fragment_text, "field 'mMessageText'");
    view = finder.findRequiredView(source, R.id.profile_fragment_button, "field 'mUserLayout'");
    target.mUserLayout = finder.castView(view, R.id.profile_fragment_button, "field 'mUserLayout'");
    view = finder.findRequiredView(source, R.id.profile_fragment_image, "field 'mUserImage'");
    target.mUserImage = finder.castView(view, R.id.profile_fragment_image, "field 'mUserImage'");
    view = finder.findRequiredView(source, R.id.profile_fragment_text, "field 'mUserText'");
    target.mUserText = finder.castView(view, R.id.profile_fragment_text, "field 'mUserText'");
    // This view backs both a field and a click method, and the description names both.
    view = finder.findRequiredView(source, R.id.video_activity_button, "field 'mRecordVideoLayout' and method 'toPick'");
    target.mRecordVideoLayout = finder.castView(view, R.id.video_activity_button, "field 'mRecordVideoLayout'");
    // The listener must be set here, while view still holds this view, before the next lookup
    // replaces it.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        // The debouncing base class drops rapid repeat clicks, so a double tap opens the picker
        // only once.
        @Override public void doClick(View p0) {
          target.toPick();
        }
      });
    view = finder.findRequiredView(source, R.id.main_fragment_viewpager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.main_fragment_viewpager, "field 'mViewPager'");
  }

  /**
   * Only the fields are cleared; the click listener stays on the view.
   */
  @Override public void unbind(T target) {
    target.mHomepageLayout = null;
    target.mHomePageImage = null;
    target.mHomePageText = null;
    target.mDiscoverLayout = null;
    target.mDiscoverImage = null;
    target.mDiscoverText = null;
    target.mMessageLayout = null;
    target.mMessageImage = null;
    target.mMessageText = null;
    target.mUserLayout = null;
    target.mUserImage = null;
    target.mUserText = null;
    target.mRecordVideoLayout = null;
    target.mViewPager = null;
  }
}
