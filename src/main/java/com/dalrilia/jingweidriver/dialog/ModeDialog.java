/*
 * A full-screen dialog for switching the driver between express mode (workMode 3) and carpool mode
 * (workMode 1), and for choosing days off over the coming week. Taps on the switches only change
 * observable flags and icons. saveSetting() calls the server only when something needs to change.
 * After the server accepts, AppConfig is updated and, unless the matching screen is already
 * current, that screen is opened and the host Activity finished. The context is cast to Activity,
 * so the dialog must be created from one.
 */
package com.dalrilia.jingweidriver.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.recyclerview.widget.GridLayoutManager;

import com.dalrilia.jingweidriver.R;
import com.dalrilia.jingweidriver.api.AppApi;
import com.dalrilia.jingweidriver.app.AppConfig;
import com.dalrilia.jingweidriver.base.BindDialog;
import com.dalrilia.jingweidriver.base.HttpService;
import com.dalrilia.jingweidriver.bean.DayOffModel;
import com.dalrilia.jingweidriver.databinding.DialogModeSwitchBinding;
import com.dalrilia.jingweidriver.http.RequestSubResult;
import com.dalrilia.jingweidriver.manage.ActivityManager;
import com.dalrilia.jingweidriver.tts.TripartiteTTS;
import com.dalrilia.jingweidriver.ui.express.ExpressCarActivity;
import com.dalrilia.jingweidriver.ui.main.MainActivity;
import com.dalrilia.jingweidriver.util.TimeUtils;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

/**
 * 模式切换弹框：快车模式和拼车模式的切换 并可以设置一周内的放假情况
 */
