/*
 * Image-display contract: draw a path or Uri into a GalleryImageView with placeholder and error
 * drawables, and clear the memory cache.
 */
package com.talravan.pickgallery.inter;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import com.talravan.pickgallery.widget.GalleryImageView;

import java.io.Serializable;

/**
 * Being Serializable, an implementation's fields must also be serializable.
 */
public interface ImageLoader extends Serializable {
    void displayImage(Activity activity, Context context, String path, GalleryImageView galleryImageView, int defaultDrawable, int errorDrawable);

    void displayImage(Activity activity, Context context, Uri path, GalleryImageView galleryImageView, int defaultDrawable, int errorDrawable);

    void clearMemoryCache();
}
