/*
 * Gives typed access to the three required children of the item_appointment_details_header layout.
 * Both inflate methods end in bind, which looks up each child once and stores it in a final field.
 * A binding is built only when every child is found.
 */
package com.bridelor.consumers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridelor.consumers.R;

public final class ItemAppointmentDetailsHeaderBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the incoming view to ConstraintLayout, so a root of any other
   * type throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout doneIndicator;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvFunnelName;

  private ItemAppointmentDetailsHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout doneIndicator, @NonNull TextView tvDate,
      @NonNull TextView tvFunnelName) {
    this.rootView = rootView;
    this.doneIndicator = doneIndicator;
    this.tvDate = tvDate;
    this.tvFunnelName = tvFunnelName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppointmentDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppointmentDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent still supplies layout parameters, but attaching is left false here and done by
    // hand below. With attachToParent true the parent must not be null, since addView is called on
    // it.
    View root = inflater.inflate(R.layout.item_appointment_details_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppointmentDetailsHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID so the error can name it.
    int id;
    missingId: {
      id = R.id.doneIndicator;
      LinearLayout doneIndicator = ViewBindings.findChildViewById(rootView, id);
      if (doneIndicator == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvFunnelName;
      TextView tvFunnelName = ViewBindings.findChildViewById(rootView, id);
      if (tvFunnelName == null) {
        break missingId;
      }

      return new ItemAppointmentDetailsHeaderBinding((ConstraintLayout) rootView, doneIndicator,
          tvDate, tvFunnelName);
    }
    // Only the first missing id in lookup order is reported. If tvDate and tvFunnelName are both
    // absent, the message names tvDate, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
