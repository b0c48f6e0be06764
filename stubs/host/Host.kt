// Stand-in for the Android host's part (the device and its launcher), under Robolectric: it launches the
// activities the app starts, runs the main looper, reads the texts a person would see and takes screenshots.
package com.bridelor.stubs.host

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.bridelor.consumers.data.DataModule
import com.bridelor.stubs.backend.Backend
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

object Host {
    /**
     * The stand-in backend, started once per JVM sandbox on the port of BuildConfig's default API URL when it is
     * free (else on a free port, see [connect]); the https proxy settings point the blog feed's host at it.
     */
    val backend: Backend by lazy {
        runCatching { Backend.start(8089) }.getOrElse { Backend.start() }.also {
            System.setProperty("https.proxyHost", "127.0.0.1")
            System.setProperty("https.proxyPort", it.proxyPort.toString())
        }
    }

    /** Points the running Application at the backend (its BuildConfig default is a fixed local port). */
    fun connect() {
        DataModule.API_BASE_URL = backend.url
    }

    /** Runs the main looper for [millis] of app time, letting background requests finish in real time. */
    fun run(millis: Long) {
        var left = millis
        while (left > 0) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
            left -= 50
        }
    }

    /** Runs the looper until [done] holds, for at most [millis] of app time. */
    fun runUntil(millis: Long = 60_000, done: () -> Boolean): Boolean {
        var left = millis
        while (left > 0) {
            if (done()) return true
            run(50)
            left -= 50
        }
        return done()
    }

    /** The next activity the app asked to start, if any. */
    fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /** Launches the activity an intent names, as the host would. */
    fun launch(intent: Intent): Activity =
        start(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent)

    private val started = mutableListOf<ActivityController<*>>()

    /** Starts and shows an activity of [cls], kept until [closeAll]. */
    fun <T : Activity> start(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, intent).also { started += it }.setup().get()

    /** Stops [activity] and starts it again, as when the user leaves the app and comes back. */
    fun restart(activity: Activity) {
        started.first { it.get() === activity }.pause().stop().restart().resume()
    }

    /** Builds [activity] again, as the device does when the screen turns, and returns the new one. */
    fun recreate(activity: Activity): Activity =
        started.first { it.get() === activity }.recreate().get()

    /** Ends every activity started here, newest first, as the device would on closing the app. */
    fun closeAll() {
        started.asReversed().forEach { it.close() }
        started.clear()
    }

    /** The visible texts of a window: TextViews and Compose text (laid out first, as the next frame would). */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    fun texts(activity: Activity): List<String> {
        val out = mutableListOf<String>()
        fun semantics(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
            node.children.forEach { semantics(it) }
        }
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && v.text.isNotBlank()) out += v.text.toString()
            if (v is RootForTest) semantics(v.apply { measureAndLayoutForTest() }.semanticsOwner.unmergedRootSemanticsNode)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        return out
    }

    /** Saves a PNG of the activity's window under target/screenshots and returns its file. */
    fun screenshot(activity: Activity, name: String = activity.javaClass.simpleName): File {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val dir = File(System.getProperty("screenshot.dir", "target/screenshots")).apply { mkdirs() }
        return File(dir, "$name.png").also { f -> f.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
    }
}
