/*
 * Each open method builds a deep-link URI in the target app's scheme and passes it to start, which
 * opens it only in that package. The is...Installed checks tell beforehand whether that package
 * exists. gaoDeToBaidu converts a GCJ-02 destination to BD-09 for openBaiDuNavi.
 */
package com.lenovo.thinkplus.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.lenovo.SmartOffice.axianniu.MyApp;

/**
 * Hands a route to an installed map app: AMap, Baidu Map or Tencent Map. Coordinates are GCJ-02
 * unless said otherwise; a start of 0,0 means "from where I am".
 */
public class MapUtils {
    public static final String PN_GAODE_MAP = "com.autonavi.minimap";
    public static final String PN_BAIDU_MAP = "com.baidu.BaiduMap";
    public static final String PN_TENCENT_MAP = "com.tencent.map";

    /**
     * Uses the application context in MyApp.mApp, so no Context parameter is needed;
     * NameNotFoundException means the package is not installed.
     */
    private static boolean isInstalled(String packageName) {
        try {
            MyApp.mApp.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isGdMapInstalled() {
        return isInstalled(PN_GAODE_MAP);
    }

    public static boolean isBaiduMapInstalled() {
        return isInstalled(PN_BAIDU_MAP);
    }

    public static boolean isTencentMapInstalled() {
        return isInstalled(PN_TENCENT_MAP);
    }

    public static void openGaoDeNavi(Context context, double slat, double slon, String sname, double dlat, double dlon, String dname) {
        StringBuilder builder = new StringBuilder("amapuri://route/plan?sourceApplication=thinkplus");
        // Only slat is tested: a start at latitude 0 is dropped even when slon is not 0.
        if (slat != 0) {
            builder.append("&sname=").append(sname).append("&slat=").append(slat).append("&slon=").append(slon);
        }
        builder.append("&dlat=").append(dlat).append("&dlon=").append(dlon).append("&dname=").append(dname)
                .append("&dev=0&t=0");
        start(context, builder.toString(), PN_GAODE_MAP);
    }

    /**
     * dlat/dlon are BD-09 (see gaoDeToBaidu).
     */
    public static void openBaiDuNavi(Context context, double slat, double slon, String sname, double dlat, double dlon, String dname) {
        StringBuilder builder = new StringBuilder("baidumap://map/direction?mode=driving&");
        if (slat != 0) {
            builder.append("origin=latlng:").append(slat).append(",").append(slon).append("|name:").append(sname);
        }
        builder.append("&destination=latlng:").append(dlat).append(",").append(dlon).append("|name:").append(dname);
        start(context, builder.toString(), PN_BAIDU_MAP);
    }

    public static void openTencentMap(Context context, double slat, double slon, String sname, double dlat, double dlon, String dname) {
        StringBuilder builder = new StringBuilder("qqmap://map/routeplan?type=drive&policy=0&referer=thinkplus");
        if (slat != 0) {
            builder.append("&from=").append(sname).append("&fromcoord=").append(slat).append(",").append(slon);
        }
        builder.append("&to=").append(dname).append("&tocoord=").append(dlat).append(",").append(dlon);
        start(context, builder.toString(), PN_TENCENT_MAP);
    }

    /**
     * setPackage keeps the intent from going to any other app. FLAG_ACTIVITY_NEW_TASK lets it
     * start from a non-activity context, and startActivity throws ActivityNotFoundException when
     * the package is not installed.
     */
    private static void start(Context context, String uri, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.setPackage(packageName);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * GCJ-02 to BD-09: returns {lng, lat}.
     */
    public static double[] gaoDeToBaidu(double gdLon, double gdLat) {
        // Scaled pi (π·3000/180) sets the frequency of the small sine and cosine nudges below.
        double pi = 3.14159265358979324 * 3000.0 / 180.0;
        // The point is handled in polar form: z is its distance from 0,0 and theta its angle, each
        // slightly perturbed before converting back.
        double z = Math.sqrt(gdLon * gdLon + gdLat * gdLat) + 0.00002 * Math.sin(gdLat * pi);
        double theta = Math.atan2(gdLat, gdLon) + 0.000003 * Math.cos(gdLon * pi);
        // Result order is {lng, lat}, the reverse of openBaiDuNavi's (dlat, dlon), so swap the
        // elements when passing them on. Example: (0, 0) gives z = 0, so the result is {0.0065,
        // 0.006}.
        return new double[]{z * Math.cos(theta) + 0.0065, z * Math.sin(theta) + 0.006};
    }
}
