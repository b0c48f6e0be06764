/*
 * Inflates or wraps the item_appointment_details_technician view tree, whose root is a
 * ConstraintLayout, and keeps typed references to nine children: two Buttons, two plain Views, an
 * ImageView, a FrameLayout and three TextViews. inflate builds the tree and hands it to bind,
 * which resolves the children by ID in declaration order and throws naming the first one missing,
 * so a returned binding always holds all nine.
 */
package com.bridelor.consumers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridelor.consumers.R;

/**
 * Views of item_appointment_details_technician. The map fragment goes into R.id.mapView inside
 * mapViewContainer.
 */
public final class ItemAppointmentDetailsTechnicianBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnChat;

  @NonNull
  public final Button btnTip;

  /**
   * Typed as plain View, so any widget with this ID satisfies the lookup.
   */
  @NonNull
  public final View clickableOverlay;

  @NonNull
  public final ImageView ivAvatar;

  /**
   * A FrameLayout, so code can add child views into it at runtime.
   */
  @NonNull
  public final FrameLayout mapViewContainer;

  /**
   * Also a plain View; only its presence is checked, not its widget type.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRating;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind calls it only after all nine lookups have returned views.
   */
  private ItemAppointmentDetailsTechnicianBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnChat, @NonNull Button btnTip, @NonNull View clickableOverlay,
      @NonNull ImageView ivAvatar, @NonNull FrameLayout mapViewContainer, @NonNull View separator,
      @NonNull TextView tvName, @NonNull TextView tvRating, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnChat = btnChat;
    this.btnTip = btnTip;
    this.clickableOverlay = clickableOverlay;
    this.ivAvatar = ivAvatar;
    this.mapViewContainer = mapViewContainer;
    this.separator = separator;
    this.tvName = tvName;
    this.tvRating = tvRating;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppointmentDetailsTechnicianBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppointmentDetailsTechnicianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the ConstraintLayout root, which bind casts;
    // passing parent keeps the layout params consistent with that container.
    View root = inflater.inflate(R.layout.item_appointment_details_technician, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppointmentDetailsTechnicianBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. For example, if ivAvatar is missing, btnChat, btnTip
    // and clickableOverlay are found, the fourth lookup breaks with id at R.id.ivAvatar, the later
    // five are skipped, and the message names ivAvatar.
    int id;
    missingId: {
      id = R.id.btnChat;
      // The generic result is cast to Button on assignment, so a view of another type with this ID
      // throws ClassCastException.
      Button btnChat = ViewBindings.findChildViewById(rootView, id);
      if (btnChat == null) {
        break missingId;
      }

      id = R.id.btnTip;
      Button btnTip = ViewBindings.findChildViewById(rootView, id);
      if (btnTip == null) {
        break missingId;
      }

      id = R.id.clickableOverlay;
      View clickableOverlay = ViewBindings.findChildViewById(rootView, id);
      if (clickableOverlay == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.mapViewContainer;
      // Must be a FrameLayout or one of its subclasses; any other type fails the cast here.
      FrameLayout mapViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapViewContainer == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRating;
      TextView tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root has to be a ConstraintLayout; a LinearLayout or FrameLayout root would throw
      // ClassCastException.
      return new ItemAppointmentDetailsTechnicianBinding((ConstraintLayout) rootView, btnChat,
          btnTip, clickableOverlay, ivAvatar, mapViewContainer, separator, tvName, tvRating,
          tvTitle);
    }
    // Turns the failing numeric ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
