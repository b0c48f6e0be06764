/*
 * Binds the account-creation form. Its root is a ScrollView, unlike the ConstraintLayout roots of
 * the other bindings here. The form has four CustomInputField fields held as etEmail, etFirstName,
 * etLastName and etPhone, a title TextView and a BaseButton. inflate builds the tree from
 * R.layout.fragment_create_account and passes it to bind. bind resolves the six IDs in order and
 * fills the final fields, and getRoot then returns the ScrollView.
 */
package com.bridelor.consumers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridelor.consumers.R;
import com.bridelor.consumers.ui.base.BaseButton;
import com.bridelor.consumers.ui.common.CustomInputField;

public final class FragmentCreateAccountBinding implements ViewBinding {
  /**
   * Typed as ScrollView so getRoot can return it without a cast. bind enforces that type with its
   * own cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final BaseButton btnNext;

  @NonNull
  public final CustomInputField etEmail;

  @NonNull
  public final CustomInputField etFirstName;

  @NonNull
  public final CustomInputField etLastName;

  @NonNull
  public final CustomInputField etPhone;

  @NonNull
  public final TextView tvTitle;

  private FragmentCreateAccountBinding(@NonNull ScrollView rootView, @NonNull BaseButton btnNext,
      @NonNull CustomInputField etEmail, @NonNull CustomInputField etFirstName,
      @NonNull CustomInputField etLastName, @NonNull CustomInputField etPhone,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etEmail = etEmail;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.etPhone = etPhone;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. Attaching is a separate step
    // that needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_create_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateAccountBinding bind(@NonNull View rootView) {
    int id;
    // Worked case: if etFirstName is absent, the lookups for btnNext and etEmail succeed and id
    // becomes R.id.etFirstName. The break then skips etLastName, etPhone and tvTitle, and the
    // message names etFirstName's resource.
    missingId: {
      id = R.id.btnNext;
      BaseButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.etEmail;
      // Each input is found by ID and cast to CustomInputField. A view of another class under this
      // ID fails with ClassCastException rather than the missing-view error.
      CustomInputField etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etFirstName;
      CustomInputField etFirstName = ViewBindings.findChildViewById(rootView, id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.etLastName;
      CustomInputField etLastName = ViewBindings.findChildViewById(rootView, id);
      if (etLastName == null) {
        break missingId;
      }

      id = R.id.etPhone;
      CustomInputField etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The ScrollView cast means a root of any other class fails even when all six children
      // exist.
      return new FragmentCreateAccountBinding((ScrollView) rootView, btnNext, etEmail, etFirstName,
          etLastName, etPhone, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
