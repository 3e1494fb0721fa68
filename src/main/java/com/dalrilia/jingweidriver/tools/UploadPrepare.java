package com.dalrilia.jingweidriver.tools;

import com.blankj.utilcode.util.EncryptUtils;

/**
 * Credentials of the document-photo upload (Url.Pic_Up) before an account exists: the mobile being
 * registered, the time they were made, the app id, and MD5 hash and signature over them.
 */
public class UploadPrepare {
    private static final String SECRET = "YOUR_UPLOAD_SECRET";
    public static String data_id, time, hash, signature;
    public static String app_id = "YOUR_UPLOAD_APP_ID";

    public static void start(String phone) {
        data_id = phone;
        time = String.valueOf(TimeUtils.getUnixStamp());
        hash = EncryptUtils.encryptMD5ToString(data_id + time).toLowerCase();
        signature = EncryptUtils.encryptMD5ToString(app_id + data_id + time + hash + SECRET).toLowerCase();
    }
}
