package com.dalrilia.jingweidriver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.dalrilia.jingweidriver.Host;
import com.dalrilia.jingweidriver.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FindActivityTest {
    @BeforeClass
    public static void server() throws Exception {
        Host.init();
    }

    @Test
    public void discoverScreensFeedbackAndHelp() throws Exception {
        // Host.home logs in seed driver 13700000001, whose id is 501.
        OldDriver.home("13700000001").findViewById(R.id.home_fx).performClick();
        Activity find = Host.next();
        Host.click(find, "实时路况");
        Activity site = Host.next();
        assertEquals("路况", ((TextView) site.findViewById(R.id.site_title)).getText().toString());
        assertTrue(site.findViewById(R.id.site_map).isShown());
        Host.click(find, "联系客服");
        assertTrue(Host.next() instanceof ServiceActivity);
        Host.click(find, "司机指南");
        assertTrue(Host.next().findViewById(R.id.zn_img).isShown());

        Host.click(find, "意见反馈");
        Activity feedback = Host.next();
        feedback.findViewById(R.id.feed_type).performClick();
        // The feedback-type picker opens as a popup window, not as a screen, so it is taken from
        // the application's shadow.
        PopupWindow types = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        types.getContentView().findViewById(R.id.pop_zfwt).performClick();
        assertEquals("支付问题", ((TextView) feedback.findViewById(R.id.feed_type)).getText().toString());
        ((TextView) feedback.findViewById(R.id.feed_content)).setText("乘客付款后余额未到账");
        Host.click(feedback, "提交");
        Host.until(() -> "感谢您的反馈".equals(OldDriver.toast()));
        JSONObject sent = Host.control("old/state").getJSONObject("data").getJSONArray("feedback").toJavaList(JSONObject.class)
                .stream().filter(f -> f.getString("content").equals("乘客付款后余额未到账")).findFirst().get();
        // The form sends the driver's id and the chosen type with the text.
        assertEquals(List.of("501", "支付问题"), List.of(sent.getString("uid"), sent.getString("type")));

        Host.click(find, "常见问题");
        Host.click(Host.next(), "拼车指南");
        Activity parse = Host.next();
        assertEquals("拼车指南", ((TextView) parse.findViewById(R.id.parse_title)).getText().toString());
        ListView list = parse.findViewById(R.id.parse_list);
        // The list gets its adapter only after the help answer comes back on another thread.
        Host.until(() -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getCount());
        // The first row is built straight from the adapter, and the row is itself the TextView.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("如何设置拼车路线", ((TextView) row).getText().toString());
        row.performClick();
        Activity web = Host.next();
        assertEquals("如何设置拼车路线", ((TextView) web.findViewById(R.id.web_title)).getText().toString());
        assertEquals(System.getProperty("jingwei.server") + "old/help/3", shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
    }
}
