/*
 * Builds or wraps the fragment_refferal view tree and exposes its LinearLayout root, two TextViews
 * and a Button as final fields. inflate creates the tree and passes it to bind, which looks up
 * each child by ID in turn and throws a NullPointerException naming the first one it cannot find.
 */
package com.bridelor.consumers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridelor.consumers.R;

/**
 * Views of fragment_refferal: the referral link with share and "how it works" actions.
 */
public final class FragmentRefferalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnHowItWorks;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final TextView tvRefferalLink;

  /**
   * Reached only from bind once all three lookups return views, so each field is non-null.
   */
  private FragmentRefferalBinding(@NonNull LinearLayout rootView, @NonNull TextView btnHowItWorks,
      @NonNull Button btnShare, @NonNull TextView tvRefferalLink) {
    this.rootView = rootView;
    this.btnHowItWorks = btnHowItWorks;
    this.btnShare = btnShare;
    this.tvRefferalLink = tvRefferalLink;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRefferalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRefferalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, which bind needs; passing
    // parent still lets the inflater build the matching layout params.
    View root = inflater.inflate(R.layout.fragment_refferal, parent, false);
    // When true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRefferalBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup; a break leaves it at the failing ID for the message
    // below.
    missingId: {
      id = R.id.btnHowItWorks;
      TextView btnHowItWorks = ViewBindings.findChildViewById(rootView, id);
      if (btnHowItWorks == null) {
        break missingId;
      }

      id = R.id.btnShare;
      // The declared Button type fixes the cast on the generic result, so a view with this ID that
      // is not a Button throws ClassCastException instead of returning null.
      Button btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.tvRefferalLink;
      TextView tvRefferalLink = ViewBindings.findChildViewById(rootView, id);
      if (tvRefferalLink == null) {
        break missingId;
      }

      // The root itself is not looked up by ID; it must be a LinearLayout or the cast throws.
      return new FragmentRefferalBinding((LinearLayout) rootView, btnHowItWorks, btnShare,
          tvRefferalLink);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
