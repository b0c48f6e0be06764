/*
 * Inflates or wraps the fragment_settings view tree and keeps references to its LinearLayout root,
 * five SettingsRowView rows and one TextView. The inflate overloads create the tree and delegate
 * to bind; bind finds every child by ID in a fixed order and either returns a fully populated
 * binding or throws naming the first ID it could not find.
 */
package com.bridelor.consumers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridelor.consumers.R;
import com.bridelor.consumers.ui.home.settings.SettingsRowView;

/**
 * Views of fragment_settings: the user name and one SettingsRowView per settings screen.
 */
public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SettingsRowView btnAbout;

  @NonNull
  public final SettingsRowView btnContact;

  @NonNull
  public final SettingsRowView btnProfile;

  @NonNull
  public final SettingsRowView btnRefferal;

  @NonNull
  public final SettingsRowView btnWallet;

  @NonNull
  public final TextView tvUsername;

  /**
   * Private, with bind as its only caller, so all six child fields are set and non-null.
   */
  private FragmentSettingsBinding(@NonNull LinearLayout rootView, @NonNull SettingsRowView btnAbout,
      @NonNull SettingsRowView btnContact, @NonNull SettingsRowView btnProfile,
      @NonNull SettingsRowView btnRefferal, @NonNull SettingsRowView btnWallet,
      @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.btnAbout = btnAbout;
    this.btnContact = btnContact;
    this.btnProfile = btnProfile;
    this.btnRefferal = btnRefferal;
    this.btnWallet = btnWallet;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself; attaching happens on the
    // next lines so that bind always receives that root.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Tracks the ID of the lookup in progress so that, after a break out of the block, the error
    // names the view that failed.
    int id;
    missingId: {
      id = R.id.btnAbout;
      // The custom SettingsRowView is found like any widget; a view with this ID of another type
      // fails the cast on the generic result with ClassCastException.
      SettingsRowView btnAbout = ViewBindings.findChildViewById(rootView, id);
      if (btnAbout == null) {
        break missingId;
      }

      id = R.id.btnContact;
      SettingsRowView btnContact = ViewBindings.findChildViewById(rootView, id);
      if (btnContact == null) {
        break missingId;
      }

      id = R.id.btnProfile;
      SettingsRowView btnProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnProfile == null) {
        break missingId;
      }

      id = R.id.btnRefferal;
      SettingsRowView btnRefferal = ViewBindings.findChildViewById(rootView, id);
      if (btnRefferal == null) {
        break missingId;
      }

      id = R.id.btnWallet;
      SettingsRowView btnWallet = ViewBindings.findChildViewById(rootView, id);
      if (btnWallet == null) {
        break missingId;
      }

      id = R.id.tvUsername;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // Only reached when all six lookups succeeded; the root must be a LinearLayout for this
      // cast.
      return new FragmentSettingsBinding((LinearLayout) rootView, btnAbout, btnContact, btnProfile,
          btnRefferal, btnWallet, tvUsername);
    }
    // The full resource name built here, for example a package-qualified id/btnWallet entry, is
    // appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
