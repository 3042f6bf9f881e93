/*
 * Starts shares either through the third-party library's ShareAction builder or through the
 * Android system chooser. shareMedia first checks that the target app is installed and shows a
 * toast if it is not, while shareLink shares without that check. The system variants send an
 * ACTION_SEND intent carrying either text or a FileProvider image URI. A private helper builds a
 * chooser whose initial intents hold one LabeledIntent for each distinct app label.
 */
package com.tallatra.skycastle.plugin.socialize

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.pm.LabeledIntent
import android.content.pm.ResolveInfo
import androidx.core.content.FileProvider
import com.tallatra.libcore.utilities.ToastUtils
import com.tallatra.libcore.utilities.Utils
import com.dallafen.socialize.ShareAction
import com.dallafen.socialize.UMShareAPI
import com.dallafen.socialize.UMShareListener
import com.dallafen.socialize.bean.SHARE_MEDIA
import com.dallafen.socialize.media.UMImage
import com.dallafen.socialize.media.UMWeb
import java.io.File

object ShareUtil {
    /**
     * No-op listener used as the default callback. It is open so callers can override only the
     * events they need.
     */
    open class DefaultUMShareListener : UMShareListener() {
        override fun onStart(platform: SHARE_MEDIA?) {

        }

        override fun onResult(platform: SHARE_MEDIA?) {

        }

        override fun onError(platform: SHARE_MEDIA?, t: Throwable?) {

        }

        override fun onCancel(platform: SHARE_MEDIA?) {

        }

    }

    @JvmStatic
    @JvmOverloads
    fun shareMedia(
        context: Activity,
        platform: SHARE_MEDIA?,
        shareInfo: UMImage,
        shareContent: String = "",
        callback: UMShareListener = DefaultUMShareListener()
    ) {
        // QZONE is checked through the QQ app (see isSharePlatformEnable). A null platform is
        // passed straight to isInstall.
        if (isSharePlatformEnable(context, platform)) {
            ShareAction(context)
                .setPlatform(platform)
                .withMedia(shareInfo)
                .withText(shareContent)
                .setCallback(callback)
                .share()
        } else {
            // The message uses the enum name, for example "Not find App QQ".
            ToastUtils.showShort("Not find App $platform")
        }
    }

    @JvmStatic
    @JvmOverloads
    fun shareLink(
        context: Activity,
        platform: SHARE_MEDIA?,
        shareInfo: UMWeb,
        shareContent: String = "",
        callback: UMShareListener = DefaultUMShareListener()
    ) {
        // Unlike shareMedia, this runs no install check before sharing.
        ShareAction(context)
            .setPlatform(platform)
            .withMedia(shareInfo)
            .withText(shareContent)
            .setCallback(callback)
            .share()
    }

    private fun isSharePlatformEnable(context: Activity, shareMedia: SHARE_MEDIA?): Boolean {
        val isEnable = when (shareMedia) {
            // QZONE has no check of its own and counts as available whenever QQ is installed.
            SHARE_MEDIA.QZONE -> UMShareAPI.get(context).isInstall(context, SHARE_MEDIA.QQ)
            else -> UMShareAPI.get(context).isInstall(context, shareMedia)
        }
        return isEnable
    }


    @JvmStatic
    fun shareLinkWithSystem(context: Activity, contentUrl: String) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // The same URL serves as the subject, the text and the chooser title.
        intent.putExtra(Intent.EXTRA_SUBJECT, contentUrl)
        intent.putExtra(Intent.EXTRA_TEXT, contentUrl)
        intent.type = "text/plain"
        context.startActivity(Intent.createChooser(intent, contentUrl))

    }

    @JvmStatic
    fun shareImageWithSystem(context: Activity, media: File) {
        // The authority must match a FileProvider declared as <packageName>.fileProvider.
        // getUriForFile throws IllegalArgumentException if the file lies outside that provider's
        // configured paths.
        val mediaUri = FileProvider.getUriForFile(context, "${context.packageName}.fileProvider", media)
        val intent = Intent(Intent.ACTION_SEND)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra(Intent.EXTRA_STREAM, mediaUri)
        intent.type = "image/*"
        // The chooser is shown with an empty title.
        context.startActivity(Intent.createChooser(intent, ""))
    }

    /**
     * Returns null when no activity handles the intent or the filtered list is empty. Otherwise it
     * returns a chooser over the original intent, with one explicit LabeledIntent per distinct
     * label passed as EXTRA_INITIAL_INTENTS.
     */
    private fun createSystemShareIntentChooser(intent: Intent, title: String = ""): Intent? {
        // Flags 0 means no extra match filtering such as MATCH_DEFAULT_ONLY is applied.
        val resInfoList = Utils.getApp().packageManager.queryIntentActivities(intent, 0)
        if (resInfoList.isEmpty()) {
            return null
        }
        val filterList: List<Intent> = createFilterShareIntentList(intent, resInfoList)
        if (filterList.isEmpty()) {
            return null
        }
        val chooserIntent = Intent.createChooser(intent, title)
        // NEW_TASK on the chooser itself lets it be started from a non-Activity Context.
        chooserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        chooserIntent.putExtra(
            Intent.EXTRA_INITIAL_INTENTS,
            filterList.toTypedArray<Intent>()
        )
        return chooserIntent
    }

    /**
     * Builds one explicit intent per resolved activity and keeps only the first activity for each
     * label. For example, two activities both labelled "Mail" yield a single entry.
     */
    private fun createFilterShareIntentList(
        intent: Intent,
        queryIntentActivities: List<ResolveInfo>
    ): List<Intent> {
        val pm = Utils.getApp().packageManager

        val intentList = mutableListOf<Intent>()
        val labelList = mutableListOf<String>()
        queryIntentActivities.forEach { resolveInfo ->
            val packageName = resolveInfo.activityInfo
            val label = resolveInfo.loadLabel(pm).toString()
            if (labelList.contains(label)) {
                return@forEach
            }
            // Copies the intent so each target gets its own component without changing the
            // caller's intent.
            val targetIntent = Intent(intent)
            targetIntent.component = ComponentName(packageName.packageName, packageName.name)
            // LabeledIntent carries the label and icon that the chooser shows for this target.
            intentList += LabeledIntent(
                targetIntent,
                packageName.packageName,
                resolveInfo.loadLabel(pm),
                resolveInfo.icon
            )
            labelList.add(label)
        }
        return intentList
    }
}
