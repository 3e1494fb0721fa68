/*
 * Shows the guide layout and closes when `zn_back` is tapped. `onCreate` also looks up `zn_layout`
 * and `zn_img` and keeps them as fields.
 */
package com.dalrilia.jingweidriver.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dalrilia.jingweidriver.R;
import com.dalrilia.jingweidriver.app.YActivity;

public class GuideActivity extends YActivity {
    private LinearLayout zn_layout;
    private ImageView zn_img;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        findViewById(R.id.zn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        zn_layout = findViewById(R.id.zn_layout);
        zn_img = findViewById(R.id.zn_img);
    }
}
