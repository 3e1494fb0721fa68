/*
 * Drives a single fast-car order from pickup to drop-off, working on the order held in App's
 * shared fastCarData. order_state is 1 while the driver heads to the passenger and becomes 2 once
 * the pickup request succeeds. The start_go button, the distance text, the navigation target and
 * the drawn route all switch on that state. A Handler loop runs every 60 seconds; in state 1 it
 * also reports the driver's position. Finishing the trip asks BaiduTrace for the driven distance
 * and then posts order_delivery, whose reply fills the shared order and opens FinishActivity.
 */
package com.dalrilia.jingweidriver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.baidu.trace.OnTrackListener;
import com.dalrilia.jingweidriver.R;
import com.dalrilia.jingweidriver.app.App;
import com.dalrilia.jingweidriver.app.YActivity;
import com.dalrilia.jingweidriver.date.Data;
import com.dalrilia.jingweidriver.date.FastCarData;
import com.dalrilia.jingweidriver.date.Url;
import com.dalrilia.jingweidriver.maptools.GPSNaviActivity;
import com.dalrilia.jingweidriver.maptools.YRouteSearch;
import com.dalrilia.jingweidriver.tools.BaiduTrace;
import com.dalrilia.jingweidriver.tools.JsonUtils;
import com.dalrilia.jingweidriver.tools.TimeUtils;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Response;

import java.math.BigDecimal;

import org.json.JSONException;
import org.json.JSONObject;

public class StartOrderActivity extends YActivity implements View.OnClickListener {
	private MapView mapView;
	private AMap aMap;
	private YRouteSearch yRouteSearch;
	private TextView start_title, start_km, start_min, start_name, start_tel, start_from, start_to;
	private TextView start_go, start_dh;
	private ImageView start_img;

	private FastCarData orderData;
	private Intent intent;
	/**
	 * 1 means on the way to the passenger and 2 means the passenger is aboard; no other value is
	 * ever assigned in this class.
	 */
	private int order_state;
	private String order_id, push_key, passenger_id;
	private String from_poi, to_poi, passenger_poi, distance;

	private Handler mHandler;
	private Runnable mRunnable;

