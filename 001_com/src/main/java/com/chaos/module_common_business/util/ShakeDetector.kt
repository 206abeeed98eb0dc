/*
 * Detects a shake from accelerometer readings and reports it to the listener at most once every
 * 2000 ms. Each reading becomes the magnitude of the acceleration vector. The change from the
 * previous magnitude is added to a running value that keeps 90% of its old amount each event. When
 * that value passes 12, onShake fires. start, pause and destroy run on resume, pause and destroy
 * when this object is added as an observer of a Lifecycle, so listening happens only while
 * resumed.
 */
package com.chaos.module_common_business.util

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.util.Log

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

/**
 *  描述：摇一摇功能封装
 */
class ShakeDetector(private var context: Context, private val listener: OnShakeListener) : SensorEventListener, LifecycleObserver {
    // sensor
    private val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    // 是否打印日志
    private var debug = true
    // 累计摇动幅度
    private var shake = 0f
    // 偏移额度
    private var accelVal: Float = SensorManager.GRAVITY_EARTH
    /**
     * Both start at standard gravity, so the first reading of a device at rest gives a change near
     * zero instead of a jump of about 9.8.
     */
    private var accelLast: Float = SensorManager.GRAVITY_EARTH
    // 上次摇动的时间
    private var lastShakeTime = 0L
    // 两次摇动回调之间的最小间隔（毫秒）
    private var lastShakeTimeOut = 2000

    /**
     * 震动检测回调
     */
    interface OnShakeListener {
        fun onShake()
    }

    /**
     * 是否支持重力感应
     */
    companion object {
        // 阈值范围值
        private const val SHAKE_THRESHOLD = 12.0f

        /**
         * Used by start and destroy, so a device with no default accelerometer never registers or
         * unregisters this listener.
         */
        fun hasAccelerometer(context: Context): Boolean {
            val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
            return sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) != null
        }
    }

    /**
     * 传感器数据变化回调
     */
    override fun onSensorChanged(event: SensorEvent) {
        val values = event.values
        val x = values[0]
        val y = values[1]
        val z = values[2]

        accelLast = accelVal
        // This gives about 9.81 at rest whatever way the device is turned, so only changes in
        // motion move the delta.
        accelVal = Math.sqrt((x * x + y * y + z * z).toDouble()).toFloat()
        val delta = accelVal - accelLast
        // Worked example: with shake 10 and delta 4 the result is 9 + 4 = 13, which passes the
        // threshold. With a steady device, delta stays near 0 and shake fades by 10% per event.
        shake = shake * 0.9f + delta
        if (debug) {
            Log.d("ShakeDetector", "onSensorChanged----$shake")
        }

        // 偏移值大于阈值范围变量
        if (shake > SHAKE_THRESHOLD) {
            // Inside the window this returns without touching lastShakeTime, so a long shake does
            // not push the window forward. shake is not reset after firing, so a value still above
            // 12 after 2000 ms fires again.
            if (System.currentTimeMillis() - lastShakeTime < lastShakeTimeOut) {
                return
            }
            lastShakeTime = System.currentTimeMillis()
            // 执行回调
            listener.onShake()
        }

    }

    /**
     * 精度改变回调
     */
    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
    }

    /**
     * 在onResume的时候调用
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun start() {
        if (debug) {
            Log.d("ShakeDetector", "start----")
        }
        if (!hasAccelerometer(context)) {
            return
        }
        // Registered on resume and removed on pause, so no events arrive while paused.
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL)
    }

    /**
     * 在onPause的时候调用
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun pause() {
        // Only this unregisters between resumes, and start registers again on the next resume.
        sensorManager.unregisterListener(this)
    }

    /**
     * 在destroy的时候调用
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun destroy() {

        if (debug) {
            Log.d("ShakeDetector", "destroy----")
        }
        if (!hasAccelerometer(context)) {
            return
        }
        sensorManager.unregisterListener(this)
    }

}
