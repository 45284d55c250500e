package com.pelreren.iehp.smart.shkit.view.chart;

import android.graphics.RectF;

public class PolylineDataBean {
    public String time;//时间
    public float data;//温度数据
    /**
     * CurveView writes x, y and ares while drawing, and ares stays null until the first draw.
     */
    public float y;//点的Y坐标
    public float x;//点的X坐标
    public RectF ares;// move事件中 scan的范围
}
