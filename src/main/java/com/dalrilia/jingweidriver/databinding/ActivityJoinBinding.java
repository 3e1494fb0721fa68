/*
 * Declares the binding for the activity_join layout, exposing nine views as final fields that the
 * subclass constructor fills. A JoinDriverVM variable is held in mVm, which getVm only reads and
 * the subclass setVm writes. The static inflate and bind methods all route to ViewDataBinding,
 * which builds the concrete binding for R.layout.activity_join. The overloads without a component
 * use DataBindingUtil's default component.
 */
package com.dalrilia.jingweidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalrilia.jingweidriver.R;
import com.dalrilia.jingweidriver.ui.login.JoinDriverVM;
import com.dalrilia.jingweidriver.view.GradientButton;
import com.dalrilia.jingweidriver.view.TitleBarView;

public abstract class ActivityJoinBinding extends ViewDataBinding {
  @NonNull
  public final ImageView joinAid1;

  @NonNull
  public final RelativeLayout joinAid2;

  @NonNull
  public final TextView joinAid3;

  @NonNull
  public final ConstraintLayout joinAid4;

  @NonNull
  public final TextView joinCity;

  @NonNull
  public final EditText joinName;

  @NonNull
  public final EditText joinPhone;

  @NonNull
  public final GradientButton joinSubmit;

  @NonNull
  public final TitleBarView joinTitleView;

  /**
   * Null until setVm is called; getVm returns it unchanged.
   */
  @Bindable
  protected JoinDriverVM mVm;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass may listen to.
   */
  protected ActivityJoinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView joinAid1, RelativeLayout joinAid2, TextView joinAid3, ConstraintLayout joinAid4,
      TextView joinCity, EditText joinName, EditText joinPhone, GradientButton joinSubmit,
      TitleBarView joinTitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.joinAid1 = joinAid1;
    this.joinAid2 = joinAid2;
    this.joinAid3 = joinAid3;
    this.joinAid4 = joinAid4;
    this.joinCity = joinCity;
    this.joinName = joinName;
    this.joinPhone = joinPhone;
    this.joinSubmit = joinSubmit;
    this.joinTitleView = joinTitleView;
  }

  /**
   * The subclass implementation stores the view model, marks it dirty and requests a rebind.
   */
  public abstract void setVm(@Nullable JoinDriverVM vm);

  @Nullable
  public JoinDriverVM getVm() {
    return mVm;
  }

  /**
   * Passes root and attachToRoot through to inflation, so root supplies layout params and becomes
   * the parent only if attachToRoot is true.
   */
  @NonNull
  public static ActivityJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityJoinBinding>inflateInternal(inflater, R.layout.activity_join, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, leaving the caller to place the root view.
   */
  @NonNull
  public static ActivityJoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityJoinBinding>inflateInternal(inflater, R.layout.activity_join, null, false, component);
  }

  /**
   * Binds a view already inflated from activity_join instead of inflating a new one, and casts the
   * result to this type.
   */
  public static ActivityJoinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityJoinBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityJoinBinding)bind(component, view, R.layout.activity_join);
  }
}
