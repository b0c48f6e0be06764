/*
 * Declares the data-binding base for the main screen. It holds nineteen view fields and three
 * bindable variables: a user name, a notification flag and a marketing item. The class is
 * abstract. The variable setters have no body here and come from a concrete subclass, while the
 * getters simply return the protected fields. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.fragment_main. Overloads
 * without a component argument fill in DataBindingUtil.getDefaultComponent().
 */
package com.bridelor.consumers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bridelor.consumers.R;
import com.bridelor.consumers.data.model.entities.MarketingItem;
import com.bridelor.consumers.ui.base.BaseButton;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public abstract class FragmentMainBinding extends ViewDataBinding {
  @NonNull
  public final TextView bookServiceTitle;

  @NonNull
  public final TextView diyTitle;

  @NonNull
  public final ScrollingPagerIndicator dotsIndicator;

  @NonNull
  public final ImageView ivJoinPuls;

  @NonNull
  public final LottieAnimationView ivNotificationsIcon;

  @NonNull
  public final BaseButton marketingActionButton;

  @NonNull
  public final ImageView marketingIcon;

  @NonNull
  public final ConstraintLayout refferalContainer;

  @NonNull
  public final ImageView refferalIcon;

  @NonNull
  public final RecyclerView rvAppointments;

  @NonNull
  public final RecyclerView rvBlogArticles;

  @NonNull
  public final RecyclerView rvFunnels;

  @NonNull
  public final TextView tvMembership;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvWhatsNew;

  @NonNull
  public final TextView tvWhatsNewContent;

  @NonNull
  public final TextView tvWhatsNewTitle;

  @NonNull
  public final TextView upcommingAppointmentsLabel;

  @NonNull
  public final ConstraintLayout whatsNewContainer;

  @Bindable
  protected String mUserName;

  /**
   * A boxed Boolean, so it may be null as well as true or false. Code that reads
   * getHasNotifications must handle null before unboxing.
   */
  @Bindable
  protected Boolean mHasNotifications;

  /**
   * Typed as MarketingItem and read back unchanged by getMarketingItem. It is null until a value
   * has been set.
   */
  @Bindable
  protected MarketingItem mMarketingItem;

  /**
   * _localFieldCount is passed straight to ViewDataBinding, which uses it to size its tracking of
   * observed fields. The view arguments are stored as given, in the same order as the fields.
   */
  protected FragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bookServiceTitle, TextView diyTitle, ScrollingPagerIndicator dotsIndicator,
      ImageView ivJoinPuls, LottieAnimationView ivNotificationsIcon,
      BaseButton marketingActionButton, ImageView marketingIcon,
      ConstraintLayout refferalContainer, ImageView refferalIcon, RecyclerView rvAppointments,
      RecyclerView rvBlogArticles, RecyclerView rvFunnels, TextView tvMembership,
      TextView tvUserName, TextView tvWhatsNew, TextView tvWhatsNewContent,
      TextView tvWhatsNewTitle, TextView upcommingAppointmentsLabel,
      ConstraintLayout whatsNewContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookServiceTitle = bookServiceTitle;
    this.diyTitle = diyTitle;
    this.dotsIndicator = dotsIndicator;
    this.ivJoinPuls = ivJoinPuls;
    this.ivNotificationsIcon = ivNotificationsIcon;
    this.marketingActionButton = marketingActionButton;
    this.marketingIcon = marketingIcon;
    this.refferalContainer = refferalContainer;
    this.refferalIcon = refferalIcon;
    this.rvAppointments = rvAppointments;
    this.rvBlogArticles = rvBlogArticles;
    this.rvFunnels = rvFunnels;
    this.tvMembership = tvMembership;
    this.tvUserName = tvUserName;
    this.tvWhatsNew = tvWhatsNew;
    this.tvWhatsNewContent = tvWhatsNewContent;
    this.tvWhatsNewTitle = tvWhatsNewTitle;
    this.upcommingAppointmentsLabel = upcommingAppointmentsLabel;
    this.whatsNewContainer = whatsNewContainer;
  }

  /**
   * Abstract, so the concrete binding decides how the value is kept and when dependent views
   * refresh.
   */
  public abstract void setUserName(@Nullable String userName);

  @Nullable
  public String getUserName() {
    return mUserName;
  }

  /**
   * Takes a nullable Boolean, so null is a third state alongside true and false.
   */
  public abstract void setHasNotifications(@Nullable Boolean hasNotifications);

  @Nullable
  public Boolean getHasNotifications() {
    return mHasNotifications;
  }

  public abstract void setMarketingItem(@Nullable MarketingItem marketingItem);

  @Nullable
  public MarketingItem getMarketingItem() {
    return mMarketingItem;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, so this overload gives the same result as the deprecated one
    // called with DataBindingUtil's current default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_main into root, attaching only when attachToRoot
    // is true. It returns the binding created for that layout, typed as this class.
    return ViewDataBinding.<FragmentMainBinding>inflateInternal(inflater, R.layout.fragment_main, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment by way of the component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false means the view has no parent and keeps no parent layout params. The
    // caller must attach getRoot itself.
    return ViewDataBinding.<FragmentMainBinding>inflateInternal(inflater, R.layout.fragment_main, null, false, component);
  }

  public static FragmentMainBinding bind(@NonNull View view) {
    // Wraps a view that already holds this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the component, the view and the layout ID to ViewDataBinding's static bind. The cast
    // narrows its general ViewDataBinding result to this class.
    return (FragmentMainBinding)bind(component, view, R.layout.fragment_main);
  }
}
