package com.bridelor.consumers

import android.content.Intent
import android.content.SharedPreferences
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.bridelor.consumers.data.repositories.BaseRepository
import com.bridelor.consumers.data.repositories.SharedPrefsRepository
import com.bridelor.consumers.ui.home.HomeActivity
import com.bridelor.consumers.ui.home.dashboard.DashboardViewModel
import com.bridelor.stubs.backend.Backend
import com.bridelor.stubs.host.Host
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CopyOnWriteArrayList

/** Runs the real Application against the in-process backend, from a clean state for each test. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    val backend: Backend get() = Host.backend

    /** The home screen that [signedInHome] opened last, its nav host, the screen that this shows and the tab bar. */
    lateinit var home: HomeActivity
    val navHost get() = home.supportFragmentManager.findFragmentById(R.id.navigationHost) as NavHostFragment
    val current: Fragment? get() = navHost.childFragmentManager.primaryNavigationFragment
    val bar get() = home.findViewById<BottomNavigationView>(R.id.bnvTabContainer)!!

    @Before
    fun cleanState() {
        Host.connect()
        backend.reset()
        BaseRepository.cache.clear()
        BaseRepository.hasValue.clear()
        DashboardViewModel.showFreemiumDialog = null
        val prefs = SharedPrefsRepository::class.java.getDeclaredField("prefs").apply { isAccessible = true }
        (prefs.get(SharedPrefsRepository) as SharedPreferences).edit().clear().commit()
        // Activities an earlier test's screens asked for as it ended are not this test's.
        while (Host.nextStarted() != null) Unit
    }

    /**
     * Runs what the main looper still holds, which Robolectric would drop (Compose's UI dispatcher would then wait for
     * it forever), then ends the test's screens, which would otherwise keep working into the next test.
     */
    @After
    fun finishLooper() {
        shadowOf(Looper.getMainLooper()).idle()
        Host.closeAll()
        shadowOf(Looper.getMainLooper()).idle()
        Thread.setDefaultUncaughtExceptionHandler(null)
        assertEquals("errors left unhandled", listOf<Throwable>(), crashes)
    }

    /** Errors that reached a thread's end unhandled since [offline]; on a device each ends the app. */
    private val crashes = CopyOnWriteArrayList<Throwable>()

    /** The home screen of a user who signed in and saw the onboarding before, as the splash opens it. */
    fun signedInHome(email: String, intent: Intent? = null): HomeActivity {
        signIn(email)
        SharedPrefsRepository.onboardingPresented = true
        home = Host.start(HomeActivity::class.java, intent)
        return home
    }

    /** Makes every backend request fail, as with no network, until the next test, which then fails if the app left an error unhandled. */
    fun offline() {
        backend.unavailable = true
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
    }

    /** Stores the tokens a sign-in would have stored, as a user who signed in earlier. */
    fun signIn(email: String) {
        val (token, refreshKey) = backend.signIn(email)
        SharedPrefsRepository.token = token
        SharedPrefsRepository.refreshToken = refreshKey
    }

    /** The nearest clickable Compose node under [root] that shows [text] or holds it; null if none. */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    fun clickableWithText(root: View, text: String): SemanticsNode? {
        fun find(n: SemanticsNode): SemanticsNode? =
            if (n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true) n else n.children.firstNotNullOfOrNull { find(it) }
        fun walk(v: View): SemanticsNode? = when {
            !v.isShown -> null
            v is RootForTest -> find(v.apply { measureAndLayoutForTest() }.semanticsOwner.unmergedRootSemanticsNode)
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { walk(v.getChildAt(it)) }
            else -> null
        }
        var node = walk(root)
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        return node
    }

    /** Taps the Compose node under [root] that shows [text] (or its nearest clickable parent); false if none. */
    fun clickText(root: View, text: String): Boolean =
        clickableWithText(root, text)?.config?.getOrNull(SemanticsActions.OnClick)?.action?.invoke() ?: false

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() {
            Host.backend
        }
    }
}
