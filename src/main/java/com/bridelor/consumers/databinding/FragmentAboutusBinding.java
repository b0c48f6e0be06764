/*
 * Gives typed access to fragment_aboutus's back button, two SettingsRowView rows, the
 * preference-row container, the notifications switch and the version text, all under a ScrollView
 * root. inflate builds the tree and passes the root to bind. bind resolves each id in turn and
 * either returns a complete binding or throws, naming the first id it could not find. Fields are
 * final and set once, so the binding holds the same view objects for its whole life.
 */
package com.bridelor.consumers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridelor.consumers.R;
import com.bridelor.consumers.ui.home.settings.SettingsRowView;

/**
 * Views of fragment_aboutus: terms row, push switch with its preference rows, logout and version.
 */
public final class FragmentAboutusBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final SettingsRowView logout;

  @NonNull
  public final LinearLayout notifPrefsContainer;

  @NonNull
  public final SwitchCompat notificationsSwitch;

  @NonNull
  public final SettingsRowView tac;

  @NonNull
  public final TextView version;

  /**
   * Only bind constructs this, with the ScrollView root and the six views it has already checked.
   */
  private FragmentAboutusBinding(@NonNull ScrollView rootView, @NonNull ImageView btnBack,
      @NonNull SettingsRowView logout, @NonNull LinearLayout notifPrefsContainer,
      @NonNull SwitchCompat notificationsSwitch, @NonNull SettingsRowView tac,
      @NonNull TextView version) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.logout = logout;
    this.notifPrefsContainer = notifPrefsContainer;
    this.notificationsSwitch = notificationsSwitch;
    this.tac = tac;
    this.version = version;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached: a given parent only supplies layout params. addView attaches the root
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_aboutus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutusBinding bind(@NonNull View rootView) {
    int id;
    // The order is btnBack, logout, notifPrefsContainer, notificationsSwitch, tac, version. For
    // example, with tac absent, id is R.id.tac at the break and the version lookup never runs.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.logout;
      // Each assignment casts to the declared type, so a view with the right id but another class
      // throws ClassCastException instead of counting as missing.
      SettingsRowView logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.notifPrefsContainer;
      LinearLayout notifPrefsContainer = ViewBindings.findChildViewById(rootView, id);
      if (notifPrefsContainer == null) {
        break missingId;
      }

      id = R.id.notificationsSwitch;
      SwitchCompat notificationsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (notificationsSwitch == null) {
        break missingId;
      }

      id = R.id.tac;
      SettingsRowView tac = ViewBindings.findChildViewById(rootView, id);
      if (tac == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      return new FragmentAboutusBinding((ScrollView) rootView, btnBack, logout, notifPrefsContainer,
          notificationsSwitch, tac, version);
    }
    // getResourceName turns the id left by the failed lookup into its package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
