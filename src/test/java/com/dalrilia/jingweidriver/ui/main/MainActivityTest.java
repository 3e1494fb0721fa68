/*
 * Checks the driver home screen reached through Host.home. It covers the dashboard figures, a
 * pull-to-refresh that picks up a new booking, switching between listening and resting, and the QR
 * code dialog's two tabs. Server state is changed and read back through Host.control. driver()
 * picks one driver's record out of that state so the server's status can be compared with what the
 * screen shows.
 */
package com.dalrilia.jingweidriver.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.baidu.tts.client.SpeechSynthesizer;
import com.dalrilia.jingweidriver.Host;
import com.dalrilia.jingweidriver.R;
import com.dalrilia.jingweidriver.dialog.QrCodeDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @BeforeClass
    public static void server() throws Exception {
        Host.init();
    }

    /** The carpool dashboard from Driver_Home/Base; a passenger books, and pulling down shows it. */
    @Test
    public void dashboardAndPullToRefresh() throws Exception {
        Activity home = Host.home("13800000005");
        assertTrue(home instanceof MainActivity);
        List<String> shown = Host.texts(home.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(List.of("96", "重庆", "万州")));
        // Reads the count out of a label such as 待出发(3人) by dropping every non-digit, giving 3.
        // The test fails if no such label is shown.
        int seats = Integer.parseInt(shown.stream().filter(t -> t.matches("待出发\\(\\d+人\\)")).findFirst().get().replaceAll("\\D", ""));
        // A passenger books two seats on the driver's route, so after the refresh the label must
        // read the old count plus 2, e.g. 3 becomes 5.
        Host.control("order/create?type=1&route_id=2003&PassengerNumbers=2");
        // The driver alias's pushes are cleared before the refresh, so the refresh is what must
        // bring the new count.
        Host.control("pushes?clear=1&alias=d1005");
        // A 400 px downward drag on the refresh layout starts the reload.
        Host.drag(home.findViewById(R.id.amRefresh), 400);
        Host.until(() -> Host.texts(home.getWindow().getDecorView()).contains("待出发(" + (seats + 2) + "人)"));
    }

    /** Going online and back to rest changes the driver's status at the stand-in and the buttons shown. */
    @Test
    public void goWorkAndRest() throws Exception {
        Activity home = Host.home("13800000005");
        Host.click(home, "开始听单");
        Host.until(() -> home.findViewById(R.id.amWaitOrdering).getVisibility() == View.VISIBLE);
        // The server's WorkStatus for driver 1005 must be 1 while listening and 0 after resting.
        assertEquals(1, driver().getIntValue("WorkStatus"));
        assertEquals(View.GONE, home.findViewById(R.id.amWaitOrder).getVisibility());
        Host.click(home, "休息");
        Host.until(() -> home.findViewById(R.id.amWaitOrder).getVisibility() == View.VISIBLE);
        assertEquals(0, driver().getIntValue("WorkStatus"));
        assertEquals(View.GONE, home.findViewById(R.id.amRest).getVisibility());
        // Only the last two spoken phrases are compared, so speech from earlier in the run does
        // not matter.
        assertEquals(List.of("开始听单", "已切换为休息状态"), SpeechSynthesizer.getInstance().getSpokenTexts()
                .subList(SpeechSynthesizer.getInstance().getSpokenTexts().size() - 2, SpeechSynthesizer.getInstance().getSpokenTexts().size()));
    }

    /** The QR code dialog shows the mini program's code, and the official account's on its tab. */
    @Test
    public void qrCodes() throws Exception {
        Activity home = Host.home("13800000005");
        home.findViewById(R.id.amQrCode).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof QrCodeDialog);
        ImageView code = ShadowDialog.getLatestDialog().findViewById(R.id.qrCodeImg);
        // The image is identified by the resource id its drawable was created from; the mini
        // program's code is shown first.
        assertEquals(R.mipmap.img_applest_qr_code, shadowOf(code.getDrawable()).getCreatedFromResId());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); // a frame: the dialog's bindings are applied
        Host.clickDialog("公众号");
        assertEquals(R.mipmap.img_public_qr_code, shadowOf(code.getDrawable()).getCreatedFromResId());
    }

    /**
     * Scans the drivers array in the server state for DriverId 1005 and throws AssertionError if
     * none matches.
     */
    private static com.alibaba.fastjson.JSONObject driver() throws Exception {
        for (Object d : Host.control("state").getJSONObject("data").getJSONArray("drivers")) {
            if ("1005".equals(((com.alibaba.fastjson.JSONObject) d).getString("DriverId"))) return (com.alibaba.fastjson.JSONObject) d;
        }
        throw new AssertionError();
    }
}
