/*
 * Handles the share route by reading the target, file path and media type from the postcard
 * extras, then taking one of three paths: saving to the gallery after a storage permission
 * request, the system share sheet, or a share SDK platform. Album results go back to Unity through
 * UnityBridge. Any exception thrown while dispatching is logged and reported through Track.
 */
package com.tallatra.skycastle.route.processor

import com.alibaba.android.arouter.facade.annotation.Route
import com.tallatra.skycastle.route.ROUTE_APP_ACTION_SHARE
import android.Manifest
import android.content.Context

import com.alibaba.android.arouter.facade.Postcard
import com.tallatra.libcore.utilities.ActivityUtils
import com.tallatra.libcore.utilities.MediaUtils
import com.tallatra.skycastle.plugin.socialize.ShareUtil
import com.tallatra.skycastle.plugin.socialize.UnityShareCallback
import com.tallatra.skycastle.plugin.socialize.UnityShareMedia
import com.tallatra.skycastle.plugin.socialize.key2UnityShareMedia
import com.tallatra.skycastle.plugin.track.Track
import com.tallatra.skycastle.ui.game.GameMainActivity
import com.tallatra.skycastle.ui.game.UnityBridge
import com.dallafen.socialize.media.UMImage
import com.talravan.pickgallery.permission.PermissionCallback
import com.talravan.pickgallery.permission.PermissionUtils

import java.io.File

@Route(path = ROUTE_APP_ACTION_SHARE)
class ShareRouteProcessor: ActionService {
    /**
     * Storage permissions requested only on the album-save path, before the file is copied into
     * the gallery.
     */
    private val permissionList =
        arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE)

    /**
     * Holds the context given in init; doAction uses its own context parameter instead of this
     * field.
     */
    private var context: Context?=null
    override fun init(context: Context) {
        this.context = context
    }

    override fun doAction(context: Context, postcard: Postcard) {
        try {
            val bundle = postcard.extras
            // Missing extras, an unknown share_media key, a missing share_img path or no top
            // activity each end the action silently, with no Unity callback.
            val shareMediaTxt = bundle?.getString("share_media") ?: return
            val shareMedia = key2UnityShareMedia(shareMediaTxt) ?: return
            val shareImg = postcard.extras.getString("share_img") ?: return
            val curActivity = ActivityUtils.getTopActivity() ?: return
            // share_type may be null; it is compared against TYPE_PICTURE ("0") and TYPE_VIDEO
            // ("1") further down.
            val shareType = postcard.extras.getString("share_type")
            if (shareMedia == UnityShareMedia.NOTIFY_ALBUM) {
                // The album save runs only from onGranted; both denial callbacks report failure to
                // Unity with their own error text.
                PermissionUtils.getInstance().onRequestPermission(curActivity, permissionList, object : PermissionCallback {
                    override fun onGranted() {
                        insertMedia2Album(shareImg,shareType)
                    }

                    override fun permissionDenied() {
                        UnityBridge.toUnityForShare(false, shareMedia = UnityShareMedia.NOTIFY_ALBUM, errMsg = "permissionDenied")
                    }

                    override fun onDenied(deniedPermissions: List<String?>?) {
                        UnityBridge.toUnityForShare(false, shareMedia = UnityShareMedia.NOTIFY_ALBUM, errMsg = "deniedPermissions write/read SDCard}")
                    }
                })
            } else if (shareMedia == UnityShareMedia.SYSTEM_SHARE) {
                // The system share sheet path ignores shareType and sends the file as an image.
                ShareUtil.shareImageWithSystem(curActivity, File(shareImg))
            } else {
                // Platform shares go ahead only when the enum entry carries a share SDK platform;
                // otherwise nothing happens.
                if (shareMedia.shareMedia != null) {
                    val umImage =  UMImage(context, File(shareImg))
                    if(shareType == TYPE_VIDEO){
                        // 设置为视频类型
                        umImage.setMediaType(true)
                    }// 图片不用设置
                    // The title argument is empty, and the share result is delivered through
                    // UnityShareCallback bound to the current activity.
                    ShareUtil.shareMedia(curActivity, shareMedia.shareMedia, umImage, "", UnityShareCallback(curActivity as GameMainActivity,""))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // 上报错误
            val errParams = HashMap<String, String>(1)
            errParams["ext01"] = e.message ?: ""
            Track.reportLog("share_error", errParams)
        }
    }

    /**
     * 插入系统图库或视频库
     *
     * @param filePath
     */
        private fun insertMedia2Album(filePath: String, shareType: String?) {
            // A save failure is caught here, so Unity gets a failure callback with the exception
            // message instead of the error reaching doAction.
            try {
                if (shareType == TYPE_PICTURE) {
                    MediaUtils.saveImage2Album(filePath)
                } else if (shareType == TYPE_VIDEO) {
                    MediaUtils.saveVideo2Album(filePath)
                }
                // Success is reported to Unity only after the save call returns without throwing.
                UnityBridge.toUnityForShare(true, UnityShareMedia.NOTIFY_ALBUM)
            } catch (e: Exception) {
                e.printStackTrace()
                UnityBridge.toUnityForShare(false, UnityShareMedia.NOTIFY_ALBUM, e.message)
            }
        }
}

/**
 * String codes expected in the share_type extra: "0" for a picture, "1" for a video.
 */
const val TYPE_PICTURE = "0"
const val TYPE_VIDEO = "1"
