/*
 * Holds the one required navigation argument, the appointment UUID, and writes it to or reads it
 * from a Bundle or a SavedStateHandle under the key "appointmentUUID". Both readers throw
 * IllegalArgumentException when the key is missing or holds null, so every instance they build
 * carries a non-null UUID.
 */
package com.bridelor.consumers.ui.customerchat

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class CustomerChatFragmentArgs(
  val appointmentUUID: String
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("appointmentUUID", this.appointmentUUID)
    return result
  }

  /**
   * Uses the same key as toBundle, so fromSavedStateHandle reads the value back unchanged.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("appointmentUUID", this.appointmentUUID)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CustomerChatFragmentArgs {
      // Sets the class loader before any read, so the bundle unparcels its values with this
      // class's loader.
      bundle.classLoader = CustomerChatFragmentArgs::class.java.classLoader
      val __appointmentUUID : String?
      if (bundle.containsKey("appointmentUUID")) {
        __appointmentUUID = bundle.getString("appointmentUUID")
        // A key that is present but holds null is rejected just like a missing key.
        if (__appointmentUUID == null) {
          throw IllegalArgumentException("Argument \"appointmentUUID\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"appointmentUUID\" is missing and does not have an android:defaultValue")
      }
      return CustomerChatFragmentArgs(__appointmentUUID)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CustomerChatFragmentArgs {
      val __appointmentUUID : String?
      if (savedStateHandle.contains("appointmentUUID")) {
        __appointmentUUID = savedStateHandle["appointmentUUID"]
        if (__appointmentUUID == null) {
          throw IllegalArgumentException("Argument \"appointmentUUID\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"appointmentUUID\" is missing and does not have an android:defaultValue")
      }
      return CustomerChatFragmentArgs(__appointmentUUID)
    }
  }
}
