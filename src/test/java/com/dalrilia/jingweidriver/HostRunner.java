package com.dalrilia.jingweidriver;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;

import com.dalrilia.jingweidriver.app.App;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.net.URL;
import java.util.Scanner;

/**
 * The README's start command: the host's part under Robolectric. It starts the app from its launcher
 * intent, grants the permissions, gives a location fix, and follows the screens the app opens; with
 * -Drun.login=<mobile> it also types that number and the code that the server stand-in sent. It prints
 * the screen reached (class and visible texts) and saves it as target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = App.class)
public class HostRunner {
    @BeforeClass
    public static void server() throws Exception {
        Host.init();
    }

    @Test
    public void run() throws Exception {
        Activity screen = follow(Host.launch());
        String mobile = System.getProperty("run.login");
        if (mobile != null) {
            ((EditText) screen.findViewById(R.id.alcPhone)).setText(mobile);
            Host.click(screen, "获取验证码");
            screen = follow(screen);
            String sms = new Scanner(new URL(System.getProperty("jingwei.server") + "control/sms?mobile=" + mobile)
                    .openStream(), "UTF-8").useDelimiter("\\A").next();
            String code = com.alibaba.fastjson.JSON.parseObject(sms).getJSONObject("data").getString("code");
            int[] boxes = {R.id.lcgN1, R.id.lcgN2, R.id.lcgN3, R.id.lcgN4, R.id.lcgN5, R.id.lcgN6};
            for (int i = 0; i < 6; i++) ((EditText) screen.findViewById(boxes[i])).setText(code.substring(i, i + 1));
            screen = follow(screen);
        }
        View root = screen.getWindow().getDecorView();
        System.out.println("SCREEN " + screen.getClass().getName());
        System.out.println("TEXTS " + Host.texts(root));
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Waits up to a few seconds for the app to open a new screen and opens it. */
    private static Activity follow(Activity current) throws Exception {
        Activity[] next = {null};
        try {
            Host.until(() -> (next[0] = Host.next()) != null);
        } catch (AssertionError timeout) {
            return current;
        }
        return follow(next[0]);
    }
}
