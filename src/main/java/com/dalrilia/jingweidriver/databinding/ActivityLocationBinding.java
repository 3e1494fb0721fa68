/*
 * Declares the binding for the activity_location layout, exposing fifteen views as final fields,
 * including an AMap MapView, a rounded avatar and a SlidingSwitchView. Two bindable variables hold
 * a LocationVM and an OrderModel. Each variable has an abstract setter for the subclass and a
 * getter that returns the field as stored. The static inflate and bind methods route to
 * ViewDataBinding with R.layout.activity_location, using DataBindingUtil's default component
 * unless one is passed.
 */
package com.dalrilia.jingweidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.amap.api.maps.MapView;
import com.dalrilia.jingweidriver.R;
import com.dalrilia.jingweidriver.bean.OrderModel;
import com.dalrilia.jingweidriver.ui.ordering.LocationVM;
import com.dalrilia.jingweidriver.view.SlidingSwitchView;
import com.dalrilia.jingweidriver.view.TitleBarView;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ActivityLocationBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout alAid1;

  @NonNull
  public final TextView locAddress;

  @NonNull
  public final TextView locAddressFrom;

  @NonNull
  public final TextView locAddressTo;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View locAid1;

  @NonNull
  public final TextView locAid2;

  @NonNull
  public final TextView locAid3;

  @NonNull
  public final RoundedImageView locAvatar;

  @NonNull
  public final ImageView locCallPhone;

  @NonNull
  public final SlidingSwitchView locChangeState;

  @NonNull
  public final ConstraintLayout locLogLayout;

  @NonNull
  public final MapView locMapView;

  @NonNull
  public final TextView locName;

  @NonNull
  public final ConstraintLayout locNavigateLayout;

  @NonNull
  public final TitleBarView locTitleView;

  /**
   * Null until setVm is called; getVm returns it unchanged.
   */
  @Bindable
  protected LocationVM mVm;

  /**
   * Null until setModel is called; getModel returns it unchanged, independent of whether a view
   * model has been set.
   */
  @Bindable
  protected OrderModel mModel;

  /**
   * The caller supplies each view already typed. _localFieldCount tells the base class how many
   * observable fields may be listened to.
   */
  protected ActivityLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout alAid1, TextView locAddress, TextView locAddressFrom, TextView locAddressTo,
      View locAid1, TextView locAid2, TextView locAid3, RoundedImageView locAvatar,
      ImageView locCallPhone, SlidingSwitchView locChangeState, ConstraintLayout locLogLayout,
      MapView locMapView, TextView locName, ConstraintLayout locNavigateLayout,
      TitleBarView locTitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alAid1 = alAid1;
    this.locAddress = locAddress;
    this.locAddressFrom = locAddressFrom;
    this.locAddressTo = locAddressTo;
    this.locAid1 = locAid1;
    this.locAid2 = locAid2;
    this.locAid3 = locAid3;
    this.locAvatar = locAvatar;
    this.locCallPhone = locCallPhone;
    this.locChangeState = locChangeState;
    this.locLogLayout = locLogLayout;
    this.locMapView = locMapView;
    this.locName = locName;
    this.locNavigateLayout = locNavigateLayout;
    this.locTitleView = locTitleView;
  }

  public abstract void setVm(@Nullable LocationVM vm);

  @Nullable
  public LocationVM getVm() {
    return mVm;
  }

  public abstract void setModel(@Nullable OrderModel model);

  @Nullable
  public OrderModel getModel() {
    return mModel;
  }

  /**
   * root supplies layout params and becomes the parent only when attachToRoot is true.
   */
  @NonNull
  public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLocationBinding>inflateInternal(inflater, R.layout.activity_location, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, leaving the caller to place the root view.
   */
  @NonNull
  public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLocationBinding>inflateInternal(inflater, R.layout.activity_location, null, false, component);
  }

  /**
   * Binds a view already inflated from activity_location instead of inflating a new one, and casts
   * the result to this type.
   */
  public static ActivityLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLocationBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLocationBinding)bind(component, view, R.layout.activity_location);
  }
}
