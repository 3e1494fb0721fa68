/*
 * Opens when the user taps a system notification from Alibaba's mobile push SDK and passes the
 * notification's extra key-value map to PushParser.
 */
package com.dalrilia.jingweidriver.ui.start;

import android.os.Bundle;

import com.alibaba.sdk.android.push.AndroidPopupActivity;
import com.dalrilia.jingweidriver.push.PushParser;

import java.util.Map;

/*
 * 阿里移动推送处理信息
 */

public class PushActivity extends AndroidPopupActivity {
    private PushParser parser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parser = new PushParser();
    }

    @Override
    protected void onSysNoticeOpened(String title, String summary, Map<String, String> extraMap) {
        // The title and summary are ignored; only the extra map is parsed.
        parser.parserData(extraMap);
    }
}
