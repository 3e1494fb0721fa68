/*
 * Discovery menu: each entry starts one screen (site, service, guide, feedback or FAQ) with a
 * plain Intent, and back finishes. Nothing is returned, and no extras are passed.
 */
package com.dalrilia.jingweidriver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.dalrilia.jingweidriver.R;
import com.dalrilia.jingweidriver.app.YActivity;

public class FindActivity extends YActivity implements View.OnClickListener {
    /**
     * Reassigned on each click before use, so no state carries between navigations.
     */
    private Intent intent;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find);
        initView();
    }

    private void initView() {
        findViewById(R.id.find_back).setOnClickListener(this);
        findViewById(R.id.find_lk).setOnClickListener(this);
        findViewById(R.id.find_kf).setOnClickListener(this);
        findViewById(R.id.find_zn).setOnClickListener(this);
        findViewById(R.id.find_fk).setOnClickListener(this);
        findViewById(R.id.find_fqa).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.find_back:
                finish();
                break;
            case R.id.find_lk:
                intent = new Intent(this, SiteActivity.class);
                startActivity(intent);
                break;
            case R.id.find_kf:
                intent = new Intent(this, ServiceActivity.class);
                startActivity(intent);
                break;
            // The guide entry opens GuideActivity, while the FAQ entry below opens FQAActivity,
            // which builds the help-guide list.
            case R.id.find_zn:
                intent = new Intent(this, GuideActivity.class);
                startActivity(intent);
                break;
            case R.id.find_fk:
                intent = new Intent(this, FeedbackActivity.class);
                startActivity(intent);
                break;
            case R.id.find_fqa:
                intent = new Intent(this, FQAActivity.class);
                startActivity(intent);
                break;
        }
    }
}
