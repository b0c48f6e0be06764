/*
 * Builds the navigation action from the create-account screen to account verification. The
 * companion factory wraps email, uuid and a signup flag in a private NavDirections value, and its
 * arguments getter packs them into a new Bundle under fixed keys each time it is read.
 */
package com.bridelor.consumers.ui.signin

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.navigation.NavDirections
import com.bridelor.consumers.R

public class CreateAccountFragmentDirections private constructor() {
  public companion object {
    public fun actionCreateAccountFragmentToAccountVerificationFragment(
      email: String,
      uuid: String,
      isSignup: Boolean = false,
    ): NavDirections = ActionCreateAccountFragmentToAccountVerificationFragment(email, uuid,
        isSignup)

    private data class ActionCreateAccountFragmentToAccountVerificationFragment(
      public val email: String,
      public val uuid: String,
      public val isSignup: Boolean = false,
    ) : NavDirections {
      public override val actionId: Int =
          R.id.action_createAccountFragment_to_accountVerificationFragment

      public override val arguments: Bundle
        @SuppressLint("RestrictedApi")
        get() = Bundle().apply {
          putString("email", this@ActionCreateAccountFragmentToAccountVerificationFragment.email)
          putString("uuid", this@ActionCreateAccountFragmentToAccountVerificationFragment.uuid)
          // isSignup defaults to false, so a caller that omits it still puts an explicit false
          // into the Bundle; the key is never left out.
          putBoolean("isSignup",
              this@ActionCreateAccountFragmentToAccountVerificationFragment.isSignup)
        }
    }
  }
}
