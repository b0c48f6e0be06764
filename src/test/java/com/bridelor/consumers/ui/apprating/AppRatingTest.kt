/*
 * Checks when the home screen asks for an app rating. An active account gets the dialog after a
 * delay, and a Yes answer is stored, logged and sent to the store. An inactive account is refused
 * with a snackbar, and with no network no dialog appears. The use case's rules for ask-later,
 * declined answers and the show cap are also checked directly.
 */
package com.bridelor.consumers.ui.apprating

import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import com.bridelor.consumers.AppTest
import com.bridelor.consumers.data.model.enums.AppReviewState
import com.bridelor.consumers.data.model.enums.AppReviewVisibility
import com.bridelor.consumers.data.repositories.SharedPrefsRepository
import com.bridelor.consumers.domain.usecases.AppRatingUseCase
import com.bridelor.consumers.ui.home.HomeActivity
import com.bridelor.stubs.host.Host
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

class AppRatingTest : AppTest() {

    /**
     * Finds the dialog as a fragment in the home activity's manager; the result is null while it
     * is not showing.
     */
    private fun HomeActivity.ratingDialog() =
        supportFragmentManager.fragments.filterIsInstance<AppRatingDialogFragment>().firstOrNull()

    /** Host.screenshot draws only the activity's window; the dialog has its own, drawn on top here. */
    private fun screenshot(home: HomeActivity, dialog: AppRatingDialogFragment, name: String) {
        val file = Host.screenshot(home, name)
        val root = home.window.decorView
        // Redraws the activity window, dims it with a translucent fill, then centres the dialog's
        // window vertically on top and overwrites the file that Host.screenshot wrote. For
        // example, a 720-high bitmap and a 300-high dialog put the dialog's top at 210.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap).apply { root.draw(this); drawColor(0x99000000.toInt()) }
        val window = dialog.requireDialog().window!!.decorView
        canvas.translate(0f, (bitmap.height - window.height) / 2f)
        window.draw(canvas)
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /**
     * Holds the events logged through FirebaseAnalytics in this process. R1 clears it first so
     * that last() finds this test's event.
     */
    private val analytics get() = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).loggedEvents

    @Test @Config(qualifiers = "w360dp-h720dp")
    fun `R1 an active account is asked after the delay, and Yes stores the answer and asks for the store`() {
        analytics.clear()
        val home = signedInHome("jane@example.com")
        // One step in, the dialog must still be absent, which shows that it only appears after a
        // delay.
        Host.run(1000)
        assertNull(home.ratingDialog())
        assertTrue(Host.runUntil(60_000) { home.ratingDialog()?.view != null })
        val dialog = home.ratingDialog()!!
        Host.run(200)
        screenshot(home, dialog, "R1-rating-dialog")
        // Showing the dialog counts once toward the show cap that the last test checks.
        assertEquals(1, SharedPrefsRepository.appReviewShowCount)

        assertTrue(clickText(dialog.requireView(), "Yes"))
        Host.run(200)
        // The answer is keyed by app version, here the running one.
        assertEquals(AppReviewState.REVIEWED, SharedPrefsRepository.getAppReviewState("2.0.5"))
        val event = analytics.last { it.name == "app_rating_popup_actions" }
        assertEquals("yes", event.params!!.getString("action"))
        assertEquals(Uri.parse("market://details?id=com.bridelor.consumers"), Host.nextStarted()!!.data)
        assertNull(home.ratingDialog())
    }

    @Test
    fun `R1 an account without appointments or membership is not asked, and the snackbar says why`() {
        val home = signedInHome("alex@example.com")
        val why = "Rating popup fail: no appointments and no membership"
        assertTrue(Host.runUntil(60_000) { why in Host.texts(home) })
        assertNull(home.ratingDialog())
    }

    @Test
    fun `with no network nobody is asked and the home screen stays`() {
        offline()
        val home = signedInHome("jane@example.com")
        // Past the check's delay, which runs in real time.
        Host.run(60_000)
        assertNull(home.ratingDialog())
        assertFalse(home.isFinishing)
    }

    @Test
    fun `ask later shows again even when inactive, until the show cap, and an answer for this version ends it`() {
        signIn("alex@example.com")
        val useCase = AppRatingUseCase()
        // Runs several version checks concurrently and returns their results in argument order,
        // because awaitAll keeps the order of its list.
        fun check(vararg versions: String) =
            runBlocking { versions.map { async { useCase.shouldShowRatingDialog(it) } }.awaitAll() }

        useCase.setAppReviewState("2.0.5", AppReviewState.ASK_LATER)
        useCase.setAppReviewState("2.0.4", AppReviewState.DECLINED)
        // With four shows 2.0.5 is still shown, and the fifth show below reaches the cap.
        repeat(4) { useCase.ratingDialogShownForVersion("2.0.5") }
        assertEquals(listOf(AppReviewVisibility.SHOW, AppReviewVisibility.ALREADY_ASKED_FOR_CURRENT_VERSION), check("2.0.5", "2.0.4"))

        useCase.ratingDialogShownForVersion("2.0.5")
        assertEquals(listOf(AppReviewVisibility.MAX_SHOW_COUNT_REACHED), check("2.0.5"))
    }
}
