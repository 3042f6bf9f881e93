/*
 * Holds an image or video file for ShareAction. Only the File constructor keeps anything, so
 * images built from a drawable id or a URL have a null file and share nothing.
 */
package com.dallafen.socialize.media;

import android.app.Activity;
import android.content.Context;

import java.io.File;

public class UMImage {
    private File imgFile;
    private boolean isVideo = false;

    public UMImage(Activity context, int drawableId) {
    }

    public UMImage(Context context, File imgFile) {
        this.imgFile = imgFile;
    }

    public UMImage(Context context, String url) {
    }

    public void setThumb(UMImage umImage) {
    }

    public void setMediaType(boolean boo) {
        isVideo = boo;
    }

    public File getImgFile() {
        return imgFile;
    }

    public boolean isVideo() {
        return isVideo;
    }
}
