/*
 * Exercises the signed-in home screen: the tab shell, the membership tab's title, the dashboard's
 * sections, the web pages that tiles, offers, articles and the booking button open, and
 * FunnelUseCase's booking URLs. Screens are read through Host.texts and tapped through Compose
 * semantics. Pages are checked by the URL that the WebView last loaded and closed by posting the
 * page's done message through the JavaScript bridge.
 */
package com.bridelor.consumers.ui.home

import android.Manifest
import android.webkit.WebView
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.bridelor.consumers.AppTest
import com.bridelor.consumers.R
import com.bridelor.consumers.data.repositories.SharedPrefsRepository
import com.bridelor.consumers.domain.usecases.AccountUseCase
import com.bridelor.consumers.domain.usecases.FunnelUseCase
import com.bridelor.consumers.ui.home.dashboard.DashboardFragment
import com.bridelor.consumers.ui.shared.WebViewFragment
import com.bridelor.stubs.host.Host
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlin.concurrent.thread

class HomeTest : AppTest() {
    private val web = "https://book.company.example/"

    /**
     * Waits until every given text is on screen at once, and on failure reports what was shown
     * instead.
     */
    private fun shows(vararg texts: String) {
        val ok = Host.runUntil { Host.texts(home).containsAll(texts.toList()) }
        assertTrue("shown: ${Host.texts(home)}", ok)
    }

    /**
     * Fails if no clickable node shows the text, then lets the host run briefly so that the tap's
     * navigation or state change settles.
     */
    private fun click(text: String) {
        assertTrue("no $text in ${Host.texts(home)}", clickText(home.window.decorView, text))
        Host.run(200)
    }

    /** Sends the page's done message from a background thread, as a WebView calls its JavaScript interface. */
    private fun done(message: String): Boolean {
        // The bridge is fetched from the shadow WebView by its registered name, parent2.
        val bridge = shadowOf(current!!.requireView().findViewById<WebView>(R.id.webview)).getJavascriptInterface("parent2") as WebViewFragment.JSBridge
        var answer = false
        // join makes the call synchronous, so answer is set before it is returned. postMessage's
        // Boolean tells whether the message was recognised.
        thread { answer = bridge.postMessage(message, null) }.join()
        return answer
    }

    private fun loadedUrl(): String? {
        // Waits until the web view screen is current and has a view before reading what it loaded.
        assertTrue(Host.runUntil { (current as? WebViewFragment)?.view != null })
        return shadowOf(current!!.requireView().findViewById<WebView>(R.id.webview)).lastLoadedUrl
    }

