/*
 * Gives typed access to the views of the R.layout.activity_express screen and holds its two
 * bindable variables, an ExpressVM and a HomeModel. Each public final field is one view from that
 * layout, handed in once by a subclass constructor and never reassigned. The setters are abstract,
 * so the concrete subclass can record which variable changed and schedule a rebind. The static
 * inflate overloads build a new view tree from the layout and bind it, while the bind overloads
 * wrap a view tree that already exists. Overloads without a component argument forward to the
 * component-taking ones with DataBindingUtil.getDefaultComponent().
 */
package com.dalrilia.jingweidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.dalrilia.jingweidriver.ui.express.ExpressVM;
import com.dalrilia.jingweidriver.view.Button;
import com.dalrilia.jingweidriver.view.LightWaveView;
import com.dalrilia.jingweidriver.view.TitleBarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityExpressBinding extends ViewDataBinding {
  @NonNull
  public final TextView expAid1;

  @NonNull
  public final TextView expAid2;

  @NonNull
  public final View expAid3;

  @NonNull
  public final ConstraintLayout expAid4;

  @NonNull
  public final TextView expFlow;

  @NonNull
  public final Button expModeSwitch;

  @NonNull
  public final RecyclerView expMsgRecycler;

  @NonNull
  public final TextView expOnlineTime;

  @NonNull
  public final TextView expOrderNum;

  @NonNull
  public final RecyclerView expOrderRecycler;

  @NonNull
  public final SmartRefreshLayout expRefresh;

  @NonNull
  public final Button expRest;

  @NonNull
  public final TextView expRoadCondition;

  @NonNull
  public final TextView expServicePoints;

  @NonNull
  public final TextView expThermalMap;

  @NonNull
  public final TitleBarView expTitleView;

  @NonNull
  public final Button expWaitOrder;

  @NonNull
  public final LightWaveView expWaitOrdering;

  /**
   * The subclass sets these slots and reads them when it rebinds. They live here so getVm and
   * getModel can return them without knowing the subclass.
   */
  @Bindable
  protected ExpressVM mVm;

  @Bindable
  protected HomeModel mModel;

  /**
   * Receives every view already located by the subclass. The subclass call must pass them in
   * exactly this parameter order, because several share a type and a swap would still compile.
   * _localFieldCount is how many observable values the subclass can watch.
   */
  protected ActivityExpressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView expAid1, TextView expAid2, View expAid3, ConstraintLayout expAid4,
      TextView expFlow, Button expModeSwitch, RecyclerView expMsgRecycler, TextView expOnlineTime,
      TextView expOrderNum, RecyclerView expOrderRecycler, SmartRefreshLayout expRefresh,
      Button expRest, TextView expRoadCondition, TextView expServicePoints, TextView expThermalMap,
      TitleBarView expTitleView, Button expWaitOrder, LightWaveView expWaitOrdering) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expAid1 = expAid1;
    this.expAid2 = expAid2;
    this.expAid3 = expAid3;
    this.expAid4 = expAid4;
    this.expFlow = expFlow;
    this.expModeSwitch = expModeSwitch;
    this.expMsgRecycler = expMsgRecycler;
    this.expOnlineTime = expOnlineTime;
    this.expOrderNum = expOrderNum;
    this.expOrderRecycler = expOrderRecycler;
    this.expRefresh = expRefresh;
    this.expRest = expRest;
    this.expRoadCondition = expRoadCondition;
    this.expServicePoints = expServicePoints;
    this.expThermalMap = expThermalMap;
    this.expTitleView = expTitleView;
    this.expWaitOrder = expWaitOrder;
    this.expWaitOrdering = expWaitOrdering;
  }

  /**
   * Abstract so the concrete binding can flag the view model as changed and request a rebind;
   * getVm only returns the stored value.
   */
  public abstract void setVm(@Nullable ExpressVM vm);

  @Nullable
  public ExpressVM getVm() {
    return mVm;
  }

  /**
   * Abstract for the same reason as setVm; getModel returns whatever was last stored, including
   * null.
   */
  public abstract void setModel(@Nullable HomeModel model);

  @Nullable
  public HomeModel getModel() {
    return mModel;
  }

  /**
   * With attachToRoot true the new tree is added to root; with false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static ActivityExpressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityExpressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityExpressBinding>inflateInternal(inflater, R.layout.activity_express, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the returned tree is not attached to anything.
   */
  @NonNull
  public static ActivityExpressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityExpressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityExpressBinding>inflateInternal(inflater, R.layout.activity_express, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from activity_express instead of inflating a new one.
   */
  @NonNull
  public static ActivityExpressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityExpressBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the layout id passed alongside the view selecting this binding type.
    return (ActivityExpressBinding)bind(component, view, R.layout.activity_express);
  }
}
