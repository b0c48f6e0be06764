/*
 * Gives typed access to fragment_mandatory_update's LinearLayout root and its update button, a
 * BaseButton. inflate creates the tree, and bind checks that btnUpdate exists before building the
 * binding.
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

/**
 * Views of fragment_mandatory_update.
 */
public final class FragmentMandatoryUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseButton btnUpdate;

  /**
   * Only bind calls this, once btnUpdate has been found.
   */
  private FragmentMandatoryUpdateBinding(@NonNull LinearLayout rootView,
      @NonNull BaseButton btnUpdate) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMandatoryUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMandatoryUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, a parent, if any, only supplies layout params. attachToParent true
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_mandatory_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMandatoryUpdateBinding bind(@NonNull View rootView) {
    int id;
    // There is a single lookup, so a break always means btnUpdate was missing, and the message
    // names it.
    missingId: {
      id = R.id.btnUpdate;
      BaseButton btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      // A root other than a LinearLayout throws ClassCastException here.
      return new FragmentMandatoryUpdateBinding((LinearLayout) rootView, btnUpdate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
