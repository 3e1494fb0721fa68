package com.dalrilia.jingweidriver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import standin.server.StandInServer;

/** What the device and its user do for the app under Robolectric: the server, permissions, fixes, screens. */
public final class Host {
    public static StandInServer server;

    /** Starts the server stand-in once per JVM (or uses -Djingwei.server) and points the app at it. */
    public static synchronized void init() throws IOException {
        if (System.getProperty("jingwei.server") == null) {
            server = StandInServer.start(0);
            System.setProperty("jingwei.server", server.baseUrl());
        }
        System.setProperty("jingwei.fir", System.getProperty("jingwei.server"));
        System.setProperty("jingwei.ping", "127.0.0.1");
    }

    /** Runs the main looper until the condition holds (network answers come on other threads). */
    public static void until(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.call()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            Thread.sleep(20);
        }
    }

    /** A GPS fix, as the device would give it. */
    public static void fix(double lat, double lng) {
        Application app = RuntimeEnvironment.getApplication();
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        l.setAccuracy(5);
        l.setTime(System.currentTimeMillis());
        SystemClock.setCurrentTimeMillis(SystemClock.elapsedRealtime() + 11000);
        l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(l);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The user grants what the screen asked for. */
    public static void grant(Activity a) {
        ShadowActivity.PermissionsRequest r = shadowOf(a).getLastRequestedPermission();
        if (r == null) return;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(r.requestedPermissions);
        int[] granted = new int[r.requestedPermissions.length];
        a.onRequestPermissionsResult(r.requestCode, r.requestedPermissions, granted);
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static <A extends Activity> A start(Class<A> c, Intent intent) {
        return Robolectric.buildActivity(c, intent).setup().get();
    }

    /** Opens the screen that the app started last, if any. */
    @SuppressWarnings("unchecked")
    public static Activity next() throws Exception {
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (i == null || i.getComponent() == null) return null;
        Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(i.getComponent().getClassName());
        return start(c, i);
    }

    /** The user taps the view showing this text. */
    public static void click(Activity a, String text) {
        View v = find(a.getWindow().getDecorView(), text);
        if (v == null) throw new AssertionError("no view shows " + text);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (!(v instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** The answer of a stand-in control call ("sms?mobile=...", "state"), its {ret, msg, data}. */
    public static com.alibaba.fastjson.JSONObject control(String call) throws IOException {
        try (java.util.Scanner s = new java.util.Scanner(new java.net.URL(
                System.getProperty("jingwei.server") + "control/" + call).openStream(), "UTF-8")) {
            return com.alibaba.fastjson.JSON.parseObject(s.useDelimiter("\\A").next());
        }
    }

    /** The user drags a finger down (dy > 0, as to pull to refresh) or up (dy < 0, to load more) over the view. */
    public static void drag(View v, float dy) {
        long t = SystemClock.uptimeMillis();
        float y = dy > 0 ? 10 : v.getHeight() - 10;
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 10, y, 0));
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_MOVE, 10, y + dy, 0));
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 200, android.view.MotionEvent.ACTION_UP, 10, y + dy, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * What the system does for the installed app and Robolectric leaves out: utilcode's provider starts
     * utilcode, the manifest's normal permissions (network) are granted at install, and the shared storage is
     * one root holding the public folders (Downloads), with room.
     */
    public static void installed() {
        com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.INTERNET,
                android.Manifest.permission.ACCESS_NETWORK_STATE);
        java.io.File root = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOWNLOADS).getParentFile();
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(root.toPath());
        org.robolectric.shadows.ShadowStatFs.registerStats(root, 262144, 131072, 131072);
    }

    /** A seed driver logged in with the code the stand-in sent, kept by UserConfig as the login screen does. */
    public static void login(String mobile) throws IOException {
        com.dalrilia.jingweidriver.api.LoginApi api = com.dalrilia.jingweidriver.http.HttpRequest.getInstance()
                .create(com.dalrilia.jingweidriver.api.LoginApi.class);
        api.sendCode(mobile).blockingFirst();
        java.util.Map<String, Object> form = new java.util.HashMap<>();
        form.put("mobile", mobile);
        form.put("code", control("sms?mobile=" + mobile).getJSONObject("data").getString("code"));
        com.dalrilia.jingweidriver.app.UserConfig.getInstance().initUser(api.loginCode(form).blockingFirst().data);
    }

    /** A seed driver goes to rest on his own phone, so the stand-in dispatches no order to him. */
    public static void rest(String mobile) throws IOException {
        login(mobile);
        com.dalrilia.jingweidriver.http.HttpRequest.getInstance().create(com.dalrilia.jingweidriver.api.AppApi.class)
                .stopWork().blockingFirst();
    }

    /** The user starts the app from its launcher, grants what it asks and has a fix; returns the start screen. */
    public static Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Activity start = start(com.dalrilia.jingweidriver.ui.start.StartActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        grant(start);
        fix(29.56, 106.55);
        return start;
    }

    /** A seed driver, logged in, starts the app from its launcher; returns the home screen it reaches. */
    public static Activity home(String mobile) throws Exception {
        login(mobile);
        launch();
        Activity[] home = {null};
        until(() -> (home[0] = next()) != null);
        return home[0];
    }

    /**
     * The push channel: takes the messages the server stand-in queued for the alias and has the Ali push
     * stand-in deliver each as a tapped notification; the PushActivity each tap opens is created, and the
     * requests it starts are answered. Returns how many were delivered.
     */
    public static int pushes(String alias) throws Exception {
        com.alibaba.fastjson.JSONArray list = control("pushes?clear=1&alias=" + alias).getJSONArray("data");
        String popup = com.dalrilia.jingweidriver.ui.start.PushActivity.class.getName();
        for (int i = 0; i < list.size(); i++) {
            com.alibaba.fastjson.JSONObject m = list.getJSONObject(i);
            java.util.Map<String, String> extras = new java.util.HashMap<>();
            m.getJSONObject("extras").forEach((k, v) -> extras.put(k, String.valueOf(v)));
            if (!com.alibaba.sdk.android.push.noonesdk.PushServiceFactory.getCloudPushService()
                    .deliverNotice(alias, popup, m.getString("title"), m.getString("summary"), extras)) {
                throw new AssertionError("no alias " + alias + " on this device");
            }
            Intent tap;  // screens started before and not opened by the test are passed over
            do tap = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            while (!popup.equals(tap.getComponent().getClassName()));
            start(com.dalrilia.jingweidriver.ui.start.PushActivity.class, tap);
        }
        settle();
        return list.size();
    }

    /** The server stand-in's record of a driver, route or order: kind "drivers", "routes" or "orders", and its id. */
    public static com.alibaba.fastjson.JSONObject record(String kind, Object id) throws IOException {
        String key = kind.equals("drivers") ? "DriverId" : kind.equals("routes") ? "RouteId" : "OrderId";
        for (Object o : control("state").getJSONObject("data").getJSONArray(kind)) {
            com.alibaba.fastjson.JSONObject r = (com.alibaba.fastjson.JSONObject) o;
            if (r.getString(key).equals(String.valueOf(id))) return r;
        }
        return null;
    }

    /** The list row (the child of a RecyclerView) that shows this text. */
    public static View row(Activity a, String text) {
        View v = find(a.getWindow().getDecorView(), text);
        while (v != null && !(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        if (v == null) throw new AssertionError("no row shows " + text);
        return v;
    }

    /** The user taps the list row that shows this text. */
    public static void tapRow(Activity a, String text) {
        row(a, text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The dialog on screen that shows this text (the latest shown first), or null. */
    public static android.app.Dialog dialog(String text) {
        List<android.app.Dialog> shown = new ArrayList<>(org.robolectric.shadows.ShadowDialog.getShownDialogs());
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && find(shown.get(i).getWindow().getDecorView(), text) != null) return shown.get(i);
        }
        return null;
    }

    /** The user taps the view showing this text in a dialog on screen. */
    public static void clickDialog(String text) {
        android.app.Dialog d = dialog(text);
        if (d == null) throw new AssertionError("no dialog shows " + text);
        find(d.getWindow().getDecorView(), text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The user slides a SlidingSwitchView from its left end to its right end and lets go. */
    public static void slide(View v) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_MOVE, v.getWidth(), 1, 0));
        v.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(v.getWidth(), v.getHeight(),
                android.graphics.Bitmap.Config.ARGB_8888)));
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 200, android.view.MotionEvent.ACTION_UP, v.getWidth(), 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text a SlidingSwitchView draws on itself. */
    public static String switchText(View v) throws ReflectiveOperationException {
        java.lang.reflect.Field text = v.getClass().getDeclaredField("text");
        text.setAccessible(true);
        return (String) text.get(v);
    }


    /**
     * The older version's push channel: takes the JPush messages the server stand-in queued for the alias
     * (login_uid) and has the JPush stand-in deliver each to the app. Returns how many were delivered.
     */
    public static int jpushes(String alias) throws Exception {
        com.alibaba.fastjson.JSONArray list = control("pushes?clear=1&alias=" + alias).getJSONArray("data");
        for (int i = 0; i < list.size(); i++) {
            if (!cn.jpush.android.api.JPushInterface.sendCustomMessage(alias, "", list.getJSONObject(i).getString("message"), "{}")) {
                throw new AssertionError("no alias " + alias + " on this device");
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        return list.size();
    }

    /** Runs the main looper until no request of the app is under way (nor one that an answer starts). */
    public static void settle() throws Exception {
        java.lang.reflect.Field f = com.dalrilia.jingweidriver.http.HttpRequest.class.getDeclaredField("retrofit");
        f.setAccessible(true);
        okhttp3.Dispatcher calls = ((okhttp3.OkHttpClient) ((retrofit2.Retrofit) f.get(
                com.dalrilia.jingweidriver.http.HttpRequest.getInstance())).callFactory()).dispatcher();
        int[] quiet = {0};
        until(() -> (quiet[0] = calls.runningCallsCount() == 0 ? quiet[0] + 1 : 0) >= 3);
    }

    /** The visible texts of a view tree. */
    public static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v.getVisibility() != View.VISIBLE) return out;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }
}
