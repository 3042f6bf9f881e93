package com.talravan.pickgallery.bean;

import android.net.Uri;

/**
 * One picked picture: its file path, its content uri (null when only the path is known) and its
 * size in pixels ("with" is the width).
 */
public class PhotoInfo {

    private String path;
    private Uri uri;
    private int with;
    private int height;

    public PhotoInfo(String path, Uri uri, int with, int height) {
        this.path = path;
        this.uri = uri;
        this.with = with;
        this.height = height;
    }

    public String getPath() {
        return path;
    }

    public Uri getUri() {
        return uri;
    }

    public int getWith() {
        return with;
    }

    public int getHeight() {
        return height;
    }
}
