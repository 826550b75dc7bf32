/*
 * Binds MainActivity's annotated fields to views found in the source layout and attaches the tab
 * click handlers. bind looks each view up by id, casts it to the field's declared type and stores
 * it on the target. The four tab buttons and the video button also get a DebouncingOnClickListener
 * that calls the matching activity method. unbind reverses only the field assignments.
 */
package com.welbezo.play.ui.main;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welbezo.play.R;

/**
 * T is bounded by MainActivity so the binder can write its package-visible fields and call its
 * click methods directly.
 */
public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is missing from the layout, and the description string is
    // what that error reports, so it names the field and, for buttons, the click method as well.
    view = finder.findRequiredView(source, R.id.main_fragment_viewpager, "field 'mMainFragmentViewpager'");
    target.mMainFragmentViewpager = finder.castView(view, R.id.main_fragment_viewpager, "field 'mMainFragmentViewpager'");
    view = finder.findRequiredView(source, R.id.homepage_fragment_image, "field 'mHomepageFragmentImage'");
    target.mHomepageFragmentImage = finder.castView(view, R.id.homepage_fragment_image, "field 'mHomepageFragmentImage'");
    view = finder.findRequiredView(source, R.id.homepage_fragment_text, "field 'mHomepageFragmentText'");
    target.mHomepageFragmentText = finder.castView(view, R.id.homepage_fragment_text, "field 'mHomepageFragmentText'");
    // The single view variable is reused for every lookup, so the listener below must be attached
    // to this button before view is reassigned to the next lookup.
    view = finder.findRequiredView(source, R.id.homepage_fragment_button, "field 'mHomepageFragmentButton' and method 'selectHomePage'");
    target.mHomepageFragmentButton = finder.castView(view, R.id.homepage_fragment_button, "field 'mHomepageFragmentButton'");
    // DebouncingOnClickListener drops clicks that arrive before the main thread has handled the
    // previous one, so a quick double tap runs selectHomePage once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.selectHomePage();
      }
    });
    view = finder.findRequiredView(source, R.id.discover_fragment_image, "field 'mDiscoverFragmentImage'");
    target.mDiscoverFragmentImage = finder.castView(view, R.id.discover_fragment_image, "field 'mDiscoverFragmentImage'");
    view = finder.findRequiredView(source, R.id.discover_fragment_text, "field 'mDiscoverFragmentText'");
    target.mDiscoverFragmentText = finder.castView(view, R.id.discover_fragment_text, "field 'mDiscoverFragmentText'");
    // The id is spelled disconver_fragment_button here and in MainActivity's annotations; both
    // places must keep the same resource name.
    view = finder.findRequiredView(source, R.id.disconver_fragment_button, "field 'mDiscoverFragmentButton' and method 'selectDiscoverPage'");
    target.mDiscoverFragmentButton = finder.castView(view, R.id.disconver_fragment_button, "field 'mDiscoverFragmentButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.selectDiscoverPage();
      }
    });
    view = finder.findRequiredView(source, R.id.video_activity_image, "field 'mVideoActivityImage'");
    target.mVideoActivityImage = finder.castView(view, R.id.video_activity_image, "field 'mVideoActivityImage'");
    view = finder.findRequiredView(source, R.id.video_activity_button, "field 'mVideoActivityButton' and method 'toPick'");
    target.mVideoActivityButton = finder.castView(view, R.id.video_activity_button, "field 'mVideoActivityButton'");
    // The centre video button has no text view and no page; its only action is opening the photo
    // picker through toPick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.toPick();
      }
    });
    view = finder.findRequiredView(source, R.id.message_fragment_image, "field 'mMessageFragmentImage'");
    target.mMessageFragmentImage = finder.castView(view, R.id.message_fragment_image, "field 'mMessageFragmentImage'");
    view = finder.findRequiredView(source, R.id.message_fragment_text, "field 'mMessageFragmentText'");
    target.mMessageFragmentText = finder.castView(view, R.id.message_fragment_text, "field 'mMessageFragmentText'");
    view = finder.findRequiredView(source, R.id.message_fragment_button, "field 'mMessageFragmentButton' and method 'selectMessagePage'");
    target.mMessageFragmentButton = finder.castView(view, R.id.message_fragment_button, "field 'mMessageFragmentButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.selectMessagePage();
      }
    });
    view = finder.findRequiredView(source, R.id.profile_fragment_image, "field 'mProfileFragmentImage'");
    target.mProfileFragmentImage = finder.castView(view, R.id.profile_fragment_image, "field 'mProfileFragmentImage'");
    view = finder.findRequiredView(source, R.id.profile_fragment_text, "field 'mProfileFragmentText'");
    target.mProfileFragmentText = finder.castView(view, R.id.profile_fragment_text, "field 'mProfileFragmentText'");
    view = finder.findRequiredView(source, R.id.profile_fragment_button, "field 'mProfileFragmentButton' and method 'selectProfilePage'");
    target.mProfileFragmentButton = finder.castView(view, R.id.profile_fragment_button, "field 'mProfileFragmentButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.selectProfilePage();
      }
    });
    // The tab container is bound last and gets no click handler.
    view = finder.findRequiredView(source, R.id.main_fragment_tabs, "field 'mMainFragmentTabs'");
    target.mMainFragmentTabs = finder.castView(view, R.id.main_fragment_tabs, "field 'mMainFragmentTabs'");
  }

  /**
   * Clears all sixteen bound fields so the activity stops holding its views. The click listeners
   * set in bind stay on the views and still capture the target.
   */
  @Override public void unbind(T target) {
    target.mMainFragmentViewpager = null;
    target.mHomepageFragmentImage = null;
    target.mHomepageFragmentText = null;
    target.mHomepageFragmentButton = null;
    target.mDiscoverFragmentImage = null;
    target.mDiscoverFragmentText = null;
    target.mDiscoverFragmentButton = null;
    target.mVideoActivityImage = null;
    target.mVideoActivityButton = null;
    target.mMessageFragmentImage = null;
    target.mMessageFragmentText = null;
    target.mMessageFragmentButton = null;
    target.mProfileFragmentImage = null;
    target.mProfileFragmentText = null;
    target.mProfileFragmentButton = null;
    target.mMainFragmentTabs = null;
  }
}
