/*
 * Shows a live map of everyone sharing their location in one private or group conversation, with
 * one avatar marker per participant. This device's fixes from the location client are reported to
 * the real-time location service and drawn as the current user's own marker. Other participants'
 * positions arrive through onLocationChanged(lat, lng, fromId), which receives them once onCreate
 * registers this activity with LocationManager. Markers are created lazily by addMarker, which
 * waits for each avatar image to load and uses markerHashMap and pendingLatLng so each user ends
 * up with one marker. Join and quit events refetch the participant list and update the count and
 * the avatar strip through initData.
 */
package com.lenovo.thinkplus.activity.message.location;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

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
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.adapter.LocationIconAdapter;
import com.lenovo.thinkplus.application.MyApplication;
import com.lenovo.thinkplus.dbhelper.IconHelper;
import com.lenovo.thinkplus.interfaces.ILocationChangedListener;
import com.lenovo.thinkplus.tool.LoadImage;
import com.lenovo.thinkplus.tool.LocationManager;
import com.lenovo.thinkplus.utils.Constants;
import com.lenovo.thinkplus.utils.LayoutManagerUtils;
import com.lenovo.thinkplus.utils.LogUtils;
import com.lenovo.thinkplus.widget.ShowPromptDialog;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.location.RealTimeLocationConstant;
import io.rong.imlib.location.RealTimeLocationType;
import io.rong.imlib.model.Conversation;

import java.util.HashMap;
import java.util.List;

