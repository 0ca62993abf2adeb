/*
 * Wraps one static AMap location client for single, high-accuracy location fixes that include
 * address data. init records the application context, marks privacy display and agreement as
 * accepted, and creates the client with the shared listener. startLocation weakly stores the
 * caller's callback, applies the options and starts the client if it is not already running. The
 * listener hands coordinates and address parts to that callback on success, or logs the error
 * code. destroyLocation releases the client, and the next startLocation creates it again through
 * init with the stored context.
 */
package com.alnevia.store.utils;

import android.content.Context;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * @ClassName:      AMapUtil
 * @PackageName:    com.alnevia.store.utils.AMapUtil
 */
public class AMapUtil {

    /**
     * Holds the application context rather than the caller's, so an Activity passed to init is not
     * kept alive by this static field. startLocation reuses it to recreate the client.
     */
    private static Context applicationContext;

    // 声明AMapLocationClient类对象
    public static AMapLocationClient mLocationClient = null;

    // 弱引用
    public static WeakReference<OnLocationCallback> onLocationCallbackWeakReference = null;

    public static void init(Context context) {
        if (context == null) {
            return;
        }
        applicationContext = context.getApplicationContext();
        //隐私合规相关设置
        AMapLocationClient.updatePrivacyShow(context, true, true);
        // Both privacy calls are made before the client is constructed. They run on every init
        // call, even when a client already exists.
        AMapLocationClient.updatePrivacyAgree(context, true);
        try {
            // If construction throws, the exception is printed and the client stays null. The next
            // startLocation then tries init again.
            if (mLocationClient == null) {
                mLocationClient = new AMapLocationClient(applicationContext);
                // 设置定位回调监听
                mLocationClient.setLocationListener(mLocationListener);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * One static listener serves every request. It reads the callback reference at delivery time,
     * so a result goes to whoever called startLocation last.
     */
    public static AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            if (null != location) {
                // An error code of 0 is treated as success. Any other code is only logged, and the
                // callback is not called.
                if (location.getErrorCode() == 0) {

                    double latitude = location.getLatitude();
                    double longitude = location.getLongitude();

                    String country = location.getCountry();
                    String province = location.getProvince();
                    String city = location.getCity();
                    String district = location.getDistrict();
                    String street = location.getStreet();
                    location.getStreetNum();
                    location.getCityCode();
                    location.getAdCode();
                    //获取定位时间
                    Date date = new Date(location.getTime());
                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    df.format(date);
                    // If no callback was set, or it has been garbage-collected, the fix is dropped
                    // without notice.
                    if (onLocationCallbackWeakReference != null) {
                        if (onLocationCallbackWeakReference.get() != null) {
                            // Longitude is passed before latitude, matching the order in
                            // OnLocationCallback.
                            onLocationCallbackWeakReference.get().onLocationCallback(longitude, latitude, country, province, city, district, street);
                        }
                    }
                } else {
                    //定位失败
                    Log.e("AmapError", "location Error, ErrCode:"
                            + location.getErrorCode() + ", errInfo:"
                            + location.getErrorInfo());
                }
            }
        }
    };

    // 声明mLocationOption对象
    public static AMapLocationClientOption mLocationOption = null;

    /**
     * 获取位置信息
     */
    public static void startLocation(OnLocationCallback onLocationCallback) {
        // Needed after destroyLocation has nulled the client. If init never received a non-null
        // context, the client stays null and no location is requested.
        if (mLocationClient == null) {
            init(applicationContext);
        }
        // Clearing the old reference means an earlier caller no longer receives results. Only the
        // most recent callback is served.
        if (onLocationCallbackWeakReference != null) {
            onLocationCallbackWeakReference.clear();
            onLocationCallbackWeakReference = null;
        }
        onLocationCallbackWeakReference = new WeakReference<>(onLocationCallback);
        // Options are built once and applied each time, so a client created again after
        // destroyLocation gets them too.
        if (mLocationOption == null) {
            // The options are built once and reused. The HTTP timeout is 20 * 1000 = 20000 ms.
            mLocationOption = new AMapLocationClientOption();
            //设置定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置只定位一次
            mLocationOption.setOnceLocation(true);

            mLocationOption.setOnceLocationLatest(true);
            //设置返回地址信息
            mLocationOption.setNeedAddress(true);
            //设置允许模拟位置
            mLocationOption.setMockEnable(true);
            //设置定位请求超时时间
            mLocationOption.setHttpTimeOut(20 * 1000);
            //开启缓存机制
            mLocationOption.setLocationCacheEnable(true);
        }
        //给定位客户端对象设置定位参数
        if (mLocationClient != null) {
            mLocationClient.setLocationOption(mLocationOption);
        }
        //启动定位
        if (mLocationClient != null && !mLocationClient.isStarted()) {
            // A request that is already running is not restarted. Its result still reaches the
            // callback stored just above.
            mLocationClient.startLocation();
        }
    }

    /**
     * 停止定位
     */
    public static void stopLocation() {
        // Stopping keeps the client for later reuse, unlike destroyLocation.
        if (mLocationClient != null && mLocationClient.isStarted()) {
            mLocationClient.stopLocation();
        }
    }

    /**
     * 销毁定位
     */
    public static void destroyLocation() {
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
            // Nulling the client makes the next startLocation call init again. The stored callback
            // reference is left as it is.
            mLocationClient = null;
        }
    }

    /**
     * 定位回调
     */
    public interface OnLocationCallback {
        /**
         * Arguments are in order: longitude, latitude, then the address parts from country down to
         * street.
         */
        void onLocationCallback(double longitude, double latitude, String country, String province, String city, String district, String street);
    }

}
