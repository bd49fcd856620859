/*
 * Shows a map centred on the user's saved or freshly located position and lists points of interest
 * within 1000 m of that centre; picking one posts an EventAddLocationBean to the listener tag
 * passed in the intent and closes the screen. Setup is spread over lifecycle callbacks: initView
 * reads the saved coordinates, the first onWindowFocusChanged either uses them or requests a
 * location fix, and start places the markers, moves the camera and runs the first nearby search.
 * Dragging the map carries the centre marker along, and each touch release makes its position the
 * new centre and repeats the search. Typing in the search field runs a keyword search in the same
 * radius and shows the results in a second list. mLat and mLng are shared by both searches and by
 * the city-change event.
 */
package com.lenovo.SmartOffice.home.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.axianniu.activity.BaseActivity;
import com.lenovo.SmartOffice.bean.EventAddLocationBean;
import com.lenovo.SmartOffice.utils.GaoDeLocationUtils;

import mivalio.com.zhyutil.tools.MathUtils;
import mivalio.com.zhyutil.tools.ZhyEvent;
import mivalio.com.zhyutil.view.recycleview.ZhyRecycleView;
import mivalio.com.zhyutil.view.recycleview.adapter.RecycleHolder;
import mivalio.com.zhyutil.view.recycleview.adapter.RecyclerBaseAdapter;
import mivalio.com.zhyutil.view.zhview.ZhyView;

import java.util.ArrayList;
import java.util.List;

@ZhyView(R.layout.activity_address_location)
public class AddressLocationActivity extends BaseActivity {
    @BindView(R.id.m_title_return)
    ImageView mTitleReturn;
    @BindView(R.id.m_title)
    TextView mTitle;
    @BindView(R.id.m_city)
    TextView mCity;
    @BindView(R.id.m_search)
    EditText mSearch;
    @BindView(R.id.m_search_parent)
    LinearLayout mSearchParent;
    @BindView(R.id.m_cancel)
    TextView mCancel;
    @BindView(R.id.m_map)
    MapView mMap;
    @BindView(R.id.m_list)
    ZhyRecycleView mList;
    @BindView(R.id.m_list_search)
    ZhyRecycleView mListSearch;

    /**
     * Counts window-focus callbacks; only the first one, while the count is still 0, triggers map
     * setup.
     */
    private int mIndex = 0;
    /**
     * Centre for every POI search and for the first camera move; a value of 0 means no position is
     * known yet, which makes onWindowFocusChanged request a location fix.
     */
    private double mLat = 0, mLng = 0;
    private AMap mAMap;
    private GaoDeLocationUtils mGaoDeLocationUtils;
    MarkerOptions mOptions;
    /**
     * Ends up holding the centre marker, which start adds last; its position is read on each touch
     * release.
     */
    private Marker mMarker;
    private RecyclerBaseAdapter<PoiItem> mAdapter, mSearchAdapter;
    /**
     * Row highlighted in the nearby list; it is reset to 0 on every nearby search result, so the
     * first result is the one marked.
     */
    private int mSelectPosition = 0;
    /**
     * Backing lists handed to the adapters by reference, so results are cleared and refilled in
     * place and the adapters only need notifyDataSetChanged.
     */
    private List<PoiItem> mDataList = new ArrayList<>(), mSearchList = new ArrayList<>();

    public static final String TAG = "AddressLocationActivity";

    @Override
    public void initView(Bundle savedInstanceState) {
        // MapView needs its own onCreate call before getMap is used; the saved state is passed on
        // so the map can restore itself.
        mMap.onCreate(savedInstanceState);
        mTitle.setText("定位地址");
        mCity.setText(mUserInfo.getString("LOCATION_CITY"));
        mAMap = mMap.getMap();
        // Coordinates saved by an earlier location fix; onWindowFocusChanged uses them to decide
        // whether to locate again.
        mLat = MathUtils.getDouble(mUserInfo.getString("LOCATION_LAT"));
        mLng = MathUtils.getDouble(mUserInfo.getString("LOCATION_LONG"));
        Log.e("haha", "mLat::" + mLat);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The MapView must receive the activity's lifecycle calls to resume and pause its
        // rendering.
        mMap.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMap.onPause();
    }

