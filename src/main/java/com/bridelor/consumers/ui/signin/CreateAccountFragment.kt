/*
 * Collects first name, last name, phone and email, and enables Next only while all four fields
 * pass their validators. Next requests a signup verification code. On success it stores that
 * request on SigninActivity so it can be resent, then navigates to verification with the email,
 * the uuid from the response and isSignup set to true. The email field starts with the email from
 * the navigation args.
 */
package com.bridelor.consumers.ui.signin

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bridelor.consumers.databinding.FragmentCreateAccountBinding
import com.bridelor.consumers.domain.usecases.SigninUseCase
import com.bridelor.consumers.ui.BaseFragment
import com.bridelor.consumers.ui.common.CustomInputField
import com.bridelor.consumers.utils.applySchedulers
import com.bridelor.consumers.utils.handleError
import com.bridelor.consumers.utils.linkButton
import com.bridelor.consumers.utils.validators.EmailValidator
import com.bridelor.consumers.utils.validators.NonEmptyStringValidator
import com.bridelor.consumers.utils.validators.PhoneValidator

class CreateAccountFragment : BaseFragment() {

    override val binding: FragmentCreateAccountBinding by lazy { FragmentCreateAccountBinding.inflate(layoutInflater) }
    val args: CreateAccountFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // All four fields get the same live-validation, focus and change wiring below, and
        // validate() checks the same four.
        val fields = listOf(binding.etFirstName, binding.etLastName, binding.etPhone, binding.etEmail)

        binding.etFirstName.validators = listOf(NonEmptyStringValidator("First name is required"))
        binding.etLastName.validators = listOf(NonEmptyStringValidator("Last name is required"))
        binding.etPhone.validators = listOf(NonEmptyStringValidator("Phone number is required"), PhoneValidator("Phone number is not valid"))
        binding.etEmail.validators = listOf(EmailValidator("Please enter a valid email address"))

        for(field in fields){
            field.liveValidation = true
            // Losing focus validates only this field. A value change re-checks all four fields to
            // toggle Next.
            field.getEditText()?.setOnFocusChangeListener { _, hasFocus ->
                if(!hasFocus) field.validate()
            }
            field.listener = object: CustomInputField.Listener{
                override fun onValueChanged(newValue: String) {
                    validate()
                }
            }
        }

        binding.etEmail.text = args.email

        binding.btnNext.setOnClickListener {
            startVerificationCodeRequest()
        }
    }

    private fun validate(){
        binding.btnNext.isEnabled = binding.etFirstName.isValid() &&
                binding.etLastName.isValid() &&
                binding.etPhone.isValid() &&
                binding.etEmail.isValid()
    }

    private fun startVerificationCodeRequest(){
        // Each value is trimmed before it is sent, so " Ann " goes out as "Ann".
        val firstName = binding.etFirstName.text.toString().trim()
        val lastName = binding.etLastName.text.toString().trim()
        val email = binding.etEmail.text.toString().trim()
        val phone = binding.etPhone.text.toString().trim()

        // The request is kept in a local, not yet subscribed, so that it can be subscribed again
        // later to repeat the same call.
        val observable = SigninUseCase()
            .getSignupVerificationCode(firstName, lastName, phone, email)

        observable
            .applySchedulers(this)
            .linkButton(binding.btnNext)
            .handleError(this, "There was an error. Please try again.")
            .subscribe({
                // Only an explicit false stops here; a null success continues to navigation.
                if(it.success == false){
                    displayError(it.message)
                    return@subscribe
                }

                val signinActivity = activity as SigninActivity
                // The request is stored only after a successful response, so the verification
                // screen's resend button always repeats a call that succeeded.
                signinActivity.resendCodeObservable = observable

                // isSignup true makes verifyCode treat this as a signup; the uuid links the code
                // to this request.
                findNavController().navigate(CreateAccountFragmentDirections.actionCreateAccountFragmentToAccountVerificationFragment(email=email, uuid = it.data.uuid, isSignup = true))
            }, {
                // handleError has logged and shown it; the user stays on this screen.
            })
    }
}
