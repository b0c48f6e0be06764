/*
 * Inflates or wraps the item_homescreen_appointment view tree and keeps its LinearLayout root and
 * five TextViews. inflate creates the tree and delegates to bind, which looks up each TextView by
 * ID in declaration order and throws a NullPointerException naming the first ID it cannot find, so
 * a binding it returns holds all five.
 */
package com.bridelor.consumers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridelor.consumers.R;

/**
 * Views of item_homescreen_appointment.
 */
public final class ItemHomescreenAppointmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A TextView, not a Button, so it must be declared as a TextView or subclass in the layout.
   */
  @NonNull
  public final TextView btnChat;

  @NonNull
  public final TextView tvApptStatus;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is its only caller and passes it only views that were found.
   */
  private ItemHomescreenAppointmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnChat, @NonNull TextView tvApptStatus, @NonNull TextView tvDate,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnChat = btnChat;
    this.tvApptStatus = tvApptStatus;
    this.tvDate = tvDate;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomescreenAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomescreenAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the item root; with true the parent would come
    // back and bind would cast it.
    View root = inflater.inflate(R.layout.item_homescreen_appointment, parent, false);
    // attachToParent true with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomescreenAppointmentBinding bind(@NonNull View rootView) {
    // Updated before each lookup; if tvDate and tvTitle are both missing, the break at tvDate
    // leaves id there and the message names tvDate, not tvTitle.
    int id;
    missingId: {
      id = R.id.btnChat;
      TextView btnChat = ViewBindings.findChildViewById(rootView, id);
      if (btnChat == null) {
        break missingId;
      }

      id = R.id.tvApptStatus;
      TextView tvApptStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvApptStatus == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root must be a LinearLayout for the
      // cast.
      return new ItemHomescreenAppointmentBinding((LinearLayout) rootView, btnChat, tvApptStatus,
          tvDate, tvTime, tvTitle);
    }
    // The full resource name of the failing ID becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
