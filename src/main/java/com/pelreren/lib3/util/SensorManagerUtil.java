/*
 * Process-wide singleton that registers itself with the system SensorManager for one sensor type
 * at a time and passes the first three values of each reading to the caller's listener. Starting a
 * new listener first unregisters the old one, and StopListener removes both the registration and
 * the callback.
 */
package com.pelreren.lib3.util;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * 传感器监听：1 加速度，3 方向，4 陀螺仪；同一时间只监听一个
 */
public class SensorManagerUtil implements SensorEventListener {

    public interface OnListener {
        void onChanged(float x, float y, float z);
    }

    /**
     * Created on the first getInstance call and then reused, so every caller shares the same
     * registration and listener.
     */
    private static SensorManagerUtil instance;
    private SensorManager sensorManager;
    private OnListener listener;

    public static SensorManagerUtil getInstance() {
        if (instance == null) {
            instance = new SensorManagerUtil();
        }
        return instance;
    }

    /**
     * Uses SENSOR_DELAY_NORMAL as the sampling rate.
     */
    public void StartListener(Context context, int sensorType, OnListener listener) {
        StartListener(context, sensorType, SensorManager.SENSOR_DELAY_NORMAL, listener);
    }

    /**
     * @param rate 采样频率（SensorManager.SENSOR_DELAY_*）
     */
    public void StartListener(Context context, int sensorType, int rate, OnListener listener) {
        // Unregisters any earlier sensor so only one is active and the old listener gets no more
        // events.
        StopListener();
        this.listener = listener;
        // The application context keeps this long-lived singleton from holding on to an activity.
        sensorManager = (SensorManager) context.getApplicationContext().getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager == null) {
            return;
        }
        // sensorType takes Sensor.TYPE_* values; if the device lacks that sensor, nothing is
        // registered and the listener is never called.
        Sensor sensor = sensorManager.getDefaultSensor(sensorType);
        if (sensor != null) {
            // Registers this object and not the caller's listener, so every event goes through
            // onSensorChanged below.
            sensorManager.registerListener(this, sensor, rate);
        }
    }

    public void StopListener() {
        if (sensorManager != null) {
            // unregisterListener(this) removes every sensor this object is registered for.
            sensorManager.unregisterListener(this);
        }
        listener = null;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Events with fewer than three values are dropped.
        if (listener != null && event.values.length >= 3) {
            listener.onChanged(event.values[0], event.values[1], event.values[2]);
        }
    }

    /**
     * Accuracy changes are ignored.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
