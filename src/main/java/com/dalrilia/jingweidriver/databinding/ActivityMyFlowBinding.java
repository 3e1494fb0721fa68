/*
 * Declares the binding type for the activity_my_flow layout. It holds final references to its nine
 * views with ids and the bindable FlowVM, plus static inflate and bind factories. These factories
 * return the concrete subclass through ViewDataBinding. Callers either inflate a new view tree or
 * bind an existing one, then call setVm.
 */
package com.dalrilia.jingweidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrilia.jingweidriver.R;
import com.dalrilia.jingweidriver.ui.mine.FlowVM;
import com.dalrilia.jingweidriver.view.TableView;

public abstract class ActivityMyFlowBinding extends ViewDataBinding {
  @NonNull
  public final View awAid1;

  @NonNull
  public final TextView myfDays;

  @NonNull
  public final View myfDaysInd;

  @NonNull
  public final TextView myfFlow;

  @NonNull
  public final TableView myfFlowDetail;

  @NonNull
  public final TextView myfFlowHint;

  @NonNull
  public final View myfMonthInd;

  @NonNull
  public final TextView myfMonths;

  @NonNull
  public final RecyclerView myfRecycler;

  /**
   * Written only by the subclass's setVm and returned by getVm; it is null until a vm is set.
   */
  @Bindable
  protected FlowVM mVm;

  /**
   * _localFieldCount is the number of observable slots the subclass may register. The view
   * arguments are kept as-is in the public final fields.
   */
  protected ActivityMyFlowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View awAid1, TextView myfDays, View myfDaysInd, TextView myfFlow, TableView myfFlowDetail,
      TextView myfFlowHint, View myfMonthInd, TextView myfMonths, RecyclerView myfRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.awAid1 = awAid1;
    this.myfDays = myfDays;
    this.myfDaysInd = myfDaysInd;
    this.myfFlow = myfFlow;
    this.myfFlowDetail = myfFlowDetail;
    this.myfFlowHint = myfFlowHint;
    this.myfMonthInd = myfMonthInd;
    this.myfMonths = myfMonths;
    this.myfRecycler = myfRecycler;
  }

  public abstract void setVm(@Nullable FlowVM vm);

  @Nullable
  public FlowVM getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityMyFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_my_flow under root, attaching it only when attachToRoot is true,
    // and returns its binding.
    return ViewDataBinding.<ActivityMyFlowBinding>inflateInternal(inflater, R.layout.activity_my_flow, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the view is inflated detached, so the root view's layout parameters are not
    // resolved against any container.
    return ViewDataBinding.<ActivityMyFlowBinding>inflateInternal(inflater, R.layout.activity_my_flow, null, false, component);
  }

  public static ActivityMyFlowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyFlowBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from activity_my_flow. The cast relies on
    // the layout id passed here.
    return (ActivityMyFlowBinding)bind(component, view, R.layout.activity_my_flow);
  }
}
