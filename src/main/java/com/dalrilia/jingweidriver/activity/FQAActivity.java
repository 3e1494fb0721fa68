/*
 * Help-guide menu: each of three entries opens ParseActivity with action "help_list", a screen
 * title and a category id "1", "2" or "3". The back entry just finishes.
 */
package com.dalrilia.jingweidriver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.dalrilia.jingweidriver.R;
import com.dalrilia.jingweidriver.app.YActivity;

public class FQAActivity extends YActivity implements View.OnClickListener {
    /**
     * One Intent field is reused; each click replaces it with a new Intent before starting, so no
     * extras carry over between clicks.
     */
    private Intent intent;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        findViewById(R.id.guide_back).setOnClickListener(this);
        findViewById(R.id.guide_kuai).setOnClickListener(this);
        findViewById(R.id.guide_pin).setOnClickListener(this);
        findViewById(R.id.guide_lv).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.guide_back:
                finish();
                break;
            case R.id.guide_kuai:
                intent = new Intent(this, ParseActivity.class);
                // ParseActivity receives the same three extras in every branch, and only the title
                // and cid differ; a new guide entry needs the same keys.
                intent.putExtra("action", "help_list");
                intent.putExtra("title", "快车指南");
                intent.putExtra("cid", "1");
                startActivity(intent);
                break;
            case R.id.guide_pin:
                intent = new Intent(this, ParseActivity.class);
                intent.putExtra("action", "help_list");
                intent.putExtra("title", "拼车指南");
                intent.putExtra("cid", "2");
                startActivity(intent);
                break;
            case R.id.guide_lv:
                intent = new Intent(this, ParseActivity.class);
                intent.putExtra("action", "help_list");
                intent.putExtra("title", "包车指南");
                intent.putExtra("cid", "3");
                startActivity(intent);
                break;
        }
    }

}
