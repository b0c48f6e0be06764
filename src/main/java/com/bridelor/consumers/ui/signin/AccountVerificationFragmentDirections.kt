/*
 * Supplies the one navigation action from the verification screen to the sign-in complete screen,
 * which takes no arguments.
 */
package com.bridelor.consumers.ui.signin

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.bridelor.consumers.R

/**
 * The private constructor means the action is reached only through the companion.
 */
class AccountVerificationFragmentDirections private constructor() {
  companion object {
    fun actionAccountVerificationFragmentToSigninCompleteFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_accountVerificationFragment_to_signinCompleteFragment)
  }
}
