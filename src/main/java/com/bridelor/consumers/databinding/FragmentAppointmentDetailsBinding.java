/*
 * Binds the appointment-details layout to typed fields. inflate builds the view tree from
 * R.layout.fragment_appointment_details and passes it to bind. bind finds the back ImageView, the
 * loading view and the RecyclerView below the root and stores them in final fields. The loading
 * view is wrapped in its own LoadingViewBinding, so its children are reached through that nested
 * object. After construction the object only holds these references, and getRoot returns the
 * ConstraintLayout at the top.
 */
package com.bridelor.consumers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridelor.consumers.R;

public final class FragmentAppointmentDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LoadingViewBinding loadingView;

  @NonNull
  public final RecyclerView rvAppointmentDetails;

  private FragmentAppointmentDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull LoadingViewBinding loadingView,
      @NonNull RecyclerView rvAppointmentDetails) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.loadingView = loadingView;
    this.rvAppointmentDetails = rvAppointmentDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppointmentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppointmentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout params from the parent
    // without adding the view. Attaching happens below only when asked for, and then parent must
    // not be null.
    View root = inflater.inflate(R.layout.fragment_appointment_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppointmentDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup. A break therefore leaves id naming the
    // first view not found, checked in the order below.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      LoadingViewBinding binding_loadingView = LoadingViewBinding.bind(loadingView);

      id = R.id.rvAppointmentDetails;
      RecyclerView rvAppointmentDetails = ViewBindings.findChildViewById(rootView, id);
      if (rvAppointmentDetails == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout; any other root fails
      // here with a ClassCastException.
      return new FragmentAppointmentDetailsBinding((ConstraintLayout) rootView, btnBack,
          binding_loadingView, rvAppointmentDetails);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
