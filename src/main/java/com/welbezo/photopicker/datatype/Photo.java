package com.welbezo.photopicker.datatype;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A picked photo: the path of its file. Parcelable, so a list of them travels in an Intent.
 */
public class Photo implements Parcelable {

    private final String mPath;

    public Photo(String path) {
        mPath = path;
    }

    protected Photo(Parcel in) {
        mPath = in.readString();
    }

    public String getPath() {
        return mPath;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mPath);
    }

    public static final Creator<Photo> CREATOR = new Creator<Photo>() {
        @Override
        public Photo createFromParcel(Parcel in) {
            return new Photo(in);
        }

        @Override
        public Photo[] newArray(int size) {
            return new Photo[size];
        }
    };
}
