/*
 * Decides whether a company lies within a given radius of a point, using the haversine
 * great-circle formula on a sphere of radius 6371 km. It returns true when the distance in metres
 * is at most distance.
 */
package com.lenovo.thinkplus.utils;

import com.lenovo.thinkplus.bean.Company;

import java.math.BigDecimal;

public class SearchMapService {

    // 精确计算的默认值
    public static final int DEFAULT_DIV_SCALE = 6;

    public static Boolean check(Company company, Double lat, Double lng, Integer distance) {
        double PI = Math.PI;
        BigDecimal b1 = new BigDecimal(String.valueOf(company.getLat() - lat));
        BigDecimal b2 = new BigDecimal(String.valueOf(PI));
        BigDecimal b3 = new BigDecimal(String.valueOf(180));
        // Degrees become radians rounded half-even to 6 places. One degree gives 0.017453.
        double radLantitude = Double.valueOf(b1.multiply(b2).divide(b3, DEFAULT_DIV_SCALE,
                BigDecimal.ROUND_HALF_EVEN).toString());
        double radLongitude = Double.valueOf(new BigDecimal(String.valueOf(company.getLag() - lng))
                .multiply(new BigDecimal(String.valueOf(PI)))
                .divide(new BigDecimal(String.valueOf(180)), DEFAULT_DIV_SCALE,
                        BigDecimal.ROUND_HALF_EVEN).toString());//两点纬度之差,经度弧度值之差
        double a = Math.sin(radLantitude / 2) * Math.sin(radLantitude / 2)
                + Math.cos(company.getLat() * PI / 180) * Math.cos(lat * PI / 180)
                * Math.sin(radLongitude / 2) * Math.sin(radLongitude / 2);
        double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        // c is the central angle in radians, and 6,371,000 turns it into metres. Example: points
        // 0.01° of latitude apart round to 0.000175 rad, which gives about 1115 m, so a distance
        // of 1000 returns false and 1200 returns true.
        double s = c * 6371 * 1000;
        if (s > Double.valueOf(String.valueOf(distance))) {
            return false;
        } else {
            return true;
        }

    }

}
