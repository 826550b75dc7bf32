/*
 * Acts as a relay: it opens the system content picker, turns each returned uri into a file path
 * with FileUtil, caps the count, starts ProcessActivity with FLAG_ACTIVITY_FORWARD_RESULT and then
 * finishes. It sets a result itself, RESULT_CANCELED, only when no usable photo came back.
 */
package com.welbezo.photopicker.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.welbezo.photopicker.datatype.Photo;
import com.welbezo.photopicker.util.FileUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks the system's picker for images, then hands at most the given number of them to
 * ProcessActivity, whose result goes straight back to this screen's caller.
 */
public class PickActivity extends Activity {

    /**
     * Read with a default of Integer.MAX_VALUE, so an absent extra means no cap.
     */
    public static final String INTENT_KEY_MAX_COUNT = "max_count";

    private static final int REQUEST_SYSTEM_PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs only on a fresh start; after recreation the picker is already open, and its result
        // still reaches onActivityResult.
        if (savedInstanceState == null) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            startActivityForResult(intent, REQUEST_SYSTEM_PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<Photo> photos = new ArrayList<>();
        if (resultCode == RESULT_OK && data != null) {
            int maxCount = getIntent().getIntExtra(INTENT_KEY_MAX_COUNT, Integer.MAX_VALUE);
            for (Uri uri : uris(data)) {
                String path = FileUtil.getPathFromUri(this, uri);
                // Unreadable uris are skipped and not counted: with maxCount 2 and picks a,
                // unreadable, b, c, photos ends as a, b.
                if (!TextUtils.isEmpty(path) && photos.size() < maxCount) {
                    photos.add(new Photo(path));
                }
            }
        }
        if (!photos.isEmpty()) {
            Intent intent = new Intent(this, ProcessActivity.class);
            intent.putParcelableArrayListExtra(ProcessActivity.INTENT_KEY_PHOTOS, photos);
            intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
            startActivity(intent);
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    /**
     * Several picks arrive as ClipData, but a single one may come only through getData(), so
     * ClipData is tried first; if neither is set, the list is empty.
     */
    private static List<Uri> uris(Intent data) {
        List<Uri> uris = new ArrayList<>();
        ClipData clipData = data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                uris.add(clipData.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        return uris;
    }
}
