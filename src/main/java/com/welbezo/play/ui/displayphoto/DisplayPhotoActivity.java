/*
 * Shows the "urls" extra as full-screen pages in a ViewPager, opened at the "position" extra. A
 * tap on any photo closes the screen. Dagger builds the presenter from the application's
 * repository component plus a module holding this activity, and injects it into mPresenter.
 * setPresenter and handleError do nothing here.
 */
package com.welbezo.play.ui.displayphoto;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.welbezo.play.R;
import com.welbezo.play.app.PlayApplication;
import com.welbezo.play.util.PicassoUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Full-screen photos: the "urls" extra, one page each, opened at the "position" extra. A tap on a
 * photo closes the screen.
 */
public class DisplayPhotoActivity extends AppCompatActivity implements DisplayPhotoContract.View {

    public static final String INTENT_KEY_URLS = "urls";
    public static final String INTENT_KEY_POSITION = "position";

    @Inject DisplayPhotoPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display_photo);

        // Injection needs PlayApplication as the application class, since the cast fails
        // otherwise.
        DaggerDisplayPhotoComponent.builder()
                .playRepositoryComponent(((PlayApplication) getApplication()).getPlayRepositoryComponent())
                .displayPhotoModule(new DisplayPhotoModule(this))
                .build()
                .inject(this);

        ArrayList<String> urls = getIntent().getStringArrayListExtra(INTENT_KEY_URLS);
        ViewPager pager = (ViewPager) findViewById(R.id.photo_pager);
        // A missing extra gives an empty list and no pages, rather than a NullPointerException in
        // getCount.
        pager.setAdapter(new PhotoPagerAdapter(urls == null ? new ArrayList<>() : urls));
        // The default is the first page. ViewPager clamps a position outside the pages to the
        // nearest valid one.
        pager.setCurrentItem(getIntent().getIntExtra(INTENT_KEY_POSITION, 0));
    }

    @Override
    public void setPresenter(DisplayPhotoContract.Presenter presenter) {
        // The component injects the presenter into mPresenter.
    }

    @Override
    public void handleError(Throwable throwable) {
    }

    private class PhotoPagerAdapter extends PagerAdapter {

        private final List<String> mUrls;

        PhotoPagerAdapter(List<String> urls) {
            mUrls = urls;
        }

        @Override
        public int getCount() {
            return mUrls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key object is its ImageView itself.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            // PicassoUtil loads the URL into the view that was just added.
            PicassoUtil.display(mUrls.get(position), imageView);
            imageView.setOnClickListener(v -> finish());
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The ImageView is all a page holds, so removing it ends the page.
            container.removeView((View) object);
        }
    }
}
