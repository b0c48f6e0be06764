/*
 * Inflates or wraps the item_appointment_details_footer view tree, holding its FrameLayout root
 * and one Button. inflate builds the tree and delegates to bind, which finds btnReschedule by ID
 * and throws a NullPointerException naming that ID when it is not there.
 */
package com.bridelor.consumers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridelor.consumers.R;

/**
 * Views of item_appointment_details_footer.
 */
public final class ItemAppointmentDetailsFooterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnReschedule;

  /**
   * Private and reached only from bind once btnReschedule has been found, so both fields are
   * non-null.
   */
  private ItemAppointmentDetailsFooterBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnReschedule) {
    this.rootView = rootView;
    this.btnReschedule = btnReschedule;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppointmentDetailsFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppointmentDetailsFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that bind receives the FrameLayout root and not the parent.
    View root = inflater.inflate(R.layout.item_appointment_details_footer, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppointmentDetailsFooterBinding bind(@NonNull View rootView) {
    int id;
    // The single lookup means any break comes from btnReschedule being missing.
    missingId: {
      id = R.id.btnReschedule;
      // A view with this ID that is not a Button throws ClassCastException instead of returning
      // null.
      Button btnReschedule = ViewBindings.findChildViewById(rootView, id);
      if (btnReschedule == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new ItemAppointmentDetailsFooterBinding((FrameLayout) rootView, btnReschedule);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
