/*
 * Collects an email in the sign-in flow and picks the next screen from the server's answer. The
 * input field validates live and when it loses focus, and every value change re-checks whether the
 * Next button is enabled. Pressing Next validates again and then requests a verification code. A
 * successful result stores the request observable on the hosting SigninActivity and opens
 * verification with the returned uuid; any other result opens account creation with the same
 * email.
 */
package com.bridelor.consumers.ui.signin

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.bridelor.consumers.databinding.FragmentSigninEmailBinding
import com.bridelor.consumers.domain.usecases.SigninUseCase
import com.bridelor.consumers.ui.BaseFragment
import com.bridelor.consumers.ui.common.CustomInputField
import com.bridelor.consumers.utils.applySchedulers
import com.bridelor.consumers.utils.handleError
import com.bridelor.consumers.utils.linkButton
import com.bridelor.consumers.utils.validators.EmailValidator

class EnterEmailFragment : BaseFragment() {
    override val binding by lazy { FragmentSigninEmailBinding.inflate(layoutInflater) }

    /**
     * Leading and trailing whitespace is stripped before the email is sent or passed to the next
     * screen.
     */
    private val email get() = binding.etEmail.text.trim()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.etEmail.validators = listOf(EmailValidator("Please enter a valid email address"))
        binding.etEmail.liveValidation = true
        binding.etEmail.getEditText()?.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) binding.etEmail.validate()
        }
        binding.etEmail.listener = object : CustomInputField.Listener {
            override fun onValueChanged(newValue: String) {
                validate()
            }
        }

        binding.btnNext.setOnClickListener {
            // The field is checked again on click, so an invalid value stops the request even if
            // the button was enabled.
            if (binding.etEmail.validate())
                getVerificationCode(email)
        }
    }

    private fun getVerificationCode(email: String) {
        val observable = SigninUseCase().getVerificationCode(email)
        // The empty error callback keeps RxJava from treating a failed request as an unhandled
        // error.
        observable.applySchedulers(this).handleError(this).linkButton(binding.btnNext).subscribe({
            // success is compared with true, so both false and null lead to the create-account
            // branch.
            if (it.success == true) {
                // Display email verification screen
                (activity as SigninActivity).resendCodeObservable = observable
                findNavController().navigate(
                    EnterEmailFragmentDirections
                        .actionEnterEmailFragmentToAccountVerificationFragment(
                            email,
                            it.data.uuid
                        )
                )
            } else {
                // Display create account screen
                findNavController().navigate(
                    EnterEmailFragmentDirections.actionEnterEmailFragmentToCreateAccountFragment(
                        email
                    )
                )
            }
        }, {
            // handleError has logged and shown it; the user stays on this screen.
        })
    }

    private fun validate() {
        // The button state follows the field's validity after every value change.
        binding.btnNext.isEnabled = binding.etEmail.isValid()

    }
}
