// Stand-in for Alibaba Cloud mobile push: the activity a vendor-channel notification tap opens; hands
// the notification's title, summary and extras to onSysNoticeOpened once the activity is created.
package com.alibaba.sdk.android.push;

import android.app.Activity;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

public abstract class AndroidPopupActivity extends Activity {
    static final String EXTRA_TITLE = "push_title";
    static final String EXTRA_SUMMARY = "push_summary";
    static final String EXTRA_MAP = "push_extras";
    private boolean opened;

    @Override
    @SuppressWarnings("unchecked")
    protected void onStart() {
        super.onStart();
        Intent intent = getIntent();
        if (opened || !intent.hasExtra(EXTRA_MAP)) {
            return;
        }
        opened = true;
        Map<String, String> extras = (HashMap<String, String>) intent.getSerializableExtra(EXTRA_MAP);
        onSysNoticeOpened(intent.getStringExtra(EXTRA_TITLE), intent.getStringExtra(EXTRA_SUMMARY), extras);
    }

    protected abstract void onSysNoticeOpened(String title, String summary, Map<String, String> extraMap);
}
