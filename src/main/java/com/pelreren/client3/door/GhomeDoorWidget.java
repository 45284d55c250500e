/*
 * Home-screen widget provider in which every widget instance, on each update, gets the door layout
 * with a tap action that opens BlueToothDoorQuickOpenActivity. onUpdate loops over the ids the
 * system passes and rebuilds each widget's RemoteViews through updateAppWidget. Enabling and
 * disabling do nothing.
 */
package com.pelreren.client3.door;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.RemoteViews;

import com.pelreren.client3.R;
import com.pelreren.client3.door.bluetooth.open.BlueToothDoorQuickOpenActivity;

/**
 * Implementation of App Widget functionality.
 */
public class GhomeDoorWidget extends AppWidgetProvider {

    static void updateAppWidget(Context context, AppWidgetManager appWidgetManager,
                                int appWidgetId) {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_ghome_door);

        // FLAG_CANCEL_CURRENT replaces any pending intent already held under the same request
        // code. FLAG_IMMUTABLE is added only from API 23 on, where the constant exists.
        int flags = PendingIntent.FLAG_CANCEL_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        // Every widget instance uses request code 200 and the same target activity, so each update
        // cancels and recreates that one shared pending intent.
        PendingIntent pendingIntent2 = PendingIntent.getActivity(context, 200, new Intent(context, BlueToothDoorQuickOpenActivity.class), flags);
        views.setOnClickPendingIntent(R.id.ll_widget_ghome_door, pendingIntent2);
        appWidgetManager.updateAppWidget(appWidgetId, views);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // There may be multiple widgets active, so update all of them
        for (int appWidgetId : appWidgetIds) {
            updateAppWidget(context, appWidgetManager, appWidgetId);
        }
    }

    /**
     * No one-time setup is needed, because all the work happens in onUpdate.
     */
    @Override
    public void onEnabled(Context context) {

    }

    /**
     * No cleanup is done when the last widget is removed.
     */
    @Override
    public void onDisabled(Context context) {

    }
}
