// Stand-in for the Android host starting the app: run by the README's start command
// (mvn test -Dtest=AppStart); not part of the test run.
package com.bridelor.stubs.host

import com.bridelor.consumers.ui.SplashActivity
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Test
    fun start() {
        Host.connect()
        var activity: android.app.Activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        println("started ${activity.javaClass.simpleName}")
        while (true) {
            val reached = Host.runUntil(30_000) { Host.nextStarted()?.also { next = it } != null }
            Host.screenshot(activity)
            if (!reached) break
            activity = Host.launch(next!!)
            println("started ${activity.javaClass.simpleName}")
        }
        println("screen reached: ${activity.javaClass.simpleName}")
        Host.texts(activity).forEach { println("  $it") }
    }

    private var next: android.content.Intent? = null

    companion object {
        /** The backend runs before the host creates the Application. */
        @BeforeClass @JvmStatic
        fun backend() {
            Host.backend
        }
    }
}
