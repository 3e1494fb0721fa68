/*
 * Shows the activity_car_sharing layout and nothing more, with no listeners or data loading of its
 * own.
 */
package com.dalrilia.jingweidriver.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.dalrilia.jingweidriver.R;
import com.dalrilia.jingweidriver.app.YActivity;

/**
 * 车友会
 */
public class CarSharingActivity extends YActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_sharing);

    }

}
