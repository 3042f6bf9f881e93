/*
 * Collects share content through chained setters and, on share(), sends it to Facebook or
 * Messenger. For Facebook it builds video, photo or link content and opens a ShareDialog, whose
 * result comes back through WrapperFacebookCallback to the UMShareListener. For Messenger it fires
 * an ACTION_SEND intent aimed at the Messenger package, and the listener hears nothing. Set the
 * platform and a media item before calling share(), since the dispatch reads these fields at that
 * moment; when both an image and a link are set, the image wins.
 */
package com.dallafen.socialize;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareContent;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.model.ShareVideo;
import com.facebook.share.model.ShareVideoContent;
import com.facebook.share.widget.ShareDialog;
import com.dallafen.socialize.bean.SHARE_MEDIA;
import com.dallafen.socialize.media.UMImage;
import com.dallafen.socialize.media.UMWeb;
import com.dallafen.socialize.platform.facebook.FacebookShareWrapper;

import java.io.File;

/**
 * 分享Action
 */

public class ShareAction {
    private final Activity context;

    /**
     * Each setter overwrites the earlier value, so the last call for a field wins.
     */
    private UMWeb umWeb;
    private String text;
    private UMImage umImage;
    private SHARE_MEDIA platform;
    /**
     * Optional; every use checks it for null first.
     */
    private UMShareListener umShareListener;


    public ShareAction(Activity context) {
        this.context = context;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }


    public ShareAction setCallback(UMShareListener umShareListener) {
        this.umShareListener = umShareListener;
        return this;
    }

    public ShareAction withMedia(UMWeb umWeb) {
        this.umWeb = umWeb;
        return this;
    }

    public ShareAction withMedia(UMImage umImage) {
        this.umImage = umImage;
        return this;
    }

    /**
     * Any other platform, including a null one, falls through and does nothing. FACEBOOK or
     * MESSENGER with neither an image nor a link throws a RuntimeException.
     */
    public void share() {
        if (platform == SHARE_MEDIA.FACEBOOK) {
            FacebookShareWrapper.forceLaunch(context);
            if (umImage != null) {
                // setMediaType(true) on the UMImage sends the file down the video path instead of
                // the photo path.
                if (umImage.isVideo()) {
                    // A null file gives a null Uri here, and shareFacebookVideo then returns
                    // without opening a dialog.
                    shareFacebookVideo(umImage.getImgFile() == null ? null : Uri.fromFile(umImage.getImgFile()));
                } else {
                    shareFacebookImage();
                }
            } else if (umWeb != null) {
                shareFacebookLink();
            } else {
                throw new RuntimeException("no share action code, please add it");
            }
        } else if (platform == SHARE_MEDIA.MESSENGER) {
            if (umImage != null) {
                shareMessengerImage();
            } else if (umWeb != null) {
                shareMessengerLink();
            } else {
                throw new RuntimeException("no share action code, please add it");
            }
        }
    }

    /**
     * Returns silently when the UMImage was not built from a File.
     */
    private void shareMessengerImage() {
        File file = umImage.getImgFile();
        if (file == null) return;
        // The authority is the package name plus ".fileProvider", so a FileProvider with that
        // authority must be declared, or getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", file);
        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.putExtra(Intent.EXTRA_STREAM, uri);
        share.setType("image/*");
        share.setPackage("com.facebook.orca");
        // If no activity in the Messenger package handles the intent, the exception is only
        // printed and no listener method is called.
        try {
            context.startActivity(share);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Messenger gets the URL as plain text, not as link content.
     */
    private void shareMessengerLink() {
        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.putExtra(Intent.EXTRA_TEXT, umWeb.toUrl());
        share.setType("text/plain");
        share.setPackage("com.facebook.orca");
        try {
            context.startActivity(share);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void shareFacebookVideo(Uri uri) {
        File file = umImage.getImgFile();
        if (file == null) return;
        ShareVideo video = new ShareVideo.Builder()
                .setLocalUrl(uri)
                .build();
        ShareVideoContent content = new ShareVideoContent.Builder()
                .setVideo(video)
                .build();
        showFacebookShareDialog(content);
    }

    private void shareFacebookImage() {
        File file = umImage.getImgFile();
        if (file == null) return;
        // decodeFile loads the whole image into memory and returns null when the file cannot be
        // decoded.
        SharePhoto photo = new SharePhoto.Builder()
                .setBitmap(BitmapFactory.decodeFile(file.getPath()))
                .build();
        SharePhotoContent content = new SharePhotoContent.Builder()
                .addPhoto(photo)
                .build();

        showFacebookShareDialog(content);
    }

    private void shareFacebookLink() {
        String url = umWeb.toUrl();
        ShareLinkContent content = new ShareLinkContent.Builder()
                .setContentUrl(Uri.parse(url))
                .build();

        showFacebookShareDialog(content);
    }

    /**
     * Used by all three Facebook paths. The callback is registered before show() so the dialog's
     * outcome can reach WrapperFacebookCallback.
     */
    private <T extends ShareContent> void showFacebookShareDialog(T content) {
        ShareDialog shareDialog = new ShareDialog(context);
        shareDialog.registerCallback(UMShareAPI.get(context).getCallbackManager(), new WrapperFacebookCallback());
        shareDialog.show(content);
        // onStart fires after show() returns, not before the dialog opens.
        if (umShareListener != null) {
            umShareListener.onStart(platform);
        }
    }

    /**
     * As an inner class it reads umShareListener and platform when the result arrives, so changing
     * them after share() changes what gets reported.
     */
    private class WrapperFacebookCallback implements FacebookCallback<Sharer.Result> {
        @Override
        public void onSuccess(Sharer.Result result) {
            if (umShareListener != null) {
                umShareListener.onResult(platform);
            }
        }

        @Override
        public void onCancel() {
            if (umShareListener != null) {
                umShareListener.onCancel(platform);
            }
        }

        @Override
        public void onError(FacebookException e) {
            if (umShareListener != null) {
                umShareListener.onError(platform, e);
            }
        }
    }
}
