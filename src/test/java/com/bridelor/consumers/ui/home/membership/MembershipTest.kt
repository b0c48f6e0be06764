/*
 * Robolectric tests drive a signed-in home screen through the free membership offer. They cover
 * the membership tab, the dashboard's dialog and the offer cards shown after it, the membership
 * web page with its cookies and script bridge, and the membership page opened from an appointment.
 * Each test signs an account in with start, moves between bottom-bar tabs with openTab and taps
 * visible text with click, waiting on Host.runUntil after each step. Results are checked in three
 * places: the URL the web view last loaded, the fake backend's account record, and the account
 * held in SharedPrefsRepository.
 */
package com.bridelor.consumers.ui.home.membership

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import android.webkit.CookieManager
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.bridelor.consumers.AppTest
import com.bridelor.consumers.R
import com.bridelor.consumers.data.repositories.SharedPrefsRepository
import com.bridelor.consumers.ui.home.dashboard.DashboardFragment
import com.bridelor.consumers.ui.home.dashboard.DashboardViewModel
import com.bridelor.consumers.ui.shared.WebViewFragment
import com.bridelor.stubs.host.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class MembershipTest : AppTest() {
    /**
     * The exact URL the membership tab is expected to load, query included, so a change to its
     * parameters fails every test that compares against it.
     */
    private val membershipPage = "https://consumer.service.example/membership?is_app_mode=1"

    /**
     * Waits until SharedPrefsRepository holds this same account, so later steps never see no
     * account or a different one.
     */
    private fun start(email: String) {
        signedInHome(email)
        assertTrue(Host.runUntil { SharedPrefsRepository.account?.email == email })
    }

    private fun openTab(tab: Int) {
        bar.selectedItemId = tab
        // The wait also requires the fragment's view, because webView() and the text lookups read
        // from current's view.
        assertTrue(Host.runUntil { navHost.navController.currentDestination?.id == tab && current?.view != null })
    }

    private fun click(root: View, text: String) {
        // Retries clickText for up to 5,000 ms until it reports a hit; the failure message names
        // the missing text. The extra 200 ms lets the click's navigation and requests run before
        // the caller asserts.
        assertTrue("no $text", Host.runUntil(5_000) { clickText(root, text) })
        Host.run(200)
    }

    /**
     * Gives null while no fragment or view is current, so the runUntil loops can poll without
     * throwing.
     */
    private fun webView() = current?.view?.findViewById<WebView>(R.id.webview)
    /**
     * Reads the URL last given to the web view from its Robolectric shadow, or null when there is
     * no web view.
     */
    private fun loaded() = webView()?.let { shadowOf(it).lastLoadedUrl }

    /** The first clickable Compose node at or under [n]. */
    private fun firstClickable(n: SemanticsNode): SemanticsNode? =
        n.takeIf { it.config.getOrNull(SemanticsActions.OnClick) != null } ?: n.children.firstNotNullOfOrNull { firstClickable(it) }

    /** Taps the first clickable Compose node under [root]: the dialog header's close button. */
    private fun tapFirstClickable(root: View) {
        // Depth-first search over the view tree. At a Compose root it searches the unmerged
        // semantics tree, so each node keeps its own OnClick. Any other ViewGroup is walked child
        // by child in index order, and the first hit wins.
        fun walk(v: View): SemanticsNode? =
            if (v is RootForTest) firstClickable(v.semanticsOwner.unmergedRootSemanticsNode) else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { walk(g.getChildAt(it)) } }
        // The !! calls throw when nothing clickable is found or the node has no action, which
        // fails the test instead of skipping the tap.
        walk(root)!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /**
     * getLatestDialog can return a dialog that was already dismissed, so only a showing one
     * counts. The "dialog is gone" assertions rely on this.
     */
    private fun freemiumDialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    @Test
    fun `H4 an eligible account joins the free club on the membership tab, then sees the membership page`() {
        start("sam@example.com")
        openTab(R.id.membershipFragment)
        // All three offer texts must be on screen together; on failure the message lists every
        // text found.
        val shown = Host.runUntil { Host.texts(home).containsAll(listOf("Join Puls Members Club", "Get a FREE 1 YEAR Plan", "Join for FREE Now")) }
        assertTrue("${Host.texts(home)}", shown)
        Host.screenshot(home, "H4-freemium")
        click(home.window.decorView, "Join for FREE Now")
        assertTrue(Host.runUntil { loaded() == membershipPage })
        // The backend record must show plan 16 and no further eligibility, and the app's stored
        // account must agree. This checks both the join request and the local refresh.
        val sam = backend.accounts["sam@example.com"]!!
        assertEquals(16, sam.membership!!["plan_id"].asInt())
        assertFalse(sam.freemium_eligibility)
        assertEquals(16, SharedPrefsRepository.account!!.membership!!.planId)
    }

    @Test
    fun `H4 the dashboard's dialog joins, welcomes and books, then the member's credit offer books with its code`() {
        start("sam@example.com")
        assertTrue(Host.runUntil { freemiumDialog() != null })
        val dialog = freemiumDialog()!!.window!!.decorView
        // Both taps go to the dialog's own decor view, because the dialog is a window separate
        // from home's.
        click(dialog, "Join for FREE Now")
        click(dialog, "Book a Service Now")
        // Joining through the dialog clears this flag, which is why the dialog does not come back
        // after the return to the dashboard below.
        assertEquals(false, DashboardViewModel.showFreemiumDialog)
        assertTrue(Host.runUntil { current is WebViewFragment })
        assertEquals("https://book.company.example/book-a-service?existing_account_id=102&origin=ConsumerApp&on_done_thankyou_message=1",
            loaded())
        // Going back to the dashboard must show the member offers. The non-member card, whose text
        // ends in a space, must be gone, and the dialog must not reappear.
        home.onBackPressedDispatcher.onBackPressed()
        val ok = Host.runUntil { Host.texts(home).containsAll(listOf("Claim your \$50 credit", "Get 10% off your booking!")) }
        assertTrue("${Host.texts(home)}", ok)
        assertTrue(freemiumDialog() == null)
        assertFalse(Host.texts(home).contains("Get 10% Off Every Booking! "))
        click(home.window.decorView, "Claim your \$50 credit")
        // The credit offer opens the booking URL with the promo code appended, so only the URL's
        // ending is compared.
        assertTrue(Host.runUntil { loaded()?.endsWith("on_done_thankyou_message=1&apply_promocode=welcome50") == true })
    }

    @Test
    fun `the dialog's close only hides it for the process, and the offer card and its arrow switch to the membership tab`() {
        start("sam@example.com")
        assertTrue(Host.runUntil { freemiumDialog() != null })
        val dialog = freemiumDialog()!!
        // The dialog's header close button is the first clickable node in its tree.
        tapFirstClickable(dialog.window!!.decorView)
        assertTrue(Host.runUntil { !dialog.isShowing })
        assertTrue(current is DashboardFragment)
        val card = clickableWithText(home.window.decorView, "Get 10% Off Every Booking! ")!!
        // Taps the card's first clickable child rather than the card itself: the arrow named in
        // the test title.
        card.children.firstNotNullOf { firstClickable(it) }.config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue(Host.runUntil { navHost.navController.currentDestination?.id == R.id.membershipFragment })
        assertEquals(R.id.membershipFragment, bar.selectedItemId)
        openTab(R.id.mainFragment)
        // After returning to the dashboard, 2000 ms pass with no dialog, so closing it holds for
        // the rest of the process.
        Host.run(2000)
        assertTrue(freemiumDialog() == null)
        click(home.window.decorView, "Get 10% Off Every Booking! ")
        assertTrue(Host.runUntil { navHost.navController.currentDestination?.id == R.id.membershipFragment })
    }

    @Test
    fun `H5 a member's membership tab loads the page with the token cookie, and its message returns home`() {
        start("jane@example.com")
        openTab(R.id.membershipFragment)
        assertTrue(Host.runUntil { loaded() == membershipPage })
        // The token cookie must carry the token currently stored in SharedPrefsRepository.
        val cookies = CookieManager.getInstance().getCookie(".service.example")
        assertTrue(cookies, cookies.contains("user_access_token=${SharedPrefsRepository.token}"))
        assertTrue(cookies, cookies.contains("origin_tag=ConsumerApp"))
        val bridge = shadowOf(webView()!!).getJavascriptInterface("parent2") as MembershipFragment.JSBridge
        // postMessage returns false for the thank-you message. It returns true for
        // return_from_sale, which also switches back to the dashboard tab.
        assertFalse(bridge.postMessage("post_message_done_thankyou", null))
        assertTrue(bridge.postMessage("post_message_return_from_sale", null))
        assertTrue(Host.runUntil { current is DashboardFragment })
        assertEquals(R.id.mainFragment, bar.selectedItemId)
    }

    @Test
    fun `from an appointment's banner an eligible account gets the sale page with its uuid, not the free club`() {
        // Gives sam a deep copy of jane's appointment 903, so a still-eligible account has that
        // appointment while jane's record is left unchanged.
        backend.accounts["sam@example.com"]!!.appointments += backend.accounts["jane@example.com"]!!.appointments.first { it["id"].asInt() == 903 }.deepCopy()
        start("sam@example.com")
        openTab(R.id.appointmentsListFragment)
        val list = { current?.view?.findViewById<RecyclerView>(R.id.rvAppointments) }
        // Only rows holding tvAddress count as appointments; the first such row is opened.
        assertTrue(Host.runUntil { (0 until (list()?.childCount ?: 0)).any { list()!!.getChildAt(it).findViewById<View>(R.id.tvAddress) != null } })
        (0 until list()!!.childCount).map { list()!!.getChildAt(it) }.first { it.findViewById<View>(R.id.tvAddress) != null }.performClick()
        val details = { current?.view?.findViewById<RecyclerView>(R.id.rvAppointmentDetails) }
        // The banner is the detail row that contains conposeView.
        assertTrue(Host.runUntil { details()?.let { rv -> (0 until rv.childCount).any { rv.getChildAt(it).findViewById<View>(R.id.conposeView) != null } } == true })
        details()!!.let { rv -> (0 until rv.childCount).firstNotNullOf { rv.getChildAt(it).findViewById<View>(R.id.conposeView) } }.performClick()
        assertTrue(Host.runUntil { navHost.navController.currentDestination?.id == R.id.apptMembershipFragment && current?.view != null })
        // The sale URL carries the appointment's guid, and the free club view must stay hidden.
        assertTrue(Host.runUntil { loaded() == "https://service.example/subscription?is_app_mode=1&guid=0a5e6a1e-0903-4c3b-9c1d-000000000903" })
        assertFalse(current!!.requireView().findViewById<View>(R.id.freemiumView)!!.isShown)
    }
}
