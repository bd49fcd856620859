/*
 * Exercises the shipping-address screens: the address list, the add and edit form with its
 * validation, the province-city-district picker, the map place picker and the city chooser. Tests
 * queue server answers with Backend.answer or Host.answer and search results with PoiSearch.addPoi
 * or GeocodeSearch.addAddress. Each screen is built from the intent the previous one started, and
 * the fields sent are checked through param. RecyclerViews are measured and laid out by hand in
 * row and placeRow so their view holders exist. setUp signs a user in and grants coarse location;
 * tearDown drains the main looper before clearing that user.
 */
package com.lenovo.SmartOffice.shop.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.poisearch.PoiSearch;
import com.lenovo.SmartOffice.Host;
import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.axianniu.fragment.MineJobsTest;
import com.lenovo.SmartOffice.bean.ShopAddressBean;
import com.lenovo.SmartOffice.bean.UserInfoBean;
import com.lenovo.SmartOffice.home.activity.AddressCityActivity;
import com.lenovo.SmartOffice.home.activity.AddressLocationActivity;
import com.lenovo.SmartOffice.utils.UserInfoUtils;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

import backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** N1-N2: shipping addresses, and a place picked on the map or a city chosen for it. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class AddressJobsTest {

    /**
     * A single address, id 3, marked checked and default; the edit, default and delete requests
     * all expect this id.
     */
    private static final String LIST = "{\"status\":\"success\",\"data\":[{\"id\":3,\"name\":\"张三\",\"mobile\":\"13800000000\","
            + "\"province_name\":\"北京\",\"city_name\":\"北京市\",\"district_name\":\"海淀区\",\"address\":\"中关村1号\",\"is_checked\":1,\"default\":1}]}";

    private Application app;

    @Before
    public void setUp() {
        Host.start();
        app = RuntimeEnvironment.getApplication();
        UserInfoBean user = new UserInfoBean();
        user.setPhone("13800000000");
        UserInfoUtils info = UserInfoUtils.getInstans(app);
        info.setUserBean(user);
        info.setData("IS_LOGIN", true);
        // Search results registered by an earlier test are cleared, so each test sees only the
        // places it adds.
        PoiSearch.clearPois();
        GeocodeSearch.clearAddresses();
        // Coarse location is granted so the map screen can read the last known position in the
        // locating test.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void tearDown() {
        // Pending main-thread work is run first so it finishes before the user store is wiped.
        shadowOf(Looper.getMainLooper()).idle();
        UserInfoUtils.getInstans(app).clearAll();
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static View row(Activity activity, int listId, int position) {
        // The list gets an exact 480 by 4000 size and a layout pass so rows exist without a
        // window; findViewHolderForAdapterPosition returns null for a position not laid out, and
        // reading itemView would then throw.
        RecyclerView list = activity.findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A form or query field the app sent last to the path. */
    private static String param(String path, String key) {
        // Requests are read newest first and the first one on the path decides: its query string
        // and body are joined with &, e.g. query "a=1" and body "b=2" become "a=1&b=2". If that
        // newest request lacks the key, null is returned without looking at older ones. The path
        // is compared as given, so callers include the leading slash.
        List<Backend.Received> all = Backend.requests();
        for (int i = all.size() - 1; i >= 0; i--) {
            Backend.Received r = all.get(i);
            if (!r.path.split("\\?")[0].equals(path)) continue;
            String fields = r.path.contains("?") ? r.path.substring(r.path.indexOf('?') + 1) + "&" + r.body : r.body;
            for (String pair : fields.split("&")) {
                if (pair.startsWith(key + "=")) {
                    try {
                        // Fields are form-encoded, so the value is URL-decoded as UTF-8 before it
                        // is compared with the expected text.
                        return URLDecoder.decode(pair.substring(key.length() + 1), StandardCharsets.UTF_8.name());
                    } catch (java.io.UnsupportedEncodingException e) {
                        throw new AssertionError(e);
                    }
                }
            }
            return null;
        }
        throw new AssertionError("nothing sent to " + path);
    }

    /** The first row named so among the lists of the place picker's pages. */
    private static View placeRow(Dialog picker, String name) {
        ViewGroup pager = picker.findViewById(R.id.m_viewpage);
        pager.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 480, 2000);
        // Each page of the pager holds its own list and only the first row of each is checked, so
        // a wanted name has to head its page.
        for (int i = 0; i < pager.getChildCount(); i++) {
            RecyclerView list = pager.getChildAt(i).findViewById(R.id.m_list);
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 2000);
            RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
            if (first != null && name.equals(((TextView) first.itemView.findViewById(R.id.m_name)).getText().toString())) {
                return first.itemView;
            }
        }
        throw new AssertionError("no row " + name);
    }

    private static PoiItem poi(String title, String snippet, String province, String city, String district) {
        // Every place shares one fixed coordinate; the id is built from the title.
        PoiItem poi = new PoiItem("p-" + title, new LatLonPoint(39.98, 116.31), title, snippet);
        poi.setProvinceName(province);
        poi.setCityName(city);
        poi.setAdName(district);
        return poi;
    }

    private AddressListActivity openList() {
        // The list answer is queued before the activity is built, and the wait on the adapter
        // shows the answer has been applied.
        Backend.answer("/api/v4/address", LIST);
        AddressListActivity list = Robolectric.buildActivity(AddressListActivity.class, new Intent(app, AddressListActivity.class)).setup().get();
        Host.waitFor(() -> ((RecyclerView) list.findViewById(R.id.m_list)).getAdapter() != null);
        return list;
    }

    @Test
    public void aNewAddressTakesItsPlaceFromTheMapAndIsSaved() {
        AddressListActivity list = openList();
        // A row's address joins province, city and district with hyphens and adds the street after
        // two spaces.
        assertEquals("北京-北京市-海淀区  中关村1号", ((TextView) row(list, R.id.m_list, 0).findViewById(R.id.m_address)).getText().toString());

        click(list.findViewById(R.id.m_btn));
        Intent addIntent = shadowOf(list).getNextStartedActivity();
        AddAddressActivity add = Robolectric.buildActivity(AddAddressActivity.class, addIntent).setup().get();
        assertEquals("新增收货地址", text(add, R.id.m_title));
        // Each check fills one field by its resource name and taps save; fields are never reset,
        // so each step gets past the rule before it: empty name, then no phone, then a seven-digit
        // phone, then a valid phone with no region chosen.
        String[][] checks = {{"m_name", "", "请输入联系人姓名"}, {"m_name", "李四", "请输入联系人手机号"},
                {"m_phone", "1380000", "请输入正确的手机号"}, {"m_phone", "13900000000", "请输入联所在地区"}};
        for (String[] check : checks) {
            ((TextView) add.findViewById(app.getResources().getIdentifier(check[0], "id", app.getPackageName()))).setText(check[1]);
            click(add.findViewById(R.id.m_btn));
            assertEquals(check[2], ShadowToast.getTextOfLatestToast());
        }

        // A stored position and city are written before the map opens, so it searches around them
        // and lists the two queued places.
        UserInfoUtils.getInstans(app).setData("LOCATION_LAT", "39.98");
        UserInfoUtils.getInstans(app).setData("LOCATION_LONG", "116.31");
        UserInfoUtils.getInstans(app).setData("LOCATION_CITY", "北京市");
        PoiSearch.addPoi(poi("中关村大厦", "海淀区中关村大街27号", "北京市", "北京市", "海淀区"));
        PoiSearch.addPoi(poi("海龙大厦", "海淀区中关村大街1号", "北京市", "北京市", "海淀区"));
        click(add.findViewById(R.id.m_city_click));
        // The tap may start the map screen or show an alert dialog; the wait accepts either, and
        // the next lines require that the map was started.
        Host.waitFor(() -> shadowOf(add).peekNextStartedActivity() != null || ShadowAlertDialog.getLatestAlertDialog() != null);
        Intent mapIntent = shadowOf(add).getNextStartedActivity();
        assertEquals(AddressLocationActivity.class.getName(), mapIntent.getComponent().getClassName());
        AddressLocationActivity map = Robolectric.buildActivity(AddressLocationActivity.class, mapIntent).setup().windowFocusChanged(true).get();
        Host.waitFor(() -> ((RecyclerView) map.findViewById(R.id.m_list)).getAdapter() != null);
        assertEquals("北京市", text(map, R.id.m_city));
        assertEquals("中关村大厦", ((TextView) row(map, R.id.m_list, 0).findViewById(R.id.m_title)).getText().toString());
        // Choosing the first place finishes the map and fills the form: the place's snippet
        // becomes the street, and its province, city and district are joined without separators.
        click(row(map, R.id.m_list, 0));
        assertTrue(map.isFinishing());
        assertEquals("海淀区中关村大街27号", text(add, R.id.m_address));
        assertEquals("北京市北京市海淀区", text(add, R.id.m_city));

        Backend.answer("/api/v4/address/storeMap", "{\"status\":\"success\"}");
        click(add.findViewById(R.id.m_btn));
        Host.waitFor(add::isFinishing);
        // A new address is saved with address_id "0"; the district comes from the chosen place.
        assertEquals("0", param("/api/v4/address/storeMap", "address_id"));
        assertEquals("李四", param("/api/v4/address/storeMap", "consignee"));
        assertEquals("海淀区", param("/api/v4/address/storeMap", "district"));
        // The address path is expected twice, once when the list opened and once after the save.
        Host.waitFor(() -> Host.count("api/v4/address") == 2);
    }

    @Test
    public void anAddressIsEditedDeletedAndChosen() {
        AddressListActivity list = openList();
        click(row(list, R.id.m_list, 0).findViewById(R.id.m_edit));
        Intent editIntent = shadowOf(list).getNextStartedActivity();
        // The edit button passes the row's bean as a serializable extra, so the form opens in edit
        // mode for id 3.
        assertEquals(3, ((ShopAddressBean.DataBean) editIntent.getSerializableExtra("bean")).getId());
        AddAddressActivity edit = Robolectric.buildActivity(AddAddressActivity.class, editIntent).setup().get();
        assertEquals("修改收货地址", text(edit, R.id.m_title));
        ((TextView) edit.findViewById(R.id.m_address)).setText("");
        click(edit.findViewById(R.id.m_btn));
        assertEquals("请输入请输入详细地址", ShadowToast.getTextOfLatestToast());
        ((TextView) edit.findViewById(R.id.m_address)).setText("中关村2号");

        // The region picker gets a three-level tree, one province with one city and one district,
        // answered through Host.answer rather than Backend.answer.
        Host.answer("merchantEnter/provinceCityCountyList", "{\"code\":\"1\",\"data\":[{\"region_id\":2,\"region_name\":\"上海\",\"children\":"
                + "[{\"region_id\":21,\"region_name\":\"上海市\",\"children\":[{\"region_id\":211,\"region_name\":\"浦东新区\"}]}]}]}");
        click(edit.findViewById(R.id.m_city));
        Host.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog picker = ShadowDialog.getLatestDialog();
        // Levels are picked in order, and placeRow searches every page for each name; the three
        // names end up concatenated in the region label.
        for (String place : new String[]{"上海", "上海市", "浦东新区"}) {
            click(placeRow(picker, place).findViewById(R.id.m_click));
        }
        assertEquals("上海上海市浦东新区", text(edit, R.id.m_city));
        Backend.answer("/api/v4/address/storeMap", "{\"status\":\"success\"}");
        click(edit.findViewById(R.id.m_btn));
        Host.waitFor(edit::isFinishing);
        // The edited address keeps its id 3, and the city field carries the middle level's name.
        assertEquals("3", param("/api/v4/address/storeMap", "address_id"));
        assertEquals("上海市", param("/api/v4/address/storeMap", "city"));

        Backend.answer("/api/v4/address/default", "{\"status\":\"success\"}");
        // Tapping a row in the list sets that address as default and closes the list with
        // RESULT_OK.
        click(row(list, R.id.m_list, 0));
        Host.waitFor(list::isFinishing);
        assertEquals("3", param("/api/v4/address/default", "address_id"));
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());

        // A fresh list is opened because the first one finished after the default was chosen.
        AddressListActivity again = openList();
        Backend.answer("/api/v4/address/destroy", "{\"status\":\"success\"}");
        click(row(again, R.id.m_list, 0).findViewById(R.id.m_del));
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定要删除该地址吗？", shadowOf(confirm).getMessage().toString());
        // The positive button of the confirmation dialog sends the delete, and the list is
        // expected to empty once it succeeds.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.waitFor(() -> ((RecyclerView) again.findViewById(R.id.m_list)).getAdapter().getItemCount() == 0);
        assertEquals("3", param("/api/v4/address/destroy", "address_id"));
    }

    @Test
    public void aCityChosenMovesTheSearchAndTheMapLocatesWhenNothingIsStored() {
        // A last known GPS fix is given to the location service; no position is stored in this
        // test, so the map has to locate and store the latitude it gets.
        android.location.Location here = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        here.setLatitude(31.23);
        here.setLongitude(121.47);
        here.setTime(System.currentTimeMillis());
        shadowOf((android.location.LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE))
                .setLastKnownLocation(android.location.LocationManager.GPS_PROVIDER, here);
        Intent mapIntent = new Intent(app, AddressLocationActivity.class).putExtra("tag", AddAddressActivity.TAG);
        AddressLocationActivity map = Robolectric.buildActivity(AddressLocationActivity.class, mapIntent).setup().windowFocusChanged(true).get();
        Host.waitFor(() -> !"".equals(UserInfoUtils.getInstans(app).getString("LOCATION_LAT")));
        assertEquals("31.23", UserInfoUtils.getInstans(app).getString("LOCATION_LAT"));

        click(map.findViewById(R.id.m_city_click));
        Intent cityIntent = shadowOf(map).getNextStartedActivity();
        assertEquals(AddressCityActivity.class.getName(), cityIntent.getComponent().getClassName());
        // Two cities are answered, and the wait below expects three rows in the city list.
        Host.answer("index/firstCityList", "{\"code\":\"1\",\"data\":{\"cityList\":[{\"a\":\"B\",\"region_name\":\"北京\"},{\"a\":\"S\",\"region_name\":\"上海\"}]}}");
        // The chosen city's geocode lookup is answered with a registered point, so picking it can
        // move the map's search.
        GeocodeSearch.addAddress("上海", "上海", new LatLonPoint(31.2, 121.4));
        AddressCityActivity city = Robolectric.buildActivity(AddressCityActivity.class, cityIntent).setup().get();
        ListView cities = city.findViewById(R.id.m_city_list);
        Host.waitFor(() -> cities.getAdapter() != null && cities.getAdapter().getCount() == 3);
        ((TextView) city.findViewById(R.id.m_search)).setText("上");
        shadowOf(Looper.getMainLooper()).idle();
        // Typing one character fills the search list; tapping its first match finishes the chooser
        // and sets the map's city label, with no toast shown.
        click(row(city, R.id.m_list_search, 0));
        assertTrue(city.isFinishing());
        assertEquals("上海", text(map, R.id.m_city));
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
