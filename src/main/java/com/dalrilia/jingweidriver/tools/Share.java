package com.dalrilia.jingweidriver.tools;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * Shares a link as text to WeChat: scene 1 to a chat, 2 to Moments; without WeChat, through the
 * system's share chooser.
 */
public class Share {

    public static void wxShare(Context context, String title, String content, String url, int scene) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, title + "\n" + content + "\n" + url);
        intent.setComponent(new ComponentName("com.tencent.mm", scene == 2
                ? "com.tencent.mm.ui.tools.ShareToTimeLineUI" : "com.tencent.mm.ui.tools.ShareImgUI"));
        if (context.getPackageManager().resolveActivity(intent, 0) == null) {
            intent = Intent.createChooser(intent.setComponent(null), title);
        }
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
