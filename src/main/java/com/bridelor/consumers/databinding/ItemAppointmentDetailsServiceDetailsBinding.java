/*
 * Binds the item_appointment_details_service_details layout: a LinearLayout root holding
 * containers, separators, icons, price and payment texts, and one included loading view. inflate
 * builds the tree and hands it to bind. bind looks up the required children one by one in a fixed
 * order and stops at the first that is absent. The included view is found as a plain View and then
 * passed to LoadingViewBinding.bind, so the finished binding exposes that part as its own binding
 * object. Every field is assigned once in the private constructor, and an instance exists only
 * when all lookups succeed.
 */
package com.bridelor.consumers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridelor.consumers.R;

public final class ItemAppointmentDetailsServiceDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to LinearLayout, so a root of another type
   * throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as LinearLayout, so code that fills it can add or remove child views directly without
   * casting.
   */
  @NonNull
  public final LinearLayout appointmentServicesContainer;

  @NonNull
  public final LinearLayout devicesContainer;

  /**
   * Held with its concrete ConstraintLayout type as found in bind. Like the other final fields, it
   * points at the same view for the binding's whole life.
   */
  @NonNull
  public final ConstraintLayout followupContainer;

  /**
   * Stored as plain View, so without a cast only View methods such as setVisibility are available.
   */
  @NonNull
  public final View followupSeparator;

  @NonNull
  public final ImageView icFollowupDisclosure;

  @NonNull
  public final ImageView icInvoiceDisclosure;

  /**
   * Typed as AppCompatImageView, unlike the other icons, which are plain ImageView, so
   * AppCompat-specific calls need no cast.
   */
  @NonNull
  public final AppCompatImageView ivCCIcon;

  @NonNull
  public final ImageView ivFollowup;

  @NonNull
  public final ImageView ivSendInvoice;

  /**
   * Holds the binding that LoadingViewBinding.bind built for the included view, not the view
   * itself. Its children are reached through that object.
   */
  @NonNull
  public final LoadingViewBinding loadingView;

  @NonNull
  public final View priceEstimationSeparator;

  /**
   * Like the other containers, held as ConstraintLayout so constraint-specific calls on it need no
   * cast.
   */
  @NonNull
  public final ConstraintLayout sendInvoiceContainer;

  @NonNull
  public final View sendInvoiceSeparator;

  @NonNull
  public final ConstraintLayout subtotalContainer;

  /**
   * A ConstraintLayout Group draws nothing itself. Setting its visibility applies to every view it
   * references in its parent layout.
   */
  @NonNull
  public final Group subtotalGroup;

  @NonNull
  public final View subtotalSeparator;

  @NonNull
  public final ConstraintLayout totalPaidContainer;

  @NonNull
  public final View totalPaidSeparator;

  @NonNull
  public final ConstraintLayout totalPriceEstimationContainer;

  @NonNull
  public final TextView tvCCNumber;

  @NonNull
  public final TextView tvPaidWith;

  /**
   * tvSubtotal and tvSubtotalLabel are separate views, so a value and its caption can be set
   * independently.
   */
  @NonNull
  public final TextView tvSubtotal;

  @NonNull
  public final TextView tvSubtotalLabel;

  @NonNull
  public final TextView tvTotalPaid;

  @NonNull
  public final TextView tvTotalPaidLabel;

  @NonNull
  public final TextView tvTotalPriceEstimation;

  @NonNull
  public final TextView tvTotalPriceEstimationLabel;

  /**
   * Private, so instances come only from bind after every lookup has returned non-null. The
   * argument order must match the call at the end of bind.
   */
  private ItemAppointmentDetailsServiceDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout appointmentServicesContainer,
      @NonNull LinearLayout devicesContainer, @NonNull ConstraintLayout followupContainer,
      @NonNull View followupSeparator, @NonNull ImageView icFollowupDisclosure,
      @NonNull ImageView icInvoiceDisclosure, @NonNull AppCompatImageView ivCCIcon,
      @NonNull ImageView ivFollowup, @NonNull ImageView ivSendInvoice,
      @NonNull LoadingViewBinding loadingView, @NonNull View priceEstimationSeparator,
      @NonNull ConstraintLayout sendInvoiceContainer, @NonNull View sendInvoiceSeparator,
      @NonNull ConstraintLayout subtotalContainer, @NonNull Group subtotalGroup,
      @NonNull View subtotalSeparator, @NonNull ConstraintLayout totalPaidContainer,
      @NonNull View totalPaidSeparator,
      @NonNull ConstraintLayout totalPriceEstimationContainer, @NonNull TextView tvCCNumber,
      @NonNull TextView tvPaidWith, @NonNull TextView tvSubtotal, @NonNull TextView tvSubtotalLabel,
      @NonNull TextView tvTotalPaid, @NonNull TextView tvTotalPaidLabel,
      @NonNull TextView tvTotalPriceEstimation, @NonNull TextView tvTotalPriceEstimationLabel) {
    this.rootView = rootView;
    this.appointmentServicesContainer = appointmentServicesContainer;
    this.devicesContainer = devicesContainer;
    this.followupContainer = followupContainer;
    this.followupSeparator = followupSeparator;
    this.icFollowupDisclosure = icFollowupDisclosure;
    this.icInvoiceDisclosure = icInvoiceDisclosure;
    this.ivCCIcon = ivCCIcon;
    this.ivFollowup = ivFollowup;
    this.ivSendInvoice = ivSendInvoice;
    this.loadingView = loadingView;
    this.priceEstimationSeparator = priceEstimationSeparator;
    this.sendInvoiceContainer = sendInvoiceContainer;
    this.sendInvoiceSeparator = sendInvoiceSeparator;
    this.subtotalContainer = subtotalContainer;
    this.subtotalGroup = subtotalGroup;
    this.subtotalSeparator = subtotalSeparator;
    this.totalPaidContainer = totalPaidContainer;
    this.totalPaidSeparator = totalPaidSeparator;
    this.totalPriceEstimationContainer = totalPriceEstimationContainer;
    this.tvCCNumber = tvCCNumber;
    this.tvPaidWith = tvPaidWith;
    this.tvSubtotal = tvSubtotal;
    this.tvSubtotalLabel = tvSubtotalLabel;
    this.tvTotalPaid = tvTotalPaid;
    this.tvTotalPaidLabel = tvTotalPaidLabel;
    this.tvTotalPriceEstimation = tvTotalPriceEstimation;
    this.tvTotalPriceEstimationLabel = tvTotalPriceEstimationLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppointmentDetailsServiceDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the inflated root gets no parent-derived layout
    // parameters until a caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppointmentDetailsServiceDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets inflation use its layout parameters, while attaching is held false
    // so the addView below decides. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_appointment_details_service_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppointmentDetailsServiceDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID so the error can name it.
    int id;
    missingId: {
      id = R.id.appointmentServicesContainer;
      // Each lookup stores its id in id before searching, so a break always leaves id naming the
      // child that was not found. The found view is then assigned to the declared type, and a
      // layout holding a different class throws ClassCastException here.
      LinearLayout appointmentServicesContainer = ViewBindings.findChildViewById(rootView, id);
      if (appointmentServicesContainer == null) {
        break missingId;
      }

      id = R.id.devicesContainer;
      LinearLayout devicesContainer = ViewBindings.findChildViewById(rootView, id);
      if (devicesContainer == null) {
        break missingId;
      }

      id = R.id.followupContainer;
      ConstraintLayout followupContainer = ViewBindings.findChildViewById(rootView, id);
      if (followupContainer == null) {
        break missingId;
      }

      id = R.id.followupSeparator;
      View followupSeparator = ViewBindings.findChildViewById(rootView, id);
      if (followupSeparator == null) {
        break missingId;
      }

      id = R.id.icFollowupDisclosure;
      ImageView icFollowupDisclosure = ViewBindings.findChildViewById(rootView, id);
      if (icFollowupDisclosure == null) {
        break missingId;
      }

      id = R.id.icInvoiceDisclosure;
      ImageView icInvoiceDisclosure = ViewBindings.findChildViewById(rootView, id);
      if (icInvoiceDisclosure == null) {
        break missingId;
      }

      id = R.id.ivCCIcon;
      AppCompatImageView ivCCIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCCIcon == null) {
        break missingId;
      }

      id = R.id.ivFollowup;
      ImageView ivFollowup = ViewBindings.findChildViewById(rootView, id);
      if (ivFollowup == null) {
        break missingId;
      }

      id = R.id.ivSendInvoice;
      ImageView ivSendInvoice = ViewBindings.findChildViewById(rootView, id);
      if (ivSendInvoice == null) {
        break missingId;
      }

      id = R.id.loadingView;
      // The included layout is first found as a plain View, with the same missing-id handling as
      // the other children.
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // The include is bound here, partway through the lookups. Anything this throws leaves bind
      // at once, before priceEstimationSeparator and the later children are searched.
      LoadingViewBinding binding_loadingView = LoadingViewBinding.bind(loadingView);

      id = R.id.priceEstimationSeparator;
      View priceEstimationSeparator = ViewBindings.findChildViewById(rootView, id);
      if (priceEstimationSeparator == null) {
        break missingId;
      }

      id = R.id.sendInvoiceContainer;
      ConstraintLayout sendInvoiceContainer = ViewBindings.findChildViewById(rootView, id);
      if (sendInvoiceContainer == null) {
        break missingId;
      }

      id = R.id.sendInvoiceSeparator;
      View sendInvoiceSeparator = ViewBindings.findChildViewById(rootView, id);
      if (sendInvoiceSeparator == null) {
        break missingId;
      }

      id = R.id.subtotalContainer;
      ConstraintLayout subtotalContainer = ViewBindings.findChildViewById(rootView, id);
      if (subtotalContainer == null) {
        break missingId;
      }

      id = R.id.subtotalGroup;
      // A Group is itself a child view with an id, so it is found the same way as the visible
      // views.
      Group subtotalGroup = ViewBindings.findChildViewById(rootView, id);
      if (subtotalGroup == null) {
        break missingId;
      }

      id = R.id.subtotalSeparator;
      View subtotalSeparator = ViewBindings.findChildViewById(rootView, id);
      if (subtotalSeparator == null) {
        break missingId;
      }

      id = R.id.totalPaidContainer;
      ConstraintLayout totalPaidContainer = ViewBindings.findChildViewById(rootView, id);
      if (totalPaidContainer == null) {
        break missingId;
      }

      id = R.id.totalPaidSeparator;
      View totalPaidSeparator = ViewBindings.findChildViewById(rootView, id);
      if (totalPaidSeparator == null) {
        break missingId;
      }

      id = R.id.totalPriceEstimationContainer;
      ConstraintLayout totalPriceEstimationContainer = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceEstimationContainer == null) {
        break missingId;
      }

      id = R.id.tvCCNumber;
      TextView tvCCNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCCNumber == null) {
        break missingId;
      }

      id = R.id.tvPaidWith;
      TextView tvPaidWith = ViewBindings.findChildViewById(rootView, id);
      if (tvPaidWith == null) {
        break missingId;
      }

      id = R.id.tvSubtotal;
      TextView tvSubtotal = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtotal == null) {
        break missingId;
      }

      id = R.id.tvSubtotalLabel;
      TextView tvSubtotalLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtotalLabel == null) {
        break missingId;
      }

      id = R.id.tvTotalPaid;
      TextView tvTotalPaid = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPaid == null) {
        break missingId;
      }

      id = R.id.tvTotalPaidLabel;
      TextView tvTotalPaidLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPaidLabel == null) {
        break missingId;
      }

      id = R.id.tvTotalPriceEstimation;
      TextView tvTotalPriceEstimation = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPriceEstimation == null) {
        break missingId;
      }

      id = R.id.tvTotalPriceEstimationLabel;
      TextView tvTotalPriceEstimationLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPriceEstimationLabel == null) {
        break missingId;
      }

      // Reached only when all 27 lookups succeeded. The root is cast to LinearLayout here, and the
      // include is passed on as its binding.
      return new ItemAppointmentDetailsServiceDetailsBinding((LinearLayout) rootView,
          appointmentServicesContainer, devicesContainer, followupContainer, followupSeparator,
          icFollowupDisclosure, icInvoiceDisclosure, ivCCIcon, ivFollowup, ivSendInvoice,
          binding_loadingView, priceEstimationSeparator, sendInvoiceContainer,
          sendInvoiceSeparator, subtotalContainer, subtotalGroup, subtotalSeparator,
          totalPaidContainer, totalPaidSeparator, totalPriceEstimationContainer, tvCCNumber,
          tvPaidWith, tvSubtotal, tvSubtotalLabel, tvTotalPaid, tvTotalPaidLabel,
          tvTotalPriceEstimation, tvTotalPriceEstimationLabel);
    }
    // getResourceName turns the stored int id into its package:type/entry name. For example, a
    // layout lacking both tvSubtotal and tvTotalPaid is reported as missing tvSubtotal, the
    // earlier of the two in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
