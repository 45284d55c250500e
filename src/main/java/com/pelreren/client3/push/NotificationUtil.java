/*
 * Builds Notification objects for the push code in two ways. One takes explicit fields (small
 * icon, defaults, title, text, large icon, tap intent). The other wraps a custom RemoteViews
 * layout. Each picks the platform builder or NotificationCompat by API level. On the compat path,
 * getChannelId maps the caller's channel argument to one of two fixed channel ids.
 */
package com.pelreren.client3.push;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.pelreren.client3.R;

/**
 * 构建Notification
 *
 */
public class NotificationUtil {

    public NotificationUtil() {
    }

    /**
     * Both branches auto-cancel on tap as requested and stamp the current time.
     */
    public static Notification buildNotification(Context context, int smallIcon, int defaults, boolean isAutoCancel,
                                                 String ticker, String title, String content, String channel, Bitmap largeIcon, PendingIntent pendingIntent) {
        Notification notification;

        // Below API 16 the platform builder has no build(), so getNotification() is used. The
        // large icon falls back to the app icon resource when none is supplied.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            Notification.Builder builder = new Notification.Builder(context)
                .setSmallIcon(smallIcon)
                .setAutoCancel(isAutoCancel)
                .setDefaults(defaults)
                .setContentTitle(title)
                .setContentText(content)
                .setContentIntent(pendingIntent)
                .setWhen(System.currentTimeMillis())
                .setOngoing(false);
            Bitmap icon = largeIcon != null ? largeIcon : BitmapFactory.decodeResource(context.getResources(), R.drawable.appicon);
            builder.setLargeIcon(icon);
            notification = builder.getNotification();
        } else {
            // Unlike the older branch, a null largeIcon is passed through here without the app
            // icon fallback.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, getChannelId(channel));
            builder.setSmallIcon(smallIcon).setAutoCancel(isAutoCancel).setLargeIcon(largeIcon)
                    .setDefaults(defaults).setContentTitle(title).setContentText(content).setContentIntent(pendingIntent)
                    .setWhen(System.currentTimeMillis())
                    .build();
            notification = builder.build();
        }
        return notification;
    }

    private static String getChannelId(String channel) {
        // The channel text itself is never used as the id: "abc" gives "noticeMessage", while null
        // or "" gives "other".
        String channelId = !TextUtils.isEmpty(channel) ? "noticeMessage" : "other";
        return channelId;
    }

    public static Notification buildNotification(Context context, PendingIntent pendingIntent, RemoteViews remoteViews) {
        Notification notification = null;

        // From API 12 up, the compat builder is used with the push small icon and the custom view
        // as content.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
            // Passing null always selects the "other" channel for custom-view notifications.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, getChannelId(null));
            // setAutoCancel is not called on this path; FLAG_AUTO_CANCEL is set only in the branch
            // below.
            builder.setSmallIcon(R.drawable.push_small_icon).setContent(remoteViews).setContentIntent(pendingIntent);
            notification = builder.build();
        } else {
            // Below API 12, the notification is filled field by field: auto-cancel, blinking LED
            // and the custom view. No icon is set, and the pendingIntent argument is not used on
            // this path.
            notification = new Notification();
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
            notification.ledOnMS = 300; // Set the time LED is on
            notification.ledOffMS = 1000;// Set the time LED is off
            notification.flags |= Notification.FLAG_SHOW_LIGHTS;
            notification.contentView = remoteViews;
        }
        return notification;
    }


}
