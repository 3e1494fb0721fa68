/*
 * Starts the personal info screen on its own and checks that its title text is shown.
 */
package com.dalrilia.jingweidriver.ui.mine;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dalrilia.jingweidriver.Host;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PersonalInfoActivityTest {
    @BeforeClass
    public static void server() throws Exception {
        Host.init();
    }

    @Test
    public void showsPersonalInfoPage() {
        PersonalInfoActivity info = Host.start(PersonalInfoActivity.class, new Intent(RuntimeEnvironment.getApplication(), PersonalInfoActivity.class));
        List<String> texts = Host.texts(info.getWindow().getDecorView());
        // The collected texts are the failure message, so a failing run shows what was on screen.
        assertTrue(texts.toString(), texts.contains("个人信息"));
    }
}
