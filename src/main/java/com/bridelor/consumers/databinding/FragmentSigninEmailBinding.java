/*
 * Inflates or wraps the fragment_signin_email view tree and exposes its LinearLayout root, a
 * BaseButton and a CustomInputField. inflate builds the tree and delegates to bind, which resolves
 * btnNext and then etEmail by ID and throws naming the first of them that is missing.
 */
package com.bridelor.consumers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridelor.consumers.R;
import com.bridelor.consumers.ui.base.BaseButton;
import com.bridelor.consumers.ui.common.CustomInputField;

/**
 * Views of fragment_signin_email. btnNext is a BaseButton, so it can show the loading state.
 */
public final class FragmentSigninEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseButton btnNext;

  @NonNull
  public final CustomInputField etEmail;

  /**
   * Private and used only by bind after both lookups succeed, so neither field is null.
   */
  private FragmentSigninEmailBinding(@NonNull LinearLayout rootView, @NonNull BaseButton btnNext,
      @NonNull CustomInputField etEmail) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etEmail = etEmail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSigninEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSigninEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root that bind casts; parent
    // is passed only to supply layout params.
    View root = inflater.inflate(R.layout.fragment_signin_email, parent, false);
    // A true flag requires a non-null parent, else addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSigninEmailBinding bind(@NonNull View rootView) {
    int id;
    // id records the lookup in progress; if btnNext is missing, etEmail is never searched and the
    // message names btnNext.
    missingId: {
      id = R.id.btnNext;
      BaseButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.etEmail;
      // The found view must be a CustomInputField or assigning the generic result throws
      // ClassCastException.
      CustomInputField etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout for this cast to succeed.
      return new FragmentSigninEmailBinding((LinearLayout) rootView, btnNext, etEmail);
    }
    // The numeric ID is turned into its full resource name so the exception says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
