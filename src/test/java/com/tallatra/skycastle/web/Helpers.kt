package com.tallatra.skycastle.web

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.content.FileProvider
import androidx.core.view.children
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/** Compose screens as a user meets them: their semantics nodes (texts, click actions) under [root]. */
object ComposeNodes {
    /** Runs the main looper for [ms] of its clock, so Compose gets its frames. */
    fun frames(ms: Long = 300) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    fun all(root: View): List<SemanticsNode> = when (root) {
        is ViewRootForTest -> flatten(root.semanticsOwner.rootSemanticsNode)
        is ViewGroup -> root.children.flatMap { all(it) }.toList()
        else -> emptyList()
    }

    private fun flatten(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { flatten(it) }

    fun texts(n: SemanticsNode) = n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    fun texts(root: View) = all(root).flatMap { texts(it) }

    /** Taps the node showing [text]. */
    fun click(root: View, text: String) {
        all(root).first { text in texts(it) }.config[SemanticsActions.OnClick].action!!.invoke()
        frames()
    }
}

/**
 * FileProvider keeps each authority's roots in a static cache (the app's provider clears only its first
 * authority when it starts); Robolectric gives every test new app folders in the same JVM, so the roots are
 * taken afresh, as in a new process.
 */
fun freshFileProviderRoots() = FileProvider::class.java.getDeclaredField("sCache").run {
    isAccessible = true
    (get(null) as MutableMap<*, *>).clear()
}
