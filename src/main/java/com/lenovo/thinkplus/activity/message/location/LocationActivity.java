/*
 * Shows an AMap map with the device position and a list of nearby POIs, and returns the chosen
 * place to the caller as a LocationMessage. Through activate and onLocationChanged, the first
 * successful fix places the pin, sets centerPoint and starts the first POI query through the
 * presenter. After that, every finished camera move makes the map centre the selected point: it is
 * reverse-geocoded, and onRegeocodeSearched reloads the list. doSearchQuery runs the paged search
 * around centerPoint, and onPoiSearched passes the results to mPresenter.setData. The callbacks
 * share centerPoint, currentLp, title, city and locationPoiItem, and sendMessage reads them when
 * the user sends.
 */
package com.lenovo.thinkplus.activity.message.location;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Interpolator;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.Projection;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.animation.TranslateAnimation;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.adapter.PoiListAdapter;
import com.lenovo.thinkplus.base.BaseFragmentActivity;
import com.lenovo.thinkplus.presenter.LocationPresenter;
import com.lenovo.thinkplus.utils.Constants;
import com.lenovo.thinkplus.utils.JumpActivityUtils;
import com.lenovo.thinkplus.utils.LogUtils;
import com.lenovo.thinkplus.view.ILocationView;
import com.lenovo.thinkplus.widget.TopBarView;
import com.yanzhenjie.loading.Utils;

import io.rong.message.LocationMessage;

