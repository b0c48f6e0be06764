/*
 * Inflates or wraps the item_appointment_details_contact view tree, holding its LinearLayout root
 * and a single TextView. inflate creates the tree and calls bind, which finds the TextView by ID
 * and throws a NullPointerException naming that ID if it is absent.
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

/**
 * Views of item_appointment_details_contact.
 */
public final class ItemAppointmentDetailsContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContactDetails;

  /**
   * Private, with bind as its only caller, so tvContactDetails is never null.
   */
  private ItemAppointmentDetailsContactBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvContactDetails) {
    this.rootView = rootView;
    this.tvContactDetails = tvContactDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppointmentDetailsContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppointmentDetailsContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the item root, not the parent, is returned; the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.item_appointment_details_contact, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppointmentDetailsContactBinding bind(@NonNull View rootView) {
    int id;
    // With one child, the only break out of the block is a missing tvContactDetails, so the
    // message always names that ID.
    missingId: {
      id = R.id.tvContactDetails;
      TextView tvContactDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvContactDetails == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ItemAppointmentDetailsContactBinding((LinearLayout) rootView, tvContactDetails);
    }
    // Builds the full resource name of the missing ID for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
