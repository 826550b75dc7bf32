/*
 * Lets the user publish a photo post. It previews the chosen image paths in three columns and
 * collects tags picked on a label screen. On publish it uploads each image in order, then sends
 * the caption, photo URLs and tags to the server. onCreate starts an asynchronous upload-token
 * request, binds the views, reads the paths from the intent and then calls init, which builds the
 * adapter, lists and progress dialog. publishPost requires at least one tag, and postContent runs
 * only after every image upload chained in startPost has completed.
 */
package com.welbezo.play.postpage;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welbezo.play.R;
import com.welbezo.play.model.datatype.Labels.Label;
import com.welbezo.play.old.activity.GetUpLoadTokenHttp;
import com.welbezo.play.old.entity.Photo;
import com.welbezo.play.old.http.AbstractHttpClient;
import com.welbezo.play.old.http.ResponseListener;
import com.welbezo.play.old.utils.BitmapUtil;
import com.welbezo.play.old.utils.UploadUtil;
import com.welbezo.play.postpage.adapter.PhotoPreviewAdapter;
import com.welbezo.play.postpage.http.PostContentHttp;
import com.welbezo.play.ui.custom.FlowLayout;
import com.welbezo.play.ui.labels.LabelActivity;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class PublishPostActivity extends AppCompatActivity {

    /**
     * Used as the log tag in startPost.
     */
    public static final String TAG = PublishPostActivity.class.getSimpleName();

    /**
     * Key of the string ArrayList extra holding the image file paths; its order sets both the
     * preview order and the upload order.
     */
    public static final String INTENT_KEY_PHOTO_PATHS = "photo_paths";

    /**
     * 上传图片用的Token，从服务器获取
     */
    private String mUploadToken;

    /**
     * 图片上传成功后包含URL的Photo列表
     */
    private List<Photo> mPhotos;

    /**
     * Tags returned by LabelActivity, kept free of duplicates by the contains check in
     * onActivityResult; publishPost stops while it is empty, and postContent sends it as the
     * post's tag list.
     */
    private List<Label> mTags;

    /**
     * 选择的图片Path
     */
    private List<String> mPaths;

    /**
     * 图片预览列表
     */
    @Bind(R.id.preview_list)
    RecyclerView mPreviewList;

    @Bind(R.id.et_description)
    EditText mEtDescription;

    @Bind(R.id.btn_publish)
    TextView mBtnPublish;

    /**
     * Holds one TextView per entry of mTags; tapping a view removes both the view and its tag.
     */
    @Bind(R.id.fl_tags)
    FlowLayout fl_tags;

    /**
     * 发布等待对话框。
     */
    private ProgressDialog mProgressDialog;

    /**
     * 保存上下文
     */
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_post);
        // The token request is asynchronous, so mUploadToken stays null until its success callback
        // runs; a failed request leaves it null.
        fetchUploadToken();
        // Binding must come before init, because init uses mPreviewList.
        ButterKnife.bind(this);
        // Read before init, because init hands mPaths to the preview adapter.
        mPaths = getIntent().getStringArrayListExtra(INTENT_KEY_PHOTO_PATHS);

        init();
    }

    private void fetchUploadToken() {
        new GetUpLoadTokenHttp().request(null, new ResponseListener<GetUpLoadTokenHttp.Data>() {
            @Override
            public void onSuccess(int responseCode, AbstractHttpClient.ResponseResult<GetUpLoadTokenHttp.Data> result) {
                // Stores the token that startPost passes to every UploadUtil.startUpLoad call.
                mUploadToken = result.data.upload_token;
            }

            @Override
            public void onFailed(int responseCode) {

            }
        });

    }

    private void init() {
        mContext = this;
        // Three columns, matching the width/3 square cells that PhotoPreviewAdapter sizes each
        // preview to.
        mPreviewList.setLayoutManager(new GridLayoutManager(this, 3));
        PhotoPreviewAdapter adapter = new PhotoPreviewAdapter();
        mPreviewList.setAdapter(adapter);
        adapter.refreshData(mPaths);

        mPhotos = new ArrayList<>();
        mTags = new ArrayList<>();

        mProgressDialog = new ProgressDialog(this);
        // Not cancelable, so the dialog stays up until the upload error handler or postContent's
        // success or failure callback dismisses it.
        mProgressDialog.setCancelable(false);
        mProgressDialog.setMessage("正在上传中，主人请耐心等候～");

    }

    /**
     * 取消发布
     */
    @OnClick(R.id.btn_cancel)
    void cancelPublish() {
        finish();
    }

    /**
     * 开始发布过程
     */
    @OnClick(R.id.btn_publish)
    void publishPost() {
        // Disabled first so a second tap cannot start another publish; it is re-enabled when no
        // tag is chosen or when an image upload or the post fails.
        mBtnPublish.setEnabled(false);
        if (mTags.size() == 0) {
            Toast.makeText(this, "至少选择一个标签", Toast.LENGTH_SHORT).show();
            mBtnPublish.setEnabled(true);
            return;
        }
        startPost();
    }

    @OnClick(R.id.btn_add_tag)
    void showAddTag() {
        Intent toLabel = new Intent(this, LabelActivity.class);
        // Request code 1 is the value onActivityResult checks before it accepts the returned
        // label.
        startActivityForResult(toLabel, 1);
    }

    /**
     * 发布图片<br>
     * 通过UploadUtil上传图片后，获取到url，将url添加进photos这个Photo对象数组里<br>
     * 图片上传的过程如果没有错误，回调会紧接着上传内容。<br>
     * 如果出现错误那么，会提示上传失败。
     */
    private void startPost() {
        final int size = mPaths.size();
        Log.i(TAG, "startPost: post's size is " + size);
        // Cleared so a retry after a failed run does not resend URLs from the earlier attempt.
        mPhotos.clear();
        mProgressDialog.show();

        // Starts empty so each image can be appended with concat; with no paths the chain
        // completes at once and postContent runs with no photos.
        Observable<Integer> totalObservable = Observable.empty();

        for (int i = 0; i < mPaths.size(); i++) {

            final int position = i;
            // Observable.create defers the work: the read, scale, save and upload for this index
            // start only when concat subscribes to it, which happens after the previous image has
            // completed.
            Observable<Integer> imageObservable = Observable.create(new Observable.OnSubscribe<Integer>() {
                @Override
                public void call(final Subscriber<? super Integer> subscriber) {

                    Bitmap bitmap = BitmapUtil.convertBitmap(BitmapUtil.readBitmap(mPaths.get(position)));
                    Bitmap scaledBitmap = BitmapUtil.scaleImage(bitmap, 1280.0F);
                    // Each scaled copy goes to the external cache directory under its index, for
                    // example a file named 2 for the third image, so a later publish overwrites
                    // the same files.
                    String savePath = mContext.getExternalCacheDir().getAbsolutePath() + "/" + position;
                    BitmapUtil.saveBitmap(scaledBitmap, savePath);

                    UploadUtil.startUpLoad(savePath, mUploadToken, new UploadUtil.OnImageUploadListener() {
                        @Override
                        public void onUploadComplete(String imageUrl) {
                            Photo photo = new Photo();
                            photo.url = imageUrl;
                            mPhotos.add(photo);
                            // A null URL marks a failed upload; onError ends the concat chain, so
                            // no later image is uploaded.
                            if (imageUrl == null) {
                                subscriber.onError(new Exception("Upload Error"));
                                return;
                            }
                            // Reports the 1-based image number, for example 3 for position 2,
                            // which onNext shows in a toast; onCompleted lets concat move on to
                            // the next image.
                            subscriber.onNext(new Integer(position + 1));
                            subscriber.onCompleted();
                        }
                    });
                }
            });
            totalObservable = Observable.concat(totalObservable, imageObservable);
        }

        totalObservable.subscribe(new Subscriber<Integer>() {

            @Override
            public void onNext(Integer i) {
                Toast.makeText(PublishPostActivity.this, "上传第" + i.toString() + "图片成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(Throwable e) {
                // Dismisses the dialog and re-enables the button so the user can try again; the
                // next startPost clears mPhotos first.
                mProgressDialog.dismiss();
                mBtnPublish.setEnabled(true);
                Toast.makeText(PublishPostActivity.this, "上传图片失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCompleted() {
                /**
                 * 开始上传向我们服务器提交请求
                 */
                postContent();
            }
        });
    }

    /**
     * 上传内容描述
     */
    private void postContent() {

        PostContentHttp.RequestParam requestParam = new PostContentHttp.RequestParam();
        // The caption is trimmed, so a description of only spaces is sent as an empty string.
        requestParam.caption = mEtDescription.getText().toString().trim();
        requestParam.photos = mPhotos;
        requestParam.type = "photo";
        requestParam.tag = mTags;

        new PostContentHttp().request(requestParam, new ResponseListener<PostContentHttp.Data>() {
            @Override
            public void onSuccess(int responseCode, AbstractHttpClient.ResponseResult<PostContentHttp.Data> result) {
                Toast.makeText(PublishPostActivity.this, "主人，上传成功了哟～", Toast.LENGTH_SHORT).show();
                mProgressDialog.dismiss();
                // Closes the screen only on success; on failure the activity stays open so the
                // user can publish again.
                finish();
            }

            @Override
            public void onFailed(int responseCode) {
                Log.e("===", "" + responseCode);
                Toast.makeText(PublishPostActivity.this, "主人，发生了奇怪的错误", Toast.LENGTH_SHORT).show();
                mProgressDialog.dismiss();
                mBtnPublish.setEnabled(true);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles only the request code 1 sent by showAddTag, with RESULT_OK and non-null data;
        // the label comes from the "tag" serializable extra.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            final Label label = (Label) data.getSerializableExtra("tag");
            // contains relies on Label's equals; a label already present returns early, so no
            // second tag view appears.
            if (!mTags.contains(label)) {
                mTags.add(label);
            } else {
                return;
            }
            FlowLayout.LayoutParams params = new FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.rightMargin = getResources().getDimensionPixelOffset(R.dimen.tag_right);
            params.topMargin = getResources().getDimensionPixelOffset(R.dimen.tag_top);
            // Inflated without a parent, so the FlowLayout params are set explicitly before the
            // view is added.
            TextView tagTextView = (TextView) getLayoutInflater().inflate(R.layout.tag_text_view, null);
            tagTextView.setLayoutParams(params);
            tagTextView.setText(label.getText());
            fl_tags.addView(tagTextView);

            // 点击标签即移除
            tagTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fl_tags.removeView(v);
                    // Removes the same Label object this view was created for, keeping mTags and
                    // the shown tag views in step.
                    mTags.remove(label);
                }
            });
        }
    }
}