public class ShareLocationActivity extends AppCompatActivity implements LocationSource,
        AMapLocationListener, View.OnClickListener, ILocationChangedListener {

    private AMap aMap;
    private MapView mapView;
    private LocationSource.OnLocationChangedListener mListener;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    private static final int STROKE_COLOR = Color.argb(180, 3, 145, 255);
    private static final int FILL_COLOR = Color.argb(10, 0, 0, 180);
    /**
     * GROUP when the launch bundle's chatType is "group", PRIVATE for any other value, including a
     * missing one.
     */
    private Conversation.ConversationType conversationType;
    /**
     * Refetched by every initData call and also handed to the adapter, so an adapter position
     * indexes this list directly.
     */
    private List<String> shareUserList;
    private String targetId;
    private LocationIconAdapter mAdapter;
    private RecyclerView recyclerView;
    private TextView tv_share_num;
    /**
     * Markers keyed by user id. An entry appears only once the avatar load has finished, whether
     * it succeeded or failed; updates that arrive before then are held in pendingLatLng.
     */
    private HashMap<String, Marker> markerHashMap = new HashMap<String, Marker>();
    /**
     * Latest position per user id whose avatar load is still running.
     */
    private HashMap<String, LatLng> pendingLatLng = new HashMap<String, LatLng>();
    /**
     * Starts true so the first successful fix centres the camera; the GPS button sets it again to
     * recentre on the next fix.
     */
    private boolean isResetLocation = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_location);
        mapView = findViewById(R.id.mapView);
        // getBundleExtra returns null when the extra is absent, so the launching intent must carry
        // "bundleParam" with targetId and chatType.
        Bundle intent = getIntent().getBundleExtra("bundleParam");
        targetId = intent.getString("targetId");
        String chatType = intent.getString("chatType");
        LogUtils.e("ShareLocationActivity====targetId===" + targetId + "========" + chatType);

        if ("group".equals(chatType)) {
            LogUtils.e("ShareLocationActivity====targetId===" + targetId + "========" + chatType);
            conversationType = Conversation.ConversationType.GROUP;
        } else {
            conversationType = Conversation.ConversationType.PRIVATE;
        }

        // initView must run before initData because initData uses mAdapter and tv_share_num.
        initView();
        // The MapView must receive onCreate before getMap is called and setUpMap configures the
        // map.
        mapView.onCreate(savedInstanceState);// 此方法必须重写
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        setUpMap();
        initData();
        // Registered last, so remote position updates only arrive once the map, the adapter and
        // the marker maps are ready.
        LocationManager.getInstance().setLocationChangedListener(this);

    }


    /**
     * 初始化控件
     */
    public void initView() {
        recyclerView = findViewById(R.id.recyclerView);
        tv_share_num = findViewById(R.id.tv_share_num);
        findViewById(R.id.iv_location_gps).setOnClickListener(this);
        mAdapter = new LocationIconAdapter(R.layout.location_icon_item, null);
        recyclerView.setLayoutManager(LayoutManagerUtils.getLayoutHorizontal(this));
        recyclerView.setAdapter(mAdapter);
        findViewById(R.id.iv_quit).setOnClickListener(this);
        findViewById(R.id.iv_close).setOnClickListener(this);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // A participant without a marker yet (no position received, or avatar still
                // loading) is ignored on tap.
                if (markerHashMap != null && markerHashMap.containsKey(shareUserList.get(position))) {
                    moveToMarker(markerHashMap.get(shareUserList.get(position)));
                }
            }
        });
    }

    public void moveToMarker(Marker marker) {
        //将Marker设置为屏幕中心点，zoom代表缩放比例（如19是放大比例，4是缩小比例）
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(marker.getPosition(), 15));

    }

    public void setShareNum(int size) {

        // The count is prefixed to a localized suffix string, e.g. size 3 gives "3" followed by
        // that string.
        tv_share_num.setText(size + getString(R.string.txt_location_mans));

    }

    public void initData() {
        shareUserList = RongIMClient.getInstance().getRealTimeLocationParticipants(conversationType, targetId);
        mAdapter.setNewData(shareUserList);
        // A null list leaves the previous count text unchanged.
        if (shareUserList != null) {
            setShareNum(shareUserList.size());
        }
    }

    /**
     * 设置一些amap的属性
     */
    private void setUpMap() {
        aMap.setLocationSource(this);// 设置定位监听

        if (Constants.isEnglish(this)) {
            aMap.setMapLanguage("en");
        } else {
            aMap.setMapLanguage("zh_cn");
        }


        aMap.setLocationSource(this);// 设置定位监听
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);// 设置默认定位按钮是否显示
        aMap.getUiSettings().setScaleControlsEnabled(true);
        // With this activity set as the location source, enabling my-location is what leads the
        // map to call activate(), which starts the location client.
        aMap.setMyLocationEnabled(true);
        aMap.moveCamera(CameraUpdateFactory.zoomTo(15));
    }

    /**
     * Builds a marker only after the user's avatar has loaded. Example: an update for user A at P1
     * records P1 as pending and starts the load. A second update at P2 before the load ends only
     * overwrites the pending value and returns, so no second load starts. When the load finishes,
     * the marker is placed at P2. Nothing happens once the activity is finishing.
     */
    public void addMarker(String userId, LatLng latLng) {
        if (!isFinishing()) {
            // A pending entry means a load is already running; storing the newer position is
            // enough, and starting another load would create a second marker.
            if (pendingLatLng.containsKey(userId)) {
                pendingLatLng.put(userId, latLng);
                return;
            }
            pendingLatLng.put(userId, latLng);
            View markerView = LayoutInflater.from(this).inflate(R.layout.location_maker, null);
            ImageView locImageView = markerView.findViewById(R.id.iv_icon);
            LoadImage.displyCircle(MyApplication.getContext(), IconHelper.getInstance(this).getIconByUserId(userId, false),
                    R.mipmap.icon_user_cricle, locImageView);

            Glide.with(this)
                    .asBitmap()
                    .load(IconHelper.getInstance(this).getIconByUserId(userId, false))
                    .apply(new RequestOptions().placeholder(R.mipmap.icon_user_cricle).error(R.mipmap.icon_user_cricle).circleCrop())
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            locImageView.setImageBitmap(resource);
                            MarkerOptions options = new MarkerOptions();
                            // The marker icon is rendered from the inflated view, so the avatar
                            // bitmap is set on the ImageView before the view is converted.
                            options.anchor(0.5f, 0.5f).icon(BitmapDescriptorFactory.fromView(markerView));
                            // remove returns the latest pending position and clears the entry, so
                            // later updates for this user go through markerHashMap instead.
                            Marker marker = aMap.addMarker(options.position(pendingLatLng.remove(userId)));
                            markerHashMap.put(userId, marker);

                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            // A failed avatar load still produces a marker with the default image,
                            // so the user appears on the map anyway.
                            locImageView.setImageResource(R.mipmap.icon_user_cricle);
                            MarkerOptions options = new MarkerOptions();
                            options.anchor(0.5f, 0.5f).icon(BitmapDescriptorFactory.fromView(markerView));
                            Marker marker = aMap.addMarker(options.position(pendingLatLng.remove(userId)));
                            markerHashMap.put(userId, marker);

                        }
                    });

        }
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

    /**
     * 激活定位
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        // The client is built only once and is not set to single-shot, so fixes keep arriving
        // until deactivate stops it.
        mListener = listener;
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mlocationClient.setLocationListener(this);
            //设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位参数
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
        if (null != mlocationClient) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        // Cleared after destroy so a later activate builds a fresh client.
        mlocationClient = null;
    }

    /**
     * 定位成功后回调函数
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Fixes are handled only between activate and deactivate. Each fix is drawn as this user's
        // avatar marker rather than passed to mListener.
        if (mListener != null && amapLocation != null) {
            if (amapLocation != null
                    && amapLocation.getErrorCode() == 0) {
               LatLng latLng=new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                RealTimeLocationType type;
                // Only a coordinate type of "GCJ02" is reported as GCJ02; any other value is
                // reported as WGS84.
                if (amapLocation.getCoordType().equals("GCJ02")) {
                    type = RealTimeLocationType.GCJ02;
                } else {
                    type = RealTimeLocationType.WGS84;
                }
                LogUtils.e("AMapLocation" + amapLocation.getLatitude() + "----" + amapLocation.getLongitude());

                // Every successful fix is sent to the conversation, whether or not the marker
                // exists yet.
                RongIMClient.getInstance().updateRealTimeLocationStatus(conversationType, targetId, amapLocation.getLatitude(),
                        amapLocation.getLongitude(), type);

                // While the user's own avatar is still loading there is no entry here, so each fix
                // goes through addMarker again. That only updates the pending position, but it
                // also recentres the camera.
                if(markerHashMap.containsKey(Constants.getUserId(this))){
                    markerHashMap.get(Constants.getUserId(this)).setPosition(latLng);
                }else {
                    addMarker(Constants.getUserId(this),latLng);
                    aMap.moveCamera(CameraUpdateFactory
                            .newLatLngZoom(latLng,15));
                }

                // Recentres once after the first fix and once after each GPS button press, on top
                // of any centring done in the addMarker branch.
                if(isResetLocation){
                    aMap.moveCamera(CameraUpdateFactory
                            .newLatLngZoom(latLng,15));
                    isResetLocation=false;
                }


            }
        }
    }

    /**
     * Same marker logic as the own-position path, but it never moves the camera.
     */
    public void updateMarker(String userId, LatLng latLng) {
        if (markerHashMap.containsKey(userId)) {
            markerHashMap.get(userId).setPosition(latLng);
        } else {
            addMarker(userId, latLng);
        }
    }

    @Override
    public void onLocationChanged(double lat, double lng, String fromId) {
        LogUtils.e("AMapLocation====" + fromId + "====" + lat + "----" + lng);
        // Only (0, 0) is treated as "no position" and skipped; a point where just one coordinate
        // is zero is still drawn.
        if (lat != 0 || lng != 0) {
            updateMarker(fromId, new LatLng(lat, lng));
        }
    }


    @Override
    public void onError(RealTimeLocationConstant.RealTimeLocationErrorCode realTimeLocationErrorCode) {

    }

    @Override
    public void onParticipantJoinSharing(String s) {
        // The joining id is not used directly; the whole participant list is fetched again.
        initData();
    }

    @Override
    public void onParticipantQuitSharing(String s) {
        // The marker is removed from the map as well as from the lookup, and then the list and
        // count are refreshed.
        if (markerHashMap.containsKey(s)) {
            markerHashMap.get(s).remove();
            markerHashMap.remove(s);
        }
        initData();

    }

    //主动停止
    @Override
    public void onSharingTerminated() {

    }

    public void showQuitDialog() {
        ShowPromptDialog showPromptDialog = new ShowPromptDialog(this, getString(R.string.txt_sure_quit_share_location), 3);
        showPromptDialog.setMenuListener(new ShowPromptDialog.IGroupDialogListener() {
            @Override
            public void sureDialog() {
                // Confirming the dialog leaves the sharing session through LocationManager, while
                // iv_close only closes the screen.
                LocationManager.getInstance().quitLocationSharing();
                finish();
            }

            @Override
            public void finishDialog() {

            }
        }).show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_quit:
                showQuitDialog();
                break;
            case R.id.iv_close:
                finish();
                break;
            case R.id.iv_location_gps:
                // Re-arms the recentre flag and starts the client again, so the next fix moves the
                // camera back to this user.
                isResetLocation=true;
                mlocationClient.startLocation();
                break;
            default:
                break;
        }
    }
}
