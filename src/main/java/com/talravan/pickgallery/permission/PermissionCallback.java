/*
 * Callbacks reporting a permission request's outcome: granted, denied, or denied with a list of
 * permissions.
 */
package com.talravan.pickgallery.permission;

import java.util.List;

/**
 * 授权回调
 */
public interface PermissionCallback {
    /**
     * 申请权限成功
     */
    void onGranted();

    /**
     * 申请权限被拒绝
     */
    void permissionDenied();

    void onDenied(List<String> permission);
}
