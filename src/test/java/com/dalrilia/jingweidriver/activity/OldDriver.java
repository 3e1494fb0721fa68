package com.dalrilia.jingweidriver.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.alibaba.fastjson.JSONObject;
import com.dalrilia.jingweidriver.Host;
import com.dalrilia.jingweidriver.R;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** What the older version's driver does before his job starts, and what he and the server stand-in show. */
final class OldDriver {
    /** A seed driver logs in with his password and reaches the home screen, location granted. */
    static HomeActivity home(String mobile) throws Exception {
        LoginActivity login = Host.start(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        ((EditText) login.findViewById(R.id.login_user)).setText(mobile);
        ((EditText) login.findViewById(R.id.login_pass)).setText("123456");
        Host.click(login, "登录");
        Host.until(login::isFinishing);
        HomeActivity home = (HomeActivity) Host.next();
        Host.fix(29.56, 106.55);
        Host.grant(home);
        return home;
    }

    /** The driver taps the start button at home; returns the screen it opens, home now behind it. */
    static Activity start(HomeActivity home) throws Exception {
        home.findViewById(R.id.home_button).performClick();
        Activity[] next = {null};
        Host.until(() -> (next[0] = Host.next()) != null);
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(home);
        InstrumentationRegistry.getInstrumentation().callActivityOnStop(home);
        return next[0];
    }

    /** The text of the latest toast with an icon (YActivity.showImgTost). */
    static String toast() {
        if (ShadowToast.getLatestToast() == null) return null;
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text)).getText().toString();
    }

    /** The server stand-in's record of an order. */
    static JSONObject order(String id) throws Exception {
        for (Object o : Host.control("old/state").getJSONObject("data").getJSONArray("orders")) {
            if (((JSONObject) o).getString("item_id").equals(id)) return (JSONObject) o;
        }
        return null;
    }

    /** The server stand-in's record of a driver. */
    static JSONObject driver(String uid) throws Exception {
        for (Object o : Host.control("old/state").getJSONObject("data").getJSONArray("drivers")) {
            if (((JSONObject) o).getString("uid").equals(uid)) return (JSONObject) o;
        }
        return null;
    }
}
