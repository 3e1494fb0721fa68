/*
 * Base activity that screens extend for shared UI and utility helpers: a plain toast, a centered
 * toast with an icon, a progress dialog, a cancel/confirm message dialog, empty-field checks on
 * EditTexts, SHA-1 hex hashing, and speech passed on to the app-wide MyMsc. Each toast and the
 * progress dialog keep at most one live instance, because the previous one is cancelled or
 * dismissed before the next is made. onCreate must run before startSpeaking or stopSpeaking, since
 * it is what fills myMsc.
 */
package com.dalrilia.jingweidriver.app;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dalrilia.jingweidriver.R;
import com.dalrilia.jingweidriver.dialog.MessageDialog;
import com.dalrilia.jingweidriver.maptools.MyMsc;
import com.yolanda.nohttp.rest.Response;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.json.JSONObject;

public class YActivity extends FragmentActivity {
    private ProgressDialog mProgressDialog;
    private Toast mToast;
    private Toast imgToast;
    private ImageView toast_img;
    private TextView toast_text;
    private MyMsc myMsc;
    private MessageDialog messageDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Makes the status bar translucent so the layout can draw beneath it.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Takes the shared MyMsc held by App; the speech helpers below rely on this being set
        // here.
        myMsc = App.getContext().myMsc;
    }

    /**
     * 显示Toast提示信息
     */
    public void showToast(String msg) {
        // Cancels the earlier toast so quick repeated calls replace the message instead of queuing
        // behind it.
        if (mToast != null) {
            mToast.cancel();
        }
        mToast = Toast.makeText(this, msg, Toast.LENGTH_SHORT);
        mToast.show();
    }

    public void showProgressDialog() {
        showProgressDialog("正在加载...");
    }

    /**
     * 显示加载窗口
     */
    public void showProgressDialog(String msg) {
        // Dismisses any dialog still showing before the field is overwritten; otherwise the old
        // dialog would stay on screen with no reference left to close it.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        mProgressDialog = ProgressDialog.show(this, null, msg);
        // The back key may close the dialog, but a touch outside it may not.
        mProgressDialog.setCancelable(true);
        mProgressDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * 消失加载窗口
     */
    public void dismissProgressDialog() {
        // The null check covers calls made before any dialog was shown; the field keeps the
        // dismissed dialog afterwards.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * 显示带图片的Toast提示信息
     */
    public void showImgTost(String msg, int resourceId) {
        // A fresh layout is inflated on every call; the toast_img and toast_text fields always
        // point at the most recent one.
        View imgLayout = LayoutInflater.from(this).inflate(R.layout.toast_1, null);
        toast_img = imgLayout.findViewById(R.id.toast_img);
        toast_text = imgLayout.findViewById(R.id.toast_text);
        toast_text.setText(msg);
        // resourceId is a code from 1 to 5 that picks an icon, not an R resource id; any other
        // value, such as 0 or a real R.mipmap id, falls through to the default icon.
        switch (resourceId) {
            case 1: {
                toast_img.setImageResource(R.mipmap.dui);
            }
            break;
            case 2: {
                toast_img.setImageResource(R.mipmap.cha);
            }
            break;
            case 3: {
                toast_img.setImageResource(R.mipmap.gantan);
            }
            break;
            case 4: {
                toast_img.setImageResource(R.mipmap.nang);
            }
            break;
            case 5: {
                toast_img.setImageResource(R.mipmap.zhuak);
            }
            break;
            default: {
                toast_img.setImageResource(R.mipmap.xiaol);
            }
        }
        // imgToast is tracked apart from mToast, so a plain toast and an icon toast never cancel
        // each other.
        if (imgToast != null) {
            imgToast.cancel();
        }
        imgToast = new Toast(this);
        imgToast.setGravity(Gravity.CENTER, 0, 0);
        imgToast.setDuration(Toast.LENGTH_SHORT);
        imgToast.setView(imgLayout);
        imgToast.show();
    }

    /**
     * 打印返回内容
     *
     * @param response 请求返回结果
     */
    public void syso(Response<JSONObject> response) {
        System.out.println(response.get().toString());
    }

    public void syso(String response) {
        System.out.println(response);
    }

    /**
     * Returns true if any field is empty; only the first empty field's hint is shown, with icon
     * code 3, before the loop stops. Each hint must be non-null, and an empty argument list
     * returns false.
     */
    public boolean editUtil(EditText... mEditTexts) {
        boolean b = false;
        for (EditText et : mEditTexts) {
            if (TextUtils.isEmpty(et.getText().toString())) {
                showImgTost(et.getHint().toString(), 3);
                b = true;
                break;
            }
        }
        return b;
    }

    /**
     * Returns the SHA-1 of the string's default-charset bytes as 40 lowercase hex characters, or
     * an empty string if SHA-1 is unavailable.
     */
    public String SHA1(String decript) {
        try {
            MessageDigest digest = java.security.MessageDigest.getInstance("SHA-1");
            digest.update(decript.getBytes());
            byte messageDigest[] = digest.digest();
            // Create Hex String
            StringBuilder hexString = new StringBuilder();
            for (int i = 0; i < messageDigest.length; i++) {
                // The & 0xFF mask turns the signed byte into 0–255: byte -1 gives "ff" rather than
                // "ffffffff".
                String shaHex = Integer.toHexString(messageDigest[i] & 0xFF);
                // Pads single-digit values, so 0x0a gives "0a" rather than "a" and every byte uses
                // two characters.
                if (shaHex.length() < 2) {
                    hexString.append(0);
                }
                hexString.append(shaHex);
            }
            return hexString.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

    public void startSpeaking(String text) {
        // myMsc is null until onCreate has run.
        myMsc.startSpeaking(text);
    }

    public void stopSpeaking() {
        myMsc.stopSpeaking();
    }

    public void showMessageDialog(String text, MessageDialog.OnClickListener mOnClickListener) {
        // Builds a new dialog on each call, and the field holds only the latest one; the two
        // labels are cancel and confirm.
        messageDialog = new MessageDialog(this);
        messageDialog.setOnClickListener(mOnClickListener);
        messageDialog.setContent(text)
                .setCancel("取消")
                .setConfirm("确认")
                .show();
    }
}
