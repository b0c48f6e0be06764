/*
 * Gives typed access to fragment_membership's freemium layout, loading background, progress bar
 * and WebView, under a FrameLayout root. inflate passes its new root to bind. bind looks up the
 * four views in field order and builds the binding only if each is present; otherwise it throws,
 * naming the first missing id.
 */
package com.bridelor.consumers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridelor.consumers.R;

/**
 * Views of fragment_membership. freemiumView hosts the native freemium screen.
 */
public final class FragmentMembershipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout freemiumView;

  /**
   * Typed as a plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View loadingBackground;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final WebView webview;

  /**
   * Reached only from bind, with every argument already found non-null.
   */
  private FragmentMembershipBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout freemiumView, @NonNull View loadingBackground,
      @NonNull ProgressBar loadingView, @NonNull WebView webview) {
    this.rootView = rootView;
    this.freemiumView = freemiumView;
    this.loadingBackground = loadingBackground;
    this.loadingView = loadingView;
    this.webview = webview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMembershipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMembershipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. attachToParent true adds the root through addView and therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_membership, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMembershipBinding bind(@NonNull View rootView) {
    int id;
    // The order is freemiumView, loadingBackground, loadingView, webview. If loadingView and
    // webview are both missing, id stays R.id.loadingView and only that name is reported.
    missingId: {
      id = R.id.freemiumView;
      RelativeLayout freemiumView = ViewBindings.findChildViewById(rootView, id);
      if (freemiumView == null) {
        break missingId;
      }

      id = R.id.loadingBackground;
      View loadingBackground = ViewBindings.findChildViewById(rootView, id);
      if (loadingBackground == null) {
        break missingId;
      }

      id = R.id.loadingView;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.webview;
      // The WebView assignment casts, so a different view class under this id throws
      // ClassCastException instead of breaking out.
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new FragmentMembershipBinding((FrameLayout) rootView, freemiumView, loadingBackground,
          loadingView, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
