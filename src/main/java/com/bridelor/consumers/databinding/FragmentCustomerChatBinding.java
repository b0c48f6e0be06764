/*
 * Binds the customer-chat layout. It holds a WebView, a LinearLayout under the toolbar ID, a back
 * ImageView, and loader parts made of a ConstraintLayout Group, a background View and a
 * ProgressBar. inflate builds the tree from R.layout.fragment_customer_chat and calls bind. bind
 * fills all six fields or throws, so no partly built object is returned. Here toolbar is a plain
 * LinearLayout field, not a nested binding.
 */
package com.bridelor.consumers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridelor.consumers.R;

public final class FragmentCustomerChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references. Changing this one
   * field can therefore show or hide several views together.
   */
  @NonNull
  public final Group loader;

  @NonNull
  public final View loaderBackground;

  @NonNull
  public final ProgressBar spinner;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final WebView webview;

  private FragmentCustomerChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull Group loader, @NonNull View loaderBackground,
      @NonNull ProgressBar spinner, @NonNull LinearLayout toolbar, @NonNull WebView webview) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.loader = loader;
    this.loaderBackground = loaderBackground;
    this.spinner = spinner;
    this.toolbar = toolbar;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomerChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomerChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own. The addView below does so only when attachToParent is
    // true and parent is non-null.
    View root = inflater.inflate(R.layout.fragment_customer_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomerChatBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and id always holds the ID being searched. After a break it
    // names the missing view.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.loader;
      Group loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.loaderBackground;
      View loaderBackground = ViewBindings.findChildViewById(rootView, id);
      if (loaderBackground == null) {
        break missingId;
      }

      id = R.id.spinner;
      ProgressBar spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webview;
      // Looked up and cast like the rest. A view under this ID that is not a WebView raises
      // ClassCastException instead of the missing-ID error.
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // All six lookups succeeded. The ConstraintLayout cast is the last check before
      // construction.
      return new FragmentCustomerChatBinding((ConstraintLayout) rootView, btnBack, loader,
          loaderBackground, spinner, toolbar, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
