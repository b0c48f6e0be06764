/*
 * Describes navigation from the wallet screen to the web view screen. The public factory wraps the
 * URL and the addToken flag in a private NavDirections, whose arguments bundle stores them under
 * the keys absoluteUrl and addToken.
 */
package com.bridelor.consumers.ui.home.settings

import android.os.Bundle
import androidx.navigation.NavDirections
import com.bridelor.consumers.R

class WalletFragmentDirections private constructor() {
  private data class ActionWalletFragmentToWebViewFragment(
    val absoluteUrl: String? = "",
    val addToken: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_walletFragment_to_webViewFragment

    /**
     * A new Bundle is built on each read, and a null absoluteUrl is stored as null.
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
    fun actionWalletFragmentToWebViewFragment(absoluteUrl: String? = "", addToken: Boolean = false):
        NavDirections = ActionWalletFragmentToWebViewFragment(absoluteUrl, addToken)
  }
}
