package com.bridelor.consumers

import android.content.SharedPreferences
import com.bridelor.consumers.data.repositories.BaseRepository
import com.bridelor.consumers.data.repositories.SharedPrefsRepository
import com.bridelor.stubs.backend.Backend
import com.bridelor.stubs.host.Host
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Runs the real Application against the in-process backend, from a clean state for each test. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    val backend: Backend get() = Host.backend

    @Before
    fun cleanState() {
        Host.connect()
        backend.reset()
        BaseRepository.cache.clear()
        BaseRepository.hasValue.clear()
        val prefs = SharedPrefsRepository::class.java.getDeclaredField("prefs").apply { isAccessible = true }
        (prefs.get(SharedPrefsRepository) as SharedPreferences).edit().clear().commit()
    }

    /** Stores the tokens a sign-in would have stored, as a user who signed in earlier. */
    fun signIn(email: String) {
        val (token, refreshKey) = backend.signIn(email)
        SharedPrefsRepository.token = token
        SharedPrefsRepository.refreshToken = refreshKey
    }

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() {
            Host.backend
        }
    }
}
