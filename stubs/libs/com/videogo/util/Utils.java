/* Stand-in for the EZVIZ SDK's Utils: dp to pixels and the player's OSD time as text (not the real SDK). */
package com.videogo.util;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class Utils {

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static String OSD2Time(Calendar osdTime) {
        return new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(osdTime.getTime());
    }
}
