/*
 * Supplies navigation actions away from the appointment details screen, each carrying that
 * destination's arguments. Callers get a NavDirections from one of the companion factory functions
 * and hand it to the navigation controller. The controller then reads actionId to choose the route
 * and arguments to get the values. Each action is a private data class, so callers see only the
 * NavDirections interface. The data classes also compare by their argument values.
 */
package com.bridelor.consumers.ui.home.appointments.details

import android.os.Bundle
import androidx.navigation.NavDirections
import com.bridelor.consumers.R

/**
 * The private constructor blocks instances; the companion functions are the only way to get an
 * action.
 */
class AppointmentDetailsFragmentDirections private constructor() {
  private data class ActionAppointmentDetailsFragmentSelf(
    public val appointmentId: Int
  ) : NavDirections {
    public override val actionId: Int = R.id.action_appointmentDetailsFragment_self

    /**
     * A fresh Bundle is built on every read, so changing one returned Bundle does not affect later
     * reads or other actions.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The key string is the only link to the receiving side's lookup, so renaming it here
        // alone loses the value there.
        result.putInt("appointmentId", this.appointmentId)
        return result
      }
  }

  private data class ActionAppointmentDetailsFragmentToAppointmentMapFragment(
    public val appointmentId: Int
  ) : NavDirections {
    public override val actionId: Int = R.id.action_appointmentDetailsFragment_to_appointmentMapFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("appointmentId", this.appointmentId)
        return result
      }
  }

  /**
   * Both parameters have defaults, so a caller may pass neither, one, or both.
   */
  private data class ActionAppointmentDetailsFragmentToWebViewFragment(
    public val absoluteUrl: String? = "",
    public val addToken: Boolean = false
  ) : NavDirections {
    public override val actionId: Int = R.id.action_appointmentDetailsFragment_to_webViewFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // absoluteUrl is nullable, and Bundle.putString stores a null value under the key rather
        // than skipping it.
        result.putString("absoluteUrl", this.absoluteUrl)
        result.putBoolean("addToken", this.addToken)
        return result
      }
  }

  /**
   * appointmentUUID may be null here, unlike the chat action below, which requires a non-null
   * String.
   */
  private data class ActionAppointmentDetailsFragmentToApptMembershipFragment(
    public val appointmentUUID: String?
  ) : NavDirections {
    public override val actionId: Int = R.id.action_appointmentDetailsFragment_to_apptMembershipFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("appointmentUUID", this.appointmentUUID)
        return result
      }
  }

  private data class ActionAppointmentDetailsFragmentToCustomerChatFragment(
    public val appointmentUUID: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_appointmentDetailsFragment_to_customerChatFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("appointmentUUID", this.appointmentUUID)
        return result
      }
  }

  companion object {
    public fun actionAppointmentDetailsFragmentSelf(appointmentId: Int): NavDirections =
        ActionAppointmentDetailsFragmentSelf(appointmentId)

    public fun actionAppointmentDetailsFragmentToAppointmentMapFragment(appointmentId: Int): NavDirections =
        ActionAppointmentDetailsFragmentToAppointmentMapFragment(appointmentId)

    /**
     * The defaults repeat those of the data class, so calling this with no arguments gives the
     * same values as the constructor's own defaults.
     */
    public fun actionAppointmentDetailsFragmentToWebViewFragment(absoluteUrl: String? = "",
        addToken: Boolean = false): NavDirections =
        ActionAppointmentDetailsFragmentToWebViewFragment(absoluteUrl, addToken)

    public fun actionAppointmentDetailsFragmentToApptMembershipFragment(appointmentUUID: String?):
        NavDirections = ActionAppointmentDetailsFragmentToApptMembershipFragment(appointmentUUID)

    public fun actionAppointmentDetailsFragmentToCustomerChatFragment(appointmentUUID: String):
        NavDirections = ActionAppointmentDetailsFragmentToCustomerChatFragment(appointmentUUID)
  }
}
