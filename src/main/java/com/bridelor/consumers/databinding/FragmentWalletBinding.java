/*
 * Inflates or wraps the fragment_wallet view tree and keeps typed references to its LinearLayout
 * root and eight children: two ImageViews, a Button and five TextViews. Both inflate overloads end
 * in bind, which looks up each child by ID in declaration order and either returns a fully
 * populated binding or throws a NullPointerException naming the first ID it could not find.
 */
package com.bridelor.consumers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridelor.consumers.R;

/**
 * Views of fragment_wallet: credit amount, descriptions, referral link and booking button.
 */
public final class FragmentWalletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ImageView, so the layout element with this ID must be an ImageView or one of its
   * subclasses.
   */
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Button btnBook;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDescription2;

  @NonNull
  public final TextView tvRedeem;

  @NonNull
  public final TextView tvRefferalLink;

  @NonNull
  public final TextView tvWalletAmount;

  /**
   * Private, so instances come only from bind, after all eight lookups have returned views.
   */
  private FragmentWalletBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull Button btnBook, @NonNull ImageView ivIcon, @NonNull TextView tvDescription,
      @NonNull TextView tvDescription2, @NonNull TextView tvRedeem,
      @NonNull TextView tvRefferalLink, @NonNull TextView tvWalletAmount) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnBook = btnBook;
    this.ivIcon = ivIcon;
    this.tvDescription = tvDescription;
    this.tvDescription2 = tvDescription2;
    this.tvRedeem = tvRedeem;
    this.tvRefferalLink = tvRefferalLink;
    this.tvWalletAmount = tvWalletAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root is returned detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because with true the inflater would return the parent, and bind
    // would cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_wallet, parent, false);
    // Requires a non-null parent when true; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWalletBinding bind(@NonNull View rootView) {
    // Set before each lookup so the failure path below knows which ID was being searched. For
    // example, if tvRedeem is missing, the five lookups before it succeed, the break leaves id at
    // R.id.tvRedeem, and the two after it never run.
    int id;
    missingId: {
      id = R.id.btnBack;
      // A view with this ID that is not an ImageView fails the cast on the generic return value
      // with ClassCastException rather than yielding null.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnBook;
      // Must be a Button; a mismatched widget type throws ClassCastException here.
      Button btnBook = ViewBindings.findChildViewById(rootView, id);
      if (btnBook == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvDescription2;
      TextView tvDescription2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription2 == null) {
        break missingId;
      }

      id = R.id.tvRedeem;
      TextView tvRedeem = ViewBindings.findChildViewById(rootView, id);
      if (tvRedeem == null) {
        break missingId;
      }

      id = R.id.tvRefferalLink;
      TextView tvRefferalLink = ViewBindings.findChildViewById(rootView, id);
      if (tvRefferalLink == null) {
        break missingId;
      }

      id = R.id.tvWalletAmount;
      TextView tvWalletAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletAmount == null) {
        break missingId;
      }

      // Reached only when all eight views were found; the root has to be a LinearLayout for the
      // cast.
      return new FragmentWalletBinding((LinearLayout) rootView, btnBack, btnBook, ivIcon,
          tvDescription, tvDescription2, tvRedeem, tvRefferalLink, tvWalletAmount);
    }
    // The resource name carries package, type and entry, so the message identifies the layout ID
    // that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
