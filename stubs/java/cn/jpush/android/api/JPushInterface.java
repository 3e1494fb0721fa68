// Stand-in for JPush's JPushInterface: keeps the bound alias and delivers custom messages for it as JPush's broadcast.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

public class JPushInterface {
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_TITLE = "cn.jpush.android.TITLE";

    private static Context context;
    private static String alias;

    public static void init(Context c) {
        context = c.getApplicationContext();
    }

    public static void resumePush(Context c) {
        init(c);
    }

    public static void setAlias(Context c, final String newAlias, final TagAliasCallback callback) {
        init(c);
        alias = newAlias;
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.gotResult(0, newAlias, null));
        }
    }

    /** The alias this device is bound to, or null. */
    public static String getBoundAlias() {
        return alias;
    }

    /**
     * The push server's side: sends a custom message to the given alias. It reaches the app (a
     * broadcast of ACTION_MESSAGE_RECEIVED to its package) only when the alias is the bound one;
     * returns whether it was delivered.
     */
    public static boolean sendCustomMessage(String toAlias, String title, String message, String extrasJson) {
        if (context == null || toAlias == null || !toAlias.equals(alias)) {
            return false;
        }
        Intent intent = new Intent(ACTION_MESSAGE_RECEIVED);
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_MESSAGE, message);
        intent.putExtra(EXTRA_EXTRA, extrasJson);
        intent.putExtra(EXTRA_TITLE, title);
        context.sendBroadcast(intent);
        return true;
    }
}
