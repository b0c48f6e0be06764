/*
 * Builds the navigation actions that leave the referral screen, as NavDirections pairing a
 * navigation-graph action id with an argument Bundle. The web view action carries a URL and a
 * token flag; the wallet action has no arguments.
 */
package com.bridelor.consumers.ui.home.settings

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.bridelor.consumers.R

class RefferalFragmentDirections private constructor() {
  /**
   * Private, so callers only reach it through the companion factory, typed as NavDirections.
   */
  private data class ActionRefferalFragmentToWebViewFragment(
    val absoluteUrl: String? = "",
    val addToken: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_refferalFragment_to_webViewFragment

    /**
     * A new Bundle is built on every read, and a null absoluteUrl is stored as a null string under
     * the same key.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("absoluteUrl", this.absoluteUrl)
        result.putBoolean("addToken", this.addToken)
        return result
      }
  }

  companion object {
    fun actionRefferalFragmentToWebViewFragment(absoluteUrl: String? = "", addToken: Boolean =
        false): NavDirections = ActionRefferalFragmentToWebViewFragment(absoluteUrl, addToken)

    fun actionRefferalFragmentToWalletFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_refferalFragment_to_walletFragment)
  }
}
