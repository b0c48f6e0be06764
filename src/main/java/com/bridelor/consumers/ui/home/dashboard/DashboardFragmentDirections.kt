/*
 * Builds the NavDirections objects for the navigation actions that leave the main fragment, each
 * pairing an action id from R with the arguments that destination expects. Callers reach them only
 * through the companion factory functions, since the class constructor and the three data classes
 * are private and each factory returns the NavDirections interface. Actions with arguments compute
 * a new Bundle each time arguments is read, and actions without arguments use
 * ActionOnlyNavDirections.
 */
package com.bridelor.consumers.ui.home.dashboard

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.bridelor.consumers.R

class DashboardFragmentDirections private constructor() {
  /**
   * Being a data class, two instances with the same URL and flag compare equal.
   */
  private data class ActionMainFragmentToWebViewFragment(
    val absoluteUrl: String? = "",
    val addToken: Boolean = false,
  ) : NavDirections {
    override val actionId: Int = R.id.action_mainFragment_to_webViewFragment

    /**
     * The receiving destination reads these values back by the same key strings, so a key renamed
     * here no longer reaches it.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // A null absoluteUrl is stored as a null entry under the key, not left out of the Bundle.
        result.putString("absoluteUrl", this.absoluteUrl)
        result.putBoolean("addToken", this.addToken)
        return result
      }
  }

  private data class ActionMainFragmentToAppointmentDetailsFragment(
    val appointmentId: Int,
  ) : NavDirections {
    override val actionId: Int = R.id.action_mainFragment_to_appointmentDetailsFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("appointmentId", this.appointmentId)
        return result
      }
  }

  private data class ActionMainFragmentToCustomerChatFragment(
    val appointmentUUID: String,
  ) : NavDirections {
    override val actionId: Int = R.id.action_mainFragment_to_customerChatFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("appointmentUUID", this.appointmentUUID)
        return result
      }
  }

  companion object {
    /**
     * Calling with no arguments gives an empty URL string and addToken false, the same defaults
     * the data class declares.
     */
    public fun actionMainFragmentToWebViewFragment(absoluteUrl: String? = "", addToken: Boolean =
        false): NavDirections = ActionMainFragmentToWebViewFragment(absoluteUrl, addToken)

    public fun actionMainFragmentToAppointmentDetailsFragment(appointmentId: Int): NavDirections =
        ActionMainFragmentToAppointmentDetailsFragment(appointmentId)

    /**
     * These destinations take no arguments, so only the action id is carried and arguments is an
     * empty Bundle.
     */
    public fun actionMainFragmentToNotificationsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainFragment_to_notificationsFragment)

    public fun actionMainFragmentToRefferalFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainFragment_to_refferalFragment)

    public fun actionMainFragmentToCustomerChatFragment(appointmentUUID: String): NavDirections =
        ActionMainFragmentToCustomerChatFragment(appointmentUUID)
  }
}
