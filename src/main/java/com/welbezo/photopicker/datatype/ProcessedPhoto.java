package com.welbezo.photopicker.datatype;

import android.net.Uri;

/**
 * A photo being edited: the filter chosen for it (null when none) and the uri of its result.
 */
public class ProcessedPhoto {

    private final Photo mPhoto;
    private Filter mFilter;
    private Uri mUri;

    public ProcessedPhoto(Photo photo) {
        mPhoto = photo;
    }

    public Filter getFilter() {
        return mFilter;
    }

    public void setFilter(Filter filter) {
        mFilter = filter;
    }

    public Uri getUri() {
        return mUri;
    }

    public void setUri(Uri uri) {
        mUri = uri;
    }
}
