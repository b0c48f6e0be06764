/*
 * Gives typed access to custom_map_marker_view's root frame, its content layout and the ETA text.
 * inflate hands the new root to bind, which finds content and then tvEta, and builds the binding
 * only when both exist.
 */
package com.bridelor.consumers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridelor.consumers.R;

/**
 * Views of custom_map_marker_view. content is padded for MapPinBackgroundDrawable.
 */
public final class CustomMapMarkerViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView tvEta;

  /**
   * Private; bind is the only caller, after both lookups succeed.
   */
  private CustomMapMarkerViewBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout content,
      @NonNull TextView tvEta) {
    this.rootView = rootView;
    this.content = content;
    this.tvEta = tvEta;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMapMarkerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build the root's layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMapMarkerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the addView below decides attachment. attachToParent true then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_map_marker_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMapMarkerViewBinding bind(@NonNull View rootView) {
    int id;
    // If content is missing, the block breaks before tvEta is looked up, and id still holds
    // R.id.content for the message.
    missingId: {
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tvEta;
      TextView tvEta = ViewBindings.findChildViewById(rootView, id);
      if (tvEta == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast with ClassCastException.
      return new CustomMapMarkerViewBinding((FrameLayout) rootView, content, tvEta);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
