/*
 * Maps layout resources to binding objects, and back, for the data binding library. A layout
 * resource id is first turned into a small internal number from 1 to 30 through a sparse table.
 * That number picks a switch case, which checks the root view's tag string and builds the matching
 * binding object. Tag strings can also be turned back into resource ids, and small integer ids
 * into variable names, through two lazily built nested tables. All three tables are static, filled
 * once and only read afterwards, and must list the same thirty layouts for both directions to
 * agree.
 */
package com.dalrilia.jingweidriver;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalrilia.jingweidriver.databinding.ActivityCityListBindingImpl;
import com.dalrilia.jingweidriver.databinding.ActivityCodeGetterBindingImpl;
import com.dalrilia.jingweidriver.databinding.ActivityDuringTripBindingImpl;
import com.dalrilia.jingweidriver.databinding.ActivityExpressBindingImpl;
import com.dalrilia.jingweidriver.databinding.ActivityExpressIngBindingImpl;
import com.dalrilia.jingweidriver.databinding.ActivityHistoryOrderBindingImpl;
import com.dalrilia.jingweidriver.databinding.ActivityJoinBindingImpl;
import com.dalrilia.jingweidriver.databinding.ActivityLocationBindingImpl;
import com.dalrilia.jingweidriver.databinding.ActivityLoginCodeBindingImpl;
import com.dalrilia.jingweidriver.databinding.ActivityMainBindingImpl;
import com.dalrilia.jingweidriver.databinding.ActivityMineBindingImpl;
import com.dalrilia.jingweidriver.databinding.ActivityMyFlowBindingImpl;
import com.dalrilia.jingweidriver.databinding.ActivityOrderCancelBindingImpl;
import com.dalrilia.jingweidriver.databinding.ActivityOrderLogBindingImpl;
import com.dalrilia.jingweidriver.databinding.ActivityPassengerListBindingImpl;
import com.dalrilia.jingweidriver.databinding.ActivityPersonalInfoBindingImpl;
import com.dalrilia.jingweidriver.databinding.ActivitySettingBindingImpl;
import com.dalrilia.jingweidriver.databinding.ActivityStartBindingImpl;
import com.dalrilia.jingweidriver.databinding.ActivityWalletBindingImpl;
import com.dalrilia.jingweidriver.databinding.ActivityWithdrawalBindingImpl;
import com.dalrilia.jingweidriver.databinding.DialogAffirmBindingImpl;
import com.dalrilia.jingweidriver.databinding.DialogCancelReasonBindingImpl;
import com.dalrilia.jingweidriver.databinding.DialogModeSwitchBindingImpl;
import com.dalrilia.jingweidriver.databinding.DialogQrCodeBindingImpl;
import com.dalrilia.jingweidriver.databinding.DialogTipBindingImpl;
import com.dalrilia.jingweidriver.databinding.DialogWarningBindingImpl;
import com.dalrilia.jingweidriver.databinding.ItemDayOffBindingImpl;
import com.dalrilia.jingweidriver.databinding.ItemHistoryOrderBindingImpl;
import com.dalrilia.jingweidriver.databinding.ItemIngPassengerBindingImpl;
import com.dalrilia.jingweidriver.databinding.ItemOrderIngBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Overrides the library mapper's lookup methods and holds no instance state, so every instance
 * answers the same way.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal layout numbers run from 1 to 30 with no gaps or repeats. None is 0, because
   * getDataBinder treats a 0 from the lookup table as an unknown layout.
   */
  private static final int LAYOUT_ACTIVITYCITYLIST = 1;

  private static final int LAYOUT_ACTIVITYCODEGETTER = 2;

  private static final int LAYOUT_ACTIVITYDURINGTRIP = 3;

  private static final int LAYOUT_ACTIVITYEXPRESS = 4;

  private static final int LAYOUT_ACTIVITYEXPRESSING = 5;

  private static final int LAYOUT_ACTIVITYHISTORYORDER = 6;

  private static final int LAYOUT_ACTIVITYJOIN = 7;

  private static final int LAYOUT_ACTIVITYLOCATION = 8;

  private static final int LAYOUT_ACTIVITYLOGINCODE = 9;

  private static final int LAYOUT_ACTIVITYMAIN = 10;

  private static final int LAYOUT_ACTIVITYMINE = 11;

  private static final int LAYOUT_ACTIVITYMYFLOW = 12;

  private static final int LAYOUT_ACTIVITYORDERCANCEL = 13;

  private static final int LAYOUT_ACTIVITYORDERLOG = 14;

  private static final int LAYOUT_ACTIVITYPASSENGERLIST = 15;

  private static final int LAYOUT_ACTIVITYPERSONALINFO = 16;

  private static final int LAYOUT_ACTIVITYSETTING = 17;

  private static final int LAYOUT_ACTIVITYSTART = 18;

  private static final int LAYOUT_ACTIVITYWALLET = 19;

  private static final int LAYOUT_ACTIVITYWITHDRAWAL = 20;

  private static final int LAYOUT_DIALOGAFFIRM = 21;

  private static final int LAYOUT_DIALOGCANCELREASON = 22;

  private static final int LAYOUT_DIALOGMODESWITCH = 23;

  private static final int LAYOUT_DIALOGQRCODE = 24;

  private static final int LAYOUT_DIALOGTIP = 25;

  private static final int LAYOUT_DIALOGWARNING = 26;

  private static final int LAYOUT_ITEMDAYOFF = 27;

  private static final int LAYOUT_ITEMHISTORYORDER = 28;

  private static final int LAYOUT_ITEMINGPASSENGER = 29;

  /**
   * This is the last and highest internal number, and it matches the capacity of 30 given to the
   * lookup table below.
   */
  private static final int LAYOUT_ITEMORDERING = 30;

  /**
   * Keys are resource ids from R.layout and values are the internal numbers above.
   * SparseIntArray.get returns 0 for an absent key, which is how layouts outside this table are
   * detected.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(30);

  static {
    // Runs once when the class loads. Each of the 30 layouts appears exactly once, and its
    // internal number must match the switch case that builds its binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_city_list, LAYOUT_ACTIVITYCITYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_code_getter, LAYOUT_ACTIVITYCODEGETTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_during_trip, LAYOUT_ACTIVITYDURINGTRIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_express, LAYOUT_ACTIVITYEXPRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_express_ing, LAYOUT_ACTIVITYEXPRESSING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_history_order, LAYOUT_ACTIVITYHISTORYORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_join, LAYOUT_ACTIVITYJOIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_location, LAYOUT_ACTIVITYLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_code, LAYOUT_ACTIVITYLOGINCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mine, LAYOUT_ACTIVITYMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_flow, LAYOUT_ACTIVITYMYFLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_cancel, LAYOUT_ACTIVITYORDERCANCEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_log, LAYOUT_ACTIVITYORDERLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_passenger_list, LAYOUT_ACTIVITYPASSENGERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_personal_info, LAYOUT_ACTIVITYPERSONALINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_start, LAYOUT_ACTIVITYSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wallet, LAYOUT_ACTIVITYWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_withdrawal, LAYOUT_ACTIVITYWITHDRAWAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_affirm, LAYOUT_DIALOGAFFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_cancel_reason, LAYOUT_DIALOGCANCELREASON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_mode_switch, LAYOUT_DIALOGMODESWITCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_qr_code, LAYOUT_DIALOGQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_tip, LAYOUT_DIALOGTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_warning, LAYOUT_DIALOGWARNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_day_off, LAYOUT_ITEMDAYOFF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_history_order, LAYOUT_ITEMHISTORYORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ing_passenger, LAYOUT_ITEMINGPASSENGER);
    // A layout added here also needs a case in the switch below and a tag entry in
    // InnerLayoutIdLookup, or the three lookups fall out of step.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_ing, LAYOUT_ITEMORDERING);
  }

  /**
   * Builds the binding for a single root view: it translates layoutId to an internal number,
   * requires a non-null tag on the view, and accepts only one exact tag string per layout. For
   * example, R.layout.activity_main maps to 10, so the view's tag must equal
   * "layout/activity_main_0", and an ActivityMainBindingImpl is returned.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A result of zero means the resource id is not one of the thirty layouts in the table.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Unknown layouts skip the tag read entirely and fall through to the null return, so a view
    // without a tag does not throw for them.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // For a known layout a missing tag is an error rather than a miss, unlike the unknown-layout
      // case above.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every internal number from 1 to 30 has a case, and each case either returns or throws, so
      // control never leaves the switch for a positive number.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCITYLIST: {
          // Calling equals on the literal accepts a tag of any type; a tag that is not a String
          // fails the comparison and goes to the throw.
          if ("layout/activity_city_list_0".equals(tag)) {
            return new ActivityCityListBindingImpl(component, view);
          }
          // The exception carries the received tag's string form. A tag of
          // "layout/activity_city_list_1" would end up here, since only the exact "_0" string is
          // accepted.
          throw new IllegalArgumentException("The tag for activity_city_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCODEGETTER: {
          if ("layout/activity_code_getter_0".equals(tag)) {
            return new ActivityCodeGetterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_code_getter is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDURINGTRIP: {
          if ("layout/activity_during_trip_0".equals(tag)) {
            return new ActivityDuringTripBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_during_trip is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXPRESS: {
          if ("layout/activity_express_0".equals(tag)) {
            return new ActivityExpressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_express is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXPRESSING: {
          if ("layout/activity_express_ing_0".equals(tag)) {
            return new ActivityExpressIngBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_express_ing is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHISTORYORDER: {
          if ("layout/activity_history_order_0".equals(tag)) {
            return new ActivityHistoryOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_history_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYJOIN: {
          if ("layout/activity_join_0".equals(tag)) {
            return new ActivityJoinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_join is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOCATION: {
          if ("layout/activity_location_0".equals(tag)) {
            return new ActivityLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_location is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINCODE: {
          if ("layout/activity_login_code_0".equals(tag)) {
            return new ActivityLoginCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMINE: {
          if ("layout/activity_mine_0".equals(tag)) {
            return new ActivityMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYFLOW: {
          if ("layout/activity_my_flow_0".equals(tag)) {
            return new ActivityMyFlowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_flow is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERCANCEL: {
          if ("layout/activity_order_cancel_0".equals(tag)) {
            return new ActivityOrderCancelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_cancel is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERLOG: {
          if ("layout/activity_order_log_0".equals(tag)) {
            return new ActivityOrderLogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_log is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPASSENGERLIST: {
          if ("layout/activity_passenger_list_0".equals(tag)) {
            return new ActivityPassengerListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_passenger_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERSONALINFO: {
          if ("layout/activity_personal_info_0".equals(tag)) {
            return new ActivityPersonalInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_personal_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTART: {
          if ("layout/activity_start_0".equals(tag)) {
            return new ActivityStartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_start is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWALLET: {
          if ("layout/activity_wallet_0".equals(tag)) {
            return new ActivityWalletBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wallet is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWITHDRAWAL: {
          if ("layout/activity_withdrawal_0".equals(tag)) {
            return new ActivityWithdrawalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_withdrawal is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAFFIRM: {
          if ("layout/dialog_affirm_0".equals(tag)) {
            return new DialogAffirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_affirm is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCANCELREASON: {
          if ("layout/dialog_cancel_reason_0".equals(tag)) {
            return new DialogCancelReasonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_cancel_reason is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMODESWITCH: {
          if ("layout/dialog_mode_switch_0".equals(tag)) {
            return new DialogModeSwitchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_mode_switch is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGQRCODE: {
          if ("layout/dialog_qr_code_0".equals(tag)) {
            return new DialogQrCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_qr_code is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTIP: {
          if ("layout/dialog_tip_0".equals(tag)) {
            return new DialogTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWARNING: {
          if ("layout/dialog_warning_0".equals(tag)) {
            return new DialogWarningBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_warning is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDAYOFF: {
          if ("layout/item_day_off_0".equals(tag)) {
            return new ItemDayOffBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_day_off is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHISTORYORDER: {
          if ("layout/item_history_order_0".equals(tag)) {
            return new ItemHistoryOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_history_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINGPASSENGER: {
          if ("layout/item_ing_passenger_0".equals(tag)) {
            return new ItemIngPassengerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ing_passenger is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDERING: {
          if ("layout/item_order_ing_0".equals(tag)) {
            // This is the last case and follows the same rule as the others: an exact tag match,
            // or an IllegalArgumentException.
            return new ItemOrderIngBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_ing is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the resource id is not in the lookup table.
    return null;
  }

  /**
   * Overload for a layout given as several root views. It returns null for a null or empty array,
   * reads only the tag of views[0], and throws for a known layout when that tag is null. There is
   * no switch here, so every other path returns null, including for the thirty known layouts.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array is answered before any table lookup, so views[0] below is always in
    // bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view is inspected; the other elements of views are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a tag string to a layout resource id, returning 0 for a null or unknown
   * tag, the same not-found value as in the forward table. For example, "layout/item_day_off_0"
   * gives R.layout.item_day_off.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns before the first access to InnerLayoutIdLookup, so it does not cause that
    // table to be built.
    if (tag == null) {
      return 0;
    }
    // The first access here initialises InnerLayoutIdLookup and builds its map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The value is unboxed only after the null check, so an unknown tag returns 0 instead of
    // throwing a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a small integer id to a variable name: 0 gives "_all" and 3 gives "vm". Any id outside 0
   * to 4 gives null, because SparseArray.get returns null for absent keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new one-element list on each call, holding the mapper from the library's base
   * adapters package. Callers that combine mappers can consult it for layouts and ids this class
   * does not know.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder class. Java initialises it on first use, so its table is built when
   * convertBrIdToString first runs, not when the outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      // Five entries with ids 0 to 4 and no gaps; the table is only read after this block.
      sKeys.put(0, "_all");
      sKeys.put(1, "dialog");
      sKeys.put(2, "phone");
      sKeys.put(3, "vm");
      sKeys.put(4, "model");
    }
  }

  /**
   * Uses the same lazy holder pattern; its map is built on the first getLayoutId call that passes
   * a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Each key string must equal, character for character, the literal the switch in getDataBinder
     * compares against, so a tag resolves to the same layout in both directions.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(30);

    static {
      // Each tag key ends in "_0" and maps to the R.layout id that INTERNAL_LAYOUT_ID_LOOKUP
      // translates onward. For example, "layout/activity_city_list_0" gives
      // R.layout.activity_city_list, which maps to internal number 1.
      sKeys.put("layout/activity_city_list_0", com.dalrilia.jingweidriver.R.layout.activity_city_list);
      sKeys.put("layout/activity_code_getter_0", com.dalrilia.jingweidriver.R.layout.activity_code_getter);
      sKeys.put("layout/activity_during_trip_0", com.dalrilia.jingweidriver.R.layout.activity_during_trip);
      sKeys.put("layout/activity_express_0", com.dalrilia.jingweidriver.R.layout.activity_express);
      sKeys.put("layout/activity_express_ing_0", com.dalrilia.jingweidriver.R.layout.activity_express_ing);
      sKeys.put("layout/activity_history_order_0", com.dalrilia.jingweidriver.R.layout.activity_history_order);
      sKeys.put("layout/activity_join_0", com.dalrilia.jingweidriver.R.layout.activity_join);
      sKeys.put("layout/activity_location_0", com.dalrilia.jingweidriver.R.layout.activity_location);
      sKeys.put("layout/activity_login_code_0", com.dalrilia.jingweidriver.R.layout.activity_login_code);
      sKeys.put("layout/activity_main_0", com.dalrilia.jingweidriver.R.layout.activity_main);
      sKeys.put("layout/activity_mine_0", com.dalrilia.jingweidriver.R.layout.activity_mine);
      sKeys.put("layout/activity_my_flow_0", com.dalrilia.jingweidriver.R.layout.activity_my_flow);
      sKeys.put("layout/activity_order_cancel_0", com.dalrilia.jingweidriver.R.layout.activity_order_cancel);
      sKeys.put("layout/activity_order_log_0", com.dalrilia.jingweidriver.R.layout.activity_order_log);
      sKeys.put("layout/activity_passenger_list_0", com.dalrilia.jingweidriver.R.layout.activity_passenger_list);
      sKeys.put("layout/activity_personal_info_0", com.dalrilia.jingweidriver.R.layout.activity_personal_info);
      sKeys.put("layout/activity_setting_0", com.dalrilia.jingweidriver.R.layout.activity_setting);
      sKeys.put("layout/activity_start_0", com.dalrilia.jingweidriver.R.layout.activity_start);
      sKeys.put("layout/activity_wallet_0", com.dalrilia.jingweidriver.R.layout.activity_wallet);
      sKeys.put("layout/activity_withdrawal_0", com.dalrilia.jingweidriver.R.layout.activity_withdrawal);
      sKeys.put("layout/dialog_affirm_0", com.dalrilia.jingweidriver.R.layout.dialog_affirm);
      sKeys.put("layout/dialog_cancel_reason_0", com.dalrilia.jingweidriver.R.layout.dialog_cancel_reason);
      sKeys.put("layout/dialog_mode_switch_0", com.dalrilia.jingweidriver.R.layout.dialog_mode_switch);
      sKeys.put("layout/dialog_qr_code_0", com.dalrilia.jingweidriver.R.layout.dialog_qr_code);
      sKeys.put("layout/dialog_tip_0", com.dalrilia.jingweidriver.R.layout.dialog_tip);
      sKeys.put("layout/dialog_warning_0", com.dalrilia.jingweidriver.R.layout.dialog_warning);
      sKeys.put("layout/item_day_off_0", com.dalrilia.jingweidriver.R.layout.item_day_off);
      sKeys.put("layout/item_history_order_0", com.dalrilia.jingweidriver.R.layout.item_history_order);
      sKeys.put("layout/item_ing_passenger_0", com.dalrilia.jingweidriver.R.layout.item_ing_passenger);
      // This thirtieth entry matches the map's initial capacity of 30 and the thirty internal
      // layout numbers.
      sKeys.put("layout/item_order_ing_0", com.dalrilia.jingweidriver.R.layout.item_order_ing);
    }
  }
}
