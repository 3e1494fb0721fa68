// Stand-in for AMap nearby search: no AMap server here; the automatic upload asks the callback for the
// position at once and then every period, on the main looper, and records it as the user's last upload;
// clearing removes the set user's record. Listeners hear of each with code 1000.
package com.amap.api.services.nearby;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NearbySearch {
    private static NearbySearch instance;
    private static final Map<String, UploadInfo> uploads = new HashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<NearbyListener> listeners = new ArrayList<>();
    private Runnable auto;
    private String userID;

    public interface NearbyListener {
        void onUserInfoCleared(int resultCode);

        void onNearbyInfoUploaded(int resultCode);

        void onNearbyInfoSearched(NearbySearchResult result, int resultCode);
    }

    public static synchronized NearbySearch getInstance(Context context) {
        if (instance == null) instance = new NearbySearch();
        return instance;
    }

    public static synchronized void destroy() {
        if (instance != null) instance.stopUploadNearbyInfoAuto();
        instance = null;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void addNearbyListener(NearbyListener listener) {
        listeners.add(listener);
    }

    public void startUploadNearbyInfoAuto(final UploadInfoCallback callback, final int period) {
        stopUploadNearbyInfoAuto();
        auto = new Runnable() {
            @Override
            public void run() {
                UploadInfo info = callback.OnUploadInfoCallback();
                if (info != null) {
                    uploads.put(info.getUserID(), info);
                    for (NearbyListener l : listeners) l.onNearbyInfoUploaded(AMapException.CODE_AMAP_SUCCESS);
                }
                handler.postDelayed(this, period);
            }
        };
        handler.post(auto);
    }

    public void stopUploadNearbyInfoAuto() {
        if (auto != null) handler.removeCallbacks(auto);
        auto = null;
    }

    public void clearUserInfoAsyn() {
        handler.post(() -> {
            uploads.remove(userID);
            for (NearbyListener l : listeners) l.onUserInfoCleared(AMapException.CODE_AMAP_SUCCESS);
        });
    }
}
