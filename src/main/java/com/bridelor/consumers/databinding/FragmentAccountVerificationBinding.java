/*
 * Gives typed access to fragment_account_verification's resend button, PIN entry field, loader
 * overlay, code error text and email text, under a FrameLayout root. Both inflate overloads end in
 * bind, which checks each id in field order and builds the binding only when all five are found. A
 * missing one raises NullPointerException naming it.
 */
package com.bridelor.consumers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.bridelor.consumers.R;

/**
 * Views of fragment_account_verification. loader is an overlay whose visibility is the loading
 * state.
 */
public final class FragmentAccountVerificationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnResendCode;

  @NonNull
  public final PinEntryEditText etCode;

  @NonNull
  public final FrameLayout loader;

  @NonNull
  public final TextView tvCodeError;

  @NonNull
  public final TextView tvEmail;

  /**
   * Private; the only caller is bind, after its five lookups succeed.
   */
  private FragmentAccountVerificationBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnResendCode, @NonNull PinEntryEditText etCode,
      @NonNull FrameLayout loader, @NonNull TextView tvCodeError, @NonNull TextView tvEmail) {
    this.rootView = rootView;
    this.btnResendCode = btnResendCode;
    this.etCode = etCode;
    this.loader = loader;
    this.tvCodeError = tvCodeError;
    this.tvEmail = tvEmail;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so attachment happens only through addView. addView is called on
    // parent, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_account_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountVerificationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order btnResendCode, etCode, loader, tvCodeError, tvEmail. The block ends
    // at the first null with id holding that view's id; for example, no loader gives a message
    // naming id/loader.
    missingId: {
      id = R.id.btnResendCode;
      TextView btnResendCode = ViewBindings.findChildViewById(rootView, id);
      if (btnResendCode == null) {
        break missingId;
      }

      id = R.id.etCode;
      // etCode must be a PinEntryEditText: a view of another class with this id throws
      // ClassCastException on assignment.
      PinEntryEditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.loader;
      FrameLayout loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.tvCodeError;
      TextView tvCodeError = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeError == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      return new FragmentAccountVerificationBinding((FrameLayout) rootView, btnResendCode, etCode,
          loader, tvCodeError, tvEmail);
    }
    // Resolves the id left by the failed lookup to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
