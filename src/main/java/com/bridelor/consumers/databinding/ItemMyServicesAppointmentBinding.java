/*
 * Binds the appointment item layout: a ConstraintLayout root with seven child views, four of them
 * TextViews and three plain Views. inflate creates the tree from the layout resource and passes it
 * to bind. bind looks up each child by ID in the order of the fields and builds the object only
 * when all seven are found. The fields are final and set once in the private constructor, so a
 * binding always points at the views of the tree it was made from.
 */
package com.bridelor.consumers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridelor.consumers.R;

/**
 * Views of item_my_services_appointment. topBackground has a shape (GradientDrawable) background.
 */
public final class ItemMyServicesAppointmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnDisclosure;

  /**
   * Typed as View rather than a subclass, so only View members are reachable without a cast; the
   * same holds for line and topBackground.
   */
  @NonNull
  public final View circle;

  @NonNull
  public final View line;

  @NonNull
  public final View topBackground;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTitle;

  private ItemMyServicesAppointmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnDisclosure, @NonNull View circle, @NonNull View line,
      @NonNull View topBackground, @NonNull TextView tvAddress, @NonNull TextView tvDate,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnDisclosure = btnDisclosure;
    this.circle = circle;
    this.line = line;
    this.topBackground = topBackground;
    this.tvAddress = tvAddress;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyServicesAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers without a container: the result is not attached, and its root
    // has no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyServicesAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater apply the parent's layout params to
    // the root without adding it. Adding happens separately below, and only when asked.
    View root = inflater.inflate(R.layout.item_my_services_appointment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyServicesAppointmentBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out with id set to that view, so a layout lacking both tvDate
    // and tvTitle reports only tvDate.
    missingId: {
      id = R.id.btnDisclosure;
      TextView btnDisclosure = ViewBindings.findChildViewById(rootView, id);
      if (btnDisclosure == null) {
        break missingId;
      }

      id = R.id.circle;
      View circle = ViewBindings.findChildViewById(rootView, id);
      if (circle == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.topBackground;
      View topBackground = ViewBindings.findChildViewById(rootView, id);
      if (topBackground == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root of the given tree is not a
      // ConstraintLayout.
      return new ItemMyServicesAppointmentBinding((ConstraintLayout) rootView, btnDisclosure,
          circle, line, topBackground, tvAddress, tvDate, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
