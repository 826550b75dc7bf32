/*
 * Takes the photos passed in the launching intent, shows them in a horizontal strip with a
 * GPU-rendered preview of one of them, and lets the user pick a filter for each photo.
 * mProcessedPhotos runs parallel to mPhotos by index, and mCurrentPhotoPosition picks the entry
 * that the preview and filter clicks refer to. Moving to another photo may first save the current
 * filtered render and store its Uri. It then loads the new photo and posts message 100 so
 * ProcessHandler applies that photo's own filter. Done saves the current photo the same way, turns
 * every Uri into a file path on a background thread, and returns the paths with RESULT_OK.
 */
package com.welbezo.photopicker.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.welbezo.photopicker.datatype.Filter;
import com.welbezo.photopicker.datatype.FilterType;
import com.welbezo.photopicker.datatype.Photo;
import com.welbezo.photopicker.datatype.ProcessedPhoto;
import com.welbezo.photopicker.photopicker.R;
import com.welbezo.photopicker.ui.adapter.BaseRecyclerAdapter;
import com.welbezo.photopicker.ui.adapter.PreviewFilterAdapter;
import com.welbezo.photopicker.ui.adapter.PreviewPhotoAdapter;
import com.welbezo.photopicker.ui.custom.SquareImageView;
import com.welbezo.photopicker.ui.custom.TranslateFrameLayout;
import com.welbezo.photopicker.util.FileUtil;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageView;

public class ProcessActivity extends AppCompatActivity {

    public static final String INTENT_KEY_PHOTOS = "photos";

    SquareImageView mBtnBack;
    RecyclerView mPhotoPreviewList;
    TextView mBtnDone;
    GPUImageView mGpuIvPreview;
    TabLayout mTabLayout;
    TranslateFrameLayout mTranslateFrameLayout;
    RecyclerView mFilterPreViewList;

    private PreviewPhotoAdapter mPreviewPhotoAdapter;
    private PreviewFilterAdapter mPreviewFilterAdapter;

    /**
     * Filled from the intent; the same list backs the preview strip, so a strip position is also
     * an index into mProcessedPhotos.
     */
    private List<Photo> mPhotos;
    /**
     * One entry per photo in mPhotos order, holding the filter chosen for it and the Uri that will
     * become its result path.
     */
    private List<ProcessedPhoto> mProcessedPhotos;
    /**
     * Index of the photo now in the preview; it starts at 0, matching the image initView loads.
     */
    private int mCurrentPhotoPosition;

