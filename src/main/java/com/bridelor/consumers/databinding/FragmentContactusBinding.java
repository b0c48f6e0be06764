/*
 * Gives typed access to the contact-us screen: a back ImageView, a title TextView and two
 * SettingsRowView rows held as email and phone. inflate creates the tree from
 * R.layout.fragment_contactus and always passes through bind, which can also be called directly on
 * views that already exist. Either all four views are found below the ConstraintLayout root and
 * the object is built, or a NullPointerException names the first missing ID.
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
import com.bridelor.consumers.ui.home.settings.SettingsRowView;

public final class FragmentContactusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final SettingsRowView email;

  @NonNull
  public final SettingsRowView phone;

  @NonNull
  public final TextView tvTitle;

  private FragmentContactusBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull SettingsRowView email, @NonNull SettingsRowView phone, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.email = email;
    this.phone = phone;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation. A caller passing true must supply a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_contactus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactusBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block ends early at the first failed lookup. Because id is set before each
    // search, it names that failing view.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.email;
      // The email and phone rows share the SettingsRowView type. Swapping their IDs in the layout
      // would bind each field to the other row without any error.
      SettingsRowView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.phone;
      SettingsRowView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The root must be a ConstraintLayout or the
      // cast throws.
      return new FragmentContactusBinding((ConstraintLayout) rootView, btnBack, email, phone,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
