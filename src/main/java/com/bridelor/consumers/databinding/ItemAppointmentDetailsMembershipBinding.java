/*
 * Binds the item_appointment_details_membership layout, whose one required child is a ComposeView
 * under a ConstraintLayout root. inflate builds the view tree and hands it to bind, which finds
 * that child and stores it beside the root.
 */
package com.bridelor.consumers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridelor.consumers.R;

public final class ItemAppointmentDetailsMembershipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ComposeView renders Jetpack Compose content inside this View-based layout. bind guarantees
   * it is present, so callers can use it without a null check.
   */
  @NonNull
  public final ComposeView conposeView;

  private ItemAppointmentDetailsMembershipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView conposeView) {
    this.rootView = rootView;
    this.conposeView = conposeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppointmentDetailsMembershipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppointmentDetailsMembershipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout parameters. Adding the view to it happens below when
    // requested, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.item_appointment_details_membership, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppointmentDetailsMembershipBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID so the error can name it.
    int id;
    missingId: {
      id = R.id.conposeView;
      ComposeView conposeView = ViewBindings.findChildViewById(rootView, id);
      if (conposeView == null) {
        break missingId;
      }

      return new ItemAppointmentDetailsMembershipBinding((ConstraintLayout) rootView, conposeView);
    }
    // Reached only through the break, when conposeView is absent. Its id becomes its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
