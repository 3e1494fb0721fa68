package com.dalrilia.jingweidriver.ui.ordering;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.navi.AmapNaviPage;
import com.baidu.tts.client.SpeechSynthesizer;
import com.dalrilia.jingweidriver.Host;
import com.dalrilia.jingweidriver.R;
import com.dalrilia.jingweidriver.ui.express.ExpressCarActivity;
import com.dalrilia.jingweidriver.view.SlidingSwitchView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LocationActivityTest {
    @BeforeClass
    public static void server() throws Exception {
        Host.init();
    }

    /** An express order pushed to the driver, driven step by step to the end, and its cash received. */
    @Test
    public void expressOrderFromPushToCashReceived() throws Exception {
        Host.rest("13800000003");  // so the express order goes to 1002
        Activity home = Host.home("13800000002");
        assertTrue(home instanceof ExpressCarActivity);
        Host.click(home, "开始听单");
        Host.until(() -> Host.record("drivers", 1002).getIntValue("WorkStatus") == 1);
        String id = Host.control("order/create?type=3").getJSONObject("data").getString("OrderId");
        assertEquals(1, Host.pushes("d1002"));
        Activity[] next = {null};
        Host.until(() -> (next[0] = Host.next()) != null);
        LocationActivity trip = (LocationActivity) next[0];
        View slider = trip.findViewById(R.id.locChangeState);
        TextView target = trip.findViewById(R.id.locAddress);
        List<String> spoken = SpeechSynthesizer.getInstance().getSpokenTexts();
        assertEquals("快车订单：从解放碑出发，目的地重庆北站", spoken.get(spoken.size() - 1));

        // each step: the slider's text, the status it reaches, the address shown
        String[][] steps = {{"去接乘客", "3", "解放碑"}, {"到达上车地点", "5", "解放碑"}, {"乘客已上车", "7", "解放碑"},
                {"开始行程", "9", "重庆北站"}, {"乘客已送到", "11", "重庆北站"}};
        double lng = 106.55;
        for (String[] step : steps) {
            Host.settle();
            assertEquals(step[0], Host.switchText(slider));
            assertEquals(step[2], target.getText().toString());
            if (step[1].equals("5") || step[1].equals("9")) Thread.sleep(1100);
            Host.fix(29.5573, lng += 0.005);  // the car moves on: two fixes, so the trip counts distance
            Host.fix(29.5573, lng += 0.005);
            // the app stamps the steps and asks the distances on the server's time, which it knows to the second
            if (step[1].equals("5") || step[1].equals("11")) Thread.sleep(2100);
            Host.slide(slider);
            Host.until(() -> Host.record("orders", id).getString("OrderStatus").equals(step[1]));
            Host.until(() -> !Host.switchText(slider).equals(step[0]));
        }
        assertEquals("订单已完成", Host.switchText(slider));
        Host.click(trip, "导航");  // the passenger aboard: to the destination, by its name
        assertEquals("重庆北站", AmapNaviPage.getInstance().getParams().getEnd().getName());
        assertFalse(slider.isEnabled());
        assertEquals(Arrays.asList("前往上车地点", "到达约定上车地点", "乘客已上车",
                "准备出发，请提醒乘客系好安全带，祝您一路平安！", "乘客已送达"), spoken.subList(spoken.size() - 5, spoken.size()));
        JSONObject order = Host.record("orders", id);
        assertTrue(order.getDoubleValue("WaitMile") > 0.4 && order.getDoubleValue("DriveMile") > 1.4);
        Host.until(() -> Host.dialog("该乘客支付方式为现金支付，请您确认是否已经收到了现金？") != null);
        Host.clickDialog("已收现金");
        Host.until(() -> Host.record("orders", id).getString("PayStatus").equals("1"));
    }

    /** The slider slid to its end keeps the icon at the end on the frames after. */
    @Test
    public void sliderIconStaysAtTheEnd() throws Exception {
        SlidingSwitchView slider = slider();
        Host.slide(slider);
        frame(slider);
        assertEquals(600, icon(slider).right);
    }

    /** A drag that a parent takes over (a cancel) puts the slider's icon back where it was. */
    @Test
    public void sliderIconBackOnCancel() throws Exception {
        SlidingSwitchView slider = slider();
        Rect start = new Rect(icon(slider));
        long t = SystemClock.uptimeMillis();
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 300, 1, 0));
        frame(slider);
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_CANCEL, 300, 1, 0));
        frame(slider);
        assertEquals(start, icon(slider));
    }

    private static SlidingSwitchView slider() {
        SlidingSwitchView slider = new SlidingSwitchView(RuntimeEnvironment.getApplication(), null);
        slider.layout(0, 0, 600, 100);
        return slider;
    }

    private static void frame(View v) {
        v.draw(new Canvas(Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    /** Where the slider draws its icon. */
    private static Rect icon(SlidingSwitchView slider) throws ReflectiveOperationException {
        Field f = SlidingSwitchView.class.getDeclaredField("bitDrawRect");
        f.setAccessible(true);
        return (Rect) f.get(slider);
    }
}
