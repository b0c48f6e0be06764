// Stand-in for the Android host starting the app: run by the README's start command
// (mvn test -Dtest=AppStart); not part of the test run.
package com.bridelor.stubs.host

import com.bridelor.consumers.data.repositories.SharedPrefsRepository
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
        // -Dstart.account=EMAIL: a device on which that account signed in and saw onboarding before.
        System.getProperty("start.account")?.let {
            val (token, refreshKey) = Host.backend.signIn(it)
            SharedPrefsRepository.token = token
            SharedPrefsRepository.refreshToken = refreshKey
            SharedPrefsRepository.onboardingPresented = true
        }
        var activity: android.app.Activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        println("started ${activity.javaClass.simpleName}")
        while (true) {
            val reached = Host.runUntil(30_000) { Host.nextStarted()?.also { next = it } != null }
            Host.screenshot(activity)
            if (!reached) break
            if (next!!.component == null) {
                // A system screen (a permission prompt, the store, the browser) the host does not show.
                println("asked the system: ${next!!.action} ${next!!.data ?: ""}")
                continue
            }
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
