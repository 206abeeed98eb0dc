/*
 * Binds each StoreListBean into a store row for an edit mode that puts a checkbox on every row.
 * convert fills the row from the item: the check state, distance, sales, rating, a rest and
 * next-opening block, work hour, name, busy status, new badge and logo. The checked flag lives on
 * the bean itself, so toggling it changes the adapter's own data list. A CheckStatusChangeEvent
 * posted on the default EventBus is how other code learns that a flag changed.
 */
package com.chaos.superapp.home.adapter

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import chaos.glidehelper.GlideAdvancedHelper

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_common_business.model.StoreListBean
import com.chaos.module_common_business.model.getSale
import com.chaos.module_common_business.model.getWorkHour
import com.chaos.module_common_business.util.getNextServiceTime
import com.chaos.module_common_business.util.extension.getStoreName
import com.chaos.module_common_business.view.BusyStyleEnum
import com.chaos.module_common_business.view.OrderBusyStatusView
import com.chaos.superapp.R
import com.chaos.superapp.home.events.CheckStatusChangeEvent
import com.chaos.superapp.zcommon.util.FuncUtils
import com.jakewharton.rxbinding3.view.clicks
import com.noober.background.view.BLFrameLayout

import org.greenrobot.eventbus.EventBus

/**
 * 门店列表编辑模式
 */
class StoreListEditAdapter(layoutResId: Int = R.layout.item_store_list_edit) : BaseQuickAdapter<StoreListBean, BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder, item: StoreListBean) {
        // The box mirrors item.checked on each bind. A click flips the flag on the bean and posts
        // an event with no payload, so subscribers have to read the checked states from the items
        // themselves.
        helper.getView<CheckBox>(R.id.check_box).apply {
            isChecked = item.checked
            clicks().subscribe {
                item.checked = !item.checked
                EventBus.getDefault().post(CheckStatusChangeEvent())
            }
        }

        helper.setText(R.id.distance, FuncUtils.getDistance(item.distance))
        helper.setText(R.id.sold, item.getSale(mContext))
        // A score of zero or below counts as unrated and shows the empty-score text. Otherwise,
        // for example, a score of 4.5 with 120 reviews renders as "4.5 (120)".
        if (item.reviewScore <= 0.0) {
            helper.setText(R.id.rate, mContext.getString(R.string.group_on_score_empty))
        } else {
            helper.setText(R.id.rate, """${item.reviewScore} (${item.reviewCount})""")
        }

        // Every branch below sets all three of rest, next_service_time_layout and restFlag, so a
        // recycled row never keeps visibility left over from a previous item. With status M002 or
        // M003 and no next time, only restFlag shows. With a next time, under any status, rest and
        // the time show. Otherwise all three are hidden.
        var nextServiceTime = getNextServiceTime(mContext, item.nextServiceTime)
        //店铺休息时显示“休息”：门店状态 ==M002/M003 时，显示店铺休息标识（文案：休息），并显示“下次营业：xx日xx:xx”，如果没有返回下次营业时间则不显示；
        if (!nextServiceTime.isNullOrEmpty() || item.storeStatus?.code == "M002" || item.storeStatus?.code == "M003"
        ) {
            //无下次营业时间信息
            if (nextServiceTime.isNullOrEmpty()) {
                // 休息
                helper.getView<TextView>(R.id.rest).visibility = View.GONE
                // 下次营业
                helper.getView<ConstraintLayout>(R.id.next_service_time_layout).visibility = View.GONE
                // 非营业时间
                helper.getView<BLFrameLayout>(R.id.restFlag).visibility = View.VISIBLE
            } else {
                // 休息
                helper.getView<TextView>(R.id.rest).visibility = View.VISIBLE
                // 下次营业
                helper.getView<ConstraintLayout>(R.id.next_service_time_layout).visibility = View.VISIBLE
                helper.getView<TextView>(R.id.next_service_time)
                    .text = nextServiceTime
                // 非营业时间
                helper.getView<BLFrameLayout>(R.id.restFlag).visibility = View.GONE
            }
        } else {
            //非休息状态且无下次营业时间
            // 休息
            helper.getView<TextView>(R.id.rest).visibility = View.GONE
            // 下次营业
            helper.getView<ConstraintLayout>(R.id.next_service_time_layout).visibility = View.GONE
            // 非营业时间
            helper.getView<BLFrameLayout>(R.id.restFlag).visibility = View.GONE
        }

        // The work hour is followed directly by the localized minutes string, with no space
        // between them.
        helper.setText(R.id.work_hour, "${item.getWorkHour()}${mContext.getString(R.string.min)}")
        helper.setText(R.id.store_name, mContext.getStoreName(item.storeName))
        // The busy view gets the start style plus the item's full-order, slow-meal, status and
        // delivery-time values, and decides its own display from them.
        helper.getView<OrderBusyStatusView>(R.id.busy_view).setData(
            BusyStyleEnum.START_STYLE.type, item.fullOrderState, item.slowMealState, item.storeStatus,
            item.deliveryTime
        )
        // Only an explicit true shows the new badge; null or false hides it.
        helper.getView<TextView>(R.id.store_new_flag).visibility = if (item.new == true) View.VISIBLE else View.GONE
        GlideAdvancedHelper.getInstance(mContext, helper.getView<ImageView>(R.id.logo))
            .setUrl(item.logo)
            .setError(R.mipmap.store_defalut)
            .setCorner(5)
            .loadImage()
        // In this adapter's holder API, setGone with false sets the promotion layout to GONE on
        // every bind.
        helper.setGone(R.id.promotion_layout, false)
    }
}
