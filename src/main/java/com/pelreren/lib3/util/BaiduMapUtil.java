/*
 * Converts a coordinate pair by treating it as a polar point, adjusting radius and angle with
 * small sine and cosine terms, then adding fixed offsets.
 */
package com.pelreren.lib3.util;

/**
 * 坐标转换：国测局坐标（GCJ-02）转百度坐标（BD-09）
 */
public class BaiduMapUtil {

    /**
     * Scale factor used inside the sine and cosine adjustments.
     */
    private static final double X_PI = Math.PI * 3000.0 / 180.0;

    /**
     * @return [纬度, 经度]
     */
    public static double[] dealPointToBaidu(double lat, double lng) {
        double z = Math.sqrt(lng * lng + lat * lat) + 0.00002 * Math.sin(lat * X_PI);
        double theta = Math.atan2(lat, lng) + 0.000003 * Math.cos(lng * X_PI);
        double bdLng = z * Math.cos(theta) + 0.0065;
        double bdLat = z * Math.sin(theta) + 0.006;
        // Latitude comes first in the result, in the same order as the parameters.
        return new double[]{bdLat, bdLng};
    }
}