    @Override
    protected void onDestroy() {
        // Forwarded so the MapView frees its resources; this is the last lifecycle call it gets
        // here.
        mMap.onDestroy();
        super.onDestroy();
    }

    @Override
    public void initListener() {
        super.initListener();
        // Listens under TAG for the city picked on AddressCityActivity. An event string such as
        // 'X,CITY' puts 'X' in the city label and geocodes 'X' into mLat and mLng. The new centre
        // is only used by later searches; the map is not moved here.
        ZhyEvent.newInstance().register(TAG, event -> {
            if (event.toString().contains(CITY)) {
                mCity.setText(event.toString().split(",")[0]);
                new GaoDeLocationUtils().getLatlon(mActivity, event.toString().split(",")[0], (lat, lng) -> {
                    mLat = lat;
                    mLng = lng;
                });
            }
        });
    }

    /**
     * Runs on every text change, including the setText("") done by the cancel button. An empty
     * field only hides the result list; any other text starts a keyword search around mLat and
     * mLng.
     */
    @OnTextChanged(R.id.m_search)
    void search() {
        mSearchList.clear();
        if ("".equals(mSearch.getText().toString())) {
            mListSearch.setVisibility(View.GONE);
            return;
        }
        showLocationStr(mSearch.getText().toString());
    }

    /**
     * Marker text the city-change event string must contain to be handled in initListener.
     */
    public static final String CITY = "CITY";

