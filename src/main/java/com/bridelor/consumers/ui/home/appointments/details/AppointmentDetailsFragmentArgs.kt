/*
 * Holds this screen's single required Int argument, appointmentId, and converts it to and from a
 * Bundle and a SavedStateHandle under the key "appointmentId". Both factory methods throw
 * IllegalArgumentException when the key is absent, and the SavedStateHandle version also rejects a
 * stored null. Because this is a data class, passing a value through toBundle and then fromBundle
 * yields an equal instance.
 */
package com.bridelor.consumers.ui.home.appointments.details

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class AppointmentDetailsFragmentArgs(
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
        fun fromBundle(bundle: Bundle): AppointmentDetailsFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read.
            bundle.classLoader = AppointmentDetailsFragmentArgs::class.java.classLoader
            val __appointmentId : Int
            if (bundle.containsKey("appointmentId")) {
                // The key is known to be present, so the value stored under it is returned.
                __appointmentId = bundle.getInt("appointmentId")
            } else {
                throw IllegalArgumentException("Required argument \"appointmentId\" is missing and does not have an android:defaultValue")
            }
            return AppointmentDetailsFragmentArgs(__appointmentId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                AppointmentDetailsFragmentArgs {
            val __appointmentId : Int?
            if (savedStateHandle.contains("appointmentId")) {
                // Read as Int? because a SavedStateHandle may hold null under a present key.
                __appointmentId = savedStateHandle["appointmentId"]
                if (__appointmentId == null) {
                    throw IllegalArgumentException("Argument \"appointmentId\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"appointmentId\" is missing and does not have an android:defaultValue")
            }
            // The null check above lets the value be passed as a non-null Int.
            return AppointmentDetailsFragmentArgs(__appointmentId)
        }
    }
}
