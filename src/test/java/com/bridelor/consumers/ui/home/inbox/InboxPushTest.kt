/*
 * Covers the inbox and push entry points: paging of the inbox list, pushes that open a named page
 * or the inbox, a push delivered through the splash, upload of the push token, and deep links.
 * home grants the notification permission before opening the home screen, and reach waits until
 * navigation and the shown fragment agree. push runs the messaging service on a fake message and
 * returns the intent its notification would fire, which the tests then hand to home.
 */
package com.bridelor.consumers.ui.home.inbox

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.FragmentNavigator
import com.bridelor.consumers.AppTest
import com.bridelor.consumers.R
import com.bridelor.consumers.data.repositories.SharedPrefsRepository
import com.bridelor.consumers.services.FirebaseService
import com.bridelor.consumers.ui.SplashActivity
import com.bridelor.consumers.ui.home.HomeActivity
import com.bridelor.consumers.ui.shared.WebViewFragment
import com.bridelor.stubs.host.Host
import com.google.firebase.messaging.FirebaseMessaging
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class InboxPushTest : AppTest() {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun home(email: String = "jane@example.com", intent: Intent = Intent(app, HomeActivity::class.java)): HomeActivity {
        // Notifications are allowed before the screen starts, so a push can post one.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        return signedInHome(email, intent)
    }

    /**
     * Waits until the current destination has the given id and the fragment shown, with a view,
     * has the destination's class, so navigation state alone does not pass.
     */
    private fun reach(destination: Int) = assertTrue(Host.runUntil {
        val shown = current
        val dest = navHost.navController.currentDestination
        dest?.id == destination && shown?.view != null && shown.javaClass.name == (dest as FragmentNavigator.Destination).className
    })

    private fun openInbox(email: String): InboxViewModel {
        home(email)
        bar.selectedItemId = R.id.inboxFragment
        reach(R.id.inboxFragment)
        // ViewModelProvider on the same fragment returns the fragment's existing InboxViewModel,
        // so the test reads the state the screen uses.
        return ViewModelProvider(current as InboxFragment)[InboxViewModel::class.java]
    }

    /** Scrolls the inbox list down to its last row in two swipes, as a user would. */
    private fun scrollToEnd(vm: InboxViewModel) {
        // Depth-first search for the first semantics node that supports scrolling to an index.
        fun find(node: SemanticsNode): SemanticsNode? =
            node.takeIf { SemanticsActions.ScrollToIndex in it.config } ?: node.children.firstNotNullOfOrNull { find(it) }
        // Walks the view tree to a Compose root and searches its unmerged semantics tree.
        fun walk(v: View): SemanticsNode? = (v as? RootForTest)?.let { find(it.semanticsOwner.unmergedRootSemanticsNode) }
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { walk(g.getChildAt(it)) } }
        val list = walk(current!!.requireView())!!
        // Scrolls to six rows from the end, then to the last; with 20 rows that is index 14, then
        // 19. Short lists are clamped to 0, so 2 rows give 0 then 1.
        for (index in listOf(vm.notificationsList.size - 6, vm.notificationsList.size - 1)) {
            list.config[SemanticsActions.ScrollToIndex].action!!.invoke(index.coerceAtLeast(0))
            Host.run(200)
        }
    }

    /**
     * A page counts as loaded when the list has the expected size and loading has stopped.
     */
    private fun loaded(vm: InboxViewModel, count: Int) =
        assertTrue(Host.runUntil { vm.notificationsList.size == count && !vm.isLoadingNotifications.value })

    private fun shows(home: Activity, vararg texts: String) =
        assertTrue(Host.runUntil { Host.texts(home).containsAll(texts.toList()) })

    private fun push(extras: Map<String, String>): Intent {
        val message = Intent().apply { extras.forEach { (k, v) -> putExtra(k, v) } }
        // Runs the messaging service on the message; the notification it posts is read back as the
        // first one, id 0.
        Robolectric.buildService(FirebaseService::class.java, message).create().startCommand(0, 1)
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notification = shadowOf(manager).getNotification(0)
        assertEquals("default", notification.channelId)
        // Returns the intent saved inside the notification's pending intent, the one a tap would
        // start.
        return shadowOf(notification.contentIntent).savedIntent
    }

    @Test
    fun `H12 the inbox shows the first page, then the next one at the end of the list, then the last`() {
        val vm = openInbox("jane@example.com")
        loaded(vm, 20)
        shows(home, "Inbox", "Appointment update", "Your technician is on the way (#45)")
        Host.screenshot(home, "H12-inbox")
        scrollToEnd(vm)
        loaded(vm, 40)
        scrollToEnd(vm)
        loaded(vm, 45)
        scrollToEnd(vm)
        shows(home, "Your membership benefits were applied (#1)")
        // offset grows by 20 for each page requested: three pages give 60, though the third held
        // only 5 rows.
        assertEquals(60, vm.offset)
        Host.screenshot(home, "H12-inbox-end")
    }

    @Test
    fun `P1 a push opens the page it names, or the inbox when it names none`() {
        signIn("jane@example.com")
        val intent = push(mapOf("page" to "appointments", "gcm.notification.title" to "Update", "gcm.notification.body" to "On the way"))
        // The push's page extra is passed on as pushNotifPage.
        assertEquals("appointments", intent.getStringExtra("pushNotifPage"))
        home(intent = intent)
        reach(R.id.appointmentsListFragment)
        Host.screenshot(home, "P1-push-page")

        val inboxIntent = push(mapOf("gcm.notification.title" to "News"))
        // With no page in the push, pushNotifPage falls back to notifications.
        assertEquals("notifications", inboxIntent.getStringExtra("pushNotifPage"))
        home(intent = inboxIntent)
        reach(R.id.inboxFragment)
    }

    @Test
    fun `P1 a tray push that starts the app at the splash reaches its page`() {
        signIn("jane@example.com")
        SharedPrefsRepository.onboardingPresented = true
        // The from and page extras mark this start as one from a notification in the tray.
        val splash = Intent(app, SplashActivity::class.java).putExtra("from", "12345").putExtra("page", "settings")
        Host.start(SplashActivity::class.java, splash)
        var next: Intent? = null
        assertTrue(Host.runUntil { Host.nextStarted()?.also { next = it } != null })
        // The splash must start its next screen with pushNotifPage set to the page.
        assertEquals("settings", next!!.getStringExtra("pushNotifPage"))
        home(intent = next!!)
        reach(R.id.settingsFragment)
    }

    @Test
    fun `P2 the device's push token reaches the backend's account, unless push is turned off`() {
        home()
        val token = FirebaseMessaging.getInstance().token.result
        val account = backend.accounts.getValue("jane@example.com")
        assertTrue(Host.runUntil { account.pushToken == token })

        account.pushToken = null
        SharedPrefsRepository.pushNotificationsDisabled = true
        // The service is created directly to deliver a new token while push is turned off.
        Robolectric.buildService(FirebaseService::class.java).create().get().onNewToken(token)
        Host.run(1000)
        // The backend account must not receive the token again.
        assertEquals(null, account.pushToken)
    }

    @Test
    fun `D1 a link to a listed page opens its screen, another page opens the web view, a browser path the browser`() {
        // The real link is encoded inside the outer link's link parameter.
        val link = "https://consumers.page.link/?link=" + Uri.encode("http://app.company.example/app?page=membership")
        home(intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        reach(R.id.membershipFragment)

        for (scheme in listOf("https", "http")) {
            home(intent = Intent(Intent.ACTION_VIEW, Uri.parse("$scheme://app.company.example/app?page=membership")))
            reach(R.id.membershipFragment)
            Host.run(500)
            // Each opening must leave a single membership entry on the back stack.
            assertEquals(1, navHost.navController.currentBackStack.value.count { it.destination.id == R.id.membershipFragment })
        }

        home(intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://app.company.example/app?page=water-heater")))
        reach(R.id.webViewFragment)
        val url = shadowOf((current as WebViewFragment).requireView().findViewById<WebView>(R.id.webview)).lastLoadedUrl
        // A page not tied to a screen opens in the web view, with the account id and app origin
        // added as query parameters.
        assertEquals("https://book.company.example/water-heater?existing_account_id=101&origin=ConsumerApp&on_done_thankyou_message=1", url)
        Host.screenshot(home, "D1-webview")

        home(intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://app.company.example/blog")))
        // A path outside the app is handed to an external browser intent.
        assertEquals("googlechrome://navigate?url=https://app.company.example/blog", Host.nextStarted()!!.data.toString())
    }

    @Test
    fun `paging stops on a short page`() {
        val vm = openInbox("sam@example.com")
        loaded(vm, 2)
        scrollToEnd(vm)
        // One page of only 2 rows still advances offset by 20 and marks the last page, so no
        // further page is requested.
        assertEquals(20, vm.offset)
        assertTrue(vm.isLastPage)
    }

    @Test
    fun `an empty inbox shows its empty state`() {
        val vm = openInbox("alex@example.com")
        assertTrue(Host.runUntil { vm.isEmpty })
        shows(home, "You have no notifications yet")
        Host.screenshot(home, "H12-empty")
    }
}
