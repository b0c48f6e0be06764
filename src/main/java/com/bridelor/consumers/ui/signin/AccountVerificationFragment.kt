/*
 * Runs the screen where the user types the six-digit code sent to their email and checks it with
 * the server. A full pin calls SigninUseCase.verifyCode with the email, uuid and isSignup from the
 * navigation args. On success the app restarts at SplashActivity and this activity finishes. On a
 * rejected code the pin is styled invalid, cleared and shown with the server's message; typing
 * again restores the normal style. The resend button subscribes again to the request that
 * SigninActivity holds, and the loader's visibility serves as the loading state.
 */
package com.bridelor.consumers.ui.signin

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.navigation.fragment.navArgs
import com.bridelor.consumers.R
import com.bridelor.consumers.data.model.responses.BaseResponse
import com.bridelor.consumers.databinding.FragmentAccountVerificationBinding
import com.bridelor.consumers.domain.usecases.SigninUseCase
import com.bridelor.consumers.extensions.showIf
import com.bridelor.consumers.ui.BaseFragment
import com.bridelor.consumers.ui.SplashActivity
import com.bridelor.consumers.utils.LoadingButton
import com.bridelor.consumers.utils.applySchedulers
import com.bridelor.consumers.utils.handleError
import com.bridelor.consumers.utils.linkButton

class AccountVerificationFragment : BaseFragment(), LoadingButton {

    val args: AccountVerificationFragmentArgs by navArgs()
    override val binding: FragmentAccountVerificationBinding by lazy { FragmentAccountVerificationBinding.inflate(layoutInflater) }
    /**
     * Verification runs only when the trimmed pin has exactly this many characters: "12345" is
     * ignored and "123456" is sent.
     */
    private val validationCodeLength = 6

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.etCode.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Only non-empty text resets the styling. The setText("") after a rejection leaves
            // length 0, so the error state stays until the user types again.
            override fun afterTextChanged(s: Editable?) {
                if((s?.length ?: 0) > 0)
                    setPinFieldState(true)
            }
        })

        binding.etCode.setOnPinEnteredListener{
            val code = it.toString().trim()
            if(code.length == validationCodeLength)
                verifyCode(code)
        }

        binding.tvEmail.text = args.email

        binding.btnResendCode.setOnClickListener {
            resendCode()
        }
    }

    private fun verifyCode(code: String){
        // isSignup is false unless the caller set it, as CreateAccountFragment does.
        SigninUseCase().verifyCode(email = args.email, code = code, uuid = args.uuid, isSignup = args.isSignup)
            .applySchedulers(this)
            .handleError(this)
            .linkButton(this)
            .subscribe(
                {
                    // A null success counts as a failure here and takes the else branch.
                    if(it.success == true){
                        activity?.apply {
                            // Finishing this activity after starting SplashActivity keeps the
                            // sign-in screens off the back stack.
                            startActivity(Intent(this, SplashActivity::class.java))
                        }
                        activity?.finish()
                    }
                    else{
                        setPinFieldState(false)
                        binding.etCode.setText("")
                        binding.tvCodeError.text = it.message.capitalize()
                    }
                },
                {
                    Log.e("", it.localizedMessage)
                }
            )
    }

    /**
     * True gives the normal digit background and hides the error text. False gives the invalid
     * background and shows the error text.
     */
    private fun setPinFieldState(valid: Boolean) {
        val background = if(valid) context?.getDrawable(R.drawable.pin_field_digit_background) else context?.getDrawable(R.drawable.pin_field_digit_invalid_background)
        binding.etCode.setPinBackground(background)

        binding.tvCodeError.showIf(!valid)
    }

    /**
     * The loader's visibility is the only loading state, and getIsLoading reads it back, so the
     * two cannot disagree.
     */
    override fun isLoading(loading: Boolean) {
        binding.loader.visibility = if(loading) View.VISIBLE else View.GONE
    }

    override fun getIsLoading(): Boolean {
        return binding.loader.visibility == View.VISIBLE
    }

    /**
     * Resubscribing to the observable stored by CreateAccountFragment repeats the same signup
     * request. If none is stored, the click does nothing. A failure, or a response with success
     * false, shows an error instead of the sent message.
     */
    private fun resendCode() {
        (activity as SigninActivity).resendCodeObservable
            ?.applySchedulers(this)
            ?.handleError(this)
            ?.linkButton(this)
            ?.subscribe({
                // Only an explicit false is an error. A null success, or a value that is not a
                // BaseResponse, shows the sent message.
                if ((it as? BaseResponse)?.success == false)
                    displayError(it.message)
                else
                    showSuccessSnackBar("Verification code sent")
            }, {
                // handleError has logged and shown it; the user stays on this screen.
            })
    }
}
