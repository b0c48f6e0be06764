/*
 * Holds the single required appointmentId navigation argument and converts it to and from a Bundle
 * or a SavedStateHandle under the key "appointmentId". Both read paths throw
 * IllegalArgumentException when the key is absent, and the SavedStateHandle path also throws when
 * the stored value is null.
 */
package com.bridelor.consumers.ui.home.appointments.details

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class AppointmentMapFragmentArgs(
    val appointmentId: Int
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("appointmentId", this.appointmentId)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("appointmentId", this.appointmentId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AppointmentMapFragmentArgs {
            // The class loader is set on the bundle before any key is looked up in it.
            bundle.setClassLoader(AppointmentMapFragmentArgs::class.java.classLoader)
            val __appointmentId : Int
            if (bundle.containsKey("appointmentId")) {
                // Reached only when the key exists, so getInt returns the stored value rather than
                // its default.
                __appointmentId = bundle.getInt("appointmentId")
            } else {
                throw IllegalArgumentException("Required argument \"appointmentId\" is missing and does not have an android:defaultValue")
            }
            return AppointmentMapFragmentArgs(__appointmentId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                AppointmentMapFragmentArgs {
            val __appointmentId : Int?
            if (savedStateHandle.contains("appointmentId")) {
                __appointmentId = savedStateHandle["appointmentId"]
                // The key can be present with a null value, which the non-null Int argument cannot
                // hold.
                if (__appointmentId == null) {
                    throw IllegalArgumentException("Argument \"appointmentId\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"appointmentId\" is missing and does not have an android:defaultValue")
            }
            return AppointmentMapFragmentArgs(__appointmentId)
        }
    }
}
