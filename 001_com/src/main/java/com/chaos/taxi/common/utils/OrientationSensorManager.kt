/*
 * Turns rotation-vector sensor readings into a compass heading plus pitch and roll, and ties
 * listening to a lifecycle. The constructor registers the instance as a lifecycle observer.
 * ON_RESUME registers the sensor listener and ON_PAUSE unregisters it, so readings only arrive
 * while the lifecycle is resumed. Each reading updates degrees and calls orientationListener with
 * the azimuth in degrees and pitch and roll in radians. removeSensorListener ends both the
 * listening and the observation.
 */
package com.chaos.taxi.common.utils

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class OrientationSensorManager(
    val context: Context,
    val lifecycle: Lifecycle,
    private val orientationListener: ((Float, Float, Float) -> Unit)? = null
) : LifecycleEventObserver {

    // 角度变量
    var degrees = 0

    // 传感器管理器
    private val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager

    /**
     * Null when the device has no rotation-vector sensor; in that case nothing is ever registered
     * and the listener is never called.
     */
    private val rotationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR)

    private val sensorEventListener = object : SensorEventListener {
        override fun onSensorChanged(event: SensorEvent?) {
            event ?: return

            event.sensor?.let { sensor ->
                when (sensor.type) {

                    // -----------------------------
                    // 旋转矢量
                    // -----------------------------
                    Sensor.TYPE_ROTATION_VECTOR -> {
                        // 计算旋转矩阵
                        val rotationMatrix = FloatArray(9)
                        SensorManager.getRotationMatrixFromVector(rotationMatrix, event.values)

                        // 计算方向角度
                        val orientation = FloatArray(3)
                        SensorManager.getOrientation(rotationMatrix, orientation)

                        // 边界校正
                        val azimuth = (Math.toDegrees(orientation[0].toDouble()).toFloat() + 360f) % 360f
                        // toInt truncates, so 359.7° is stored as 359.
                        degrees = azimuth.toInt()
                        // 俯仰和翻滚（弧度）
                        val pitch = orientation[1]
                        val roll = orientation[2]

                        orientationListener?.invoke(azimuth, pitch, roll)
                    }
                }
            }
        }

        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
            // 可以在这里处理传感器精度变化（暂时忽略）
        }
    }

    init {
        // If the lifecycle is already resumed, addObserver replays events up to the current state,
        // so ON_RESUME registers the sensor right away.
        lifecycle.addObserver(this)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> registerSensorListener()
            Lifecycle.Event.ON_PAUSE -> {
                sensorManager.unregisterListener(sensorEventListener)
            }

            else -> {}
        }
    }

    fun registerSensorListener() {
        // 注册旋转矢量传感器
        rotationSensor?.let {
            sensorManager.registerListener(
                sensorEventListener,
                it,
                SensorManager.SENSOR_DELAY_UI
            )
        }
    }

    /**
     * This also detaches from the lifecycle, so a later ON_RESUME no longer re-registers the
     * sensor; call it when the manager is discarded.
     */
    fun removeSensorListener() {
        sensorManager.unregisterListener(sensorEventListener)
        lifecycle.removeObserver(this)
    }
}
