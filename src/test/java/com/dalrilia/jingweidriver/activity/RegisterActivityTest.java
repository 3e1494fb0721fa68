/*
 * Exercises driver registration and its photo slots on the identity, driving licence and car
 * screens. Each slot is filled through the system content picker, then compressed and uploaded.
 * The static photo field is what the picker returns, so each test sets it before any helper runs.
 * Finished uploads are counted by closed ProgressDialogs that carry the upload message, so pick
 * can wait for exactly one more. Two tests expect a failure toast on each of the three screens.
 * The main test registers a new driver through every step and reads his record back from the
 * server.
 */
package com.dalrilia.jingweidriver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.dalrilia.jingweidriver.Host;
import com.dalrilia.jingweidriver.R;
import com.dalrilia.jingweidriver.date.Url;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {
    @BeforeClass
    public static void server() throws Exception {
        Host.init();
    }

    /**
     * choose hands this file back as the picked photo. It keeps its value from one test to the
     * next, so each test assigns it first.
     */
    private static File photo;

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** How many uploads the screen has shown finished (their progress dialog shown and closed). */
    private static long uploads() {
        // This counts each ProgressDialog shown so far whose message is "上传图片中...." and which is
        // no longer showing. A dialog still open is left out, so the count rises only when an
        // upload ends.
        return ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof ProgressDialog && !d.isShowing()
                && "上传图片中....".equals(shadowOf((ProgressDialog) d).getMessage().toString())).count();
    }

    /** The driver picks the photo in a slot (choose) and the upload finishes. */
    private static void pick(Activity a, int slot) throws Exception {
        // Taking the count before the tap makes the wait need one more finished upload. For
        // example, with 2 before, it waits for 3, whatever earlier slots left in the shown-dialog
        // list.
        long before = uploads();
        choose(a, slot);
        Host.until(() -> uploads() == before + 1);
    }

    /** The driver taps a photo slot (granting what it asks the first time) and picks the photo in the system's picker. */
    private static void choose(Activity a, int slot) {
        // Keeping the last permission request from before the tap shows whether the tap raised a
        // new one. Host.grant runs only then, so later slots on the same screen do not grant
        // again.
        ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        a.findViewById(slot).performClick();
        // Idling the main looper runs work the click posted, so a permission request made that way
        // is visible before the comparison.
        shadowOf(Looper.getMainLooper()).idle();
        if (shadowOf(a).getLastRequestedPermission() != asked) Host.grant(a);
        ShadowActivity.IntentForResult picker;  // the permission request's own screen is passed over
        // Started-for-result intents are taken one at a time until the GET_CONTENT picker appears,
        // which passes over the permission screen's intent.
        do picker = shadowOf(a).getNextStartedActivityForResult();
        while (!Intent.ACTION_GET_CONTENT.equals(picker.intent.getAction()));
        shadowOf(a).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    }

    /** In each photo screen the driver picks the photo in a slot; returns the message that each screen shows then. */
    private static List<String> eachScreen() throws Exception {
        List<String> told = new ArrayList<>();
        // Each row pairs a photo screen with the slot tapped there, and the row order sets the
        // order of the returned messages.
        Object[][] screens = {{IdentityActivity.class, R.id.sf_up1}, {DrivingActivity.class, R.id.js_upload}, {CarActivity.class, R.id.car_img1}};
        for (Object[] s : screens) {
            @SuppressWarnings("unchecked")
            Activity a = Host.start((Class<Activity>) s[0], new Intent(RuntimeEnvironment.getApplication(), (Class<?>) s[0]));
            // Counting toasts before the pick lets the wait end on the first toast that the pick
            // produces.
            int shown = ShadowToast.shownToastCount();
            choose(a, (Integer) s[1]);
            Host.until(() -> ShadowToast.shownToastCount() > shown);
            // " (dialog left open)" is added when the "正在压缩图片..." dialog can still be found. A
            // screen that shows the error but leaves that dialog up then fails the list
            // comparison.
            told.add(OldDriver.toast() + (Host.dialog("正在压缩图片...") != null ? " (dialog left open)" : ""));
        }
        return told;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)  // decodes as the device does, so a file that is no picture fails
    public void fileThatIsNoPictureClosesTheCompressDialog() throws Exception {
        // The file holds plain text, so decoding fails and all three screens are expected to show
        // "图片压缩异常...".
        photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "broken.jpg");
        Files.write(photo.toPath(), "no picture".getBytes());
        assertEquals(Collections.nCopies(3, "图片压缩异常..."), eachScreen());
    }

    @Test
    public void uploadThatCannotReachTheServerIsToldOf() throws Exception {
        // A valid 400x300 JPEG gets through compression, so the failure comes from uploading to
        // port 1. Url.Pic_Up is static, hence it is restored in finally.
        photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        String served = Url.Pic_Up;
        Url.Pic_Up = "http://127.0.0.1:1/old/pic_up";  // no server answers there
        try {
            assertEquals(Collections.nCopies(3, "图片上传异常..."), eachScreen());
        } finally {
            Url.Pic_Up = served;
        }
    }

    /** Opens the row's screen for a result; fill(screen) is what the driver does there before 提交. */
    private static void step(RegisterActivity reg, String row, Filler fill) throws Exception {
        // The screen class named in the started intent is launched with that same intent, so it
        // sees whatever extras the register screen put there.
        Host.click(reg, row);
        ShadowActivity.IntentForResult started = shadowOf(reg).getNextStartedActivityForResult();
        @SuppressWarnings("unchecked")
        Activity screen = Host.start((Class<Activity>) Class.forName(started.intent.getComponent().getClassName()), started.intent);
        fill.fill(screen);
        Host.click(screen, "提交");
        assertTrue(screen.isFinishing());
        // The finished screen's result code and intent are delivered back to the register screen,
        // which is how each step's data reaches RegisterActivity.
        shadowOf(reg).receiveResult(started.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    private interface Filler {
        void fill(Activity screen) throws Exception;
    }

    @Test
    public void registersWithSmsCodeAndUploadedPhotos() throws Exception {
        // A 2000x1500 JPEG at quality 100 is large, so the final check can ask for a smaller
        // stored copy to show the app recompressed it.
        photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(2000, 1500, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        LoginActivity login = Host.start(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        Host.click(login, "注册");
        RegisterActivity reg = (RegisterActivity) Host.next();
        // Closes the dialog the register screen shows on opening, before any field is typed.
        Host.clickDialog("关闭");
        type(reg, R.id.reg_phone, "13700000009");
        Host.click(reg, "获取验证码");
        Host.until(() -> "验证码已发送".equals(OldDriver.toast()));

        step(reg, "身份信息", s -> {
            type(s, R.id.sf_et1, "周师傅");
            type(s, R.id.sf_et2, "500101199001011234");
            pick(s, R.id.sf_up1);
            pick(s, R.id.sf_up2);
            pick(s, R.id.sf_up3);
        });
        step(reg, "驾驶证认证", s -> pick(s, R.id.js_upload));
        Host.click(reg, "注册类型");
        Host.clickDialog("旅游包车司机");
        Host.clickDialog("确定");
        // The SMS code is read from the server's control endpoint for this mobile, standing for
        // the driver reading his message.
        type(reg, R.id.reg_code, Host.control("sms?mobile=13700000009").getJSONObject("data").getString("code"));
        type(reg, R.id.reg_pass1, "abc123");
        type(reg, R.id.reg_pass2, "abc123");
        Host.click(reg, "提交注册");  // the car's step left out: refused, the code kept for the next try
        Host.until(() -> "缺少参数 car_model".equals(OldDriver.toast()));
        step(reg, "车辆信息", s -> {
            type(s, R.id.car_color, "银色");
            type(s, R.id.car_type, "金龙客车");
            type(s, R.id.car_number, "渝E50005");
            pick(s, R.id.car_img1);
            pick(s, R.id.car_img2);
            pick(s, R.id.car_img3);
        });
        Host.click(reg, "提交注册");
        Host.until(reg::isFinishing);
        assertTrue(OldDriver.toast().startsWith("恭喜！注册成功！"));

        JSONObject driver = null;
        // The loop keeps the last driver whose mobile is 13700000009. If none matches, driver
        // stays null and the next line throws.
        for (Object o : Host.control("old/state").getJSONObject("data").getJSONArray("drivers")) {
            if (((JSONObject) o).getString("mobile").equals("13700000009")) driver = (JSONObject) o;
        }
        assertEquals("周师傅", driver.getString("nick_name"));
        assertEquals("渝E50005", driver.getString("car_number"));
        // "3" is the work_mode the server stored after "旅游包车司机" was chosen in the type dialog.
        assertEquals("3", driver.getString("work_mode"));
        assertEquals(false, driver.getBooleanValue("reviewed"));
        // The server stores the password as the app's SHA1 of it, so the expected value comes from
        // the activity's own SHA1.
        assertEquals(reg.SHA1("abc123"), driver.getString("password"));
        try (InputStream served = new URL(driver.getString("id_car_pic")).openStream()) {
            byte[] jpeg = served.readAllBytes();
            // The served ID photo must be smaller than the original and begin with the JPEG marker
            // bytes 0xFF 0xD8, so it was re-encoded as JPEG rather than sent as is.
            assertTrue(jpeg.length < photo.length() && (jpeg[0] & 0xff) == 0xff && (jpeg[1] & 0xff) == 0xd8);
        }
    }
}
