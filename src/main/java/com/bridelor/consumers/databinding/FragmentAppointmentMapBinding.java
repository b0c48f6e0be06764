/*
 * Holds typed references to seven views below a ConstraintLayout root: a background View, a pin
 * ImageView and five TextViews. inflate creates the tree from R.layout.fragment_appointment_map
 * and hands it to bind. bind resolves every ID in a fixed order. It either returns an object with
 * all fields set or throws before building one. No field can be null after construction, and the
 * object keeps no other state.
 */
package com.bridelor.consumers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridelor.consumers.R;

public final class FragmentAppointmentMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View addressBackground;

  @NonNull
  public final ImageView ivMapPin;

  @NonNull
  public final TextView tvAMPM;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvEta;

  @NonNull
  public final TextView tvEtaLabel;

  @NonNull
  public final TextView tvTitle;

  private FragmentAppointmentMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull View addressBackground, @NonNull ImageView ivMapPin, @NonNull TextView tvAMPM,
      @NonNull TextView tvAddress, @NonNull TextView tvEta, @NonNull TextView tvEtaLabel,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.addressBackground = addressBackground;
    this.ivMapPin = ivMapPin;
    this.tvAMPM = tvAMPM;
    this.tvAddress = tvAddress;
    this.tvEta = tvEta;
    this.tvEtaLabel = tvEtaLabel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppointmentMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppointmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. When attachToParent is true, the root is added
    // afterwards, and a null parent would then make addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_appointment_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppointmentMapBinding bind(@NonNull View rootView) {
    int id;
    // Worked case: if addressBackground and ivMapPin resolve but tvAMPM does not, id still equals
    // R.id.tvAMPM at the break. The exception below carries that ID's full resource name, and the
    // later IDs are never looked up.
    missingId: {
      id = R.id.addressBackground;
      // Stored as a plain View, so a view of any class with this ID passes.
      View addressBackground = ViewBindings.findChildViewById(rootView, id);
      if (addressBackground == null) {
        break missingId;
      }

      id = R.id.ivMapPin;
      ImageView ivMapPin = ViewBindings.findChildViewById(rootView, id);
      if (ivMapPin == null) {
        break missingId;
      }

      id = R.id.tvAMPM;
      TextView tvAMPM = ViewBindings.findChildViewById(rootView, id);
      if (tvAMPM == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvEta;
      TextView tvEta = ViewBindings.findChildViewById(rootView, id);
      if (tvEta == null) {
        break missingId;
      }

      id = R.id.tvEtaLabel;
      TextView tvEtaLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvEtaLabel == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout. A layout whose top view has another class fails here
      // even when all seven children exist.
      return new FragmentAppointmentMapBinding((ConstraintLayout) rootView, addressBackground,
          ivMapPin, tvAMPM, tvAddress, tvEta, tvEtaLabel, tvTitle);
    }
    // This is reached only through a break, so no object exists yet. getResourceName turns the
    // numeric ID into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