public class ModeDialog extends BindDialog<DialogModeSwitchBinding>
        implements DialogInterface.OnDismissListener {

    public static int icOn = R.mipmap.ic_switch_on;
    public static int icOff = R.mipmap.ic_switch_off;
    /**
     * kcState and pcState start from the saved work mode and are then kept opposite by
     * changeSwitchState; a mode other than 1 or 3 leaves both false.
     */
    public ObservableBoolean kcState = new ObservableBoolean(AppConfig.workMode == 3);
    public ObservableBoolean pcState = new ObservableBoolean(AppConfig.workMode == 1);
    public ObservableBoolean jrState = new ObservableBoolean(false);
    public ObservableBoolean yyState = new ObservableBoolean(false);
    /**
     * Today, reservation and day-off flags only drive their switch icons here.
     */
    public ObservableBoolean xjState = new ObservableBoolean(AppConfig.workMode == 1);
    private DayOffAdapter dayOffAdapter;
    private HttpService service;
    private AppApi appApi;

    public ModeDialog(@NonNull Context context) {
        super(context, R.style.dialog);
        ImmersionBar.with(((Activity) context), this).init();
        // The view model is bound before the recycler and switch icons are set up, which depend on
        // the binding's views.
        bind.setModel(this);
        initRecyclerView();
        initOneWeekTime();
        initModeState();
        setOnDismissListener(this);

        service = new HttpService();
        appApi = service.createApi(AppApi.class);
    }

    private void initModeState() {
        // When kcState is false the carpool icon is shown on, including when the saved mode is
        // neither 1 nor 3.
        if (kcState.get()) {
            bind.dmsKcSwitch.setImageResource(icOn);
            bind.dmsPcSwitch.setImageResource(icOff);
        } else {
            bind.dmsKcSwitch.setImageResource(icOff);
            bind.dmsPcSwitch.setImageResource(icOn);
        }
    }

    private void initRecyclerView() {
        bind.dmsDayOffDateRv.setLayoutManager(new GridLayoutManager(context, 4));
        bind.dmsTitleView.setMenuClickListener(v -> dismiss());
    }

    private void initOneWeekTime() {
        List<Long> nextOneWeekTimes = TimeUtils.getNextOneWeekTimes();
        dayOffAdapter = new DayOffAdapter(context);
        // The stored days are loaded before the week's items are added, so the first bind already
        // highlights them.
        dayOffAdapter.setSelectedDate(AppConfig.leaveDate);
        for (int i = 0; i < nextOneWeekTimes.size(); i++) {
            long time = nextOneWeekTimes.get(i);
            // The "MM-dd" label doubles as the adapter's selection key and must match the format
            // used in setSelectedDate.
            String date = TimeUtils.formatDate(time, "MM-dd");
            String week = TimeUtils.getWeek(time);
            DayOffModel model = new DayOffModel();
            model.setDate(date);
            model.setTime(time);
            model.setWeek(week);
            dayOffAdapter.addData(model);
        }
        bind.dmsDayOffDateRv.setAdapter(dayOffAdapter);
    }

    public void switchChange(int switchId) {
        switch (switchId) {
            // Ids 0 and 1 both flip the same express/carpool pair, so tapping either switch
            // toggles the mode.
            case 0:
            case 1:
                changeSwitchState();
                break;
            case 2: //今日模式
                // The icon is chosen from the old value, then the flag is flipped.
                if (jrState.get()) {//jrState = false 关闭
                    bind.dmsTodaySwitch.setImageResource(icOff);
                } else {
                    bind.dmsTodaySwitch.setImageResource(icOn);
                }
                jrState.set(!jrState.get());
                break;
            case 3: //预约模式
                if (yyState.get()) { //yyState = false 关闭
                    bind.dmsReserveSwitch.setImageResource(icOff);
                } else {
                    bind.dmsReserveSwitch.setImageResource(icOn);
                }
                yyState.set(!yyState.get());
                break;
            case 4://根据时间切换
                if (xjState.get()) {//xjState = false 关闭
                    bind.dmsDayOffSwitch.setImageResource(icOff);
                } else {
                    bind.dmsDayOffSwitch.setImageResource(icOn);
                }
                xjState.set(!xjState.get());
                break;
        }
    }

    /**
     * 模式切换
     */
    private void changeSwitchState() {
        if (kcState.get()) {
            bind.dmsKcSwitch.setImageResource(icOff);
            bind.dmsPcSwitch.setImageResource(icOn);
            TripartiteTTS.speakText("拼车模式");
        } else {
            bind.dmsKcSwitch.setImageResource(icOn);
            bind.dmsPcSwitch.setImageResource(icOff);
            TripartiteTTS.speakText("快车模式");
        }
        // pcState is derived from the new kcState. Example: in express mode kc goes from true to
        // false, so pc becomes true and "拼车模式" is spoken.
        kcState.set(!kcState.get());
        pcState.set(!kcState.get());
    }

    public void saveSetting() {
        if (kcState.get()) {
            // Staying in express mode needs no request; the dialog just closes.
            if (AppConfig.workMode == 3) {
                dismiss();
                return;
            }
            changeWorkModeToExpressCar();
        } else {
            //如果工作模式为拼车 且 选择的放假日期没有变化，则直接关闭即可
            if (AppConfig.workMode == 1 && AppConfig.leaveDate.equals(dayOffAdapter.getLeaveDate())) {
                dismiss();
                return;
            }
            changeWorkModeToCarpool();
        }
    }

    /**
     * 切换到拼车
     */
    private void changeWorkModeToCarpool() {
        // Captured before the call, so the value saved on success is exactly the one sent.
        String leaveDate = dayOffAdapter.getLeaveDate();
        service.call(appApi.workModeRoute(leaveDate), new RequestSubResult<String>(context, "正在切换") {

            @Override
            protected void onSuccess(String s) {
                // The local mode and leave dates change only after the server accepts the switch.
                AppConfig.workMode = 1;
                AppConfig.leaveDate = leaveDate;
                ModeDialog.this.dismiss();
                //表示正在拼车页面
                if (ActivityManager.getInstance().getCurrentActivity() instanceof MainActivity)
                    return;
                TripartiteTTS.speakText("已切换为拼车模式");
                Intent intent = new Intent(context, MainActivity.class);
                context.startActivity(intent);
                ((Activity) context).finish();
            }
        });
    }

    /**
     * 切换到快车
     */
    private void changeWorkModeToExpressCar() {
        // No leave dates are sent here, and AppConfig.leaveDate keeps its old value.
        service.call(appApi.workModeExpress(), new RequestSubResult<String>(context, "正在切换") {
            @Override
            protected void onSuccess(String data) {
                AppConfig.workMode = 3;
                // Dismissing the dialog triggers onDismiss, which releases the ImmersionBar.
                ModeDialog.this.dismiss();
                //表示正在快车页面
                if (ActivityManager.getInstance().getCurrentActivity() instanceof ExpressCarActivity)
                    return;
                TripartiteTTS.speakText("已切换为快车模式");
                Intent intent = new Intent(context, ExpressCarActivity.class);
                context.startActivity(intent);
                ((Activity) context).finish();
            }
        });
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        if (null == window)
            return;
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        window.setWindowAnimations(R.style.bottomPopping);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Runs on every close path, including the dismiss calls in saveSetting and the success
        // callbacks.
        ImmersionBar.destroy((Activity) context, this);
    }

    @Override
    protected int createView() {
        return R.layout.dialog_mode_switch;
    }
}