    @OnClick({R.id.m_title_return, R.id.m_cancel, R.id.m_city_click})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_title_return:
                finish();
                break;
            case R.id.m_cancel:
                // Clearing the text fires search() through the text watcher, which hides the list
                // again; the cancel button is hidden here because only a search result shows it.
                mSearch.setText("");
                mListSearch.setVisibility(View.GONE);
                mCancel.setVisibility(View.GONE);
                break;
            case R.id.m_city_click:
                // The chosen city comes back as an event on TAG, which initListener handles.
                startActivity(new Intent(mActivity, AddressCityActivity.class));
                break;
            default:
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The post-increment lets only the first call through, whether focus was gained or lost.
        // By then the layout has been measured, so start can use the map's width and height.
        if (mIndex++ != 0) {
            return;
        }
        // Two non-zero saved coordinates mean a known position. Otherwise a location fix is
        // requested, and its result is saved to mUserInfo for later use.
        if (mLat != 0 && mLng != 0) {
            LatLng lng = new LatLng(mLat, mLng);
            Log.e(TAG, "lng:" + mLng);
            start(lng);
        } else {
            mGaoDeLocationUtils = new GaoDeLocationUtils();
            mGaoDeLocationUtils.location(mActivity, aMapLocation -> {
                mUserInfo.setData("LOCATION_LAT", aMapLocation.getLatitude() + "");
                mUserInfo.setData("LOCATION_LONG", aMapLocation.getLongitude() + "");
                mUserInfo.setData("LOCATION_CITY", aMapLocation.getCity() + "");
                mLat = aMapLocation.getLatitude();
                mLng = aMapLocation.getLongitude();
                LatLng lng = new LatLng(mLat, mLng);
                Log.e(TAG, "lat==:" + mLat);
                Log.e("haha", "aMapLocation.getCity():::" + aMapLocation.getCity());
                start(lng);
                // Stops the locator once a fix has been used.
                mGaoDeLocationUtils.onStop();
            });
        }
    }


    /**
     * Adds two markers. The first sits at the saved position from mUserInfo, using the given
     * default coordinates when a key is absent. The second marks the centre and is pinned to the
     * middle of the map view. The method then moves the camera and loads the nearby list.
     */
    private void start(LatLng lng) {
        MarkerOptions options1 = new MarkerOptions();
        options1.position(new LatLng(Double.parseDouble(mUserInfo.getString("LOCATION_LAT", "39.906901")),
                Double.parseDouble(mUserInfo.getString("LOCATION_LONG", "116.397972"))))
                .draggable(false)
                .visible(true);
        options1.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory
                .decodeResource(getResources(), R.mipmap.zhy_dingweidian)));
        mMarker = mAMap.addMarker(options1);

        mOptions = new MarkerOptions();
        mOptions.position(lng)
                .draggable(false)
                .visible(true);
        mOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory
                .decodeResource(getResources(), R.mipmap.address_loca)));
        // mMarker now refers to the centre marker; the first marker is no longer kept in any
        // field.
        mMarker = mAMap.addMarker(mOptions);
        // CameraPosition takes target, zoom, tilt and bearing: here zoom 18, a 30-degree tilt and
        // a north-up bearing. The target is mLat and mLng, which equal lng for both callers.
        CameraUpdate up = CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(mLat, mLng), 18, 30, 0));
        // Pins the marker to the view's centre pixel, so when the map is dragged its geographic
        // position follows whatever point lies under the centre.
        mMarker.setPositionByPixels(mMap.getWidth() / 2, mMap.getHeight() / 2);
        mAMap.animateCamera(up);
        showLocation();
        // On each touch release the centre marker's current coordinates become the new search
        // centre and the nearby list is reloaded; a release without a drag repeats the same
        // search.
        mAMap.setOnMapTouchListener(event -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                mLat = mMarker.getPosition().latitude;
                mLng = mMarker.getPosition().longitude;
                showLocation();
            }
        });
    }


    /**
     * 获取数据
     */
    private void showLocationStr(String msg) {
        // Keyword search limited to the listed POI categories, separated by '|'. Only the first
        // page of 20 results is fetched.
        PoiSearch.Query query = new PoiSearch.Query(msg, "汽车服务|汽车销售" +
                "|汽车维修|摩托车服务|餐饮服务|购物服务|生活服务|体育休闲服务|医疗保健服务|住宿服务|风景名胜|商务住宅|政府机构及社会团体|科教文化服务|交通设施服务|金融保险服务|公司企业|道路附属设施|地名地址信息|公共设施", "");
        query.setPageSize(20);
        query.setPageNum(1);
        PoiSearch poiSearch = new PoiSearch(mActivity, query);
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int i) {
                // A non-success code or a null result is ignored, and the current search list
                // stays as it is.
                if (i != AMapException.CODE_AMAP_SUCCESS || poiResult == null) {
                    return;
                }
                mListSearch.setVisibility(View.VISIBLE);
                mCancel.setVisibility(View.VISIBLE);
                mSearchList.clear();
                // Refilled in place because the search adapter keeps this same list.
                mSearchList.addAll(poiResult.getPois());
                showSearch();
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {

            }
        });
        // Limits results to a 1000 m radius around the current centre.
        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(mLat, mLng), 1000));
        // Runs asynchronously; results arrive in onPoiSearched above.
        poiSearch.searchPOIAsyn();
    }

    private void showSearch() {
        // The adapter is built once; later results only need a refresh, since it shares
        // mSearchList.
        if (mSearchAdapter != null) {
            mSearchAdapter.notifyDataSetChanged();
            return;
        }
        mSearchAdapter = new RecyclerBaseAdapter<PoiItem>(mActivity, mListSearch, mSearchList, R.layout.item_address_address) {
            @Override
            public void convert(RecycleHolder holder, PoiItem poiItem, int position) {
                holder.setText(R.id.m_title, poiItem.getTitle());
                holder.setText(R.id.m_info, poiItem.getSnippet());
            }

            @Override
            protected void OnItemClick(RecycleHolder holder, PoiItem poiItem, int position) {
                // Sends the region as 'province,city,district' and the item's snippet as address
                // text. For example, province P, city C and district D give 'P,C,D'.
                EventAddLocationBean bean = new EventAddLocationBean(poiItem.getProvinceName() + "," + poiItem.getCityName() + "," + poiItem.getAdName(),
                        poiItem.getSnippet());
                // Posted to the tag the caller put in the 'tag' intent extra, so the result
                // reaches whichever screen opened this one.
                ZhyEvent.newInstance().post(getIntent().getStringExtra("tag"), bean);
                finish();
            }
        };
        mListSearch.setAdapter(mSearchAdapter);
    }

    /**
     * 获取数据
     */
    private void showLocation() {
        // Uses the same categories, page and radius as showLocationStr, but with an empty keyword,
        // to list places around the map centre.
        PoiSearch.Query query = new PoiSearch.Query("", "汽车服务|汽车销售" +
                "|汽车维修|摩托车服务|餐饮服务|购物服务|生活服务|体育休闲服务|医疗保健服务|住宿服务|风景名胜|商务住宅|政府机构及社会团体|科教文化服务|交通设施服务|金融保险服务|公司企业|道路附属设施|地名地址信息|公共设施", "");
        query.setPageSize(20);
        query.setPageNum(1);
        PoiSearch poiSearch = new PoiSearch(mActivity, query);
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int i) {
                if (i != AMapException.CODE_AMAP_SUCCESS || poiResult == null) {
                    return;
                }
                // New results always start with the first row selected.
                mSelectPosition = 0;
                mDataList.clear();
                mDataList.addAll(poiResult.getPois());
                showData();
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {

            }
        });
        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(mLat, mLng), 1000));
        poiSearch.searchPOIAsyn();
    }

    private void showData() {
        // Refreshes the existing adapter only when there are rows. The first result, or an empty
        // one, builds and sets a new adapter over mDataList.
        if (mAdapter != null && mDataList.size() > 0) {
            mAdapter.notifyDataSetChanged();
            return;
        }
        mAdapter = new RecyclerBaseAdapter<PoiItem>(mActivity, mList, mDataList, R.layout.item_address_loaction_list) {
            @Override
            public void convert(RecycleHolder holder, PoiItem poiItem, int position) {
                // The first row's city name replaces the city label, so the label follows the map
                // centre.
                if (position == 0) {
                    mCity.setText(poiItem.getCityName());
                }
                holder.setText(R.id.m_title, poiItem.getTitle())
                        .setTextColor(mSelectPosition == position ? getResources().getColor(R.color.color_ED424B) :
                                getResources().getColor(R.color.color_main));
                holder.setText(R.id.m_info, poiItem.getSnippet());
                // m_select1 and m_select2 are shown in turn: the selected row shows m_select2 and
                // every other row shows m_select1.
                holder.getView(R.id.m_select1).setVisibility(mSelectPosition == position ? View.GONE : View.VISIBLE);
                holder.getView(R.id.m_select2).setVisibility(mSelectPosition == position ? View.VISIBLE : View.GONE);
            }

            @Override
            protected void OnItemClick(RecycleHolder holder, PoiItem poiItem, int position) {
                Log.e("haha", "getAdName" + poiItem.getAdName());
                Log.e("haha", "getCityName" + poiItem.getCityName());
                Log.e("haha", "getDirection" + poiItem.getDirection());
                Log.e("haha", "getBusinessArea" + poiItem.getBusinessArea());
                Log.e("haha", "getEmail" + poiItem.getEmail());
                Log.e("haha", "getParkingType" + poiItem.getParkingType());
                Log.e("haha", "getProvinceName" + poiItem.getProvinceName());
                Log.e("haha", "getSnippet" + poiItem.getSnippet());
                Log.e("haha", "getAdName" + poiItem.getTel());
                Log.e("haha", "getTitle" + poiItem.getTitle());
                Log.e("haha", "getTypeDes" + poiItem.getTypeDes());
                Log.e("haha", "getWebsite" + poiItem.getWebsite());
                // Same payload and tag as a search-result click, so the caller handles both lists
                // the same way.
                EventAddLocationBean bean = new EventAddLocationBean(poiItem.getProvinceName() + "," + poiItem.getCityName() + "," + poiItem.getAdName(),
                        poiItem.getSnippet());
                ZhyEvent.newInstance().post(getIntent().getStringExtra("tag"), bean);
                finish();
            }
        };
        mList.setAdapter(mAdapter);
    }
}
