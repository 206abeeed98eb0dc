/*
 * Shows a transfer point's name, address, phone number, business hours and pictures in a centred
 * popup that has two modes chosen by orderDetail. In order-detail mode it hides the section
 * titles, the name, the hours and the confirm button. In that mode the address opens navigation
 * when tapped and the phone opens the dialer once CALL_PHONE is granted, and outside touch or back
 * press closes the popup. Otherwise every field is plain text and only confirm closes it.
 */
package com.chaos.superapp.home.dialog

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ActivityUtils
import com.chaos.module_common_business.model.TransferPointBean
import com.chaos.superapp.R
import com.chaos.superapp.home.adapter.AddressPictureListAdapter
import com.chaos.superapp.order.fragment.RefundFragment
import com.chaos.superapp.zcommon.util.showNavigation
import com.chaos.superapp.zcommon.util.extension.dp
import com.chaos.lib_common.widget.SpacesItemDecoration
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.tbruyelle.rxpermissions2.RxPermissions

/**
 * @param bean                      取件地址
 *
 * @description 取件地点信息
 */
class DeliveryStationCenterDialog(
    val mContext: Context,
    val bean: TransferPointBean,
    val orderDetail: Boolean
) :
    CenterPopupView(mContext) {

    override fun getImplLayoutId(): Int {
        return R.layout.wm_delivery_station
    }

    override fun onCreate() {
        super.onCreate()
        if (orderDetail) {
            findViewById<AppCompatTextView>(R.id.tv_address_title).visibility = View.GONE
            findViewById<AppCompatTextView>(R.id.tv_phone_title).visibility = View.GONE
            findViewById<AppCompatTextView>(R.id.tv_business_title).visibility = View.GONE
            findViewById<AppCompatTextView>(R.id.tv_photo_title).visibility = View.GONE
            findViewById<AppCompatTextView>(R.id.tv_confirm).visibility = View.GONE
        }
        findViewById<AppCompatTextView>(R.id.tv_service_update).apply {
            text = bean.transferName
            if (orderDetail) {
                visibility = View.GONE
            }
        }

        findViewById<AppCompatTextView>(R.id.tv_address).apply {
            text = bean.transferAddress
            if (orderDetail) {
                visibility = View.VISIBLE
                // In order-detail mode the icon is placed at the end of the text, so the line
                // reads as tappable.
                setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_station_navi, 0)
                setOnClickListener {
                    // The context must be an Activity here, or the cast throws when the address is
                    // tapped.
                    showNavigation(
                        mContext as Activity,
                        bean.transferLat.toString(),
                        bean.transferLon.toString(),
                        bean.transferName ?: ""
                    )
                }
            }
        }

        findViewById<AppCompatTextView>(R.id.tv_phone).apply {
            text = bean.transferTelephone
            if (orderDetail) {
                visibility = View.VISIBLE
                setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_station_phone, 0)
                setOnClickListener {
                    // This cast needs the context to be a FragmentActivity; requestEach emits one
                    // result per permission, and the dialer only opens when that result is
                    // granted.
                    RxPermissions(mContext as FragmentActivity)
                        .requestEach(Manifest.permission.CALL_PHONE)
                        .subscribe { permission ->
                            if (permission.granted) {
                                // ACTION_DIAL opens the dialer with the number filled in but does
                                // not place the call.
                                val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:${bean.transferTelephone}"))
                                // NEW_TASK lets startActivity work even when mContext is not an
                                // Activity.
                                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                mContext.startActivity(intent)
                            }
                        }
                }
            }
        }

        // Joins each business-time slot as start-end with ";" between slots. When timeSlot is
        // "20", the next_day string goes before the end time. For example, slots 09:00–12:00 and
        // 22:00–02:00 (the second with timeSlot "20") give "09:00-12:00;22:00-" + next_day +
        // "02:00".
        val timeStr = StringBuilder()
        bean.businessTime?.forEachIndexed { index, item ->
            val type = if (item.timeSlot == "20")
                mContext.getString(R.string.next_day)
            else
                ""
            // The last slot gets no trailing separator; a null businessTime leaves the text empty.
            if (index != bean.businessTime!!.size - 1) {
                timeStr.append("${item.startTime}-${type}${item.endTime}").append(";")
            } else {
                timeStr.append("${item.startTime}-${type}${item.endTime}")
            }
        }
        findViewById<AppCompatTextView>(R.id.tv_business).apply {
            text = timeStr.toString()
            if (orderDetail) {
                visibility = View.GONE
            }
        }

        // The picture list is only set up when there are images; otherwise the RecyclerView is
        // left without a layout manager or adapter.
        if (!bean.transferImage.isNullOrEmpty()) {
            val recyclerView = findViewById<RecyclerView>(R.id.pic_recycle)
            recyclerView.layoutManager =
                LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
            val pictureListAdapter =
                AddressPictureListAdapter(R.layout.item_delivery_station_picture)
            recyclerView.adapter = pictureListAdapter
            // Adds the 8dp right spacing only when no decoration exists, so spacing does not stack
            // if this code runs again.
            if (recyclerView.itemDecorationCount <= 0) {
                recyclerView.addItemDecoration(
                    SpacesItemDecoration(
                        recyclerView.dp(8),
                        SpacesItemDecoration.RIGHT_SPACE
                    )
                )
            }
            pictureListAdapter.clearDisAble(true)

            pictureListAdapter.setChildClickLs(object :
                AddressPictureListAdapter.IChildClickListener {
                override fun onContentClick(view: ImageView, position: Int) {
                    // Shows the clicked picture's data at the tapped position in the image viewer,
                    // starting from the tapped view; nothing happens if the view has no context.
                    recyclerView.context?.let {
                        RefundFragment.showImage(
                            it,
                            view,
                            pictureListAdapter.data[position]
                        )
                    }
                }
            })
            // The data is set after the adapter and click listener are in place.
            pictureListAdapter.setNewData(bean.transferImage)
        }

        findViewById<AppCompatTextView>(R.id.tv_confirm).setOnClickListener {
            dismiss()
        }
    }

    companion object {
        /**
         * Outside touch and back press only close the popup in order-detail mode, where the
         * confirm button is hidden.
         */
        fun show(context: Context, bean: TransferPointBean, orderDetail: Boolean = false) {
            XPopup.Builder(ActivityUtils.getTopActivity())
                .dismissOnTouchOutside(orderDetail)
                .dismissOnBackPressed(orderDetail)
                .enableDrag(false)
                .asCustom(
                    DeliveryStationCenterDialog(
                        context, bean, orderDetail
                    )
                )
                .show()
        }
    }
}
