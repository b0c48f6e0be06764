/*
 * Builds the navigation action from the about screen to the web view. It carries a URL and a flag
 * under the argument keys absoluteUrl and addToken.
 */
package com.bridelor.consumers.ui.home.settings

import android.os.Bundle
import androidx.navigation.NavDirections
import com.bridelor.consumers.R

class AboutUsFragmentDirections private constructor() {
  companion object {
    fun actionAboutUsFragmentToWebViewFragment(absoluteUrl: String? = "", addToken: Boolean = false):
        NavDirections = ActionAboutUsFragmentToWebViewFragment(absoluteUrl, addToken)
  }

  private data class ActionAboutUsFragmentToWebViewFragment(
    val absoluteUrl: String? = "",
    val addToken: Boolean = false,
  ) : NavDirections {
    override val actionId: Int = R.id.action_aboutUsFragment_to_webViewFragment

    /**
     * A new Bundle is built on every read, so edits made to a returned Bundle never change this
     * action.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("absoluteUrl", this.absoluteUrl)
        result.putBoolean("addToken", this.addToken)
        return result
      }
  }
}
