/*
 * Turns accelerometer readings into shake callbacks. The owner creates it with a context, sets a
 * listener, and calls onResume and onPause from its own lifecycle, so the sensor listener is
 * registered only between those calls. mLastShakeTime is the only state kept between sensor
 * events.
 */
package com.fenmemex.app.android.commons.util;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Reports a shake of the phone: listens to the accelerometer between onResume and onPause and
 * calls the listener when the acceleration on any axis passes SHAKE_THRESHOLD, at most once per
 * SHAKE_INTERVAL_MS.
 */
public class ShakeUtil implements SensorEventListener {

    /**
     * In m/s²; gravity alone gives about 9.8 on the axis pointing down, so a phone lying still
     * does not pass.
     */
    private static final float SHAKE_THRESHOLD = 15f;
    private static final long SHAKE_INTERVAL_MS = 1000;

    private final SensorManager mSensorManager;
    private OnShakeListener mOnShakeListener;
    private long mLastShakeTime;

    public interface OnShakeListener {
        void onShake();
    }

    public ShakeUtil(Context context) {
        mSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    public void setOnShakeListener(OnShakeListener listener) {
        mOnShakeListener = listener;
    }

    public void onResume() {
        if (mSensorManager == null) return;
        Sensor sensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (sensor != null) {
            mSensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    public void onPause() {
        if (mSensorManager != null) mSensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float[] v = event.values;
        if (Math.abs(v[0]) > SHAKE_THRESHOLD || Math.abs(v[1]) > SHAKE_THRESHOLD || Math.abs(v[2]) > SHAKE_THRESHOLD) {
            long now = System.currentTimeMillis();
            // With a shake at 1000 ms, one at 1500 ms is dropped and one at 2000 ms fires; the
            // starting value 0 lets the first shake through.
            if (now - mLastShakeTime < SHAKE_INTERVAL_MS) return;
            mLastShakeTime = now;
            if (mOnShakeListener != null) mOnShakeListener.onShake();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
