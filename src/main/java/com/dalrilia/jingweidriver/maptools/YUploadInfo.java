/*
 * Keeps a high-accuracy AMap location client running and shares each successful location through
 * latLonPoint and Data.mLatLonPoint, then feeds that point to AMap's NearbySearch automatic
 * upload. The constructor starts location. startUpload polls every 6 s until the listener has
 * stored a point, then registers an upload callback, which is asked for a point every 60000 ms,
 * and a listener that prints upload results. The remaining methods act on the NearbySearch
 * instance returned by getInstance.
 */
package com.dalrilia.jingweidriver.maptools;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.nearby.NearbySearch;
import com.amap.api.services.nearby.NearbySearchResult;
import com.amap.api.services.nearby.UploadInfo;
import com.amap.api.services.nearby.UploadInfoCallback;
import com.dalrilia.jingweidriver.date.Data;

public class YUploadInfo {

	private Context context;
	
	private AMapLocationClient mLocationClient = null;
	
	private AMapLocationClientOption mLocationOption = null;
	
	private MyLocationListener mLocationListener;
	
	private NearbySearch mNearbySearch;
	
	/**
	 * Last successful location, written only by MyLocationListener; it stays null until the first
	 * result with error code 0.
	 */
	private LatLonPoint latLonPoint;
	
	public YUploadInfo(Context context) {
		this.context = context;
		initUpload();
	}
	
	/**
	 * Builds and starts the location client; the constructor calls this once.
	 */
	private void initUpload() {
		mLocationOption = new AMapLocationClientOption();
		mLocationListener = new MyLocationListener();
		mLocationClient = new AMapLocationClient(context.getApplicationContext());
		mLocationClient.setLocationListener(mLocationListener);
		mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
		// Interval is 10000 ms, so continuous fixes arrive about every 10 s once one succeeds;
		// waiting for the latest fix would turn the client into a one-shot one.
		mLocationOption.setOnceLocationLatest(false);
		mLocationOption.setInterval(10000);
		mLocationOption.setNeedAddress(true);
		// setLocationProtocol is called on the class, so the HTTP choice is a static setting
		// rather than one tied to this client.
		AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
		mLocationClient.setLocationOption(mLocationOption);
		mLocationClient.startLocation();
		mNearbySearch = NearbySearch.getInstance(context);
	}
	
	public void stopUpload() {
		mNearbySearch.stopUploadNearbyInfoAuto();
	}
	
	public void clearUserInfoAsyn() {
		// The user ID is set first so that the asynchronous clear applies to the currently
		// logged-in uid.
		NearbySearch.getInstance(context).setUserID(Data.login_uid);
		NearbySearch.getInstance(context).clearUserInfoAsyn();
	}
	
	public void destroy() {
		NearbySearch.destroy();
	}
	
	/**
	 * Starts the location client again; if no fix has arrived yet, retries itself after 6 s; this
	 * repeats until the listener has set latLonPoint.
	 */
	public void startUpload() {
		// Location is started again on every attempt, including each timed retry.
		mLocationClient.startLocation();
		if(latLonPoint == null){
			// 尚未定位成功，稍后重试
			new CountDownTimer(6000, 1) {
				
				@Override
				public void onTick(long millisUntilFinished) {
					
				}
				
				@Override
				public void onFinish() {
					// Each retry calls startUpload again and makes a new 6 s timer; there is no
					// retry count, so while no point exists the attempts go on every 6 s.
					startUpload();
				}
			}.start();
		}else {
			
			// Each call that finds a point registers the auto upload again and adds one more
			// NearbyListener.
			mNearbySearch.startUploadNearbyInfoAuto(new UploadInfoCallback() {
				
				@Override
				public UploadInfo OnUploadInfoCallback() {
					if (latLonPoint == null) {
						return null;
					} else {
						System.out.println(latLonPoint.toString());
						UploadInfo info = new UploadInfo();
						info.setCoordType(1);
						info.setPoint(latLonPoint);
						// The uid is read at each upload, so a change to Data.login_uid shows in
						// the next upload.
						info.setUserID(Data.login_uid);
						return info;
					}
				}
			}, 60000);
			mNearbySearch.addNearbyListener(new NearbySearch.NearbyListener() {
				@Override
				public void onUserInfoCleared(int resultCode) {
					
				}
				public void onNearbyInfoUploaded(int resultCode) { // 上传位置信息回调
					System.out.println("上传位置信息---"+resultCode);
				}
				public void onNearbyInfoSearched(NearbySearchResult list, int resultCode) {
					
				}
			});
		}
	}
	
	public class MyLocationListener implements AMapLocationListener {
		@Override
		public void onLocationChanged(AMapLocation amapLocation) {
			if (amapLocation != null) {
				// Error code 0 marks success; on any other code the previous point is kept and
				// only a log line is written.
				if (amapLocation.getErrorCode() == 0) {
					latLonPoint = new LatLonPoint(amapLocation.getLatitude(), amapLocation.getLongitude());
					Data.mLatLonPoint = latLonPoint;
				} else {
					Log.e("AmapError",
							"location Error, ErrCode:" + amapLocation.getErrorCode() + ", errInfo:" + amapLocation.getErrorInfo());
				}
			}
		}
	}
}
