/*
 * Gives typed access to fragment_myprofile's back button and its email, first name, last name and
 * phone number rows, under a LinearLayout root. inflate builds the tree and passes the root to
 * bind, which resolves each id in field order. The private constructor runs only when all five are
 * found, so every field of a binding is non-null.
 */
package com.bridelor.consumers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridelor.consumers.R;
import com.bridelor.consumers.ui.home.settings.ProfileRowView;

/**
 * Views of fragment_myprofile: read-only ProfileRowView rows and a back button.
 */
public final class FragmentMyprofileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ProfileRowView email;

  @NonNull
  public final ProfileRowView firstName;

  @NonNull
  public final ProfileRowView lastName;

  @NonNull
  public final ProfileRowView phoneNumber;

  /**
   * Called only from bind, with the cast root and its five checked views.
   */
  private FragmentMyprofileBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull ProfileRowView email, @NonNull ProfileRowView firstName,
      @NonNull ProfileRowView lastName, @NonNull ProfileRowView phoneNumber) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.email = email;
    this.firstName = firstName;
    this.lastName = lastName;
    this.phoneNumber = phoneNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyprofileBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for no parent and no attach, which gives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyprofileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so only addView attaches the root. It does so only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_myprofile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyprofileBinding bind(@NonNull View rootView) {
    int id;
    // btnBack, email, firstName, lastName and phoneNumber are looked up in that order. For
    // example, with lastName absent, the break leaves id at R.id.lastName and phoneNumber is never
    // searched.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.email;
      // The four rows share the ProfileRowView type and are told apart only by id.
      ProfileRowView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.firstName;
      ProfileRowView firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.lastName;
      ProfileRowView lastName = ViewBindings.findChildViewById(rootView, id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.phoneNumber;
      ProfileRowView phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      return new FragmentMyprofileBinding((LinearLayout) rootView, btnBack, email, firstName,
          lastName, phoneNumber);
    }
    // getResourceName gives the name of the id left by the failed lookup, so the message says
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
