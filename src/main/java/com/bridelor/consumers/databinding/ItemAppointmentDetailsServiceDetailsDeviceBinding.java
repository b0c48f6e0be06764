/*
 * Binds the item_appointment_details_service_details_device layout: a LinearLayout root with a
 * nested services container, a title text and a separator. inflate builds the view tree and hands
 * it to bind, which finds the three children in order. The binding is built only when all three
 * are present.
 */
package com.bridelor.consumers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridelor.consumers.R;

public final class ItemAppointmentDetailsServiceDetailsDeviceBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to LinearLayout, so a root of any other type
   * throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout nested inside the root LinearLayout, held with its concrete type so views can
   * be added to it without a cast.
   */
  @NonNull
  public final LinearLayout servicesContainer;

  @NonNull
  public final TextView tvDeviceTitle;

  @NonNull
  public final View tvSeparator;

  private ItemAppointmentDetailsServiceDetailsDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout servicesContainer, @NonNull TextView tvDeviceTitle,
      @NonNull View tvSeparator) {
    this.rootView = rootView;
    this.servicesContainer = servicesContainer;
    this.tvDeviceTitle = tvDeviceTitle;
    this.tvSeparator = tvSeparator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppointmentDetailsServiceDetailsDeviceBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflated root receives no parent-derived layout parameters. They come
    // from whatever container it is later added to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppointmentDetailsServiceDetailsDeviceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is kept false in the inflater call and honoured by the addView below, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_appointment_details_service_details_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppointmentDetailsServiceDetailsDeviceBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID so the error can name it.
    int id;
    missingId: {
      id = R.id.servicesContainer;
      LinearLayout servicesContainer = ViewBindings.findChildViewById(rootView, id);
      if (servicesContainer == null) {
        break missingId;
      }

      id = R.id.tvDeviceTitle;
      TextView tvDeviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceTitle == null) {
        break missingId;
      }

      id = R.id.tvSeparator;
      View tvSeparator = ViewBindings.findChildViewById(rootView, id);
      if (tvSeparator == null) {
        break missingId;
      }

      return new ItemAppointmentDetailsServiceDetailsDeviceBinding((LinearLayout) rootView,
          servicesContainer, tvDeviceTitle, tvSeparator);
    }
    // If tvDeviceTitle is absent, tvSeparator is never searched and the message names
    // tvDeviceTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
