/*
 * Gives typed access to the views of the activity_mine layout and to two bound variables, a MineVM
 * and a DriverInfoModel, on top of ViewDataBinding. Every static inflate and bind method ends in a
 * ViewDataBinding call keyed by R.layout.activity_mine. The object that call returns fills the
 * final view fields through the protected constructor and supplies the abstract setters, while the
 * getters only read the stored fields.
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

import com.dalrilia.jingweidriver.R;
import com.dalrilia.jingweidriver.bean.DriverInfoModel;
import com.dalrilia.jingweidriver.ui.mine.MineVM;
import com.dalrilia.jingweidriver.view.TitleBarView;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ActivityMineBinding extends ViewDataBinding {
  @NonNull
  public final TextView mAid1;

  @NonNull
  public final RoundedImageView mineAvatar;

  @NonNull
  public final TextView mineInvite;

  @NonNull
  public final TextView mineJoinDays;

  @NonNull
  public final ConstraintLayout mineLayout1;

  @NonNull
  public final ConstraintLayout mineLayout2;

  @NonNull
  public final TextView mineName;

  @NonNull
  public final TextView mineRoute;

  @NonNull
  public final TextView mineScore;

  @NonNull
  public final TextView mineStar;

  @NonNull
  public final TitleBarView mineTitleView;

  @NonNull
  public final TextView mineTotalIncome;

  @NonNull
  public final TextView mineTotalNum;

  @Bindable
  protected MineVM mVm;

  /**
   * Holds the DriverInfoModel last passed to setModel, or null before any call.
   */
  @Bindable
  protected DriverInfoModel mModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable objects the concrete binding may
   * watch. Many parameters are TextViews, so the argument order must match exactly: a swap still
   * compiles but binds the wrong view.
   */
  protected ActivityMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView mAid1, RoundedImageView mineAvatar, TextView mineInvite, TextView mineJoinDays,
      ConstraintLayout mineLayout1, ConstraintLayout mineLayout2, TextView mineName,
      TextView mineRoute, TextView mineScore, TextView mineStar, TitleBarView mineTitleView,
      TextView mineTotalIncome, TextView mineTotalNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mAid1 = mAid1;
    this.mineAvatar = mineAvatar;
    this.mineInvite = mineInvite;
    this.mineJoinDays = mineJoinDays;
    this.mineLayout1 = mineLayout1;
    this.mineLayout2 = mineLayout2;
    this.mineName = mineName;
    this.mineRoute = mineRoute;
    this.mineScore = mineScore;
    this.mineStar = mineStar;
    this.mineTitleView = mineTitleView;
    this.mineTotalIncome = mineTotalIncome;
    this.mineTotalNum = mineTotalNum;
  }

  /**
   * Abstract so the concrete binding decides how a new vm marks the bindings dirty; getVm only
   * returns the stored field.
   */
  public abstract void setVm(@Nullable MineVM vm);

  @Nullable
  public MineVM getVm() {
    return mVm;
  }

  public abstract void setModel(@Nullable DriverInfoModel model);

  @Nullable
  public DriverInfoModel getModel() {
    return mModel;
  }

  /**
   * Uses the library's default component; root supplies layout parameters, and the view is added
   * to it only when attachToRoot is true.
   */
  @NonNull
  public static ActivityMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMineBinding>inflateInternal(inflater, R.layout.activity_mine, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root is attached nowhere until the caller adds it.
   */
  @NonNull
  public static ActivityMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMineBinding>inflateInternal(inflater, R.layout.activity_mine, null, false, component);
  }

  public static ActivityMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMineBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the lookup is keyed by R.layout.activity_mine; the view must come
    // from that layout.
    return (ActivityMineBinding)bind(component, view, R.layout.activity_mine);
  }
}