public class LocationActivity extends BaseFragmentActivity<ILocationView,LocationPresenter> implements ILocationView,
        LocationSource,
        AMapLocationListener,
        PoiSearch.OnPoiSearchListener, GeocodeSearch.OnGeocodeSearchListener,View.OnClickListener {
    /**
     * These are the outline and fill of the accuracy circle around the location dot. Alpha 180
     * gives a mostly opaque blue outline, and alpha 10 gives a nearly transparent fill.
     */
    private static final int STROKE_COLOR = Color.argb(180, 3, 145, 255);
    private static final int FILL_COLOR = Color.argb(10, 0, 0, 180);
    private MapView mapView;
    AMap aMap;
    private UiSettings mUiSettings;//定义一个UiSettings对象
    private TopBarView topBarView;
    @Override
    protected LocationPresenter initPresenter() {
        return new LocationPresenter(this);
    }

    /**
     * centerPoint is the point nearby POI searches run around. It is set by the first fix, by a
     * finished camera move, or by a place picked in search.
     */
    private LatLonPoint centerPoint;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location);
        mapView = (MapView) findViewById(R.id.mapView);
        // The MapView only works if the activity lifecycle is forwarded to it: onCreate here, and
        // onResume, onPause, onSaveInstanceState and onDestroy below.
        mapView.onCreate(savedInstanceState);// 此方法必须重写
        findViewById(R.id.iv_location_gps).setOnClickListener(this);
        topBarView = (TopBarView) findViewById(R.id.topBar);
        topBarView.setRightItemClickListener(R.mipmap.icon_search_white, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the last known city, which is still null before the first fix, geocode or
                // search result has filled it.
                JumpActivityUtils.getInstance(mContext).jumpSearchPoiActivity(city);
            }
        });
        //关联TopBarView的按钮监听事件
        topBarView.setOnClickRightTxtListener(R.string.txt_send, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getScreenShot has an empty body, so sending goes straight to the presenter.
                getScreenShot();
                mPresenter.sendMessage();
            }
        });
        poiRecyclerView=(RecyclerView) findViewById(R.id.rl);
        // aMap must be set here because initMapData and setUpMap both read it.
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        initMapData();
        setUpMap();
        mPresenter.init();
    }

    //将经纬度转化为地址
    public void Geo(LatLng latLng) {
        GeocodeSearch geocoderSearch = new GeocodeSearch(this);
        geocoderSearch.setOnGeocodeSearchListener(this);
        LatLonPoint latLonPoint = new LatLonPoint(latLng.latitude, latLng.longitude);
        // Searches within 200 metres of the point using AMap coordinates. The answer arrives
        // asynchronously in onRegeocodeSearched.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);
        geocoderSearch.getFromLocationAsyn(query);
    }

    public void initMapData() {
        mUiSettings = aMap.getUiSettings();
        mUiSettings.setZoomControlsEnabled(false);// 是否显示地图中放大缩小按钮
        mUiSettings.setMyLocationButtonEnabled(false);// 设置默认定位按钮是否显示
        mUiSettings.setScaleControlsEnabled(true);// 控制比例尺控件是否显示
        aMap.setMyLocationEnabled(true);// 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。
    }

    /**
     * 设置定位的小蓝点的style
     */
    private void setupLocationStyle() {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory
                .fromResource(R.mipmap.gps_point));
        myLocationStyle.strokeColor(STROKE_COLOR);
        myLocationStyle.strokeWidth(5);
        myLocationStyle.radiusFillColor(FILL_COLOR);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationStyle(myLocationStyle.myLocationType(6));
    }

    /**
     * 设置一些amap的属性
     */
    private void setUpMap() {
        // Registering this activity as the LocationSource makes the map call activate and
        // deactivate, which start and stop the location client below.
        aMap.setLocationSource(this);// 设置定位监听
        aMap.setMapLanguage(Constants.isEnglish(this) ? "en" : "zh_cn");
        aMap.setLocationSource(this);// 设置定位监听value
        aMap.getUiSettings().setMyLocationButtonEnabled(false);// 默认定位按钮是否显示
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        // Zoom 15 is the same level that onLocationChanged and onActivityResult use when they
        // recentre.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(15f));//设置地图放大等级
        setupLocationStyle();//设置定位的小蓝点

        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {

            @Override
            public void onCameraChangeFinish(CameraPosition arg0) {
                // locationMarker stays null until the first successful fix or search result, so camera moves before
                // then are ignored. Afterwards the map centre becomes the selected point: it is
                // reverse-geocoded, the POI list reloads through onRegeocodeSearched, and the
                // marker bounces.
                if (locationMarker != null) {
                    LatLng latLng = arg0.target;
                    centerPoint = new LatLonPoint(latLng.latitude,latLng.longitude);
                    currentLp=centerPoint;
                    Geo(latLng);
                    screenMarkerJump(aMap, locationMarker);
                }
            }

            @Override
            public void onCameraChange(CameraPosition arg0) {
                // While the map is dragged, the pin follows the camera target so it appears fixed
                // at the screen centre. Geocoding waits until the move finishes.
                if (locationMarker != null) {
                    LatLng latLng = arg0.target;;
                    locationMarker.setPosition(latLng);

                }
            }
        });

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_location;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        if(null != mlocationClient){
            mlocationClient.onDestroy();
        }
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
        // deactivate destroys and nulls the location client, so a new client is only created by
        // the next activate call.
        deactivate();
        mFirstFix = false;
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    private LocationSource.OnLocationChangedListener mListener;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;

    @Override
    public void initSubViews() {

    }

    @Override
    public void initData() {

    }

    /**
     * 激活定位
     */
    @Override
    public void activate(LocationSource.OnLocationChangedListener listener) {
        // A client is created only while none exists. Because setOnceLocation(true) yields a
        // single fix per startLocation, the GPS button calls startLocation again to get a new one.
        mListener = listener;
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mlocationClient.setLocationListener(this);
            //设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mLocationOption.setOnceLocation(true);
            mlocationClient.setLocationOption(mLocationOption);
            mlocationClient.startLocation();
        }
    }

    //按页搜索当前中心点周边的POI
    @Override
    public void doSearchQuery(int page) {
        // An empty keyword, type and city means any place near the centre qualifies, returned 20
        // per page for the requested page.
        query = new PoiSearch.Query("", "", "");
        query.setPageSize(20);
        query.setPageNum(page);
        LogUtils.e("doSearchQuery===="+page);
        // Without a centre point no search starts, so onPoiSearched is not called and the list
        // stays as it is.
        if (centerPoint != null) {
            poiSearch = new PoiSearch(this, query);
            poiSearch.setOnPoiSearchListener(this);
            // The search covers a 3000 metre radius, and the true flag sorts results by distance
            // from the centre.
            poiSearch.setBound(new PoiSearch.SearchBound(centerPoint, 3000, true));
            poiSearch.searchPOIAsyn();
        }
    }

    @Override
    public void setCurrentLat(LatLonPoint latLonPoint) {
        LatLng latLng = new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
        // Only the pin moves; the camera stays where it is. locationMarker must already exist when
        // this is called.
        locationMarker.setPosition(latLng);
    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        // Clearing mListener makes onLocationChanged ignore any fix that still arrives.
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    /**
     * locationMarker doubles as the "position known" flag: while it is null, camera moves are
     * ignored and the next fix does the first-time setup.
     */
    Marker locationMarker;

    /**
     * Set by the GPS button so that the next fix recentres the camera once; it is cleared after
     * that fix.
     */
    private boolean isResetLocation=false;
    private boolean mFirstFix = false;
    /**
     * locationPoiItem describes the selected centre point with its address as the title;
     * getLocationInfo hands it out.
     */
    private PoiItem locationPoiItem;
    private PoiSearch.Query query;
    private PoiSearch poiSearch;
    private String city;
    private String title;

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {

        // An AMapLocation error code of 0 means the fix succeeded.
        if (mListener != null && amapLocation != null) {
            if (amapLocation != null
                    && amapLocation.getErrorCode() == 0) {
                LatLng location=new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
               title=amapLocation.getAddress();
                city=amapLocation.getCity();
                mListener.onLocationChanged(amapLocation);
                // Only the first fix sets the centre, restarts the POI list and adds the pin,
                // anchored at its bottom-centre (0.5, 1.0). Later fixes only move the blue dot
                // through mListener.
                if (locationMarker == null) {
                    centerPoint = new LatLonPoint(amapLocation.getLatitude(), amapLocation.getLongitude());
                    currentLp=centerPoint;
                    locationPoiItem=new PoiItem("",currentLp,title,"");
                    mPresenter.clearPage();
                    mPresenter.doPoiQuery();
                    locationMarker = aMap.addMarker(new MarkerOptions().position(location).icon(BitmapDescriptorFactory.fromResource(R.mipmap.location_on_map)).anchor(0.5f, 1.0f));
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 15));
                }

                if (isResetLocation) {
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 15));
                    isResetLocation=false;
                }
            } else {
                // A failed fix is only logged; the map and list keep their state.
                String errText = "定位失败," + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo();
                Log.e("AmapErr", errText);
            }
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }


    private LatLonPoint currentLp;
    /**
     * 逆地理编码回调
     * @param regeocodeResult
     * @param i
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        // Codes other than the AMap success code, and results without a formatted address,
        // leave title, city and the POI list unchanged.
        if (i == AMapException.CODE_AMAP_SUCCESS) {
            if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null
                    && regeocodeResult.getRegeocodeAddress().getFormatAddress() != null) {
             title = regeocodeResult.getRegeocodeAddress().getFormatAddress();
             city=regeocodeResult.getRegeocodeAddress().getCity();
            regeocodeResult.getRegeocodeQuery().getPoint();
            // currentLp was set in onCameraChangeFinish before Geo ran, so the rebuilt item pairs
            // the new address with the point that was geocoded.
            locationPoiItem=new PoiItem("",currentLp,title,"");
            mPresenter.clearPage();
            mPresenter.doPoiQuery();
            }
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    //POI列表数据回调
    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        // A failed or empty response is dropped, and the list keeps its previous contents.
        if (i != AMapException.CODE_AMAP_SUCCESS || poiResult == null) {
            return;
        }
        LogUtils.e("location====="+poiResult.toString());
        mPresenter.setData(poiResult.getPois());
    }


    private RecyclerView poiRecyclerView;
    //设置Recyclerview 适配器
    @Override
    public void setAdapter(PoiListAdapter adapter, RecyclerView.LayoutManager layoutManager) {
        poiRecyclerView.setLayoutManager(layoutManager);
        poiRecyclerView.setAdapter(adapter);
    }

    Projection projection;

    public void screenMarkerJump(AMap amap, Marker marker) {
        if (marker == null) {
            return;
        }
        // 移动地点之前的marker坐标
        LatLng latLng = marker.getPosition();
        // Marker所在的经纬度的屏幕投影坐标
        Point screenPosition = amap.getProjection().toScreenLocation(latLng);
        // Lifting the pin 20dp in screen pixels and converting back to a LatLng keeps the jump the
        // same visual size at any zoom level.
        screenPosition.y -= Utils.dip2px(mContext, 20);
        // 设置新的屏幕投影坐标的经纬度
        latLng = amap.getProjection().fromScreenLocation(screenPosition);
        TranslateAnimation translateAnimation = new TranslateAnimation(latLng);
        // 设置动画时间间隔曲线
        translateAnimation.setInterpolator(new Interpolator() {
            @Override
            public float getInterpolation(float input) {
                // 模拟重加速度的interpolator
                if (input <= 0.5) {
                    // The curve rises and falls back. Input 0 gives 0, input 0.5 gives 0.5, input
                    // 0.75 gives about 0.07, and input 1 gives 0. So the pin rises about half of
                    // the 20dp and lands back where it started.
                    return (float) (0.5f - 2 * (0.5 - input) * (0.5 - input));
                } else {
                    return (float) (0.5f - Math.sqrt((input - 0.5f) * (1.5f - input)));
                }
            }
        }
        );
        // 整个移动所需要的时间
        translateAnimation.setDuration(600);
        // 设置动画
        marker.setAnimation(translateAnimation);
        // 开始动画
        marker.startAnimation();
    }

    @Override
    public void sendMessage(PoiItem poiItem) {
        LatLonPoint llp;
        // A null item means the user is sending the map centre itself, named by the current title.
        if(poiItem==null) {
            llp=currentLp;
        }else {
            llp = poiItem.getLatLonPoint();
        }
        // The static-map URL lists longitude before latitude. For example, latitude 39.9 and
        // longitude 116.4 becomes location=116.4,39.9, at zoom 16 and size 408*240.
        String url=getMapUrl(llp);
        final LocationMessage locationMessage = LocationMessage.obtain(llp.getLatitude(), llp.getLongitude(), poiItem==null?title:poiItem.getTitle(), Uri.parse(url));
        Intent intent = getIntent();
        Bundle b = new Bundle();
        b.putParcelable("message", locationMessage);

        // "detail" is added only when both district and snippet are present; it joins city,
        // district and snippet with no separator.
        if (!(poiItem == null)) {
            if (!TextUtils.isEmpty(poiItem.getAdName()) && !TextUtils.isEmpty(poiItem.getSnippet())) {
                b.putString("detail", poiItem.getCityName() + poiItem.getAdName() + poiItem.getSnippet());
            }
        }
        // The caller receives the message under "message" and the optional "detail" inside the
        // "bundleParam" extra.
        intent.putExtra("bundleParam", b);
        setResult(RESULT_OK, intent);
        finish();
    }


    @Override
    public PoiItem getLocationInfo() {
        return locationPoiItem;
    }

    public String getMapUrl(LatLonPoint llp) {
        String url = "http://restapi.amap.com/v3/staticmap?location=" + llp.getLongitude() + "," +llp.getLatitude() + "&zoom=16&scale=2&size=408*240&markers=mid,,A:" + llp.getLongitude() + "," + llp.getLatitude() +"&key=YOUR_AMAP_WEB_KEY";
        return url;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with request code 100 is read as a place picked in search, and its
        // "bundleParam" extra must exist. The pin is created if no fix has arrived yet; otherwise
        // it is moved.
        if(requestCode==100&&data!=null){
            PoiItem poiItem  = data.getBundleExtra("bundleParam").getParcelable("poiItem");
            if(poiItem!=null){
                title=poiItem.getTitle();
                city=poiItem.getCityName();
                centerPoint=poiItem.getLatLonPoint();
                currentLp=centerPoint;
                LatLng latLng=new LatLng(currentLp.getLatitude(),centerPoint.getLongitude());
                if (locationMarker == null) {
                    locationMarker = aMap.addMarker(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromResource(R.mipmap.location_on_map)).anchor(0.5f, 1.0f));
                } else {
                    locationMarker.setPosition(latLng);
                }
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
                // The list restarts around the picked place, using the same clearPage and
                // doPoiQuery pair as a fresh fix.
                mPresenter.clearPage();
                mPresenter.doPoiQuery();
            }
        }
    }

    public void getScreenShot() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_location_gps:
                // The flag is set before startLocation so that the fix this produces recentres the
                // camera in onLocationChanged.
                isResetLocation=true;
                mlocationClient.startLocation();
                break;
        }
    }


}
