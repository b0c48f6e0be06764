/*
 * Holds the verification screen's three navigation arguments and converts them to and from a
 * Bundle or a SavedStateHandle under the keys "email", "uuid" and "isSignup". Email and uuid are
 * required: reading them throws IllegalArgumentException when a key is absent or holds null, with
 * a different message for each case. isSignup falls back to false when absent. Writing with
 * toBundle and reading back with fromBundle gives an equal object, and the same holds for the
 * SavedStateHandle pair.
 */
package com.bridelor.consumers.ui.signin

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * As a data class, two instances with the same email, uuid and isSignup are equal.
 */
data class AccountVerificationFragmentArgs(
  val email: String,
  val uuid: String,
  val isSignup: Boolean = false
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("email", this.email)
    result.putString("uuid", this.uuid)
    result.putBoolean("isSignup", this.isSignup)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["email"] = this.email
    result["uuid"] = this.uuid
    result["isSignup"] = this.isSignup
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AccountVerificationFragmentArgs {
      bundle.setClassLoader(AccountVerificationFragmentArgs::class.java.classLoader)
      val __email : String?
      if (bundle.containsKey("email")) {
        // A key that holds null is rejected separately from a missing key, so the message says
        // which of the two happened.
        __email = bundle.getString("email")
        if (__email == null) {
          throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
      }
      val __uuid : String?
      if (bundle.containsKey("uuid")) {
        __uuid = bundle.getString("uuid")
        if (__uuid == null) {
          throw IllegalArgumentException("Argument \"uuid\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"uuid\" is missing and does not have an android:defaultValue")
      }
      val __isSignup : Boolean
      if (bundle.containsKey("isSignup")) {
        // A Bundle boolean read cannot give null, so there is no null check here, unlike the
        // SavedStateHandle path.
        __isSignup = bundle.getBoolean("isSignup")
      } else {
        __isSignup = false
      }
      return AccountVerificationFragmentArgs(__email, __uuid, __isSignup)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AccountVerificationFragmentArgs {
      val __email : String?
      if (savedStateHandle.contains("email")) {
        __email = savedStateHandle["email"]
        if (__email == null) {
          throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
      }
      val __uuid : String?
      if (savedStateHandle.contains("uuid")) {
        __uuid = savedStateHandle["uuid"]
        if (__uuid == null) {
          throw IllegalArgumentException("Argument \"uuid\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"uuid\" is missing and does not have an android:defaultValue")
      }
      val __isSignup : Boolean?
      if (savedStateHandle.contains("isSignup")) {
        // SavedStateHandle values are untyped and can hold null, so a stored null for isSignup is
        // rejected rather than defaulted.
        __isSignup = savedStateHandle["isSignup"]
        if (__isSignup == null) {
          throw IllegalArgumentException("Argument \"isSignup\" of type boolean does not support null values")
        }
      } else {
        __isSignup = false
      }
      return AccountVerificationFragmentArgs(__email, __uuid, __isSignup)
    }
  }
}
