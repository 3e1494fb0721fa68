/*
 * Drives the profile screen's avatar change from start to end. The seed driver logs in and opens
 * his profile from home, then picks a photo through the system picker. The test answers the crop
 * request by writing a scaled square picture to the path the crop intent names, then checks that
 * the server's record and the served bytes match it. The second test points the upload address at
 * a port where nothing listens and expects the failure toast.
 */
package com.dalrilia.jingweidriver.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.dalrilia.jingweidriver.Host;
import com.dalrilia.jingweidriver.R;
import com.dalrilia.jingweidriver.date.Data;
import com.dalrilia.jingweidriver.date.Url;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PersonalInfoActivityTest {
    @BeforeClass
    public static void server() throws Exception {
        Host.init();
    }

    @Test
    public void profileShownAndNewAvatarUploaded() throws Exception {
        Activity home = OldDriver.home("13700000001");
        // Waiting for the driver's name on home means his profile has been fetched before the
        // profile screen is opened and its texts are checked.
        Host.until(() -> ((TextView) home.findViewById(R.id.home_dr_user)).getText().toString().equals("赵师傅"));
        home.findViewById(R.id.home_dr_bj).performClick();
        Activity info = Host.next();
        assertTrue(Host.texts(info.getWindow().getDecorView()).containsAll(
                List.of("赵师傅", "渝A10001", "13700000001", "公司：重庆示例汽车服务有限公司")));

        info.findViewById(R.id.info_img).performClick();
        // Host.grant comes after the tap, so whatever the tap requested is answered before the
        // next started-for-result intent is read as the picker.
        Host.grant(info);
        ShadowActivity.IntentForResult pick = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        File photo = new File(info.getCacheDir(), "photo.jpg");
        // A 640 by 480 JPEG in the cache plays the picked file, and receiveResult hands its file
        // URI back as the picker's answer.
        write(Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888), photo);
        shadowOf(info).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        // The system's crop screen writes the square picture where it is asked to.
        ShadowActivity.IntentForResult crop = shadowOf(info).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        // The crop intent's data URI points at the picked file. Decoding it gives the 640x480
        // bitmap, which is scaled to 160x160 and saved at the EXTRA_OUTPUT path the screen asked
        // for.
        Bitmap picked = BitmapFactory.decodeFile(crop.intent.getData().getPath());
        File cropped = new File(((Uri) crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        write(Bitmap.createScaledBitmap(picked, 160, 160, true), cropped);
        shadowOf(info).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());

        // The toast "头像已更新" marks the end of the upload, so the server record is read only after
        // it shows.
        Host.until(() -> "头像已更新".equals(OldDriver.toast()));
        JSONObject me = OldDriver.driver("501");
        // Data.head_portrait must be the address the server stored for driver 501. The bytes
        // served there must equal the cropped file, so the crop was uploaded unchanged.
        assertEquals(me.getString("head_portrait"), Data.head_portrait);
        try (InputStream served = new URL(Data.head_portrait).openStream()) {
            assertArrayEquals(Files.readAllBytes(cropped.toPath()), served.readAllBytes());
        }
    }

    @Test
    public void avatarUploadThatCannotReachTheServerIsToldOf() throws Exception {
        // Url.Upload is static and shared by every test in the JVM. Restoring it in finally keeps
        // later tests on the served address even when an assertion fails.
        String served = Url.Upload;
        Url.Upload = "http://127.0.0.1:1/old/upload";  // no server answers there
        try {
            Activity info = Host.start(PersonalInfoActivity.class, new Intent(RuntimeEnvironment.getApplication(), PersonalInfoActivity.class));
            info.findViewById(R.id.info_img).performClick();
            Host.grant(info);
            File photo = new File(info.getCacheDir(), "photo.jpg");
            write(Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888), photo);
            shadowOf(info).receiveResult(shadowOf(info).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
            ShadowActivity.IntentForResult crop = shadowOf(info).getNextStartedActivityForResult();
            write(Bitmap.createBitmap(160, 160, Bitmap.Config.ARGB_8888), new File(((Uri) crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
            shadowOf(info).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
            // The toast is read only after the "正在上传头像..." dialog has closed, so the upload
            // attempt has ended.
            Host.until(() -> Host.dialog("正在上传头像...") == null);
            assertEquals("头像上传异常...", OldDriver.toast());
        } finally {
            Url.Upload = served;
        }
    }

    /**
     * Parent directories are made first so the stream can open, and the JPEG is written at quality
     * 90.
     */
    private static void write(Bitmap bitmap, File file) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }
}
