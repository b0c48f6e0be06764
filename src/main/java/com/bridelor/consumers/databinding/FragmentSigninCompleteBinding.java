/*
 * Wraps the fragment_signin_complete layout, whose binding holds only the root LinearLayout;
 * inflate builds the tree and bind wraps it without looking up any children.
 */
package com.bridelor.consumers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bridelor.consumers.R;

/**
 * Views of fragment_signin_complete: only the root.
 */
public final class FragmentSigninCompleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentSigninCompleteBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSigninCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSigninCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not the parent, comes back and reaches bind.
    View root = inflater.inflate(R.layout.fragment_signin_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSigninCompleteBinding bind(@NonNull View rootView) {
    // With no child lookups, this is the only null check; without it, casting null would succeed
    // and a binding with a null root would be returned.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than LinearLayout throws ClassCastException.
    return new FragmentSigninCompleteBinding((LinearLayout) rootView);
  }
}
