package com.tallatra.skycastle.user

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import java.io.ByteArrayOutputStream
import java.io.FileNotFoundException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLStreamHandler
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** The device has Google Play services installed (Robolectric's device has none). */
@Implements(GoogleApiAvailability::class)
class ShadowPlayServicesInstalled {
    @Implementation fun isGooglePlayServicesAvailable(context: Context): Int = ConnectionResult.SUCCESS
    @Implementation fun isGooglePlayServicesAvailable(context: Context, minApkVersion: Int): Int = ConnectionResult.SUCCESS
}

/**
 * Facebook's Graph API, played for a run: every https request of the process (only Facebook's SDK makes
 * them here) is answered here; "/me" gives the signed-in Facebook user, anything else is not found.
 */
object FacebookGraph {
    fun signIn(id: String, name: String) {
        System.setProperty("test.graph.me", """{"id":"$id","name":"$name","picture":{"data":{"url":"https://example.com/$id.png"}},""" +
            """"permissions":{"data":[{"permission":"public_profile","status":"granted"}]}}""")
        if (System.getProperty("test.graph") != null) return
        System.setProperty("test.graph", "on")
        URL.setURLStreamHandlerFactory { if (it == "https") Handler() else null }
    }

    private class Handler : URLStreamHandler() {
        override fun openConnection(url: URL) = object : HttpURLConnection(url) {
            val body: String? = if (url.path.endsWith("/me")) System.getProperty("test.graph.me") else null
            override fun connect() {}
            override fun disconnect() {}
            override fun usingProxy() = false
            override fun getResponseCode() = if (body != null) 200 else 404
            override fun getInputStream(): InputStream = (body ?: throw FileNotFoundException(url.toString())).byteInputStream()
            override fun getErrorStream(): InputStream? = if (body == null) """{"error":{"message":"not found","code":803}}""".byteInputStream() else null
            override fun getOutputStream() = ByteArrayOutputStream()
        }
    }
}
