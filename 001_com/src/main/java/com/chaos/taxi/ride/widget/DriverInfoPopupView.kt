/*
 * Builds a bottom sheet that shows the assigned driver and car from a ride response, with buttons
 * that pass a numeric action code back to the caller. onCreate looks up and fills every view once.
 * Null response fields fall back to empty text or leave the layout defaults in place. Message and
 * call are hidden once more than a day has passed since the ride's finish time; otherwise each
 * button reports its code through onCallback and then dismisses the sheet.
 */
package com.chaos.taxi.ride.widget

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import chaos.glidehelper.GlideAdvancedHelper

import com.chaos.taxi.R
import com.chaos.taxi.ride.model.DriverUserInfoBean
import com.chaos.taxi.ride.model.RideInfoBean
import com.chaos.taxi.ride.model.TaxiRideInfoResponse
import com.lxj.xpopup.core.BottomPopupView

class DriverInfoPopupView(
    context: Context,
    private val rideResponse: TaxiRideInfoResponse?,
    private val onCallback: (Int) -> Unit
) :
    BottomPopupView(context) {

    interface OnClickListener {
        fun onConfirm()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_driver_info_view
    }

    override fun onCreate() {
        super.onCreate()
        val ivDriverPicture: ImageView = findViewById(R.id.ivDriverPicture)
        val tvCar: TextView = findViewById(R.id.tvCar)
        val tvCarNo: TextView = findViewById(R.id.tvCarNo)
        val tvDriverName: TextView = findViewById(R.id.tvDriverName)
        val tvScore: TextView = findViewById(R.id.tvScore)
        val llMsg: AppCompatTextView = findViewById(R.id.llMsg)
        val tvMsgCount: TextView = findViewById(R.id.llMsgCount)
        val llCall: AppCompatTextView = findViewById(R.id.ivCall)


        val rideInfo: RideInfoBean? = rideResponse?.rideInfo
        val driver: DriverUserInfoBean? = rideResponse?.driverUserInfo

        val now = System.currentTimeMillis()
        val finishTime = rideInfo?.finishTime ?: 0L
        // 24*60*60*1000 is 86,400,000 ms. A missing finishTime becomes 0, so the elapsed time is
        // the whole epoch offset and the buttons are hidden.
        val moreThanOneDay = (now - finishTime) > (24 * 60 * 60 * 1000)

        if (moreThanOneDay) { // 1天后隐藏
            llMsg.visibility = GONE
            tvMsgCount.visibility = GONE
            llCall.visibility = GONE

        }

        // The score appears only when the flag is exactly 1; otherwise tvScore keeps the layout's
        // visibility.
        if (driver?.showStarCommentScore == 1) {
            tvScore.visibility = VISIBLE
            tvScore.text = driver?.starCommentScore.toString()
        }

        // 加载司机头像
        GlideAdvancedHelper
            .getInstance(context, ivDriverPicture)
            .setCircle(true)
            .setUrl(driver?.userIconUrl)
            .loadImage()

        rideResponse?.bizInfoBaseDTO?.let { tvCar.text = it.carName }
        tvDriverName.text = driver?.name ?: ""
        tvCarNo.text = rideResponse?.carInfoDTO?.carNo ?: ""

        findViewById<ImageView>(R.id.btnClose).setOnClickListener {
            dismiss()
        }
        // Codes are 1 for message and 2 for call, and the callback runs before dismiss().
        llMsg.setOnClickListener {
            onCallback(1)
            dismiss()
        }
        llCall.setOnClickListener {
            onCallback(2)
            dismiss()
        }
    }
}
