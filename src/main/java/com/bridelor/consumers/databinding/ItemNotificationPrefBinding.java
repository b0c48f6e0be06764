/*
 * Binds the notification preference item layout: a LinearLayout root with a SwitchCompat and a
 * SettingsRowView. inflate creates the tree and passes it to bind. bind looks up the switch first
 * and the row view second, and builds the binding only when both exist.
 */
package com.bridelor.consumers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridelor.consumers.R;
import com.bridelor.consumers.ui.home.settings.SettingsRowView;

/**
 * Views of item_notification_pref: one notification type and its switch.
 */
public final class ItemNotificationPrefBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat prefSelected;

  /**
   * bind assigns the found view to this type, so a view with this ID that belongs to another class
   * throws ClassCastException there.
   */
  @NonNull
  public final SettingsRowView titleView;

  private ItemNotificationPrefBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat prefSelected, @NonNull SettingsRowView titleView) {
    this.rootView = rootView;
    this.prefSelected = prefSelected;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationPrefBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationPrefBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root. The following addView does it only on
    // request, and needs a non-null parent when it does.
    View root = inflater.inflate(R.layout.item_notification_pref, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationPrefBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.prefSelected;
      SwitchCompat prefSelected = ViewBindings.findChildViewById(rootView, id);
      if (prefSelected == null) {
        break missingId;
      }

      id = R.id.titleView;
      SettingsRowView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new ItemNotificationPrefBinding((LinearLayout) rootView, prefSelected, titleView);
    }
    // Names the absent view by its full resource name. When both views are absent only
    // prefSelected is named, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
