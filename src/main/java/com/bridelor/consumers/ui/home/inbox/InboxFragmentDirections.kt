/*
 * Supplies the argument-free navigation action from this screen to the about-us destination as
 * NavDirections.
 */
package com.bridelor.consumers.ui.home.inbox

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.bridelor.consumers.R

class InboxFragmentDirections private constructor() {
  companion object {
    fun actionNotificationsFragmentToAboutUsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_notificationsFragment_to_aboutUsFragment)
  }
}
