/*
 * Theme color as an ARGB int, parsed once when the class loads.
 */
package com.pelreren.lib3.util;

import android.graphics.Color;

/**
 * 主题色
 */
public class ColorUtil {

    public static final int Color_Theme = Color.parseColor("#2E7D32");
}
