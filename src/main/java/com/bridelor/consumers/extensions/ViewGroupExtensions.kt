/*
 * Inflates a layout with this ViewGroup as parent so its layout parameters apply; when
 * attachToRoot is true, the returned view is the parent.
 */
package com.bridelor.consumers.extensions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes

fun ViewGroup.inflate(@LayoutRes layoutRes: Int, attachToRoot: Boolean = false): View {
    return LayoutInflater.from(context).inflate(layoutRes, this, attachToRoot)
}
