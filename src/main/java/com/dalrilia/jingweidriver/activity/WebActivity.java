/*
 * Opens an in-app page. The title and the URL both come from the launching intent's extras, the
 * back button finishes the activity, and the WebView loads the URL once in onCreate.
 */
package com.dalrilia.jingweidriver.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.dalrilia.jingweidriver.R;
import com.dalrilia.jingweidriver.app.YActivity;

/**
 * Shows the page at the "view_url" extra under the "title" extra.
 */
public class WebActivity extends YActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        ((TextView) findViewById(R.id.web_title)).setText(getIntent().getStringExtra("title"));
        // Back closes this screen at once; it does not step back through the pages visited inside
        // the WebView.
        findViewById(R.id.web_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        WebView web_view = findViewById(R.id.web_view);
        // Links open here rather than in a browser.
        web_view.setWebViewClient(new WebViewClient());
        web_view.loadUrl(getIntent().getStringExtra("view_url"));
    }
}
