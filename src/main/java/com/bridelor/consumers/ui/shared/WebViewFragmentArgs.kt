/*
 * Holds the web view screen's two navigation arguments and converts them to and from a Bundle or a
 * SavedStateHandle. Both directions use the keys "absoluteUrl" and "addToken". When a key is
 * missing on read, the value falls back to the same defaults as the constructor, the empty string
 * and false.
 */
package com.bridelor.consumers.ui.shared

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class WebViewFragmentArgs(
  public val absoluteUrl: String? = "",
  public val addToken: Boolean = false
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("absoluteUrl", this.absoluteUrl)
    result.putBoolean("addToken", this.addToken)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["absoluteUrl"] = this.absoluteUrl
    result["addToken"] = this.addToken
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): WebViewFragmentArgs {
      // The class loader is set before any value is read from the bundle.
      bundle.setClassLoader(WebViewFragmentArgs::class.java.classLoader)
      val __absoluteUrl : String?
      if (bundle.containsKey("absoluteUrl")) {
        __absoluteUrl = bundle.getString("absoluteUrl")
      } else {
        __absoluteUrl = ""
      }
      val __addToken : Boolean
      if (bundle.containsKey("addToken")) {
        __addToken = bundle.getBoolean("addToken")
      } else {
        __addToken = false
      }
      return WebViewFragmentArgs(__absoluteUrl, __addToken)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): WebViewFragmentArgs {
      val __absoluteUrl : String?
      if (savedStateHandle.contains("absoluteUrl")) {
        __absoluteUrl = savedStateHandle["absoluteUrl"]
      } else {
        __absoluteUrl = ""
      }
      val __addToken : Boolean?
      if (savedStateHandle.contains("addToken")) {
        __addToken = savedStateHandle["addToken"]
        // The addToken property cannot hold null, so a key stored with a null value throws instead
        // of becoming false.
        if (__addToken == null) {
          throw IllegalArgumentException("Argument \"addToken\" of type boolean does not support null values")
        }
      } else {
        __addToken = false
      }
      return WebViewFragmentArgs(__absoluteUrl, __addToken)
    }
  }
}
