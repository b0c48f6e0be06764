/*
 * Connects the appointments-list layout to code. inflate builds it from
 * R.layout.fragment_appointments_list, and bind collects the add-service Button, the empty-state
 * LinearLayout, a booking BaseButton and the RecyclerView. It also builds two nested bindings, one
 * for the loading view and one for the toolbar. Each nested binding is created inside bind right
 * after its host view is found, so LoadingViewBinding.bind runs before rvAppointments and toolbar
 * are looked up. The finished object holds only these final references and the root.
 */
package com.bridelor.consumers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridelor.consumers.R;
import com.bridelor.consumers.ui.base.BaseButton;

public final class FragmentAppointmentsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAddService;

  @NonNull
  public final BaseButton btnBookServiceEmptyView;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final LoadingViewBinding loadingView;

  @NonNull
  public final RecyclerView rvAppointments;

  @NonNull
  public final ToolbarBinding toolbar;

  private FragmentAppointmentsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAddService, @NonNull BaseButton btnBookServiceEmptyView,
      @NonNull LinearLayout emptyView, @NonNull LoadingViewBinding loadingView,
      @NonNull RecyclerView rvAppointments, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.btnAddService = btnAddService;
    this.btnBookServiceEmptyView = btnBookServiceEmptyView;
    this.emptyView = emptyView;
    this.loadingView = loadingView;
    this.rvAppointments = rvAppointments;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppointmentsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppointmentsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root correct layout params. The
    // addView below attaches it only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_appointments_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppointmentsListBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup. When a break leaves the block, the exception reports the
    // first ID in this order that was not found.
    missingId: {
      id = R.id.btnAddService;
      Button btnAddService = ViewBindings.findChildViewById(rootView, id);
      if (btnAddService == null) {
        break missingId;
      }

      id = R.id.btnBookServiceEmptyView;
      // The returned view is cast to the assignment type. A view with this ID that is not a
      // BaseButton raises a ClassCastException here instead of the missing-ID error.
      BaseButton btnBookServiceEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (btnBookServiceEmptyView == null) {
        break missingId;
      }

      id = R.id.emptyView;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // The found view becomes the root of a LoadingViewBinding. Its inner views are read through
      // the loadingView field, not directly from this class.
      LoadingViewBinding binding_loadingView = LoadingViewBinding.bind(loadingView);

      id = R.id.rvAppointments;
      RecyclerView rvAppointments = ViewBindings.findChildViewById(rootView, id);
      if (rvAppointments == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // toolbar is looked up as a plain View and then passed to ToolbarBinding.bind. The field
      // keeps that binding, not the raw view.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The ConstraintLayout cast also fixes the type that getRoot returns.
      return new FragmentAppointmentsListBinding((ConstraintLayout) rootView, btnAddService,
          btnBookServiceEmptyView, emptyView, binding_loadingView, rvAppointments,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
