/*
 * Walks driver 501's wallet screen. The balance matches the server record, and two rule links open
 * a web page and a fare table. The withdrawal form picks a bank, and the withdrawal-records list
 * pages from the server. rows joins each record's bank, tail and status so the whole list is
 * compared at once.
 */
package com.dalrilia.jingweidriver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.dalrilia.jingweidriver.Host;
import com.dalrilia.jingweidriver.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyPurseActivityTest {
    @BeforeClass
    public static void server() throws Exception {
        Host.init();
    }

    @Test
    public void balanceRulesWithdrawalAndRecords() throws Exception {
        OldDriver.home("13700000001").findViewById(R.id.home_dr_qb).performClick();
        Activity purse = Host.next();
        JSONObject me = OldDriver.driver("501");
        TextView money = purse.findViewById(R.id.purse_money);
        // The balance is compared as text with the record's money_balance, so the screen must show
        // it in the same form.
        Host.until(() -> money.getText().toString().equals(me.getString("money_balance")));

        Host.click(purse, "规则说明");
        Activity web = Host.next();
        assertEquals("规则说明", ((TextView) web.findViewById(R.id.web_title)).getText().toString());
        // The rule page loads old/page/rule under the jingwei.server system property.
        assertEquals(System.getProperty("jingwei.server") + "old/page/rule", shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());

        Host.click(purse, "计价规则");
        Activity rules = Host.next();
        Host.until(() -> Host.texts(rules.getWindow().getDecorView()).contains("8.00元起步价"));
        // The fare table lists city, mode, base fare, per-kilometre and per-minute rates, and the
        // minimum charge.
        assertTrue(Host.texts(rules.getWindow().getDecorView()).containsAll(List.of("重庆", "快车", "1.80元/公里", "0.40元/分钟", "10.00元最低消费")));

        Host.click(purse, "提现");
        Activity cash = Host.next();
        cash.findViewById(R.id.tx_yh).performClick();
        Host.clickDialog("建设银行");
        assertEquals("建设银行", ((TextView) cash.findViewById(R.id.tx_yh)).getText().toString());
        // Choosing a bank closes the bank dialog, so no other bank remains shown.
        assertNull(Host.dialog("工商银行"));

        Host.click(purse, "提现记录");
        Activity records = Host.next();
        ListView list = records.findViewById(R.id.cash_list);
        Host.until(() -> list.getAdapter().getCount() > 0);
        // Three records in this order; the first amount shows two decimals and 元.
        assertEquals(List.of("建设银行5678待审核", "中国银行1234已拒绝", "中国银行1234已完成"), rows(list));
        assertEquals("50.00元", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.cash_money)).getText().toString());
        View refresh = records.findViewById(R.id.cash_refresh);
        Host.drag(refresh, -200);  // to the list's end
        Host.drag(refresh, -200);
        // Idling two seconds lets the load-more attempt finish before the toast and count are
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("已经加载全部，没有更多了", OldDriver.toast());  // one page: known at once, page 2 not asked for
        assertEquals(3, list.getAdapter().getCount());
    }

    private static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // A new row view is built for each index with a null convertView, so the texts come
            // from the adapter, not from what is laid out.
            View row = list.getAdapter().getView(i, null, list);
            rows.add(((TextView) row.findViewById(R.id.cash_title)).getText() + "" + ((TextView) row.findViewById(R.id.cash_tail)).getText()
                    + ((TextView) row.findViewById(R.id.cash_status)).getText());
        }
        return rows;
    }
}
