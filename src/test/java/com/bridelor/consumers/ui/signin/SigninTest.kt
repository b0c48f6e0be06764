/*
 * Robolectric tests cover sign-in. The email step leads to code verification for a known account
 * or to account creation for a new one. They also cover code resend, wrong codes, offline errors,
 * field validation and token refresh on expiry. start launches SigninActivity; view and reach look
 * in the primary fragment of the sign-in nav host, and reach waits until both its destination and
 * its view are ready. Codes come from the fake backend through lastCodeFor. Success means
 * SplashActivity was started and AccountUseCase reports the user as authenticated.
 */
package com.bridelor.consumers.ui.signin

import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.alimuzaffar.lib.pin.PinEntryEditText
import com.bridelor.consumers.AppTest
import com.bridelor.consumers.R
import com.bridelor.consumers.data.repositories.SharedPrefsRepository
import com.bridelor.consumers.domain.usecases.AccountUseCase
import com.bridelor.consumers.ui.SplashActivity
import com.bridelor.consumers.ui.common.CustomInputField
import com.bridelor.consumers.utils.validators.EmailValidator
import com.bridelor.consumers.utils.validators.PhoneValidator
import com.bridelor.stubs.host.Host
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class SigninTest : AppTest() {
    /**
     * Set by start; tests that sign in through signIn never touch it.
     */
    private lateinit var activity: SigninActivity

    private fun start() {
        activity = Host.start(SigninActivity::class.java)
    }

    private val signinNavHost get() = activity.supportFragmentManager.findFragmentById(R.id.signinNavHost) as NavHostFragment

    /**
     * Throws when the nav host has no primary fragment or the id is missing, so a wrong id fails
     * at the lookup.
     */
    private fun <T : View> view(id: Int): T = signinNavHost.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<T>(id)!!

    private fun reach(destination: Int) =
        assertTrue(Host.runUntil { signinNavHost.navController.currentDestination?.id == destination && signinNavHost.childFragmentManager.primaryNavigationFragment?.view != null })

    private fun type(field: Int, text: String) {
        view<CustomInputField>(field).getEditText().setText(text)
        // Runs 100 ms so validation and the Next button's state catch up with the new text.
        Host.run(100)
    }

    private fun enterEmail(email: String) {
        type(R.id.etEmail, email)
        view<View>(R.id.btnNext).performClick()
    }

    private fun enterCode(code: String) {
        // Sets the whole code at once with no button tap, so a complete pin is expected to submit
        // by itself.
        view<PinEntryEditText>(R.id.etCode).setText(code)
    }

    private fun assertSplashStarted() =
        assertTrue(Host.runUntil { Host.nextStarted()?.component?.className == SplashActivity::class.java.name })

    @Test
    fun `A1 an emailed code signs a known user in`() {
        start()
        // Mixed case and a trailing space: the screen must show the address trimmed with its case
        // kept, and the code is looked up under the lower-case address.
        enterEmail("Jane@example.com ")
        reach(R.id.accountVerificationFragment)
        assertEquals("Jane@example.com", view<TextView>(R.id.tvEmail).text.toString())
        enterCode(backend.lastCodeFor("jane@example.com")!!)
        assertSplashStarted()
        assertTrue(AccountUseCase().isAuthenticated())
    }

    @Test
    fun `A2 an unknown email creates an account and signs it in`() {
        start()
        enterEmail("new.user@example.com")
        reach(R.id.createAccountFragment)
        assertEquals("new.user@example.com", view<CustomInputField>(R.id.etEmail).text)
        type(R.id.etFirstName, "New")
        type(R.id.etLastName, "User")
        type(R.id.etPhone, "5550100199")
        // Next is enabled only once every field holds valid input.
        assertTrue(view<View>(R.id.btnNext).isEnabled)
        view<View>(R.id.btnNext).performClick()
        reach(R.id.accountVerificationFragment)
        enterCode(backend.lastCodeFor("new.user@example.com")!!)
        assertSplashStarted()
        assertEquals("New", backend.accounts["new.user@example.com"]?.first_name)
        assertTrue(AccountUseCase().isAuthenticated())
    }

    @Test
    fun `A3 resend sends a new code`() {
        start()
        enterEmail("jane@example.com")
        reach(R.id.accountVerificationFragment)
        // Counts sent messages before the resend, so exactly one new one must follow.
        val first = backend.outbox.size
        view<View>(R.id.btnResendCode).performClick()
        assertTrue(Host.runUntil { backend.outbox.size == first + 1 })
        enterCode(backend.lastCodeFor("jane@example.com")!!)
        assertSplashStarted()
    }

    @Test
    fun `with no network the email and resend requests show an error and stay on their screen`() {
        start()
        offline()
        enterEmail("jane@example.com")
        assertTrue(Host.runUntil { "There was an error" in Host.texts(activity) })
        // Lets the second attempt reach the backend.
        backend.unavailable = false
        enterEmail("jane@example.com")
        reach(R.id.accountVerificationFragment)
        offline()
        view<View>(R.id.btnResendCode).performClick()
        Host.run(1000)
        // The offline resend must not claim that a code was sent, and the verification screen must
        // stay current.
        assertFalse("Verification code sent" in Host.texts(activity))
        assertEquals(R.id.accountVerificationFragment, signinNavHost.navController.currentDestination?.id)
    }

    @Test
    fun `A4 an expired token is refreshed and the request repeated, at each expiry in a session`() {
        signIn("jane@example.com")
        AccountUseCase().getAccountFromServer().blockingFirst()
        // Requests run where they start, so each answer arrives before its call returns.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        try {
            // Two rounds show that refresh works at each expiry in one session. Every round must
            // return the account and store a token different from the one before it.
            repeat(2) {
                val oldToken = SharedPrefsRepository.token
                backend.expireTokens()
                assertEquals("Jane", AccountUseCase().getAccountFromServer().blockingFirst().firstName)
                assertNotEquals(oldToken, SharedPrefsRepository.token)
            }
        } finally {
            // Runs in finally, so later tests get the normal io scheduler back even when an
            // assertion fails.
            RxJavaPlugins.reset()
        }
    }

    @Test
    fun `a wrong code marks the pin invalid, clears it and shows the server's message`() {
        start()
        enterEmail("jane@example.com")
        reach(R.id.accountVerificationFragment)
        val right = backend.lastCodeFor("jane@example.com")!!
        // Picks a six-digit code that differs from the real one.
        enterCode(if (right == "000000") "111111" else "000000")
        val error = view<TextView>(R.id.tvCodeError)
        assertTrue(Host.runUntil { error.visibility == View.VISIBLE })
        // The error text must start with a capital letter, and the pin must be emptied.
        assertTrue(error.text.first().isUpperCase())
        assertEquals("", view<PinEntryEditText>(R.id.etCode).text.toString())
        assertFalse(AccountUseCase().isAuthenticated())
    }

    @Test
    fun `an empty required field shows its message and keeps Next disabled`() {
        start()
        enterEmail("nobody@example.com")
        reach(R.id.createAccountFragment)
        view<CustomInputField>(R.id.etFirstName).getEditText().requestFocus()
        // A single space must count as an empty first name.
        type(R.id.etFirstName, " ")
        view<CustomInputField>(R.id.etLastName).getEditText().requestFocus()
        type(R.id.etLastName, "B")
        type(R.id.etPhone, "5550100199")
        val firstName = view<CustomInputField>(R.id.etFirstName)
        assertEquals("First name is required", firstName.findViewById<TextView>(R.id.tvError)!!.text.toString())
        assertFalse(view<View>(R.id.btnNext).isEnabled)
    }

    @Test
    fun `email and phone validators`() {
        val email = EmailValidator()
        // Accepted: a plus in the local part. Rejected: a missing dot in the domain, a space, and
        // a doubled dot.
        assertTrue(email.validate("jane.doe+x@example.com"))
        assertFalse(email.validate("jane@example"))
        assertFalse(email.validate("jane example.com"))
        assertFalse(email.validate("jane@example..com"))
        // Subdomains and a long top-level domain must pass both this validator and the one in
        // com.bridelor.data.
        for (address in listOf("jane@mail.example.com", "jane@example.travel")) {
            assertTrue(email.validate(address))
            assertTrue(com.bridelor.data.EmailValidator().validate(address))
        }
        val phone = PhoneValidator()
        // Only ten plain digits pass: dashes and nine digits both fail.
        assertTrue(phone.validate("5550100100"))
        assertFalse(phone.validate("555-010-0100"))
        assertFalse(phone.validate("555010010"))
    }
}
