/*
 * Walks from the code-login screen through the join page to the city list by clicking visible
 * texts and taking each activity Host.next returns. On the city list it checks the row count and
 * the first city. It then checks that touching the letter index bar scrolls the list to the
 * matching city. Host.init runs once for the class, before any screen starts.
 */
package com.dalrilia.jingweidriver.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrilia.jingweidriver.Host;
import com.dalrilia.jingweidriver.R;
import com.dalrilia.jingweidriver.ui.city.CityListActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class JoinDriverActivityTest {
    @BeforeClass
    public static void server() throws Exception {
        Host.init();
    }

    /** Login -> join page -> city list from CityList.json, sorted by pinyin; the index bar scrolls to a letter. */
    @Test
    public void joinPageCityList() throws Exception {
        Activity login = Host.start(LoginCodeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginCodeActivity.class));
        Host.click(login, "我要加盟");
        Activity join = Host.next();
        assertTrue(join instanceof JoinDriverActivity);
        Host.click(join, "请选择城市");
        Activity cities = Host.next();
        assertTrue(cities instanceof CityListActivity);

        RecyclerView list = cities.findViewById(R.id.cityRecycler);
        assertEquals(20, list.getAdapter().getItemCount());
        assertEquals("北京市", name(list, 0));
        View index = cities.findViewById(R.id.clIndex);
        // The bar's height is split into 26 equal letter slots. With a 260 px bar each slot is 10
        // px, and 18.5 slots is y = 185, the middle of the nineteenth slot (the letter S).
        // Touching there should bring the first S city to the top of the list.
        float slot = index.getHeight() / 26f;
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point, with the same timestamp, make a tap; x is one pixel
        // inside the bar's right edge.
        index.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, index.getWidth() - 1, slot * 18.5f, 0));
        index.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, index.getWidth() - 1, slot * 18.5f, 0));
        // Idling the main looper for 100 ms lets the scroll and the layout pass run before the
        // first visible position is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("上海市", name(list, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition()));
    }

    /**
     * Reads the text of the row bound at a position. This throws if that row is not laid out, so
     * it is only called for position 0 and the first visible row.
     */
    private static String name(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView).getText().toString();
    }
}
