/*
 * Callback contract for a pick session: start, results as path strings or PhotoInfo objects,
 * cancel, finish, error, and forwarded permission results.
 */
package com.talravan.pickgallery.inter;

import com.talravan.pickgallery.bean.PhotoInfo;

import java.util.List;

public interface IHandlerCallBack {
    void onStart();

    void onSuccess(List<String> photoList);

    void onBoSuccess(List<PhotoInfo> boList);

    void onCancel();

    void onFinish();

    void onError();

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

}
