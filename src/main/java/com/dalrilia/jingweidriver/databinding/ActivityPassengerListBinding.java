/*
 * Holds typed references to the four id-bearing views of the passenger-list screen: a sliding
 * switch, a recycler view, a pull-to-refresh container and a title bar. The layout declares no
 * binding variables, so an instance serves only as a view holder. The inflate methods create the
 * views from the passenger-list layout, and bind attaches to a root already inflated from it.
 */
package com.dalrilia.jingweidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrilia.jingweidriver.R;
import com.dalrilia.jingweidriver.view.SlidingSwitchView;
import com.dalrilia.jingweidriver.view.TitleBarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityPassengerListBinding extends ViewDataBinding {
  @NonNull
  public final SlidingSwitchView plChangeState;

  @NonNull
  public final RecyclerView plRecycler;

  @NonNull
  public final SmartRefreshLayout plRefresh;

  @NonNull
  public final TitleBarView plTitleView;

  /**
   * The subclass passes zero for _localFieldCount because it observes nothing; the four views
   * arrive already found by id.
   */
  protected ActivityPassengerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SlidingSwitchView plChangeState, RecyclerView plRecycler, SmartRefreshLayout plRefresh,
      TitleBarView plTitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.plChangeState = plChangeState;
    this.plRecycler = plRecycler;
    this.plRefresh = plRefresh;
    this.plTitleView = plTitleView;
  }

  @NonNull
  public static ActivityPassengerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default binding component, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPassengerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPassengerListBinding>inflateInternal(inflater, R.layout.activity_passenger_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPassengerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPassengerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must add the returned root to a container itself.
    return ViewDataBinding.<ActivityPassengerListBinding>inflateInternal(inflater, R.layout.activity_passenger_list, null, false, component);
  }

  public static ActivityPassengerListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPassengerListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from the passenger-list layout.
    return (ActivityPassengerListBinding)bind(component, view, R.layout.activity_passenger_list);
  }
}
