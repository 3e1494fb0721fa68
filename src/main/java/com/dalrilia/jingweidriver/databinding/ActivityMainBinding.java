/*
 * Gives typed access to the views of the activity_main layout and to its two bound variables, a
 * MainVM and a HomeModel, on top of the data binding library's ViewDataBinding. Every static
 * inflate and bind method ends in a ViewDataBinding call keyed by R.layout.activity_main, and that
 * call returns the concrete binding object. That object fills the final view fields through the
 * protected constructor and supplies the abstract setters. The getters here only read the
 * protected fields that those setters store.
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
import androidx.recyclerview.widget.RecyclerView;

import com.dalrilia.jingweidriver.R;
import com.dalrilia.jingweidriver.bean.HomeModel;
import com.dalrilia.jingweidriver.ui.main.MainVM;
import com.dalrilia.jingweidriver.view.Button;
import com.dalrilia.jingweidriver.view.LightWaveView;
import com.dalrilia.jingweidriver.view.TitleBarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final TextView amAid1;

  @NonNull
  public final TextView amAid2;

  @NonNull
  public final ImageView amAid3;

  @NonNull
  public final ConstraintLayout amAid4;

  @NonNull
  public final LinearLayout amDayOrderLayout;

  @NonNull
  public final TextView amFlow;

  @NonNull
  public final Button amModeSwitch;

  @NonNull
  public final TextView amOnlineTime;

  @NonNull
  public final TextView amOrderNum;

  @NonNull
  public final ImageView amQrCode;

  @NonNull
  public final SmartRefreshLayout amRefresh;

  @NonNull
  public final LinearLayout amReserveOrderLayout;

  @NonNull
  public final RecyclerView amReserveOrderRv;

  @NonNull
  public final Button amRest;

  @NonNull
  public final TextView amRouteEnd;

  @NonNull
  public final TextView amRouteStart;

  @NonNull
  public final TextView amServicePoints;

  @NonNull
  public final TitleBarView amTitleView;

  @NonNull
  public final RecyclerView amTodayOrderRv;

  @NonNull
  public final Button amWaitOrder;

  @NonNull
  public final LightWaveView amWaitOrdering;

  @Bindable
  protected MainVM mVm;

  /**
   * Holds the HomeModel last passed to setModel, or null before the first call.
   */
  @Bindable
  protected HomeModel mModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable objects the concrete binding may
   * watch at once. Callers must pass the views in exactly this parameter order: several parameters
   * share a type, such as the TextViews, so a swapped pair would still compile and bind the wrong
   * view.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView amAid1, TextView amAid2, ImageView amAid3, ConstraintLayout amAid4,
      LinearLayout amDayOrderLayout, TextView amFlow, Button amModeSwitch, TextView amOnlineTime,
      TextView amOrderNum, ImageView amQrCode, SmartRefreshLayout amRefresh,
      LinearLayout amReserveOrderLayout, RecyclerView amReserveOrderRv, Button amRest,
      TextView amRouteEnd, TextView amRouteStart, TextView amServicePoints,
      TitleBarView amTitleView, RecyclerView amTodayOrderRv, Button amWaitOrder,
      LightWaveView amWaitOrdering) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amAid1 = amAid1;
    this.amAid2 = amAid2;
    this.amAid3 = amAid3;
    this.amAid4 = amAid4;
    this.amDayOrderLayout = amDayOrderLayout;
    this.amFlow = amFlow;
    this.amModeSwitch = amModeSwitch;
    this.amOnlineTime = amOnlineTime;
    this.amOrderNum = amOrderNum;
    this.amQrCode = amQrCode;
    this.amRefresh = amRefresh;
    this.amReserveOrderLayout = amReserveOrderLayout;
    this.amReserveOrderRv = amReserveOrderRv;
    this.amRest = amRest;
    this.amRouteEnd = amRouteEnd;
    this.amRouteStart = amRouteStart;
    this.amServicePoints = amServicePoints;
    this.amTitleView = amTitleView;
    this.amTodayOrderRv = amTodayOrderRv;
    this.amWaitOrder = amWaitOrder;
    this.amWaitOrdering = amWaitOrdering;
  }

  /**
   * Abstract so the concrete binding can mark its state dirty and schedule a rebind; getVm below
   * only reads the stored field.
   */
  public abstract void setVm(@Nullable MainVM vm);

  @Nullable
  public MainVM getVm() {
    return mVm;
  }

  public abstract void setModel(@Nullable HomeModel model);

  @Nullable
  public HomeModel getModel() {
    return mModel;
  }

  /**
   * Uses the library's default binding component; with attachToRoot true the inflated view is
   * added to root, while with false root only supplies layout parameters.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attach, so the returned root has no parent until the caller
   * adds it somewhere.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_main instead of inflating a new one, using the
   * default component.
   */
  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the lookup is keyed by R.layout.activity_main, the layout this class
    // describes.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
