/*
 * Gives typed access to the views of the R.layout.activity_express_ing screen. These include a map
 * view, address and time texts, an avatar, a call image and a sliding switch, each stored once by
 * a subclass constructor. One bindable variable, an ExpressIngVM, is kept here. Its setter is left
 * abstract so the subclass can flag the change and schedule a rebind. The inflate overloads build
 * and bind a new view tree from the layout, and the bind overloads wrap an existing one. Overloads
 * without a component argument forward with DataBindingUtil.getDefaultComponent().
 */
package com.dalrilia.jingweidriver.databinding;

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

import com.amap.api.maps.MapView;
import com.dalrilia.jingweidriver.R;
import com.dalrilia.jingweidriver.ui.express.ExpressIngVM;
import com.dalrilia.jingweidriver.view.SlidingSwitchView;
import com.dalrilia.jingweidriver.view.TitleBarView;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ActivityExpressIngBinding extends ViewDataBinding {
  @NonNull
  public final MapView eiMapView;

  @NonNull
  public final TextView expAddress;

  @NonNull
  public final TextView expAddressFrom;

  @NonNull
  public final TextView expAddressTo;

  @NonNull
  public final View expAid1;

  @NonNull
  public final TextView expAid2;

  @NonNull
  public final RoundedImageView expAvatar;

  @NonNull
  public final ImageView expCallPhone;

  @NonNull
  public final SlidingSwitchView expChangeState;

  @NonNull
  public final ConstraintLayout expLogLayout;

  @NonNull
  public final TextView expName;

  @NonNull
  public final ConstraintLayout expNavigateLayout;

  @NonNull
  public final TextView expTime;

  @NonNull
  public final TitleBarView expTitleView;

  /**
   * Returned by getVm; only the subclass writes it, through setVm.
   */
  @Bindable
  protected ExpressIngVM mVm;

  /**
   * Views arrive already located, in this parameter order. Several arguments share the TextView or
   * ConstraintLayout type, so a swapped order in the subclass call would still compile.
   */
  protected ActivityExpressIngBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MapView eiMapView, TextView expAddress, TextView expAddressFrom, TextView expAddressTo,
      View expAid1, TextView expAid2, RoundedImageView expAvatar, ImageView expCallPhone,
      SlidingSwitchView expChangeState, ConstraintLayout expLogLayout, TextView expName,
      ConstraintLayout expNavigateLayout, TextView expTime, TitleBarView expTitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.eiMapView = eiMapView;
    this.expAddress = expAddress;
    this.expAddressFrom = expAddressFrom;
    this.expAddressTo = expAddressTo;
    this.expAid1 = expAid1;
    this.expAid2 = expAid2;
    this.expAvatar = expAvatar;
    this.expCallPhone = expCallPhone;
    this.expChangeState = expChangeState;
    this.expLogLayout = expLogLayout;
    this.expName = expName;
    this.expNavigateLayout = expNavigateLayout;
    this.expTime = expTime;
    this.expTitleView = expTitleView;
  }

  /**
   * Abstract so the concrete binding can flag the new view model and request a rebind.
   */
  public abstract void setVm(@Nullable ExpressIngVM vm);

  @Nullable
  public ExpressIngVM getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityExpressIngBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityExpressIngBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ActivityExpressIngBinding>inflateInternal(inflater, R.layout.activity_express_ing, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityExpressIngBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityExpressIngBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the tree is returned unattached.
    return ViewDataBinding.<ActivityExpressIngBinding>inflateInternal(inflater, R.layout.activity_express_ing, null, false, component);
  }

  @NonNull
  public static ActivityExpressIngBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityExpressIngBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view tree already inflated from activity_express_ing instead of inflating a new one.
    return (ActivityExpressIngBinding)bind(component, view, R.layout.activity_express_ing);
  }
}
