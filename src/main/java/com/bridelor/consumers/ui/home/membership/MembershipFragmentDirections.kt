/*
 * Builds the navigation action from the membership screen to the web view screen and packs the
 * target URL and the token flag into the argument bundle.
 */
package com.bridelor.consumers.ui.home.membership

import android.os.Bundle
import androidx.navigation.NavDirections
import com.bridelor.consumers.R

class MembershipFragmentDirections private constructor() {
  private data class ActionMembershipFragmentToWebViewFragment(
    val absoluteUrl: String = "",
    val addToken: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_membershipFragment_to_webViewFragment

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // Both keys are always written, so an action built with defaults carries an empty URL and
        // false instead of leaving the keys out.
        result.putString("absoluteUrl", this.absoluteUrl)
        result.putBoolean("addToken", this.addToken)
        return result
      }
  }

  companion object {
    fun actionMembershipFragmentToWebViewFragment(
      absoluteUrl: String = "",
      addToken: Boolean = false,
    ): NavDirections = ActionMembershipFragmentToWebViewFragment(absoluteUrl, addToken)
  }
}
