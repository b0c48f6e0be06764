/*
 * Gives typed access to the four views of the custom_input merge layout. The merge has no root of
 * its own, so inflate adds its views into the given parent. bind then treats that parent as the
 * root and searches it for the input, error, label and mandatory-label views.
 */
package com.bridelor.consumers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridelor.consumers.R;

/**
 * Views of custom_input. The layout is a merge, so its views are added straight to parent, which
 * is also the root.
 */
public final class CustomInputBinding implements ViewBinding {
  /**
   * Typed as a plain View because the root is whatever parent the merge was inflated into.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvMandatoryLabel;

  private CustomInputBinding(@NonNull View rootView, @NonNull EditText etInput,
      @NonNull TextView tvError, @NonNull TextView tvLabel, @NonNull TextView tvMandatoryLabel) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.tvError = tvError;
    this.tvLabel = tvLabel;
    this.tvMandatoryLabel = tvMandatoryLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomInputBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required, because a merge layout cannot be inflated without a parent to attach to.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the merged views become its children at
    // once; there is no option to leave them detached.
    inflater.inflate(R.layout.custom_input, parent);
    return bind(parent);
  }

  @NonNull
  public static CustomInputBinding bind(@NonNull View rootView) {
    int id;
    // Ids are checked in the order etInput, tvError, tvLabel, tvMandatoryLabel, and the first
    // missing one is named in the exception.
    missingId: {
      id = R.id.etInput;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvMandatoryLabel;
      TextView tvMandatoryLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMandatoryLabel == null) {
        break missingId;
      }

      // No cast here: rootView is stored as given.
      return new CustomInputBinding(rootView, etInput, tvError, tvLabel, tvMandatoryLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
