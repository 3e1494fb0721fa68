/*
 * Opens the my-car page from driver 501's home and the car-club page directly, checking that each
 * shows its title. Back on my-car must finish it at once, without waiting.
 */
package com.dalrilia.jingweidriver.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.dalrilia.jingweidriver.Host;
import com.dalrilia.jingweidriver.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyCarActivityTest {
    @BeforeClass
    public static void server() throws Exception {
        Host.init();
    }

    @Test
    public void myCarAndCarClubPagesShow() throws Exception {
        OldDriver.home("13700000001").findViewById(R.id.home_dr_cl).performClick();
        Activity car = Host.next();
        assertTrue(Host.texts(car.getWindow().getDecorView()).contains("我的车辆"));
        car.findViewById(R.id.my_car_back).performClick();
        assertTrue(car.isFinishing());

        // The club page is started with its own intent rather than through home.
        Activity club = Host.start(CarSharingActivity.class, new Intent(RuntimeEnvironment.getApplication(), CarSharingActivity.class));
        assertTrue(Host.texts(club.getWindow().getDecorView()).contains("车友会"));
    }
}
