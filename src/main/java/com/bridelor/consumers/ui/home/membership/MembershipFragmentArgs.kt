/*
 * Carries the single navigation argument of the membership screen, a nullable appointment UUID,
 * and converts it to and from a Bundle or SavedStateHandle under the same key.
 */
package com.bridelor.consumers.ui.home.membership

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class MembershipFragmentArgs(
  val appointmentUUID: String?
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("appointmentUUID", this.appointmentUUID)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("appointmentUUID", this.appointmentUUID)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): MembershipFragmentArgs {
      bundle.classLoader = MembershipFragmentArgs::class.java.classLoader
      val __appointmentUUID : String?
      if (bundle.containsKey("appointmentUUID")) {
        __appointmentUUID = bundle.getString("appointmentUUID")
      } else {
        throw IllegalArgumentException("Required argument \"appointmentUUID\" is missing and does not have an android:defaultValue")
      }
      return MembershipFragmentArgs(__appointmentUUID)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MembershipFragmentArgs {
      val __appointmentUUID : String?
      if (savedStateHandle.contains("appointmentUUID")) {
        __appointmentUUID = savedStateHandle["appointmentUUID"]
      } else {
        throw IllegalArgumentException("Required argument \"appointmentUUID\" is missing and does not have an android:defaultValue")
      }
      return MembershipFragmentArgs(__appointmentUUID)
    }
  }
}
