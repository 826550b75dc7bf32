package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for GPUImage's GPUImageView, which renders through an OpenGL ES surface that this host
 * lacks. It shows the image as it is in an ImageView, keeps the filter it is given without drawing
 * it, and saves the shown picture as a JPEG under Pictures/folderName.
 */
public class GPUImageView extends FrameLayout {

    public interface OnPictureSavedListener {
        void onPictureSaved(Uri uri);
    }

    private final ImageView mImageView;
    private Bitmap mBitmap;
    private GPUImageFilter mFilter = new GPUImageFilter();

    public GPUImageView(Context context) {
        this(context, null);
    }

    public GPUImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mImageView = new ImageView(context);
        mImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(mImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setImage(Uri uri) {
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            mBitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            Log.e("GPUImageView", "cannot read " + uri, e);
            mBitmap = null;
        }
        mImageView.setImageBitmap(mBitmap);
    }

    public void setImage(File file) {
        setImage(Uri.fromFile(file));
    }

    public void setFilter(GPUImageFilter filter) {
        mFilter = filter;
    }

    /**
     * Writes the shown picture to Pictures/folderName/fileName and calls back on the main thread
     * with the file's Uri, or with null when there is no picture or it can't be written.
     */
    public void saveToPictures(String folderName, String fileName, final OnPictureSavedListener listener) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES), folderName);
        File file = new File(dir, fileName);
        Uri uri = null;
        if (mBitmap != null && (dir.isDirectory() || dir.mkdirs())) {
            try (FileOutputStream out = new FileOutputStream(file)) {
                mBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                uri = Uri.fromFile(file);
            } catch (IOException e) {
                Log.e("GPUImageView", "cannot write " + file, e);
            }
        }
        final Uri saved = uri;
        new Handler(Looper.getMainLooper()).post(() -> listener.onPictureSaved(saved));
    }
}
