/*
 * Builds navigation directions out of the appointments list screen. The companion's factory
 * functions wrap their arguments in private data classes, and callers only see them as
 * NavDirections. Each class pairs a fixed action id with a Bundle that is built anew on every read
 * of arguments.
 */
package com.bridelor.consumers.ui.home.appointments.list

import android.os.Bundle
import androidx.navigation.NavDirections
import com.bridelor.consumers.R

class AppointmentsListFragmentDirections private constructor() {
  private data class ActionAppointmentsListFragmentToAppointmentDetailsFragment(
    public val appointmentId: Int,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_appointmentsListFragment_to_appointmentDetailsFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The destination looks the value up by this key string, so renaming it only here stops
        // the id from arriving.
        result.putInt("appointmentId", this.appointmentId)
        return result
      }
  }

  private data class ActionAppointmentsListFragmentToWebViewFragment(
    public val absoluteUrl: String? = "",
    public val addToken: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_appointmentsListFragment_to_webViewFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("absoluteUrl", this.absoluteUrl)
        result.putBoolean("addToken", this.addToken)
        return result
      }
  }

  public companion object {
    public fun actionAppointmentsListFragmentToAppointmentDetailsFragment(appointmentId: Int):
        NavDirections = ActionAppointmentsListFragmentToAppointmentDetailsFragment(appointmentId)

    /**
     * Omitted arguments fall back to an empty URL and false. An explicit null URL is passed
     * through and stored in the Bundle as null.
     */
    public fun actionAppointmentsListFragmentToWebViewFragment(absoluteUrl: String? = "", addToken:
        Boolean = false): NavDirections =
        ActionAppointmentsListFragmentToWebViewFragment(absoluteUrl, addToken)
  }
}
