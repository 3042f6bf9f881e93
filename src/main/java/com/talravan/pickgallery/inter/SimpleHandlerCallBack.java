/*
 * Implementation of IHandlerCallBack that a caller can subclass, overriding only the events it
 * uses; every event it leaves alone is ignored.
 */
package com.talravan.pickgallery.inter;

import com.talravan.pickgallery.bean.PhotoInfo;

import java.util.List;

/**
 * IHandlerCallBack with empty bodies; override only the callbacks needed.
 */
public class SimpleHandlerCallBack implements IHandlerCallBack {
    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(List<String> photoList) {
    }

    /**
     * Receives PhotoInfo items, which carry uri and pixel size, unlike the strings passed to
     * onSuccess.
     */
    @Override
    public void onBoSuccess(List<PhotoInfo> boList) {
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onError() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }
}
