/*
 * Declares the public views and the vm and model variables of the activity_login_code layout for
 * code that uses this binding. Static factories inflate or bind that layout through
 * DataBindingUtil and return the binding. The variable setters are abstract, and
 * ActivityLoginCodeBindingImpl implements them and refreshes the views.
 */
package com.dalrilia.jingweidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalrilia.jingweidriver.R;
import com.dalrilia.jingweidriver.ui.login.LoginCodeModel;
import com.dalrilia.jingweidriver.ui.login.LoginCodeVM;
import com.dalrilia.jingweidriver.view.TitleBarView;

public abstract class ActivityLoginCodeBinding extends ViewDataBinding {
  @NonNull
  public final TextView alcAid1;

  @NonNull
  public final View alcAid2;

  @NonNull
  public final TextView alcAid3;

  @NonNull
  public final TextView alcLocal;

  @NonNull
  public final EditText alcPhone;

  @NonNull
  public final TitleBarView alcTitleView;

  /**
   * Fields read by the getters; subclasses assign them in their setters.
   */
  @Bindable
  protected LoginCodeVM mVm;

  @Bindable
  protected LoginCodeModel mModel;

  /**
   * _localFieldCount sets how many observer slots the base class allocates. The views are cast by
   * the subclass from the mapped bindings array.
   */
  protected ActivityLoginCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView alcAid1, View alcAid2, TextView alcAid3, TextView alcLocal, EditText alcPhone,
      TitleBarView alcTitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alcAid1 = alcAid1;
    this.alcAid2 = alcAid2;
    this.alcAid3 = alcAid3;
    this.alcLocal = alcLocal;
    this.alcPhone = alcPhone;
    this.alcTitleView = alcTitleView;
  }

  public abstract void setVm(@Nullable LoginCodeVM vm);

  @Nullable
  public LoginCodeVM getVm() {
    return mVm;
  }

  public abstract void setModel(@Nullable LoginCodeModel model);

  @Nullable
  public LoginCodeModel getModel() {
    return mModel;
  }

  @NonNull
  public static ActivityLoginCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component registered with DataBindingUtil, if any.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id, optionally attaching it to root, and returns the
    // binding created for it.
    return ViewDataBinding.<ActivityLoginCodeBinding>inflateInternal(inflater, R.layout.activity_login_code, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ActivityLoginCodeBinding>inflateInternal(inflater, R.layout.activity_login_code, null, false, component);
  }

  public static ActivityLoginCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for a view already inflated from activity_login_code, looked up by that
    // layout id.
    return (ActivityLoginCodeBinding)bind(component, view, R.layout.activity_login_code);
  }
}
