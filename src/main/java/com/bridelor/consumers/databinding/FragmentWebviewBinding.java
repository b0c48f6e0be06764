/*
 * Inflates or wraps the fragment_webview view tree, whose root is a FrameLayout, and holds
 * references to a plain View, a ProgressBar and a WebView inside it. inflate builds the tree and
 * delegates to bind, which looks up each child by ID and throws naming the first one that is
 * missing, so a returned binding has all three.
 */
package com.bridelor.consumers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridelor.consumers.R;

/**
 * Views of fragment_webview.
 */
public final class FragmentWebviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as plain View, so any widget type with this ID passes the lookup.
   */
  @NonNull
  public final View loadingBackground;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final WebView webview;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private FragmentWebviewBinding(@NonNull FrameLayout rootView, @NonNull View loadingBackground,
      @NonNull ProgressBar loadingView, @NonNull WebView webview) {
    this.rootView = rootView;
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
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the FrameLayout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.fragment_webview, parent, false);
    // When true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebviewBinding bind(@NonNull View rootView) {
    // Keeps the current lookup's ID so the code after the block can report which view was absent.
    int id;
    missingId: {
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
      // The view with this ID must be a WebView or the cast on the generic result throws
      // ClassCastException.
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The root must be a FrameLayout here, unlike the LinearLayout roots used by the other
      // layouts.
      return new FragmentWebviewBinding((FrameLayout) rootView, loadingBackground, loadingView,
          webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
