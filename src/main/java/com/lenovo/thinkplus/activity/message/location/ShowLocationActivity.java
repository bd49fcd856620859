/*
 * Shows the place attached to a chat message as a pin on a map, with its title and detail text,
 * next to the device's own position drawn as a styled location dot. The presenter's init runs
 * after the views are found, and the message it works from comes from getMessage. setTitle,
 * setDetail and addMaker are the view methods for showing that place. The location client takes
 * one fix per start: the first start follows activate, and the GPS button starts another and
 * re-arms a flag so that fix frames both points on screen. The top-bar menu and the
 * open-in-another-app button both hand off to presenter dialogs.
 */
package com.lenovo.thinkplus.activity.message.location;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.base.BaseFragmentActivity;
import com.lenovo.thinkplus.presenter.ShowLocationPresenter;
import com.lenovo.thinkplus.utils.Constants;
import com.lenovo.thinkplus.utils.GPSUtil;
import com.lenovo.thinkplus.view.IShowLocationView;
import com.lenovo.thinkplus.widget.TopBarView;

import io.rong.imlib.model.Message;

public class ShowLocationActivity extends BaseFragmentActivity<IShowLocationView, ShowLocationPresenter> implements IShowLocationView, LocationSource,
        AMapLocationListener, View.OnClickListener {

    private AMap aMap;
    private MapView mapView;
    private LocationSource.OnLocationChangedListener mListener;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    private static final int STROKE_COLOR = Color.argb(180, 3, 145, 255);
    private static final int FILL_COLOR = Color.argb(10, 0, 0, 180);
    private TopBarView topBarView;
    private TextView tv_title;
    private TextView tv_detail;
    /**
     * Starts false, so the automatic first fix only updates the location dot; only a GPS button
     * press makes a fix move the camera.
     */
    private boolean isResetLocation=false;
    @Override
    protected ShowLocationPresenter initPresenter() {
        return new ShowLocationPresenter(this);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_location);
        mapView = findViewById(R.id.mapView);
        // The MapView must receive onCreate before getMap, and setUpMap needs the map it returns.
        mapView.onCreate(savedInstanceState);// 此方法必须重写
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        setUpMap();
        topBarView=findViewById(R.id.topBar);
        tv_title=findViewById(R.id.tv_location);
        tv_detail=findViewById(R.id.tv_location_detail);
        findViewById(R.id.iv_location_gps).setOnClickListener(this);
        findViewById(R.id.iv_open_other).setOnClickListener(this);
        topBarView.setOnClickRightListener(R.mipmap.ic_more, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.sehowShareDialog();
            }
        });
        // Called last so the map and the title and detail views already exist.
        mPresenter.init();
    }

    /**
     * 设置一些amap的属性
     */
    private void setUpMap() {
        aMap.setLocationSource(this);// 设置定位监听

        if(Constants.isEnglish(this)){
            aMap.setMapLanguage("en");
        } else {
            aMap.setMapLanguage("zh_cn");
        }

        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);// 设置默认定位按钮是否显示
        aMap.getUiSettings().setScaleControlsEnabled(true);
        aMap.setMyLocationEnabled(true);
        aMap.moveCamera(CameraUpdateFactory.zoomTo(15));
        setupLocationStyle();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_show_location;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initSubViews() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        if (null != mlocationClient) {
            mlocationClient.onDestroy();
        }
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

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public Message getMessage() {

        // The message is read from the launch bundle under "message".
        return getBundle().getParcelable("message");
    }

    @Override
    public void setTitle(String title) {
        tv_title.setText(title);
    }

    @Override
    public void setDetail(String detail) {
        tv_detail.setText(detail);
    }

    @Override
    public void addMaker(LatLng latLng) {
        // Anchor (0.5, 1) puts the bottom centre of the pin image on the location, unlike the
        // centred avatar markers in the sharing screen.
        aMap.addMarker(new MarkerOptions().position(latLng).
                icon(BitmapDescriptorFactory.fromResource(R.mipmap.location_on_map))
                .anchor(0.5f,1f));
        // changeLatLng only pans to the point, keeping the zoom of 15 set in setUpMap.
        aMap.moveCamera(CameraUpdateFactory
                .changeLatLng(latLng));

    }

    /**
     * 定位小蓝点样式
     */
    private void setupLocationStyle() {
        // 自定义系统定位小蓝点
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory
                .fromResource(R.mipmap.gps_point));// 设置小蓝点的图标
        myLocationStyle.strokeColor(STROKE_COLOR);// 设置圆形的边框颜色
        myLocationStyle.strokeWidth(5.0f);// 设置圆形的边框粗细
        myLocationStyle.radiusFillColor(FILL_COLOR);// 设置圆形的填充颜色
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationStyle(myLocationStyle.myLocationType(6));
    }

    /**
     * 激活定位
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        mListener = listener;
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mlocationClient.setLocationListener(this);
            //设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位参数
            mLocationOption.setOnceLocation(true);
            mlocationClient.setLocationOption(mLocationOption);
            // 此方法为每隔固定时间会发起一次定位请求，为了减少电量消耗或网络流量消耗，
            // 注意设置合适的定位时间的间隔（最小间隔支持为2000ms），并且在合适时间调用stopLocation()方法来取消定位请求
            // 在定位结束后，在合适的生命周期调用onDestroy()方法
            // 在单次定位情况下，定位无论成功与否，都无需调用stopLocation()方法移除请求，定位sdk内部会移除
            mlocationClient.startLocation();
        }
    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }


    /**
     * 定位成功后回调函数
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (mListener != null && amapLocation != null) {
            if (amapLocation != null
                    && amapLocation.getErrorCode() == 0) {
                            LatLng curLatlng = new LatLng(amapLocation.getLatitude(),
                    amapLocation.getLongitude());
                // Every successful fix goes to the map's listener, which draws the styled location
                // dot.
                mListener.onLocationChanged(amapLocation);// 显示系统小蓝点
                // Only fixes that follow a GPS button press enter this block; the flag is cleared
                // so the camera moves once per press.
                if(isResetLocation){
                    aMap.moveCamera(CameraUpdateFactory
                            .newLatLngZoom(curLatlng,15));
                    isResetLocation=false;

                    // Animates over 1000 ms to bounds that GPSUtil.createBounds builds from this
                    // device's fix and the message's coordinates, with 10 px padding, replacing
                    // the zoom-15 jump just made. The message coordinates are parsed with
                    // Double.valueOf, which throws NumberFormatException on non-numeric text.
                    aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(GPSUtil.createBounds(amapLocation.getLatitude(),amapLocation.getLongitude(),
                            Double.valueOf(mPresenter.getMessage().getLat()),Double.valueOf(mPresenter.getMessage().getLng())), 10), 1000,null);
                }



            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_location_gps:
                isResetLocation=true;
                // Because the client is single-shot, this asks for exactly one new fix, which the
                // re-armed flag then uses to frame both points.
                mlocationClient.startLocation();
                break;
            case R.id.iv_open_other:
                mPresenter.sehowOpenByOtherAPPDialog();
                break;
            default:
                break;
        }
    }
}
