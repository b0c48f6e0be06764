/*
 * Robolectric tests cover the settings tab and the screens it opens: profile, about (version,
 * terms page, notification switches), sign-out, contact, referral and wallet, plus the two custom
 * row views. settings signs an account in, selects the tab and waits for bound data. open taps a
 * row, then reach waits until the destination, the current fragment's class and its view all
 * agree. Host.nextStarted hands out started intents one per call until it returns null, so drain
 * empties it before any tap whose intent is checked. Checks compare screen text, the fake
 * backend's account record and SharedPrefsRepository.
 */
package com.bridelor.consumers.ui.home.settings

import android.app.NotificationManager
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.webkit.WebView
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.navigation.fragment.FragmentNavigator
import com.bridelor.consumers.AppTest
import com.bridelor.consumers.R
import com.bridelor.consumers.data.repositories.BaseRepository
import com.bridelor.consumers.data.repositories.SharedPrefsRepository
import com.bridelor.consumers.ui.SplashActivity
import com.bridelor.consumers.ui.signin.SigninActivity
import com.bridelor.stubs.host.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class SettingsTest : AppTest() {

    private fun settings(email: String = "jane@example.com") {
        signedInHome(email)
        bar.selectedItemId = R.id.settingsFragment
        reach(R.id.settingsFragment)
        // Requires the username text as well as the stored account, so the screen has bound data
        // and has not merely appeared.
        assertTrue(Host.runUntil { view<TextView>(R.id.tvUsername).text.isNotBlank() && SharedPrefsRepository.account?.email == email })
    }

    private fun reach(destination: Int) =
        assertTrue(Host.runUntil {
            val dest = navHost.navController.currentDestination
            // Matching the destination's class name to the current fragment stops the test from
            // reading the previous fragment's view while navigation is still pending. The view
            // check lets view() call requireView safely.
            dest?.id == destination && (dest as? FragmentNavigator.Destination)?.className == current?.javaClass?.name && current?.view != null
        })

    /**
     * Throws when no fragment is current or the id is missing from its view, so a wrong id fails
     * right at the lookup.
     */
    private fun <T : View> view(id: Int): T = current!!.requireView().findViewById<T>(id)!!

    private fun open(row: Int, destination: Int) = view<View>(row).performClick().also { reach(destination) }

    /**
     * Discards intents started earlier in the test, so the next nextStarted returns the one caused
     * by the tap under test.
     */
    private fun drain() { while (Host.nextStarted() != null) Unit }

    @Test
    fun `T1 my profile shows the account from the backend`() {
        settings()
        open(R.id.btnProfile, R.id.myProfileFragment)
        val email = view<ProfileRowView>(R.id.email).binding.tvValue
        assertTrue(Host.runUntil { email.text.isNotEmpty() })
        // The profile shows the backend's values as they are stored, including the phone number
        // without formatting.
        assertEquals(listOf("Jane", "Doe", "5550100100", "jane@example.com"),
            listOf(R.id.firstName, R.id.lastName, R.id.phoneNumber, R.id.email).map { view<ProfileRowView>(it).binding.tvValue.text.toString() })
        Host.screenshot(home, "T1-profile")
    }

    @Test
    fun `T2 about us shows the version and Terms opens the terms page`() {
        settings()
        open(R.id.btnAbout, R.id.aboutUsFragment)
        // The exact version name and code in parentheses.
        assertEquals("2.0.5 (205)", view<TextView>(R.id.version).text.toString())
        open(R.id.tac, R.id.webViewFragment)
        val web = view<WebView>(R.id.webview)
        assertEquals("https://company.example/terms", shadowOf(web).lastLoadedUrl)
        // A link to a scheme that no installed app takes leaves the page as it is.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        // Returning true tells the web view not to load the URL itself. The assertion also needs
        // the call to return normally while checkActivities(true) makes starting an unresolvable
        // activity throw.
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "whatsapp://send?text=hi"))
    }

    @Test
    fun `T3 a type toggle saves the whole list and the switch off registers a null token`() {
        settings()
        val jane = backend.accounts.getValue("jane@example.com")
        open(R.id.btnAbout, R.id.aboutUsFragment)
        val list = view<LinearLayout>(R.id.notifPrefsContainer)
        // The wait needs three rows and a registered push token, so the switch-off later has a
        // token to clear.
        assertTrue(Host.runUntil { list.childCount == 3 && jane.pushToken != null })
        Host.screenshot(home, "T2-T4-about")
        val offers = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<SettingsRowView>(R.id.titleView)!!.binding.tvTitle.text == "Offers and promotions" }
        offers.findViewById<CompoundButton>(R.id.prefSelected)!!.performClick()
        // One toggle must save the whole list: id 3 becomes selected and ids 1 to 4 all stay, in
        // order, even though only three rows are shown.
        assertTrue(Host.runUntil { jane.preferences.first { it["id"].asInt() == 3 }["selected"].asBoolean() })
        assertEquals(listOf(1, 2, 3, 4), jane.preferences.map { it["id"].asInt() })

        view<CompoundButton>(R.id.notificationsSwitch).performClick()
        // Switching off must clear the backend's push token, set the stored disabled flag and hide
        // the preference list.
        assertTrue(Host.runUntil { jane.pushToken == null })
        assertTrue(SharedPrefsRepository.pushNotificationsDisabled)
        assertEquals(View.GONE, list.visibility)
    }

    @Test
    fun `T3 with notifications blocked by the system the switch is off and turning it on opens system settings`() {
        // Blocks notifications at the system level before the screen opens, so the switch starts
        // off.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        settings()
        open(R.id.btnAbout, R.id.aboutUsFragment)
        val switch = view<CompoundButton>(R.id.notificationsSwitch)
        assertFalse(switch.isChecked)
        drain()
        switch.performClick()
        // The app cannot enable notifications itself, so turning the switch on opens the system's
        // notification settings for this package.
        val next = Host.nextStarted()!!
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, next.action)
        assertEquals("com.bridelor.consumers", next.getStringExtra(Settings.EXTRA_APP_PACKAGE))

        // Allowed there, notifications are on when the user comes back; blocked there again, and later allowed, too.
        val manager = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java))
        // Each pass changes the system setting and restarts home, and the switch must follow the
        // setting every time the activity comes back.
        for (enabled in listOf(true, false, true)) {
            manager.setNotificationsEnabled(enabled)
            Host.restart(home)
            assertEquals(enabled, switch.isChecked)
        }
        // Because the last state is allowed, the app's own disabled flag ends up off.
        assertFalse(SharedPrefsRepository.pushNotificationsDisabled)
    }

    @Test
    fun `with no network the settings, profile and about screens stay open, after a toggle too`() {
        settings()
        open(R.id.btnAbout, R.id.aboutUsFragment)
        val list = view<LinearLayout>(R.id.notifPrefsContainer)
        assertTrue(Host.runUntil { list.childCount == 3 })
        // The network goes down only after the list has loaded, so the toggle request fails while
        // the screens are already open.
        offline()
        list.getChildAt(0).findViewById<CompoundButton>(R.id.prefSelected)!!.performClick()
        Host.run(500)
        home.onBackPressedDispatcher.onBackPressed()
        reach(R.id.settingsFragment)
        open(R.id.btnProfile, R.id.myProfileFragment)
        Host.run(500)
        home.onBackPressedDispatcher.onBackPressed()
        reach(R.id.settingsFragment)
        // Settings still shows the name after the failed toggle and the offline profile visit.
        assertEquals("Jane Doe", view<TextView>(R.id.tvUsername).text.toString())
        // With the cache cleared and no network, about must still show the version, so the version
        // depends on neither.
        BaseRepository.cache.clear()
        open(R.id.btnAbout, R.id.aboutUsFragment)
        Host.run(500)
        assertEquals("2.0.5 (205)", view<TextView>(R.id.version).text.toString())
    }

    @Test
    fun `T4 sign out clears the tokens and restarts at the splash, which shows sign-in`() {
        settings()
        open(R.id.btnAbout, R.id.aboutUsFragment)
        val jane = backend.accounts.getValue("jane@example.com")
        // Waits for a push token, so sign-out has one to clear on the backend.
        assertTrue(Host.runUntil { jane.pushToken != null })
        drain()
        view<View>(R.id.logout).performClick()
        var next: Intent? = null
        // Keeps the first intent that gets started while waiting.
        assertTrue(Host.runUntil { Host.nextStarted()?.also { next = it } != null })
        assertEquals(SplashActivity::class.java.name, next!!.component!!.className)
        assertTrue(home.isFinishing)
        assertNull(jane.pushToken)
        assertNull(SharedPrefsRepository.token)
        assertNull(SharedPrefsRepository.refreshToken)
        // Sign-out clears both tokens and the onboarding flag as well as the backend push token.
        assertFalse(SharedPrefsRepository.onboardingPresented)
        // Running the splash with no token must lead on to sign-in.
        Host.launch(next!!)
        assertTrue(Host.runUntil { Host.nextStarted()?.component?.className == SigninActivity::class.java.name })
    }

    @Test
    fun `T5 contact us dials the phone and offers an email chooser`() {
        settings()
        open(R.id.btnContact, R.id.contactUsFragment)
        Host.screenshot(home, "T5-contact")
        drain()
        view<View>(R.id.phone).performClick()
        val dial = Host.nextStarted()!!
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals(Uri.parse("tel:(555) 010-0100"), dial.data)
        view<View>(R.id.email).performClick()
        val chooser = Host.nextStarted()!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser carries the SENDTO intent as EXTRA_INTENT. This typed getParcelableExtra
        // overload needs API 33.
        val email = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SENDTO, email.action)
        assertEquals(Uri.fromParts("mailto", "support@company.example", null), email.data)
    }

    @Test
    fun `T6 referral shares and copies the account's link`() {
        settings()
        view<View>(R.id.btnRefferal).performClick()
        // The referral screen is found in the nav host's child fragment manager once its view
        // exists, rather than through reach.
        assertTrue(Host.runUntil { navHost.childFragmentManager.fragments.any { it is RefferalFragment && it.view != null } })
        val dialog = navHost.childFragmentManager.fragments.filterIsInstance<RefferalFragment>().single()
        val link = "https://company.example/refer/JANE20?referral_orig=consumer_android"
        // The link on screen omits the referral_orig query, which share and copy both add.
        assertEquals("https://company.example/refer/JANE20", dialog.binding.tvRefferalLink.text.toString())
        val v = dialog.requireDialog().window!!.decorView
        // The dialog's decor view is drawn into its own bitmap and written as a PNG into the
        // screenshot's output stream.
        val bitmap = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888).also { v.draw(Canvas(it)) }
        Host.screenshot(home, "T6-referral").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        drain()
        dialog.binding.btnShare.performClick()
        // The share intent arrives wrapped in a chooser, so it is read from EXTRA_INTENT.
        val share = Host.nextStarted()!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("Book and redeem online here: $link"))
        // Tapping the link text copies the full link to the clipboard.
        dialog.binding.tvRefferalLink.performClick()
        val clipboard = home.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(link, clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun `T7 the wallet shows the credits above zero and the book button`() {
        settings()
        open(R.id.btnWallet, R.id.walletFragment)
        // The bottom tab bar is hidden on the wallet screen.
        assertEquals(View.GONE, home.findViewById<View>(R.id.bnvTabContainer)!!.visibility)
        assertEquals("You currently have $20 credits", view<TextView>(R.id.tvDescription).text.toString())
        assertEquals(View.VISIBLE, view<View>(R.id.btnBook).visibility)
        assertEquals("https://company.example/refer/JANE20", view<TextView>(R.id.tvRefferalLink).text.toString())
        Host.screenshot(home, "T7-wallet")
    }

    @Test
    fun `a wallet with no credits says so and offers no booking`() {
        settings("sam@example.com")
        open(R.id.btnWallet, R.id.walletFragment)
        // With no credits, the wallet shows its own text and hides both the booking button and the
        // amount.
        assertEquals("You currently have no credits", view<TextView>(R.id.tvDescription).text.toString())
        assertEquals(View.GONE, view<View>(R.id.btnBook).visibility)
        assertEquals(View.GONE, view<View>(R.id.tvWalletAmount).visibility)
    }

    @Test
    fun `settings and profile rows read their attributes into the right views`() {
        val context = RuntimeEnvironment.getApplication()
        val row = SettingsRowView(context, Robolectric.buildAttributeSet()
            .addAttribute(R.attr.rowTitle, "Title").addAttribute(R.attr.details, "Details")
            .addAttribute(R.attr.rowIcon, "@drawable/ic_settings_phone").build())
        assertEquals("Title", row.binding.tvTitle.text.toString())
        assertEquals("Details", row.binding.tvDetails.text.toString())
        assertEquals(View.VISIBLE, row.binding.tvDetails.visibility)
        assertEquals(View.VISIBLE, row.binding.ivIcon.visibility)
        assertEquals(View.VISIBLE, row.binding.ivArrow.visibility)
        val external = SettingsRowView(context, Robolectric.buildAttributeSet().addAttribute(R.attr.externalLink, "true").build())
        // externalLink hides both the arrow and the icon; with no rowIcon given, the icon would
        // have nothing to show anyway.
        assertEquals(View.GONE, external.binding.ivArrow.visibility)
        assertEquals(View.GONE, external.binding.ivIcon.visibility)
        val arrow = SettingsRowView(context, Robolectric.buildAttributeSet().addAttribute(R.attr.disclosureIcon, "@drawable/ic_settings_external").build())
        assertEquals(View.VISIBLE, arrow.binding.ivArrow.visibility)
        // Drawables are compared by constantState because getDrawable returns a new Drawable on
        // each call.
        assertSame(context.getDrawable(R.drawable.ic_settings_external)!!.constantState, arrow.binding.ivArrow.drawable.constantState)
        val profile = ProfileRowView(context, Robolectric.buildAttributeSet()
            .addAttribute(R.attr.title, "First name").addAttribute(R.attr.value, "Jane").build())
        assertEquals("First name", profile.binding.tvTitle.text.toString())
        assertEquals("Jane", profile.binding.tvValue.text.toString())
    }
}