    @Test
    fun `H0 the home shell shows the tabs, switches them and asks for the push permission`() {
        signedInHome("jane@example.com")
        assertTrue(current is DashboardFragment)
        assertEquals(listOf("Home", "Warranty", "My services", "Inbox", "Settings"),
            (0 until bar.menu.size()).map { bar.menu.getItem(it).title.toString() })
        bar.selectedItemId = R.id.settingsFragment
        assertTrue(Host.runUntil { navHost.navController.currentDestination?.id == R.id.settingsFragment })
        bar.selectedItemId = R.id.mainFragment
        assertTrue(Host.runUntil { current is DashboardFragment })
        // Switching away and back must not stack a second dashboard, so only one entry other than
        // the graph stays in the back stack.
        assertEquals(1, navHost.navController.currentBackStack.value.count { it.destination.id != R.id.nav_home })
        // The last permission request asks for exactly POST_NOTIFICATIONS.
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), shadowOf(home).lastRequestedPermission.requestedPermissions.toList())
        Host.screenshot(home, "H0-home")
    }

    @Test
    fun `the membership tab is titled Membership for a freemium-eligible account or plan 9, else Warranty`() {
        val plan9 = jacksonObjectMapper().readTree("""{"plan_id":9,"plan_title":"Standard","is_active":true,"benefits":[]}""")
        for ((email, title) in listOf("sam@example.com" to "Membership", "jane@example.com" to "Warranty", "alex@example.com" to "Membership")) {
            // cleanState is called by hand, so each account in the loop starts from a reset
            // backend, cache and prefs.
            cleanState()
            // Only the third account is given plan 9, so that its title comes from the plan.
            if (email == "alex@example.com") backend.accounts[email]!!.membership = plan9
            signedInHome(email)
            Host.runUntil { SharedPrefsRepository.account?.email == email }
            // Gives the tab title time to update after the account arrives.
            Host.run(500)
            assertEquals(email, title, bar.menu.findItem(R.id.membershipFragment).title.toString())
        }
    }

    @Test
    fun `H1 the dashboard shows the account's services, discount, appointments, offer and articles`() {
        // Changes appointment 902's start_time so that its line matches the time asserted below;
        // the date part is today's.
        backend.accounts.getValue("jane@example.com").appointments.first { it["id"].asInt() == 902 }.put("start_time", 630)
        signedInHome("jane@example.com")
        val today = LocalDate.now().format(DateTimeFormatter.ofPattern("MMM dd, yyyy"))
        shows("Your go-to expert for\nall your home care needs", "Home\nappliances", "See more", "Get 15% off your booking!",
            "My services", "Ceiling fan", "$today | 10:30am - 12:00pm", "Special offer", "Limited time offer",
            "20% off your next plumbing visit", "Home maintenance resources", "5 ways to keep your dishwasher running")
        // Plumbing is only revealed by See more, so its absence shows that the tile list starts
        // collapsed.
        assertFalse(Host.texts(home).contains("Plumbing"))
        val tile = clickableWithText(home.window.decorView, "Home\nappliances")!!
        // The tile must hold an image node with a laid-out, non-zero width, not just its label.
        assertTrue(tile.children.any { it.config.getOrNull(SemanticsProperties.Role) == Role.Image && it.size.width > 0 })
        click("See more")
        shows("Plumbing", "See less")
        Host.screenshot(home, "H1-dashboard")
    }

    @Test
    fun `H2 a service tile opens the booking page for the account, and its done message goes back`() {
        signedInHome("jane@example.com")
        shows("Get 15% off your booking!")
        click("Furniture\nassembly")
        // The URL is compared whole, so the order of its query parameters matters.
        assertEquals("${web}create-appointment/select-issue?sid=321&existing_account_id=101&origin=ConsumerApp&on_done_thankyou_message=1", loadedUrl())
        // A recognised done message returns true and takes the page back to the dashboard.
        assertTrue(done("post_message_done_thankyou"))
        assertTrue(Host.runUntil { current is DashboardFragment })
    }

    @Test
    fun `H3 the special offer and an article open their pages, and the page's done message goes back`() {
        signedInHome("jane@example.com")
        shows("20% off your next plumbing visit")
        click("20% off your next plumbing visit")
        assertEquals("https://www.example.com/offers/plumbing", loadedUrl())
        // Any other message is refused and leaves the page open.
        assertFalse(done("other"))
        assertTrue(done("post_message_done_thankyou"))
        assertTrue(Host.runUntil { current is DashboardFragment })
        shows("5 ways to keep your dishwasher running")
        click("5 ways to keep your dishwasher running")
        assertEquals("https://company.example/blog/dishwasher", loadedUrl())
    }

    @Test
    fun `the title asks how to help until home lists an appointment, as after a booking`() {
        signedInHome("alex@example.com")
        // An account with no appointments gets the help-asking title and greeting.
        shows("How can we help\nyour home today?", "Hey Alex, we’re ready to help\nJust ask!")
        click("Book a Service")
        assertEquals("${web}book-a-service?existing_account_id=103&origin=ConsumerApp&on_done_thankyou_message=1", loadedUrl())
        // Copies an appointment into this account's backend data, as a finished booking would.
        // deepCopy keeps the two accounts' nodes apart.
        backend.accounts["alex@example.com"]!!.appointments += backend.accounts["jane@example.com"]!!.appointments.first { it["id"].asInt() == 903 }.deepCopy()
        // Going back from the page must fetch appointments again, because the title changes
        // without a new sign-in.
        home.onBackPressedDispatcher.onBackPressed()
        shows("Your go-to expert for\nall your home care needs", "Water heater")
    }

    @Test
    fun `FunnelUseCase booking URLs carry the account and the promo code only when given`() {
        signIn("jane@example.com")
        // blockingFirst waits for the first emission, so the use case's Rx calls run synchronously
        // here.
        val jane = AccountUseCase().getAccountFromServer().blockingFirst()
        val funnels = FunnelUseCase().getFunnelsList().blockingFirst()
        assertEquals("${web}plumbing?existing_account_id=101&origin=ConsumerApp&on_done_thankyou_message=1",
            FunnelUseCase().webviewUrlForFunnel(funnels.first { it.code == "plumbing" }, jane))
        assertEquals("${web}book-a-service?existing_account_id=101&origin=ConsumerApp&on_done_thankyou_message=1",
            FunnelUseCase().bookAServiceUrl(jane))
        assertEquals("${web}book-a-service?existing_account_id=101&origin=ConsumerApp&on_done_thankyou_message=1&apply_promocode=welcome50",
            FunnelUseCase().bookAServiceUrl(jane, "welcome50"))
        // With no account the parameter still appears, and its value is the text null.
        assertEquals("${web}book-a-service?existing_account_id=null&origin=ConsumerApp&on_done_thankyou_message=1",
            FunnelUseCase().bookAServiceUrl(null))
    }

    @Test
    fun `an empty marketing list shows its error and hides the special offer, the rest still loads`() {
        // The empty marketing list drives both the error text and the missing offer card, while
        // the other sections still load.
        backend.marketing = jacksonObjectMapper().readTree("[]")
        signedInHome("jane@example.com")
        shows("List is empty.")
        shows("Ceiling fan", "Home maintenance resources")
        assertFalse(Host.texts(home).contains("Special offer"))
    }
}
