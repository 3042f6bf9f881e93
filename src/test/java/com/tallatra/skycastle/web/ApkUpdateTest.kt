/*
 * Runs the update dialog against the test server through four cases in sequence. First, a served
 * APK downloads and leads to an install intent. Next, an unreachable URL and a server error both
 * end in the download-failed notification, with no install intent. Last, a forced update cannot be
 * dismissed with back. The same AppUpdateInfo object is reused with its url and updateType changed
 * between cases, and each case opens a new dialog.
 */
package com.tallatra.skycastle.web

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import androidx.core.content.FileProvider
import com.tallatra.skycastle.GameRun
import com.tallatra.skycastle.R
import com.tallatra.skycastle.TestEnv
import com.tallatra.skycastle.data.UpdateType
import com.tallatra.skycastle.data.config.AppConfigRepository
import com.tallatra.skycastle.data.config.AppUpdateRepository
import com.tallatra.skycastle.plugin.update.UpdateApkDialogUtil
import dagger.hilt.android.EntryPointAccessors
import java.io.File
import java.util.zip.ZipFile
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The APK update downloads the package the server's app info names and asks to install it; a failed download is reported. */
@RunWith(RobolectricTestRunner::class)
class ApkUpdateTest {
    @Test
    fun updateDownloadsServedApkAndAsksToInstall() {
        // The server advertises version 9.0.0, the version that appears in the file name
        // reworld_9.0.0.apk checked below.
        TestEnv.server!!.set("appVersion", "9.0.0")
        freshFileProviderRoots()
        val game = GameRun()
        val app = game.activity.application
        val ep = EntryPointAccessors.fromApplication(app, AppConfigRepository.AppConfigRepositoryEntryPoint::class.java)
        // The info is fetched with the app's own Hilt-provided service and preferences, so it is
        // the server's answer and not a hand-built object.
        val info = runBlocking { AppUpdateRepository(ep.skyCastleService(), ep.preferencesDataSource()).getAppUpdateInfo() }.getOrThrow()

        UpdateApkDialogUtil.showVersionUpdateNew(game.activity, info, null)
        val first = ShadowDialog.getLatestDialog()
        first.findViewById<View>(R.id.btn_submit).performClick()
        var install: Intent? = null
        // Each poll keeps the last non-null intent seen, so an intent taken in an earlier poll is
        // not lost when the next call returns null.
        assertTrue(GameRun.await { install = shadowOf(app).nextStartedActivity ?: install; install?.action == Intent.ACTION_VIEW })
        assertEquals("application/vnd.android.package-archive", install!!.type)
        val apk = File(app.cacheDir, "Apk/reworld_9.0.0.apk")
        // The data must be the FileProvider URI for the cached APK under this authority, so the
        // installer is given that file.
        assertEquals(FileProvider.getUriForFile(app, "com.tallatra.miniparty.fileProvider", apk), install!!.data)
        // ZipFile only opens a readable archive, so a first entry of assets/version.txt shows the
        // served package was saved.
        assertEquals("assets/version.txt", ZipFile(apk).use { it.entries().nextElement().name })

        info.url = "http://127.0.0.1:1/skycastle-9.0.0.apk" // nothing listens there
        UpdateApkDialogUtil.showVersionUpdateNew(game.activity, info, null)
        val second = ShadowDialog.getLatestDialog()
        assertTrue(second !== first && second.isShowing) // the finished download lets the update be offered again
        second.findViewById<View>(R.id.btn_submit).performClick()
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        val failed = app.getString(R.string.apk_update_download_failed)
        assertTrue(GameRun.await {
            notifications.allNotifications.any { it.extras.getCharSequence(Notification.EXTRA_TEXT)?.toString() == failed }
        })

        // an error answer of the server is a failed download too, not a package to install
        app.getSystemService(NotificationManager::class.java).cancelAll()
        // This path on the test server has no such file, so the download gets an error answer from
        // the server.
        info.url = TestEnv.server!!.baseUrl() + "download/missing.apk"
        UpdateApkDialogUtil.showVersionUpdateNew(game.activity, info, null)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_submit).performClick()
        assertTrue(GameRun.await {
            notifications.allNotifications.any { it.extras.getCharSequence(Notification.EXTRA_TEXT)?.toString() == failed }
        })
        // No activity was started, so the error answer was never offered for install.
        assertNull(shadowOf(app).nextStartedActivity)

        // back does not close a forced update
        info.updateType = UpdateType.Force
        // Setting Force makes this dialog a forced update, and the rest of the test checks that
        // back does not close it.
        UpdateApkDialogUtil.showVersionUpdateNew(game.activity, info, null)
        val forced = ShadowDialog.getLatestDialog()
        forced.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        // the window's key dispatcher marks an up that follows its down as tracked
        forced.dispatchKeyEvent(KeyEvent(0, 0, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0, 0, 0, 0, KeyEvent.FLAG_TRACKING))
        assertTrue(forced.isShowing)
    }

    companion object {
        @JvmStatic @BeforeClass fun startServices() { TestEnv.start() }
        @JvmStatic @AfterClass fun stopServices() { TestEnv.stop() }
    }
}
