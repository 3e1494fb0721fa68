/*
 * Exercises the driver's home screen: profile and stats, the one-time guide, resuming a grabbed
 * order, refreshing the mode after time away, and the carpool form with its place search and time
 * picker. Each test gets a signed-in home through OldDriver.home and waits with Host.until,
 * because answers arrive asynchronously. send acts as the driver's app on another screen, posting
 * a JsonUtils request to Url.Home and waiting for its JSON. The first two tests undo their server
 * changes in finally blocks.
 */
package com.dalrilia.jingweidriver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.dalrilia.jingweidriver.Host;
import com.dalrilia.jingweidriver.R;
import com.dalrilia.jingweidriver.app.App;
import com.dalrilia.jingweidriver.date.Data;
import com.dalrilia.jingweidriver.date.Url;
import com.dalrilia.jingweidriver.tools.JsonUtils;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import cn.jpush.android.api.JPushInterface;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    @BeforeClass
    public static void server() throws Exception {
        Host.init();
    }

    private static String text(HomeActivity home, int id) {
        // Text shown by the TextView with this id; the id must refer to a TextView.
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    /** What the driver's app asks at Url.Home through its JsonUtils on another screen; returns the answer. */
    private static JSONObject send(JsonUtils request) throws Exception {
        // A one-slot array lets the anonymous listener hand back the answer, since a captured
        // local must be effectively final.
        JSONObject[] answer = {null};
        request.setData().start(0, Url.Home, new OnResponseListener<JSONObject>() {
            public void onStart(int what) {
            }

            public void onSucceed(int what, Response<JSONObject> response) {
                // Only a success fills the slot; a failure leaves it null, so the wait below does
                // not end on it.
                answer[0] = response.get();
            }

            public void onFailed(int what, Response<JSONObject> response) {
            }

            public void onFinish(int what) {
            }
        });
        Host.until(() -> answer[0] != null);
        return answer[0];
    }

    @Test
    public void showsProfileStatsGuideOnceAndResumesTheRunningOrder() throws Exception {
        HomeActivity home = OldDriver.home("13700000001");
        // The order total must read as 成单 with a number of two decimals and 元, so 12.50 passes and
        // 12.5 does not.
        Host.until(() -> text(home, R.id.home_cd).matches("成单\\d+\\.\\d\\d元") && text(home, R.id.home_dr_user).equals("赵师傅"));
        // Keeps only the digits of the taken count, so 已接7单 gives 7, the base for the rise by one
        // checked after the order is resumed.
        int taken = Integer.parseInt(text(home, R.id.home_yj).replaceAll("\\D", ""));
        // The guide has five steps before its last button.
        for (int i = 0; i < 5; i++) Host.clickDialog("下一步");
        Host.clickDialog("立即体验");
        assertNull(Host.dialog("立即体验"));
        // Starting the home screen again must not show the guide a second time.
        Host.start(HomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        assertNull(Host.dialog("下一步"));

        // After home loads, the latitude is 29.56 and the push alias equals the driver id 501.
        assertEquals(29.56, Data.mLatLonPoint.getLatitude(), 1e-9);
        assertEquals("501", JPushInterface.getBoundAlias());

        // The driver went online and grabbed a passenger's order on his phone; the next poll resumes it.
        send(new JsonUtils("go_work"));
        // The order is created through the control endpoint; its item_id is what the grab and
        // every later check use.
        String id = Host.control("old/order_new").getJSONObject("data").getString("item_id");
        // The grab must answer status 1; any other status fails here before the poll is awaited.
        assertEquals(1, send(new JsonUtils("order_fight").putData("order_id", id).putData("poi", "106.55,29.56")).getInt("status"));
        try {
            // Advancing the main looper by 60 seconds lets delayed work posted there run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
            Intent[] resumed = {null};
            // Scans started activities, skipping others, until a StartOrderActivity intent
            // appears; that intent is kept to start the screen afterwards.
            Host.until(() -> {
                Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                if (i != null && i.getComponent() != null && i.getComponent().getClassName().equals(StartOrderActivity.class.getName())) resumed[0] = i;
                return resumed[0] != null;
            });
            // The resumed order is the one in App's fastCarData, and the taken count rises by
            // exactly one.
            assertEquals(id, App.getContext().fastCarData.getOrder_id());
            Host.until(() -> text(home, R.id.home_yj).equals("已接" + (taken + 1) + "单"));
            assertTrue(Host.texts(Host.start(StartOrderActivity.class, resumed[0]).getWindow().getDecorView()).contains("解放碑"));
        } finally {
            // Runs even when a check fails: it cancels the order, goes offline and clears pushes
            // queued for alias 501.
            Host.control("old/order_cancel?order_id=" + id);
            send(new JsonUtils("go_rest"));
            Host.control("pushes?clear=1&alias=501");
        }
    }

    @Test
    public void refreshesTheModeWhenTheDriverReturnsAfterAMinuteAway() throws Exception {
        HomeActivity home = OldDriver.home("13700000001");
        Host.until(() -> text(home, R.id.home_state).equals("当前模式：快车"));
        // The Instrumentation drives the lifecycle by hand, so the screen is paused and stopped
        // while time passes.
        android.app.Instrumentation user = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        user.callActivityOnPause(home);
        user.callActivityOnStop(home);
        // 61 seconds are idled, one more than a minute, before the mode changes and the screen
        // returns.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        // Mode type 3 with 20 seats is what the screen must then show as 旅游包车.
        send(new JsonUtils("mode_switch").putData("mode_type", 3).putData("bus_type", 0).putData("seat_count", 20));  // switched meanwhile
        try {
            user.callActivityOnRestart(home);
            user.callActivityOnStart(home);
            user.callActivityOnResume(home);
            Host.until(() -> text(home, R.id.home_state).equals("当前模式：旅游包车"));
        } finally {
            // Restores fast-car mode, mode_type 1, whether or not the check passed.
            send(new JsonUtils("mode_switch").putData("mode_type", 1));
        }
    }

    /** The driver picks a place in the search dialog by a word of its name. */
    private static void place(android.view.View field, String word, String name) {
        // Each idle lets the dialog, the search results and the chosen row post their work to the
        // main looper before the next step.
        field.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((android.widget.EditText) ShadowDialog.getLatestDialog().findViewById(R.id.searching_edit)).setText(word);
        shadowOf(Looper.getMainLooper()).idle();
        // Host.dialog(name) finds the dialog showing this name; only the first row is taken, so
        // the search word must bring the wanted place first.
        android.view.View row = ((android.widget.ListView) Host.dialog(name).findViewById(R.id.searching_list)).getChildAt(0);
        assertTrue(Host.texts(row).contains(name));
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(name, ((TextView) field).getText().toString());
    }

    @Test
    public void choosesCarpoolWithRouteTimePriceAndSeatsThenFastCarAgain() throws Exception {
        HomeActivity home = OldDriver.home("13700000001");
        Host.until(() -> home.findViewById(R.id.home_type).isShown());
        Host.click(home, "模式");
        // The mode choices are in a popup window, taken as the latest one the application opened.
        android.view.View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        pop.findViewById(R.id.pop_type_pin).performClick();
        place(pop.findViewById(R.id.pop_type_from), "北站", "重庆北站");
        place(pop.findViewById(R.id.pop_type_to), "成都", "成都东站");
        pop.findViewById(R.id.pop_type_time).performClick();
        Host.clickDialog("确定");
        // Confirming without turning a wheel keeps the preselected time, expected as today 00:10.
        assertEquals("今天00点10分", ((TextView) pop.findViewById(R.id.pop_type_time)).getText().toString());
        ((TextView) pop.findViewById(R.id.pop_type_fee)).setText("85");
        ((TextView) pop.findViewById(R.id.pop_type_sum)).setText("7");
        pop.findViewById(R.id.pop_type_ok).performClick();
        // Seven seats are refused with the 1 to 6 range toast, and the server's work_mode stays 1.
        Host.until(() -> "可搭乘人数应为1-6人".equals(OldDriver.toast()));
        assertEquals("1", OldDriver.driver("501").getString("work_mode"));

        ((TextView) pop.findViewById(R.id.pop_type_sum)).setText("3");
        pop.findViewById(R.id.pop_type_ok).performClick();
        // With 3 seats the form is accepted: work_mode becomes 2 and the stored route holds both
        // places, their coordinates and cities, price 85 and 3 seats.
        Host.until(() -> text(home, R.id.home_state).equals("当前模式：拼车"));
        com.alibaba.fastjson.JSONObject route = OldDriver.driver("501").getJSONObject("carpooling_setting");
        assertEquals("2", OldDriver.driver("501").getString("work_mode"));
        assertEquals("重庆北站 106.551000,29.611000 重庆 成都东站 104.141600,30.629500 成都 85 3", String.join(" ", route.getString("start_address"),
                route.getString("start_poi"), route.getString("start_city"), route.getString("end_address"), route.getString("end_poi"),
                route.getString("end_city"), route.getString("ticket_price"), route.getString("seat_count")));
        // The start time is stored as epoch seconds for today at 00:10 in the system zone.
        assertEquals(java.time.LocalDate.now().atTime(0, 10).atZone(java.time.ZoneId.systemDefault()).toEpochSecond(), route.getLongValue("strat_time"));

        Host.click(home, "模式");
        // Fast car needs no route, and work_mode returns to 1.
        pop.findViewById(R.id.pop_type_kuai).performClick();
        pop.findViewById(R.id.pop_type_ok).performClick();
        Host.until(() -> text(home, R.id.home_state).equals("当前模式：快车"));
        assertEquals("1", OldDriver.driver("501").getString("work_mode"));
    }

    /** The carpool form with its time picker opened at this minute of the day (the phone's clock); returns the form. */
    private static android.view.View timePicker(int minute) throws Exception {
        HomeActivity home = OldDriver.home("13700000001");
        Host.until(() -> home.findViewById(R.id.home_type).isShown());
        Host.click(home, "模式");
        android.view.View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        pop.findViewById(R.id.pop_type_pin).performClick();
        // The clock is set to minute × 60000 ms after the epoch before the time field is tapped,
        // so the picker opens from that clock; Robolectric returns true when it accepts it.
        assertTrue(android.os.SystemClock.setCurrentTimeMillis(minute * 60000L));
        pop.findViewById(R.id.pop_type_time).performClick();
        return pop;
    }

    @Test
    public void timePickerAtFiveToOneOffersNoEarlierHourThanOne() throws Exception {
        android.view.View pop = timePicker(55);
        // The picker's wheels are children of the first view in the dialog's custom area.
        android.view.ViewGroup wheels = (android.view.ViewGroup) ((android.view.ViewGroup) Host.dialog("确定").findViewById(android.R.id.custom)).getChildAt(0);
        ((android.widget.NumberPicker) wheels.getChildAt(1)).setValue(0);  // the driver turns the hours to the first
        Host.clickDialog("确定");
        // At 00:55 the earliest hour offered is 01, so hour index 0 gives 01:00 today.
        assertEquals("今天01点00分", ((TextView) pop.findViewById(R.id.pop_type_time)).getText().toString());
    }

    @Test
    public void timePickerAtFiveToMidnightPreselectsTomorrow() throws Exception {
        android.view.View pop = timePicker(23 * 60 + 55);
        Host.clickDialog("确定");
        // At 23:55 the picker preselects tomorrow at 00:00.
        assertEquals("明天00点00分", ((TextView) pop.findViewById(R.id.pop_type_time)).getText().toString());
    }
}
