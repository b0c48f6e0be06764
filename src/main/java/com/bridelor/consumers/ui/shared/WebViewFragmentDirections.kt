/*
 * Builds the navigation action from the web view screen to appointment details, carrying the
 * appointment id as an Int under "appointmentId". The private constructor and private data class
 * leave the companion factory as the only way to create it.
 */
package com.bridelor.consumers.ui.shared

import android.os.Bundle
import androidx.navigation.NavDirections
import com.bridelor.consumers.R

public class WebViewFragmentDirections private constructor() {
  private data class ActionWebViewFragmentToAppointmentDetailsFragment(
    public val appointmentId: Int
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_webViewFragment_to_appointmentDetailsFragment

    /**
     * A new Bundle is built on each read, so changing one returned bundle does not affect later
     * reads.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("appointmentId", this.appointmentId)
        return result
      }
  }

  public companion object {
    public fun actionWebViewFragmentToAppointmentDetailsFragment(appointmentId: Int):
        NavDirections =
        ActionWebViewFragmentToAppointmentDetailsFragment(appointmentId)
  }
}
