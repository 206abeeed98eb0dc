package com.chaos.module_common_business.adapter

import android.widget.ImageView
import chaos.glidehelper.GlideAdvancedHelper
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.utils.GlideListener
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.module_common_business.R
import com.chaos.module_common_business.model.MessageTypeListBean
import com.chaos.rpc.bean.WNIMMemberInfo
import com.chaos.rpc.utils.GlobalVarUtils
import org.json.JSONObject
import java.util.ArrayList

/**
 * Item type 1 uses the top layout, 2 the middle layout, and 3 the bottom layout. Types 2 and 3
 * share the same binding logic.
 */
class MessageTypeListAdapter : BaseMultiItemQuickAdapter<MessageTypeListBean, BaseViewHolder>(ArrayList()) {

    init {
        addItemType(1, R.layout.item_message_type_list_top)
        addItemType(2, R.layout.item_message_type_list_bet)
        addItemType(3, R.layout.item_message_type_list_bottom)
    }

    override fun convert(helper: BaseViewHolder, item: MessageTypeListBean) {
        when (item.itemType) {
            1 -> {
                if (item.icon != null) {
                    helper.setImageResource(R.id.igv_icon, item.icon!!)
                }
                helper.setText(R.id.txt_title, item.title)
                helper.setGone(R.id.txt_unread, item.unReadCount > 0)
                if (item.unReadCount > 0) {
                    // Counts above 99 are capped as "99+". A count of 0 or below hides the badge
                    // completely.
                    if (item.unReadCount > 99) {
                        helper.setText(R.id.txt_unread, "99+")
                    } else {
                        helper.setText(R.id.txt_unread, item.unReadCount.toString())
                    }
                }
            }
            2, 3 -> {
                // An icon value of exactly 0 means the avatar comes from iconUrl. A null or
                // non-zero icon means a local drawable resource is used.
                if (item.icon != null && item.icon == 0) {
                    val iconUrl = item.iconUrl
                    // A URL with iconUrlRound false loads as a plain Glide image. A round flag or
                    // a null URL goes through the circle loader instead, which falls back to
                    // default_avatar.
                    if (iconUrl != null && !item.iconUrlRound) {
                        Glide.with(mContext)
                                .load(iconUrl)
                                .listener(GlideListener.requestListener(iconUrl))
                                .into(helper.getView<ImageView>(R.id.igv_icon))
                    } else {
                        GlideAdvancedHelper.getInstance(mContext, helper.getView(R.id.igv_icon))
                                .setCircle(true)
                                .setError(R.mipmap.default_avatar)
                                .setUrl(item.iconUrl)
                                .loadImage()
                    }
                } else {
                    // The icon view is hidden when icon is null or non-zero. Note that igv_icon is
                    // forced visible again further down for every row of these types.
                    helper.setGone(R.id.igv_icon, item.icon == null || item.icon != 0)
                    if (item.icon != null) {
                        helper.setImageResource(R.id.igv_icon, item.icon!!)
                    }
                }
                helper.setText(R.id.txt_title, item.title)
                helper.setText(R.id.txt_content, item.content)
                helper.setText(R.id.txt_time, item.time)
                helper.setVisible(R.id.igv_unread, item.unReadCount > 0)

                var visibleOrderDetail = false
                if (item.ex != null) {
                    // This is a substring check on the raw ex text, not a parsed key. It only
                    // decides whether the button is visible. The click handler below parses the
                    // JSON and ignores a blank orderNo.
                    visibleOrderDetail = item.ex!!.contains("orderNo")
                }
                helper.setVisible(R.id.igv_ex_order_detail, visibleOrderDetail)

                helper.setOnClickListener(R.id.igv_ex_order_detail) {
                    //跳转订单详情
                    if (item.ex != null) {
                        if (item.ex!!.contains("orderNo")) {
                            // The JSON is parsed only on click. An invalid ex string would throw
                            // here, because this block has no catch.
                            val jsonObject = JSONObject(item.ex)
                            val orderNo = jsonObject.optString("orderNo", "")
                            if (orderNo.isNotEmpty()) {
                                val postcard: Postcard = ARouter.getInstance().build("/discover/order_detail")
                                        .withString("orderNo", orderNo)
                                RouterUtil.navigateTo(postcard)
                            }
                        }
                    }
                }

                // The visibility of all icon views is reset on every bind, so a recycled holder
                // does not keep the group or store layout from an earlier row.
                helper.setVisible(R.id.igv_icon, true)
                helper.setVisible(R.id.igv_icon_small_first, false)
                helper.setVisible(R.id.igv_icon_small_second, false)
                helper.setVisible(R.id.cl_icon_small_third, false)

                // An ex payload that is not JSON, or lacks bizType, leaves the default single-icon
                // layout that was set above. Parse errors are swallowed.
                if (item.ex != null && item.ex!!.isNotEmpty()) {
                    try {
                        val jsonObject = JSONObject(item.ex!!)
                        if (jsonObject.has("bizType")) {
                            val bizType = jsonObject.optInt("bizType", 0)
                            when (bizType) {
                                3 -> {
                                    if (item.imMessage != null && item.imMessage?.memberInfoList != null && !item?.imMessage?.memberInfoList?.isEmpty()!!) {
                                        val memberInfoList = item.imMessage?.memberInfoList!!
                                        // More than two members switches to the two small stacked
                                        // icons. With one or two members, the big icon keeps the
                                        // rider avatar.
                                        if (memberInfoList.size > 2) {
                                            helper.setVisible(R.id.igv_icon, false)
                                            helper.setVisible(R.id.igv_icon_small_first, true)
                                            helper.setVisible(R.id.igv_icon_small_second, true)
                                        } else {
                                            GlideAdvancedHelper.getInstance(mContext, helper.getView(R.id.igv_icon))
                                                    .setLocalResId(R.drawable.ic_avatar_rider_im)
                                                    .loadImage()
                                        }
                                    } else {
                                        helper.setVisible(R.id.igv_icon, false)
                                        helper.setVisible(R.id.igv_icon_small_first, true)
                                        helper.setVisible(R.id.igv_icon_small_second, true)
                                    }
                                }
                                1 -> {
                                    helper.setImageResource(R.id.igv_icon, R.drawable.im_header_type_customer_service)
                                    // The empty URL forces the error drawable, so the
                                    // customer-service image is always what is displayed.
                                    GlideAdvancedHelper.getInstance(mContext, helper.getView(R.id.igv_icon))
                                            .setCircle(true)
                                            .setError(R.drawable.im_header_type_customer_service)
                                            .setUrl("")
                                            .loadImage()
                                }
                                5 -> {
                                    // When no member list is present, the store image and the
                                    // current user's avatar are shown side by side in the third
                                    // layout. Otherwise a single circular merchant avatar is
                                    // loaded from iconUrl.
                                    if (!(item.imMessage != null && item.imMessage?.memberInfoList != null && !item?.imMessage?.memberInfoList?.isEmpty()!!)) {
                                        helper.setVisible(R.id.igv_icon, false)
                                        helper.setVisible(R.id.cl_icon_small_third, true)
                                        GlideAdvancedHelper.getInstance(mContext, helper.getView(R.id.igv_icon_store))
                                                .setError(R.drawable.ic_avatar_user_im_square)
                                                .setUrl(item.iconUrl)
                                                .loadImage()
                                        GlideAdvancedHelper.getInstance(mContext, helper.getView(R.id.igv_icon_user))
                                                .setError(R.drawable.ic_avatar_user_im_square)
                                                .setUrl(GlobalVarUtils.getUserInfo().headURL)
                                                .loadImage()
                                    } else {
                                        GlideAdvancedHelper.getInstance(mContext, helper.getView(R.id.igv_icon))
                                                .setCircle(true)
                                                .setError(R.drawable.ic_avatar_merchant_im)
                                                .setUrl(item.iconUrl)
                                                .loadImage()
                                    }
                                }
                            }
                        }
                    } catch (ignored: Exception) {
                    }
                }


            }
        }
    }
}