    private ProgressDialog mProgressDialog;
    private ProcessHandler mProcessHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.poiphoto_activity_process);

        // The loop below and initView's get(0) both read this list, so it has to be present and
        // hold at least one photo.
        mPhotos = this.getIntent().getParcelableArrayListExtra(INTENT_KEY_PHOTOS);

        mProcessedPhotos = new ArrayList<>();
        for (Photo photo : mPhotos) {
            ProcessedPhoto processedPhoto = new ProcessedPhoto(photo);
            // The default Uri is the original file, so a photo that is never filtered and saved
            // resolves to its own path.
            processedPhoto.setUri(Uri.fromFile(new File(photo.getPath())));
            mProcessedPhotos.add(processedPhoto);
        }

        // The handler reaches the activity only through this weak reference, so pending messages
        // do not hold it strongly.
        mProcessHandler = new ProcessHandler(new WeakReference<ProcessActivity>(this));

        initView();
        initListener();
    }

    private void initView() {
        mBtnBack = (SquareImageView) findViewById(R.id.btn_back);
        mPhotoPreviewList = (RecyclerView) findViewById(R.id.photo_preview_list);
        mBtnDone = (TextView) findViewById(R.id.btn_done);
        mGpuIvPreview = (GPUImageView) findViewById(R.id.gpu_iv_preview);
        mTabLayout = (TabLayout) findViewById(R.id.tab_layout);
        mTranslateFrameLayout = (TranslateFrameLayout) findViewById(R.id.translate_layout);
        mFilterPreViewList = (RecyclerView) findViewById(R.id.filter_preview_list);

        // preview photo list
        mPhotoPreviewList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        mPreviewPhotoAdapter = new PreviewPhotoAdapter();
        mPhotoPreviewList.setAdapter(mPreviewPhotoAdapter);
        mPreviewPhotoAdapter.refreshData(mPhotos);

        // add tab
        mTabLayout.addTab(mTabLayout.newTab().setText("滤镜"));

        // gpu image view
        mGpuIvPreview.setImage(Uri.fromFile(new File(mPhotos.get(0).getPath())));

        // filter preview list
        mFilterPreViewList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        mPreviewFilterAdapter = new PreviewFilterAdapter();
        mFilterPreViewList.setAdapter(mPreviewFilterAdapter);
        mPreviewFilterAdapter.refreshData(FilterType.obtainAllFilter(this));

        // progress dialog
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage("图片处理中……");
        // Not cancelable, so it stays up through saving and path resolution until jumpToPublish
        // dismisses it.
        mProgressDialog.setCancelable(false);
    }

    private void initListener() {
        mBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });

        mBtnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                savePhotos();
            }
        });

        // The only tab is at position 0, and both selecting and reselecting it call
        // dismissOrShowBottomView, so repeated taps toggle that view.
        mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                if (position == 0){
                    mTranslateFrameLayout.dismissOrShowBottomView();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                if (position == 0){
                    mTranslateFrameLayout.dismissOrShowBottomView();
                }
            }
        });

        mPreviewPhotoAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<Photo>() {
            @Override
            public void onItemClick(final Photo photo, final int position) {
                // mCurrentPhotoPosition has not been moved yet, so this is the photo being left,
                // not the one clicked.
                ProcessedPhoto processedPhoto = mProcessedPhotos.get(mCurrentPhotoPosition);

                if (processedPhoto.getFilter() != null &&
                        !processedPhoto.getFilter().getFilterName().equals("原始")) {

                    // The save is asynchronous, and the switch waits for the callback, so the
                    // render written is the photo being left, with its filter, under the "Welbezo"
                    // folder with its original file name.
                    mGpuIvPreview.saveToPictures("Welbezo", FileUtil.getFileNameFormPath(mPhotos.get(mCurrentPhotoPosition).getPath()), new GPUImageView.OnPictureSavedListener() {
                        @Override
                        public void onPictureSaved(Uri uri) {
                            ProcessedPhoto processedPhoto = mProcessedPhotos.get(mCurrentPhotoPosition);
                            processedPhoto.setUri(uri);

                            // The saved Uri is stored under the old index before the index moves;
                            // reversing these steps would attach it to the clicked photo.
                            mCurrentPhotoPosition = position;
                            mGpuIvPreview.setImage(new File(photo.getPath()));

                            // Handled by ProcessHandler, which calls changeFilter so the preview
                            // shows the filter stored for the newly selected photo.
                            mProcessHandler.sendEmptyMessage(100);
                        }
                    });

                } else {
                    // A photo left with no filter, or back on "原始", comes back as its original
                    // file, not as a render saved for a filter chosen before.
                    processedPhoto.setUri(Uri.fromFile(new File(mPhotos.get(mCurrentPhotoPosition).getPath())));
                    mCurrentPhotoPosition = position;
                    mGpuIvPreview.setImage(new File(photo.getPath()));

                    mProcessHandler.sendEmptyMessage(100);
                }
            }
        });

        mPreviewFilterAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<Filter>() {
            @Override
            public void onItemClick(Filter filter, int position) {
                // The choice is shown at once and recorded for the current photo; nothing is
                // written until that photo is left or Done is pressed.
                mGpuIvPreview.setFilter(filter.getImageFilter());
                ProcessedPhoto processedPhoto = mProcessedPhotos.get(mCurrentPhotoPosition);
                processedPhoto.setFilter(filter);
            }
        });
    }

    /**
     * Reapplies the selected photo's stored filter, or a plain GPUImageFilter when it has none, so
     * a filter from the previous photo never stays on the preview.
     */
    private void changeFilter() {
        if (mProcessedPhotos.get(mCurrentPhotoPosition).getFilter() != null) {
            mGpuIvPreview.setFilter(mProcessedPhotos.get(mCurrentPhotoPosition).getFilter().getImageFilter());

        } else {
            mGpuIvPreview.setFilter(new GPUImageFilter());
        }
    }

    /**
     * Switching only saves the photo being left, so the photo still on screen is saved here.
     * Unlike switching, this saves whenever any filter is set, including "原始". Path resolution
     * runs after the save callback, or at once if nothing needs saving.
     */
    private void savePhotos() {
        mProgressDialog.show();

        if (mProcessedPhotos.get(mCurrentPhotoPosition).getFilter() != null) {
            mGpuIvPreview.saveToPictures("Welbezo", FileUtil.getFileNameFormPath(mPhotos.get(mCurrentPhotoPosition).getPath()), new GPUImageView.OnPictureSavedListener() {
                @Override
                public void onPictureSaved(Uri uri) {
                    ProcessedPhoto processedPhoto = mProcessedPhotos.get(mCurrentPhotoPosition);
                    processedPhoto.setUri(uri);

                    new SolveUriTask().execute();
                }
            });
        } else {
            new SolveUriTask().execute();
        }
    }

    /**
     * Receives one path per photo, in mPhotos order. It prints them, closes the dialog shown by
     * savePhotos, and returns them under "paths".
     */
    private void jumpToPublish(ArrayList<String> paths) {
        for (int i=0; i<paths.size(); i++){
            System.out.println(paths.get(i));
        }

        mProgressDialog.dismiss();
        Intent intent = new Intent();
        intent.putStringArrayListExtra("paths", paths);
        setResult(RESULT_OK, intent);
        finish();
    }

    private class SolveUriTask extends AsyncTask<Void, Void, ArrayList<String>> {

        @Override
        protected ArrayList<String> doInBackground(Void... params) {
            ArrayList<String> paths = new ArrayList<>();
            for (ProcessedPhoto processedPhoto : mProcessedPhotos) {
                String path = FileUtil.getPathFromUri(ProcessActivity.this, processedPhoto.getUri());
                paths.add(path);
            }
            return paths;
        }

        @Override
        protected void onPostExecute(ArrayList<String> paths) {
            // This runs on the main thread, so the activity can dismiss the dialog and finish from
            // here.
            super.onPostExecute(paths);
            jumpToPublish(paths);
        }
    }

    /**
     * Static, so it holds no implicit reference to the activity; it reaches the activity only
     * through the weak reference passed in.
     */
    public static class ProcessHandler extends Handler {

        private WeakReference<ProcessActivity> mActivityWeakReference;

        public ProcessHandler(WeakReference<ProcessActivity> activityWeakReference) {
            mActivityWeakReference = activityWeakReference;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // 100: the selected photo changed, apply its filter
            if (msg.what == 100) {
                mActivityWeakReference.get().changeFilter();
            }
        }
    }
}
