/*
 * When TcpService reports it is ready, logs that fact and asks the owning MainActivity to connect
 * to the server.
 */
package com.chaos.module_supper.main.ui

import android.util.Log
import com.chaos.module_common_business.service.TcpService

/**
 * TcpService就绪回调
 */
internal class TcpConnectionReadyCallback(private val activity: MainActivity) :
    TcpService.ConnectionCallback {
    override fun onServiceReady() {
        Log.d("TestKotlinActivity", "TcpService is ready")
        activity.connectToServer()
    }
}
