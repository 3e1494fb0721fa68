/*
 * Follows a driver from a route with a booked order to the during-trip screen and opens navigation
 * from there. The route and order are made on the server, and pick-up is started through RouteApi.
 * The home row, the slider on the list screen and the navigate button then lead to the navigation
 * page, whose start and end parameters are checked. Text the navigator hands to its callback must
 * reach the app's speech synthesizer, because the page's own voice is off.
 */
package com.dalrilia.jingweidriver.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.View;

import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.baidu.tts.client.SpeechSynthesizer;
import com.dalrilia.jingweidriver.Host;
import com.dalrilia.jingweidriver.R;
import com.dalrilia.jingweidriver.api.RouteApi;
import com.dalrilia.jingweidriver.http.HttpRequest;
import com.dalrilia.jingweidriver.ui.ordering.DuringTripActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URLEncoder;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MapNavigateFactoryTest {
    @BeforeClass
    public static void server() throws Exception {
        Host.init();
    }

    /** Navigation from the driver's fix to the passenger's pick-up, its guidance spoken by the app's TTS. */
    @Test
    public void navigateToThePassengerWithSpokenGuidance() throws Exception {
        String route = Host.control("route/create?driver_id=1001&From=" + URLEncoder.encode("南坪", "UTF-8"))
                .getJSONObject("data").getString("RouteId");
        // The pick-up coordinates are in millionths of a degree: 29528000 is 29.528 and 106570000
        // is 106.57, as checked below.
        Host.control("order/create?type=1&Price=45.00&route_id=" + route
                + "&Departure=" + URLEncoder.encode("南坪万达", "UTF-8") + "&DepLatitude=29528000&DepLongitude=106570000");
        Host.login("13800000001");
        // Pick-up is started through the API before the home opens, so the list screen offers the
        // slider back to the trip.
        HttpRequest.getInstance().create(RouteApi.class).routeStartPickUp(Long.parseLong(route)).blockingFirst();
        Activity home = Host.home("13800000001");
        Host.tapRow(home, "南坪");
        Activity list = Host.next();
        View slider = list.findViewById(R.id.plChangeState);
        Host.until(() -> slider.getVisibility() == View.VISIBLE && Host.switchText(slider).equals("回到行程"));
        Host.slide(slider);
        DuringTripActivity trip = (DuringTripActivity) Host.next();
        // This fix becomes the navigation start point, with latitude 29.55 as checked below.
        Host.fix(29.55, 106.55);
        Host.click(trip, "导航");
        AmapNaviParams params = AmapNaviPage.getInstance().getParams();
        assertEquals("我的位置", params.getStart().getName());
        assertEquals(29.55, params.getStart().getCoordinate().latitude, 1e-6);
        assertEquals("南坪万达", params.getEnd().getName());
        assertEquals(29.528, params.getEnd().getCoordinate().latitude, 1e-6);
        assertEquals(106.57, params.getEnd().getCoordinate().longitude, 1e-6);
        // The inner voice is off, so spoken guidance has to come from the app's own synthesizer.
        assertFalse(params.isUseInnerVoice());
        AmapNaviPage.getInstance().getCallback().onGetNavigationText("前方300米右转");  // the navigator speaks
        List<String> spoken = SpeechSynthesizer.getInstance().getSpokenTexts();
        assertEquals("前方300米右转", spoken.get(spoken.size() - 1));
    }
}
