/*
 * Covers the charter-bus driver's screen: setting up the bus, going to work, receiving rental
 * requests by push, quoting, and finishing a chosen charter. The helpers build on each other. open
 * reaches driver 503's set-up form with 20 seats. working saves the form and waits until the
 * server has him online. request creates a rental order and delivers its push. Most tests end with
 * rest, which taps the off-work button and waits for the screen to close.
 */
package com.dalrilia.jingweidriver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.baidu.tts.client.SpeechSynthesizer;
import com.dalrilia.jingweidriver.Host;
import com.dalrilia.jingweidriver.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class JobCarActivityTest {
    @BeforeClass
    public static void server() throws Exception {
        Host.init();
    }

    private static List<String> texts(Activity a) {
        // All texts in the activity's window, read through its decor view.
        return Host.texts(a.getWindow().getDecorView());
    }

    /** The charter driver opens his screen from home and picks 20 seats. */
    private static JobCarActivity open() throws Exception {
        // The screen is opened from driver 503's home, and its first dialog is confirmed before
        // the seat field is used.
        JobCarActivity job = (JobCarActivity) OldDriver.start(OldDriver.home("13700000003"));
        Host.clickDialog("确定");
        job.findViewById(R.id.job_1_sum).performClick();
        // Item 5 of the seat list is the one the summary later shows as 20 seats.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(5);
        return job;
    }

    /** The driver saves his bus and goes to work; the server has him online. */
    private static JobCarActivity working() throws Exception {
        JobCarActivity job = open();
        Host.click(job, "保存并出车");
        // Waits on the server's record rather than the screen, since saving is answered
        // asynchronously.
        Host.until(() -> OldDriver.driver("503").getBooleanValue("online"));
        return job;
    }

    /** A passenger asks for a bus; returns the order's id once its request is on the driver's list. */
    private static String request() throws Exception {
        // Pushes queued for alias 503 are cleared first, so the count below covers only this
        // request.
        Host.control("pushes?clear=1&alias=503");
        String id = Host.control("old/order_rent_new?rent_days=2").getJSONObject("data").getString("item_id");
        // Host.jpushes must report 1 for alias 503 after the clear.
        assertEquals(1, Host.jpushes("503"));
        return id;
    }

    @Test
    public void setsUpTheBusQuotesAndDeliversTheChosenCharter() throws Exception {
        JobCarActivity job = open();
        job.findViewById(R.id.job_1_type).performClick();
        Host.clickDialog("中型客车");
        Host.clickDialog("确定");
        Host.click(job, "通讯录");
        Host.grant(job);
        // The address-book button must start an ACTION_PICK for a result; its data URI plus "/1"
        // names the contact returned below.
        Intent pick = shadowOf(job).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Uri contact = Uri.withAppendedPath(pick.getData(), "1");
        // The content resolver answers that URI with a cursor whose column 0 is the name and whose
        // other columns give the number written with spaces.
        shadowOf(job.getContentResolver()).setCursor(contact, new BaseCursor() {
            @Override
            public boolean moveToFirst() {
                return true;
            }

            @Override
            public String getString(int column) {
                return column == 0 ? "孙二" : "137 0000 0013";
            }

            @Override
            public void close() {
            }
        });
        shadowOf(job).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(contact));
        // The returned contact fills the phone field with spaces removed, so "137 0000 0013"
        // becomes "13700000013".
        assertEquals("13700000013", ((EditText) job.findViewById(R.id.job_1_tel)).getText().toString());
        Host.click(job, "保存并出车");
        Host.until(() -> job.findViewById(R.id.job_2_layout).isShown());
        Host.until(() -> OldDriver.driver("503").getBooleanValue("online"));
        // The summary and the server's charter record agree: bus_type '2' for the medium bus, 20
        // seats, and the picked contact.
        assertTrue(texts(job).containsAll(List.of("车型：中型客车", "准载：20人", "备用联系人：孙二（13700000013）")));
        assertEquals(JSON.parseObject("{bus_type:'2', seat_count:'20', standby_name:'孙二', standby_mobile:'13700000013'}"),
                OldDriver.driver("503").getJSONObject("charter"));

        String id = request();
        // The row's texts are kept; its first text is compared later with the passenger screen.
        List<String> row = Host.texts(job.findViewById(R.id.job_list));
        assertTrue(row.containsAll(List.of("用车人数：1人", "出发地：解放碑", "目的地：重庆北站")));
        ((EditText) job.findViewById(R.id.job_money)).setText("800");
        Host.click(job, "报价");
        Host.until(() -> "报价已提交，等待乘客选择".equals(OldDriver.toast()));
        // A quote of 800 is stored for driver 503 as 800.00.
        assertEquals("800.00", OldDriver.order(id).getJSONObject("quotes").getString("503"));
        // The passenger choosing this bus is set off through control, and the push it produces
        // opens MyPassengerActivity.
        Host.control("old/bus_select?order_id=" + id);
        Host.jpushes("503");
        MyPassengerActivity passenger = (MyPassengerActivity) Host.next();
        // The row puts three spaces before 2天 where the passenger screen puts two, so the text is
        // adjusted before comparing.
        assertTrue(texts(passenger).containsAll(List.of("乘客：乘客", row.get(0).replace("   2天", "  2天"), "解放碑", "重庆北站")));
        Host.click(passenger, "完成订单");
        Host.until(passenger::isFinishing);
        // Finishing the order sets its server status to 4.
        assertEquals("4", OldDriver.order(id).getString("status"));
        Host.click(job, "收工");
        Host.until(job::isFinishing);
        assertFalse(OldDriver.driver("503").getBooleanValue("online"));
    }

    @Test
    public void aQuoteForACancelledRequestShowsTheServersRefusal() throws Exception {
        JobCarActivity job = working();
        String id = request();
        // Cancelling before the quote makes the server refuse it: its reason is shown as a toast,
        // the row keeps its quote button, and no quote is stored.
        Host.control("old/order_cancel?order_id=" + id);
        ((EditText) job.findViewById(R.id.job_money)).setText("800");
        Host.click(job, "报价");
        Host.until(() -> "订单状态为“已取消”，不能报价".equals(OldDriver.toast()));
        assertTrue(Host.texts(job.findViewById(R.id.job_list)).contains("报价"));
        assertTrue(OldDriver.order(id).getJSONObject("quotes").isEmpty());
        rest(job);
    }

    /** The driver's price field and quote button on the list's row i. */
    private static View quote(JobCarActivity job, int i, String price) {
        // getChildAt counts only rows currently laid out, so i must be a visible row; the
        // tall-screen qualifier on the tests that use this keeps two rows visible.
        View row = ((ListView) job.findViewById(R.id.job_list)).getChildAt(i);
        ((EditText) row.findViewById(R.id.job_money)).setText(price);
        return row.findViewById(R.id.job_bj);
    }

    private static void rest(JobCarActivity job) throws Exception {
        Host.click(job, "收工");
        Host.until(job::isFinishing);
    }

    @Test
    @Config(qualifiers = "h1400dp")  // a screen that shows two requests
    public void twoQuotesInQuickSuccessionBothGoThrough() throws Exception {
        JobCarActivity job = working();
        // Created in order: first is made and its push delivered before second.
        String first = request(), second = request();
        Host.until(() -> ((ListView) job.findViewById(R.id.job_list)).getChildCount() == 2);
        View one = quote(job, 0, "800"), two = quote(job, 1, "900");
        one.performClick();  // the second is tapped before the app has taken the answer to the first
        // Polls the server up to 100 times at 50 ms, about 5 seconds, until the first quote is
        // stored, then waits 300 ms more.
        for (int i = 0; i < 100 && OldDriver.order(first).getJSONObject("quotes").isEmpty(); i++) Thread.sleep(50);
        Thread.sleep(300);
        two.performClick();
        // Both go through: the second quote is stored, and the list empties once both rows are
        // answered.
        Host.until(() -> !OldDriver.order(second).getJSONObject("quotes").isEmpty() && Host.texts(job.findViewById(R.id.job_list)).isEmpty());
        assertEquals("900.00", OldDriver.order(second).getJSONObject("quotes").getString("503"));
        rest(job);
    }

    @Test
    @Config(qualifiers = "h1400dp")  // a screen that shows two requests
    public void aPriceTypedForOneRequestIsNotSentForTheNext() throws Exception {
        JobCarActivity job = working();
        request();
        String next = request();
        Host.until(() -> ((ListView) job.findViewById(R.id.job_list)).getChildCount() == 2);
        quote(job, 0, "800").performClick();
        // After the first row's quote, the next request's row has an empty price field, so tapping
        // quote gives the enter-a-price toast and nothing is sent.
        Host.until(() -> ((ListView) job.findViewById(R.id.job_list)).getChildCount() == 1);  // the next one in its row
        Host.click(job, "报价");
        Host.until(() -> "请输入您的报价".equals(OldDriver.toast()));
        assertTrue(OldDriver.order(next).getJSONObject("quotes").isEmpty());
        rest(job);
    }

    @Test
    public void aRequestPushedAfterRestingIsNotAnnounced() throws Exception {
        JobCarActivity job = working();
        Host.control("pushes?clear=1&alias=503");
        Host.control("old/order_rent_new");  // reaches the phone only after the driver has rested
        // Resting and destroying the screen both happen before the push is delivered.
        rest(job);
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(job);
        List<String> said = SpeechSynthesizer.getInstance().getSpokenTexts();
        // Counts spoken texts before delivering the push; the count must not change, and the
        // failure message lists anything said.
        int before = said.size();
        assertEquals(1, Host.jpushes("503"));
        assertEquals(said.subList(before, said.size()).toString(), before, said.size());
    }

    @Test
    public void theSummaryShowsATypedBackupContact() throws Exception {
        // A contact typed by hand must show in the summary the same way as a picked one.
        JobCarActivity job = open();
        ((EditText) job.findViewById(R.id.job_1_lxr)).setText("孙二");
        ((EditText) job.findViewById(R.id.job_1_tel)).setText("13700000013");
        Host.click(job, "保存并出车");
        Host.until(() -> job.findViewById(R.id.job_2_layout).isShown());
        assertTrue(texts(job).toString(), texts(job).containsAll(List.of("准载：20人", "备用联系人：孙二（13700000013）")));
        Host.until(() -> OldDriver.driver("503").getBooleanValue("online"));
        rest(job);
    }
}
