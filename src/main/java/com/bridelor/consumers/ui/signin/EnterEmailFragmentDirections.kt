/*
 * Defines the two navigation actions that leave the email entry screen. One goes to verification
 * with email, uuid and a signup flag; the other goes to account creation with only the email. Each
 * factory returns a private data-class NavDirections holding the values and an action id from
 * R.id.
 */
package com.bridelor.consumers.ui.signin

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.navigation.NavDirections
import com.bridelor.consumers.R

public class EnterEmailFragmentDirections private constructor() {
  public companion object {
    public fun actionEnterEmailFragmentToAccountVerificationFragment(
      email: String,
      uuid: String,
      isSignup: Boolean = false,
    ): NavDirections = ActionEnterEmailFragmentToAccountVerificationFragment(email, uuid,
        isSignup)

    /**
     * Used when the code request did not report success, so no uuid is available to pass.
     */
    public fun actionEnterEmailFragmentToCreateAccountFragment(email: String): NavDirections =
        ActionEnterEmailFragmentToCreateAccountFragment(email)

    private data class ActionEnterEmailFragmentToAccountVerificationFragment(
      public val email: String,
      public val uuid: String,
      public val isSignup: Boolean = false,
    ) : NavDirections {
      public override val actionId: Int =
          R.id.action_enterEmailFragment_to_accountVerificationFragment

      public override val arguments: Bundle
        @SuppressLint("RestrictedApi")
        get() = Bundle().apply {
          putString("email", this@ActionEnterEmailFragmentToAccountVerificationFragment.email)
          putString("uuid", this@ActionEnterEmailFragmentToAccountVerificationFragment.uuid)
          // EnterEmailFragment never passes isSignup, so this action always sends false.
          putBoolean("isSignup",
              this@ActionEnterEmailFragmentToAccountVerificationFragment.isSignup)
        }
    }

    private data class ActionEnterEmailFragmentToCreateAccountFragment(
      public val email: String,
    ) : NavDirections {
      public override val actionId: Int = R.id.action_enterEmailFragment_to_createAccountFragment

      /**
       * A new Bundle is built on each read, so changing a returned Bundle never affects the action
       * itself.
       */
      public override val arguments: Bundle
        @SuppressLint("RestrictedApi")
        get() = Bundle().apply {
          putString("email", this@ActionEnterEmailFragmentToCreateAccountFragment.email)
        }
    }
  }
}
