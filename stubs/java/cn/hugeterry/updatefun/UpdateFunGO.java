// Stand-in for UpdateFun: asks the fir.im-style "apps/latest" service (base from the property jingwei.fir) for
// the newest build and, when its version is above the app's versionCode, offers it in a dialog.
package cn.hugeterry.updatefun;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import cn.hugeterry.updatefun.config.UpdateKey;

import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class UpdateFunGO {

    public static void init(Activity activity) {
        check(activity, false);
    }

    /** A check asked for by the user: also says when there is nothing newer. */
    public static void manualStart(Activity activity) {
        check(activity, true);
    }

    // The real library pauses and resumes its download here; a dialog needs nothing.
    public static void onResume(Activity activity) {
    }

    public static void onStop(Activity activity) {
    }

    private static void check(final Activity activity, final boolean manual) {
        String url = System.getProperty("jingwei.fir", "https://api.fir.im/") + "apps/latest/" + UpdateKey.APP_ID
                + "?api_token=" + UpdateKey.API_TOKEN;
        final Handler main = new Handler(Looper.getMainLooper());
        new OkHttpClient().newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    final JSONObject latest = new JSONObject(response.body().string());
                    int current = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
                    final boolean newer = Integer.parseInt(latest.getString("version")) > current;
                    main.post(() -> {
                        if (activity.isFinishing()) {
                            return;
                        }
                        if (newer) {
                            offer(activity, latest);
                        } else if (manual) {
                            Toast.makeText(activity, "已是最新版本", Toast.LENGTH_SHORT).show();
                        }
                    });
                } catch (Exception e) {
                    // failure is silent
                } finally {
                    response.close();
                }
            }
        });
    }

    private static void offer(final Activity activity, final JSONObject latest) {
        new AlertDialog.Builder(activity)
                .setTitle("发现新版本 " + latest.optString("versionShort"))
                .setMessage(latest.optString("changelog"))
                .setNegativeButton("以后再说", null)
                .setPositiveButton("立即更新", (dialog, which) -> activity.startActivity(
                        new Intent(Intent.ACTION_VIEW, Uri.parse(latest.optString("installUrl", latest.optString("install_url"))))))
                .show();
    }
}
