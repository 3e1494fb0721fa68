/*
 * Shows a fixed car-information layout; the only control wired up, my_car_back, closes the screen.
 */
package com.dalrilia.jingweidriver.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.dalrilia.jingweidriver.R;
import com.dalrilia.jingweidriver.app.YActivity;

public class MyCarActivity extends YActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_car);
        findViewById(R.id.my_car_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