	/**
	 * Unix stamps bounding the trip: start_unix is set when pickup succeeds and end_unix when the
	 * driver taps arrival, and together they form the trace window queried in getBaiduKms.
	 */
	private long start_unix, end_unix;
	BaiduTrace baiduTrace;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_start_order);
		orderData = App.getContext().fastCarData;
		order_state = 1;
		mapView = findViewById(R.id.start_order_map_view);// 地图View
		// The AMap MapView needs its lifecycle calls forwarded; onResume, onPause and onDestroy
		// below pass on the rest.
		mapView.onCreate(savedInstanceState);
		if (aMap == null) {
			aMap = mapView.getMap();
		}

		// findView must run before initData, which writes into the views. initData must run before
		// updataDistance and initMapView, which read passenger_poi and from_poi.
		findView();
		initData();
		timerUpdata();
		updataDistance();
		initMapView(from_poi);
	}

	private void initMapView(String poi) {
		yRouteSearch = new YRouteSearch(this, aMap);
		// Plans a driving route from the driver's last known position in Data to the given poi. It
		// is called with the pickup point at start and again with the destination after pickup.
		yRouteSearch.calculateDriveRouteAsyn(Data.mLatLonPoint.toString(), Data.lat2lon(poi));
	}

	private void findView() {
		start_title = findViewById(R.id.start_title);
		findViewById(R.id.start_cancel).setOnClickListener(this);// 取消订单

		start_img = findViewById(R.id.start_img);

		start_name = findViewById(R.id.start_name);
		start_tel = findViewById(R.id.start_tel);

		start_from = findViewById(R.id.start_from);
		start_to = findViewById(R.id.start_to);

		start_km = findViewById(R.id.start_km);
		start_min = findViewById(R.id.start_min);

		start_go = findViewById(R.id.start_go);
		start_dh = findViewById(R.id.start_dh);
		start_go.setOnClickListener(this);
		start_dh.setOnClickListener(this);

	}

	private void initData() {
		start_name.setText(orderData.getPassenger_name());
		start_tel.setText(orderData.getPassenger_mobile());

		start_from.setText(orderData.getFrom_address());
		start_to.setText(orderData.getTo_address());

		order_id = orderData.getOrder_id();
		syso("订单号--" + order_id);

		from_poi = orderData.getFrom_poi();
		// passenger_poi and from_poi both hold the pickup point; passenger_poi feeds the state-1
		// distance and from_poi the first route.
		passenger_poi = orderData.getFrom_poi();
		to_poi = orderData.getTo_poi();

		passenger_id = orderData.getPassenger_id();
		push_key = orderData.getPush_key();
	}

	/**
	 * 每隔一段时间更新一次距离
	 */
	private void timerUpdata() {
		mHandler = new Handler();
		mRunnable = new Runnable() {
			@Override
			public void run() {
				// In state 1 the position is also reported to the passenger; in state 2 only the
				// on-screen distance is refreshed.
				switch (order_state) {
					case 1:
						upLoadInfo();
						updataDistance();
						break;
					case 2:

						updataDistance();
						break;
					default:
						break;
				}
				// Reposts itself, so the check repeats every minute until onDestroy removes it.
				mHandler.postDelayed(mRunnable, 1000 * 60);
			}
		};
		// The first tick comes a minute after creation; onCreate calls updataDistance directly for
		// the initial value.
		mHandler.postDelayed(mRunnable, 1000 * 60);
	}

	/**
	 * 刷新剩余距离和预计时间
	 */
	private void updataDistance() {
		// This local shadows the distance field; only the trace query in getBaiduKms sets the
		// field.
		String distance = "";
		switch (order_state) {
			case 1:
				distance = Data.OfTwo(passenger_poi);
				start_km.setText("距离您大约 " + distance + " 千米...");
				break;
			case 2:
				distance = Data.OfTwo(to_poi);
				start_km.setText("距离目的地大约 " + distance + " 千米...");
				break;
			default:
				break;
		}

		// Minutes are estimated as twice the kilometres, truncated, plus one. For example, "3.4"
		// km gives 6.8, intValue 6, shown as 7; the +1 keeps anything under 0.5 km from showing 0
		// minutes.
		BigDecimal b1 = new BigDecimal(distance);
		BigDecimal b2 = new BigDecimal(2);
		BigDecimal b3 = b1.multiply(b2);
		int m = b3.intValue() + 1;
		start_min.setText("大约需要 " + m + "分钟...");
	}

	/**
	 * 上传司机当前位置给乘客
	 */
	private void upLoadInfo() {
		JsonUtils utils = new JsonUtils("poi_report");
		// Request 1001 runs quietly: onStart skips the progress dialog for it and onSucceed takes
		// no action on its reply.
		utils.putData("login_uid", Data.login_uid).putData("login_key", Data.login_key)
				.putData("poi", Data.getLngLat()).putData("passenger_id", passenger_id)
				.putData("push_key", push_key).start(1001, Url.Home, listener);
	}

	/**
	 * 接乘客
	 */
	private void orderPick() {
		JsonUtils utils = new JsonUtils("order_pick");
		// Code 1002; a reply with status 1 moves the order to state 2.
		utils.putData("login_uid", Data.login_uid).putData("login_key", Data.login_key)
				.putData("order_id", order_id).start(1002, Url.Home, listener);
	}

	/**
	 * 乘客已送达
	 */
	private void orderDelivery() {
		System.out.println("distance==" + distance);
		JsonUtils utils = new JsonUtils("order_delivery");
		// Code 1003; on status 1 the reply's res object is copied into the shared order before
		// FinishActivity opens.
		utils.putData("login_uid", Data.login_uid).putData("login_key", Data.login_key)
				.putData("order_id", order_id)
				.putData("distance", distance).start(1003, Url.Home, listener);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.start_dh:
				// Navigation targets the pickup point before pickup and the destination
				// afterwards.
				if (order_state == 1) {
					intent = new Intent(this, GPSNaviActivity.class);
					intent.putExtra("endL", Data.lat2lon(orderData.getFrom_poi()));
					startActivity(intent);
				} else {
					intent = new Intent(this, GPSNaviActivity.class);
					intent.putExtra("endL", Data.lat2lon(orderData.getTo_poi()));
					startActivity(intent);
				}

				break;
			case R.id.start_go:
				if (order_state == 1) {
					orderPick();
				} else {
					// Closes the trace window; the delivery request is sent only once BaiduTrace
					// returns a distance that parses.
					end_unix = TimeUtils.getUnixStamp();
					getBaiduKms();
				}
				break;
		}
	}

	private void getBaiduKms() {
		baiduTrace = App.getContext().baiduTrace;
		// Queries the driven distance between start_unix and end_unix. On failure the driver sees
		// an error and can tap again, since order_state stays 2.
		baiduTrace.setOnTrackListener(start_unix, end_unix, new OnTrackListener() {
			@Override
			public void onRequestFailedCallback(String s) {
				showImgTost("发生错误！\n计算行车距离失败，请重试！", 2);
			}

			@Override
			public void onQueryDistanceCallback(String s) {
				syso("计算距离结果----" + s);
				try {
					JSONObject object = new JSONObject(s);
					// Stores the traced distance in the field before orderDelivery runs. A reply
					// without a distance key lands in the catch, and nothing is sent.
					distance = object.getString("distance");
					orderDelivery();
				} catch (JSONException e) {
					e.printStackTrace();
					syso("计算距离解析失败！");
				}
			}
		});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is swallowed so the driver cannot leave mid-order; other keys get the default
		// handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			showImgTost("当前页面禁止返回\n请按流程操作", 3);
			return false;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	/**
	 * 网络回调
	 */
	private OnResponseListener<JSONObject> listener = new OnResponseListener<JSONObject>() {

		@Override
		public void onStart(int what) {
			if (what != 1001) {
				showProgressDialog();
			}
		}

		@Override
		public void onSucceed(int what, Response<JSONObject> response) {
			syso(response);

			try {
				JSONObject object = response.get();
				// data is read before the request code is checked, so a reply without a data
				// object throws and is dropped for every code.
				JSONObject data = object.getJSONObject("data");
				if (what != 1001) {
					if (what == 1002) {
						if (object.getInt("status") == 1) {
							startSpeaking("乘客已上车");
							start_go.setText("抵达目的地");
							start_title.setText("赶往目的地");
							// On pickup success the trip clock starts here, the state flips, and
							// the distance text and route are redrawn for the destination.
							start_unix = TimeUtils.getUnixStamp();
							order_state = 2;
							updataDistance();
							initMapView(to_poi);

						} else {
							showImgTost(data.getString("info"), 2);
						}
					}
				}
				if (what == 1003) {
					if (object.getInt("status") == 1) {
						startSpeaking("订单已完成");
						JSONObject res = data.getJSONObject("res");
						// The fee fields are written into the App-wide order object, so they
						// outlive this activity after finish() removes it.
						orderData.setFee_min(res.getString("fee_min"));
						orderData.setTravel_kms(res.getString("travel_kms"));
						orderData.setTravel_minutes(res.getString("travel_minutes"));
						orderData.setMoney_kms(res.getString("meny_kms"));
						orderData.setMoney_minutes(res.getString("money_minutes"));
						orderData.setMoney_calculate_formula(res.getString("money_calculate_formula"));
						orderData.setMoney_final(res.getString("money_final"));
						orderData.setMoney_extra(res.getString("money_extra"));

						Intent intent = new Intent(StartOrderActivity.this, FinishActivity.class);
						startActivity(intent);
						finish();
					}
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		@Override
		public void onFailed(int what, Response<JSONObject> response) {
		}

		@Override
		public void onFinish(int what) {
			// Runs for every code, including 1001, for which no dialog was shown.
			dismissProgressDialog();
		}
	};


	@Override
	protected void onDestroy() {
		super.onDestroy();
		mHandler.removeCallbacks(mRunnable);
		mapView.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		mapView.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mapView.onPause();
	}
}
