/*
 * Runs the IM socket service as a foreground service so Android keeps it alive in the background.
 * It posts a low-importance notification on creation and removes it on destruction. Callers start
 * it through startIMService, which packs connection and identity values into the Intent unless the
 * service is already running.
 */
package com.quanera.im.tcp

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import im.manager.IMServiceManager
import top.maxim.im.common.utils.CommonConfig

class SocketForegroundService : IMSocketService() {

    /**
     * Id for startForeground; it must be non-zero.
     */
    private val startForegroundId = 102321

    override fun onCreate() {
        // A service started with startForegroundService on O and later must call startForeground
        // soon or the system stops the app, so this runs before the base class setup.
        startForegroundService()
        super.onCreate()
        if (debug) {
            Log.d(TAG, "SocketForegroundService onCreate")
        }
    }

    private fun startForegroundService() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            val channelId = "quanera_service_channel"
            val channelName = "QUANERA Service"
            val importance = NotificationManager.IMPORTANCE_LOW
            val channel = NotificationChannel(channelId, channelName, importance)
            val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            manager.createNotificationChannel(channel)
        }

        // This id must match the channel registered above; below O no channel exists and the
        // builder ignores it.
        val notification: Notification = NotificationCompat.Builder(this, "quanera_service_channel")
            .setContentTitle("QUANERA Service")
            .setContentText("Keeping the service running")
            .setSmallIcon(CommonConfig.getNotificationSmallIcon())
            .build()

        startForeground(startForegroundId, notification)
    }

    override fun onDestroy() {
        // Both branches leave foreground state and remove the notification; the int flag form
        // replaces the boolean one from API 33.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            stopForeground(STOP_FOREGROUND_REMOVE)
        } else {
            stopForeground(true)
        }
        super.onDestroy()
    }

    companion object {
        private var debug = IMServiceManager.mIsWOWNOWIMDebug
        private const val TAG = "WOWNOWIMClient-Service"
        fun startIMService(
            context: Context,
            ip: String,
            port: Int,
            token: String,
            loginName: String,
            operatorNo: String,
            deviceId: String,
            appId: String,
            appNo: Int
        ) {
            if (debug) {
                Log.d(TAG, "startIMService: ip=$ip, port=$port, loginName=$loginName, operatorNo=$operatorNo, deviceId=$deviceId, appId=$appId, appNo=$appNo")
            }
            // When already running, these arguments are discarded without reaching the service.
            if (!IMSocketService.isRunning) {
                val intent = Intent(context, SocketForegroundService::class.java)
                intent.putExtra("ip", ip)
                intent.putExtra("port", port)
                intent.putExtra("token", token)
                intent.putExtra("loginName", loginName)
                intent.putExtra("operatorNo", operatorNo)
                intent.putExtra("deviceId", deviceId)
                intent.putExtra("appId", appId)
                intent.putExtra("appNo", appNo)
                // On O and later this call obliges the service to enter the foreground, which
                // onCreate does.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    context.startForegroundService(intent)
                } else {
                    context.startService(intent)
                }
            } else {
                if (debug) {
                    Log.d(TAG, "startIMService: Service is already running")
                }
            }
        }
    }
}
