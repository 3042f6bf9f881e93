/*
 * Runs the share route three times through GameRun on one PNG written into the app's files folder,
 * and checks what each call leaves: the answer with the album row and its bytes, the chooser
 * Intent with its file Uri, and the tracked event. The album is a ContentProvider registered under
 * MediaStore's authority whose insert returns Album.ROW, and the resolver's shadow sends writes to
 * that Uri into a byte buffer. The first call stops at a permission request, so the test grants it
 * before waiting for the answer. TestEnv's services run once for the whole class.
 */
package com.tallatra.skycastle.web

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import com.dallafen.track.IAnalytics
import com.dallafen.track.Tracker
import com.tallatra.skycastle.GameRun
import com.tallatra.skycastle.TestEnv
import java.io.ByteArrayOutputStream
import java.io.File
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The share route: NOTIFY_ALBUM asks for storage, saves the image to the album and answers share success;
 * SYSTEM_SHARE opens the system share sheet; a share_media that is no number is reported as share_error.
 */
@RunWith(RobolectricTestRunner::class)
class ShareRouteTest {
    @Test
    fun shareRouteSavesToAlbumSharesWithSystemAndReportsBadMedia() {
        // Clears the static cache before anything in this test asks the app's FileProvider for a
        // Uri, so the share sheet's Uri is built from this test's files folder, where shot.png
        // lies.
        freshFileProviderRoots()
        val game = GameRun()
        val act = game.activity
        val image = File(act.filesDir, "shot.png")
        // A real 8×8 PNG gives the route a file to read; its name comes back as the album row's
        // display name.
        image.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // the album (the device's MediaStore) keeps the row and takes the bytes
        val album = Robolectric.setupContentProvider(Album::class.java, MediaStore.AUTHORITY)
        val bytes = ByteArrayOutputStream()
        // Robolectric's resolver now returns this buffer from openOutputStream on ROW, the Uri
        // Album.insert hands back, so the bytes the app writes into the new row land here.
        shadowOf(act.contentResolver).registerOutputStream(Album.ROW, bytes)

        game.call("/action/common/share?share_media=7&share_type=0&share_img=" + Uri.encode(image.path))
        val ask = shadowOf(act).lastRequestedPermission
        // A zero-filled array grants every requested permission, since 0 is
        // PackageManager.PERMISSION_GRANTED.
        act.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, IntArray(ask.requestedPermissions.size))
        val answer = game.awaitAnswers("share").single()
        assertEquals(0, answer.get("code").asInt)
        assertEquals(7, answer.getAsJsonObject("data").get("share_media").asInt)
        assertEquals("shot.png", album.rows.single().getAsString(MediaStore.MediaColumns.DISPLAY_NAME))
        assertTrue(bytes.size() > 0)

        // Started activities are only recorded, so nextStartedActivity yields the chooser Intent.
        game.call("/action/common/share?share_media=8&share_type=0&share_img=" + Uri.encode(image.path))
        val sheet = shadowOf(act.application).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, sheet.action)
        @Suppress("DEPRECATION")
        val stream = sheet.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("${act.packageName}.fileProvider", stream.authority)

        val events = mutableListOf<String>()
        // Added only now, so just the third call's events are recorded; only the Map overload of
        // onEvent keeps ids.
        Tracker.addIAnalytics(object : IAnalytics {
            override fun uploadEvent(uploadTimingType: String) {}
            override fun uploadFailEvent() {}
            override fun finishHostRequest() {}
            override fun init(application: Application) {}
            override fun onEvent(eventId: String, data: Bundle?, isSync: Boolean) {}
            override fun onEvent(eventId: String, data: Map<String, String>?, isSync: Boolean) { events += eventId }
        })
        game.call("/action/common/share?share_media=album&share_type=0&share_img=" + Uri.encode(image.path))
        assertEquals(listOf("share_error"), events)
        // Exactly one share answer is expected at this point, so the bad media is reported through
        // the tracker alone.
        assertEquals(1, game.answers("share").size)
    }

    class Album : ContentProvider() {
        val rows = mutableListOf<ContentValues>()
        override fun onCreate() = true
        /**
         * Every insert is recorded and answered with the same ROW Uri.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri = ROW.also { rows += values!! }
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor? = null
        override fun getType(uri: Uri): String? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0

        companion object {
            val ROW: Uri = Uri.parse("content://media/external/images/media/42")
        }
    }

    companion object {
        @JvmStatic @BeforeClass fun startServices() { TestEnv.start() }
        @JvmStatic @AfterClass fun stopServices() { TestEnv.stop() }
    }
}
