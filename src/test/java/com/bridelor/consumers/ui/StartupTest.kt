/*
 * Drives the splash activity through its startup routes with Robolectric and the in-process
 * backend: no tokens, no network, stored tokens, a forced update and skipping onboarding. It also
 * checks compareApplicationVersion directly. Each route is judged by the next activity intent that
 * the app asks for, which nextStarted waits for.
 */
package com.bridelor.consumers.ui

import android.content.Intent
import android.net.Uri
import android.widget.TextView
import com.bridelor.consumers.AppTest
import com.bridelor.consumers.R
import com.bridelor.consumers.data.repositories.SharedPrefsRepository
import com.bridelor.consumers.domain.extensions.compareApplicationVersion
import com.bridelor.consumers.ui.home.HomeActivity
import com.bridelor.consumers.ui.onboarding.OnboardingSlideFragment
import com.bridelor.consumers.ui.signin.SigninActivity
import com.bridelor.stubs.host.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class StartupTest : AppTest() {

    private fun splash() = Host.start(SplashActivity::class.java)

    /**
     * Steps the host until some activity start is queued, then returns it. If runUntil stops with
     * none, it throws AssertionError.
     */
    private fun nextStarted(): Intent {
        var next: Intent? = null
        Host.runUntil { Host.nextStarted()?.also { next = it } != null }
        return next ?: throw AssertionError("no activity was started")
    }

    @Test
    fun `S1 without tokens the splash shows the version and goes to sign-in`() {
        val activity = splash()
        assertEquals("2.0.5 (205)", activity.findViewById<TextView>(R.id.tvVersion)!!.text.toString())
        assertEquals(SigninActivity::class.java.name, nextStarted().component!!.className)
    }

    @Test
    fun `S1 with no network the splash still goes on to sign-in`() {
        // Even though every request fails, the splash must still route to sign-in instead of
        // stalling.
        offline()
        splash()
        assertEquals(SigninActivity::class.java.name, nextStarted().component!!.className)
    }

    @Test
    fun `S1 with tokens the account is fetched and onboarding opens`() {
        signIn("jane@example.com")
        splash()
        assertEquals(OnboardingActivity::class.java.name, nextStarted().component!!.className)
        assertEquals("jane@example.com", SharedPrefsRepository.account?.email)
    }

    @Test
    fun `S2 a version below the mandatory one shows the update screen, whose button asks for the store`() {
        // A mandatory version above the app's own 2.0.5, compared as in the last test, makes the
        // splash show the tagged update fragment.
        backend.mandatoryVersion = "9.0"
        val activity = splash()
        Host.runUntil { activity.supportFragmentManager.findFragmentByTag("mandatory-update")?.view != null }
        activity.findViewById<android.view.View>(R.id.btnUpdate)!!.performClick()
        // Host.nextStarted is read once here rather than waited for, so the click must queue the
        // store intent at once.
        assertEquals(Uri.parse("market://details?id=com.bridelor.consumers"), Host.nextStarted()!!.data)
    }

    @Test
    fun `S3 skipping onboarding marks it presented and opens home`() {
        signIn("jane@example.com")
        val splash = splash()
        val onboardingIntent = nextStarted()
        // Turned, the onboarding is built again with its slides.
        val onboarding = Host.recreate(Host.launch(onboardingIntent)) as OnboardingActivity
        Host.run(100)
        assertNotNull(onboarding.supportFragmentManager.fragments.filterIsInstance<OnboardingSlideFragment>().firstOrNull()?.view)
        onboarding.findViewById<android.view.View>(R.id.btnSkip)!!.performClick()
        assertTrue(onboarding.isFinishing)
        // Hands the onboarding's cancelled result to the splash by hand, and the splash answers it
        // by starting home.
        shadowOf(splash).receiveResult(onboardingIntent, android.app.Activity.RESULT_CANCELED, null)
        assertEquals(HomeActivity::class.java.name, nextStarted().component!!.className)
        assertTrue(SharedPrefsRepository.onboardingPresented)
    }

    @Test
    fun `version comparison counts parts as integers and missing parts as zero`() {
        assertEquals(0, "2.0.5".compareApplicationVersion("2.0.5"))
        assertTrue("2.0.5".compareApplicationVersion("2.1") < 0)
        assertTrue("2.0.5".compareApplicationVersion("2.0.4") > 0)
        assertTrue("1.10".compareApplicationVersion("1.9") > 0)
        assertEquals(0, "2.0".compareApplicationVersion("2.0.0"))
        // takeIf turns a non-negative result into null, so assertNotNull here asserts a negative
        // comparison.
        assertNotNull("2.0.5".compareApplicationVersion("2.0.5.1").takeIf { it < 0 })
    }
}
