/*
 * Binds AddressBean rows whose look and actions depend on mType. CART shows a selected or
 * unselected mark compared against the stored selected address, plus an edit icon that opens the
 * edit page. MINE shows an edit icon. SHOP_ORDER and the other types show a warning when address
 * details are incomplete. setType also picks busiType, which both the completeness check and the
 * edit route use. mNoRangeId is kept across binds, so the out-of-range notice appears on only one
 * address. Binding a default address also writes it to global storage.
 */
package com.chaos.superapp.home.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.GsonUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.superapp.R
import com.chaos.superapp.home.model.AddressBean
import com.chaos.superapp.zcommon.util.checkAddressInfoComplete
import com.google.gson.Gson
import java.util.Locale

class AddressAdapter(layoutResId: Int = R.layout.item_address) :
    BaseQuickAdapter<AddressBean, BaseViewHolder>(layoutResId) {
    /**
     * Changing this value through setType rebinds every row.
     */
    private var mType: Type = Type.HOME//MINE：显示编辑图标  CART：点击编辑图标进入编辑地址页面
    /**
     * Holds the addressNo of the first out-of-range row bound. Once set, nothing in this class
     * clears it.
     */
    private var mNoRangeId = ""

    enum class Type {
        MINE, HOME, CART, SHOP, SHOP_ORDER
    }

    private var busiType = "yumnow"  //TinhNow: 来自零售类别  yumnow：来自点餐类别

    fun setType(type: Type) {
        mType = type
        notifyDataSetChanged()
        // SHOP, MINE and SHOP_ORDER map to "tinhnow"; HOME and CART map to "yumnow".
        if (type === Type.SHOP || type === Type.MINE || type === Type.SHOP_ORDER) {
            busiType = "tinhnow"
        } else {
            busiType = "yumnow"
        }
    }

    override fun convert(helper: BaseViewHolder, item: AddressBean) {
        // The divider is visible on every row except the last one.
        helper.setGone(R.id.line_v, helper.adapterPosition != data.size - 1)
        val addressinfo = item.address
        // For example, address "Street 1" with consignee address "Room 5" shows "Street 1,Room 5".
        // An empty consignee address shows the address alone.
        var location =
            if (item.consigneeAddress.isNullOrEmpty()) addressinfo else "$addressinfo,${item.consigneeAddress}"
        helper.setText(R.id.location, location)
        if (item.tag != null && item.tag!!.isNotEmpty()) {
            // Only the first tag is read. Any value other than HOME, OFFICE or OTHER falls back to
            // the school label.
            when (item.tag!![0]) {
                "HOME" -> helper.setText(R.id.tag_txt, mContext.getString(R.string.home_tag).lowercase(Locale.getDefault()))
                "OFFICE" -> helper.setText(R.id.tag_txt, mContext.getString(R.string.office_tag).lowercase(Locale.getDefault()))
                "OTHER" -> helper.setText(R.id.tag_txt, mContext.getString(R.string.delivery_rider_evaluate_6).lowercase(Locale.getDefault()))
                else -> helper.setText(R.id.tag_txt, mContext.getString(R.string.school_tag).lowercase(Locale.getDefault()))
            }
        }
        // The tag row stays visible if any one of these is present: a tag, the default flag, or
        // speed delivery.
        if (item.tag != null || item.def || item.speedDelivery != null && item.speedDelivery == true)
            helper.getView<LinearLayout>(R.id.tag_layout).visibility =
                View.VISIBLE
        else helper.getView<LinearLayout>(R.id.tag_layout).visibility = View.GONE

        if (item.def) {
            // Each bind of the default row serializes it into the global default address, as a
            // side effect of scrolling.
            GlobalVarUtils.setDefaultAddress(Gson().toJson(item))
            helper.getView<TextView>(R.id.default_txt).visibility = View.VISIBLE
        } else {
            helper.getView<TextView>(R.id.default_txt).visibility = View.GONE
        }
        if (item.tag == null) {
            helper.getView<TextView>(R.id.tag_txt).visibility = View.GONE
        } else {
            helper.getView<TextView>(R.id.tag_txt).visibility = View.VISIBLE
        }

        if (item.speedDelivery != null && item.speedDelivery == true) {
            helper.getView<TextView>(R.id.speed_txt).visibility = View.VISIBLE
        } else {
            helper.getView<TextView>(R.id.speed_txt).visibility = View.GONE
        }
        // A null slowPayMark is treated as false, which hides the late-pay label.
        helper.setGone(R.id.tvLateToPay, item.slowPayMark ?: false)

        // In CART, rows out of range are greyed and lose their map icon. In every other type,
        // out-of-range rows look normal.
        if (!item.inRange && mType === Type.CART) {
            helper.getView<ImageView>(R.id.tag_map_iv).visibility = View.INVISIBLE
            helper.getView<TextView>(R.id.location)
                .setTextColor(mContext.resources.getColor(R.color.color_ADB6C8))
            helper.getView<TextView>(R.id.name_txt)
                .setTextColor(mContext.resources.getColor(R.color.color_ADB6C8))
        } else {
            helper.getView<ImageView>(R.id.tag_map_iv).visibility = View.VISIBLE
            helper.getView<TextView>(R.id.location)
                .setTextColor(mContext.resources.getColor(R.color.color_333333))
            helper.getView<TextView>(R.id.name_txt)
                .setTextColor(mContext.resources.getColor(R.color.color_333333))
        }

        // Only the first out-of-range address seen in bind order is recorded.
        if ("" == mNoRangeId) {
            if (!item.inRange)
                mNoRangeId = item.addressNo
        }
        // The range notice needs all three: the row is out of range, it is the recorded address,
        // and the type is CART.
        if (!item.inRange && mNoRangeId == item.addressNo && mType === Type.CART) {
            helper.setGone(R.id.rang_txt, true)
        } else {
            helper.setGone(R.id.rang_txt, false)
        }

        var userInfo = String.format(mContext.getString(R.string.mr), item.consigneeName)
        // Only "F" uses the Ms format; any other gender, including null, uses Mr.
        if (item.gender == "F")
            userInfo = String.format(mContext.getString(R.string.ms), item.consigneeName)
        helper.setText(R.id.name_txt, userInfo + " " + item.mobile)

        val imageView = helper.getView<ImageView>(R.id.select_igv)

        if (mType === Type.MINE) {
            imageView.visibility = View.VISIBLE
            imageView.setImageResource(R.mipmap.address_edit)
            helper.getView<ImageView>(R.id.tag_map_iv).setImageResource(R.mipmap.location)
        } else if (mType === Type.SHOP_ORDER) {
            helper.getView<ImageView>(R.id.tag_map_iv).setImageResource(R.mipmap.location)
            imageView.setImageResource(R.mipmap.address_edit)
            // checkAddressInfo may hide select_igv again, so the edit image set just above only
            // shows when the warning applies.
            checkAddressInfo(helper, item)
        } else {
            checkAddressInfo(helper, item)
            if (mType === Type.CART) {
                // A row is marked selected only when latitude, longitude and addressNo all match
                // the stored JSON. An empty or unparsable value leaves every row unselected.
                if (!GlobalVarUtils.getSelecttedAddressBeanOrder()
                        .isNullOrEmpty()
                ) {
                    val selectBean: AddressBean? = GsonUtils.fromJson(
                        GlobalVarUtils.getSelecttedAddressBeanOrder(),
                        AddressBean::class.java
                    )
                    if (selectBean != null && item.latitude == selectBean.latitude && item.longitude == selectBean.longitude && selectBean.addressNo == item.addressNo)
                        helper.getView<ImageView>(R.id.tag_map_iv)
                            .setImageResource(R.mipmap.checked_selectted_small)
                    else
                        helper.getView<ImageView>(R.id.tag_map_iv)
                            .setImageResource(R.mipmap.checked_unselectted_small)
                } else {
                    helper.getView<ImageView>(R.id.tag_map_iv)
                        .setImageResource(R.mipmap.checked_unselectted_small)
                }
                // This runs after checkAddressInfo, so in CART the edit icon is always visible
                // even when the check hid it. The click listener is replaced on each bind, so it
                // always edits the current item.
                imageView.visibility = View.VISIBLE
                imageView.setImageResource(R.mipmap.address_edit)
                imageView.setOnClickListener {
                    RouterUtil.navigateTo(
                        ARouter.getInstance().build("/home/add_new_address")
                            .withParcelable("bean_param", item)
                            .withString("type", "edit")
                            .withString("BusinessType", busiType)
                    )
                }
            } else {
                //与当前选中地址一致时显示选中图标
                if (item.latitude == GlobalVarUtils.getSelecttedAddressLat()
                    && item.longitude == GlobalVarUtils.getSelecttedAddressLont()
                    && item.addressNo == GlobalVarUtils.getSelecttedAddressNo()
                )
                    helper.getView<ImageView>(R.id.tag_map_iv)
                        .setImageResource(R.mipmap.checked_selectted_small)
                else
                    helper.getView<ImageView>(R.id.tag_map_iv)
                        .setImageResource(R.mipmap.checked_unselectted_small)
            }
        }
    }

    private fun checkAddressInfo(helper: BaseViewHolder, address: AddressBean) {
        // Out-of-range yumnow addresses never show the warning. Tinhnow addresses are checked
        // whether or not they are in range.
        if (!checkAddressInfoComplete(address, busiType) && (busiType == "tinhnow" || address.inRange)) {
            helper.setBackgroundRes(R.id.select_igv, R.mipmap.warn_red)
            helper.getView<ImageView>(R.id.select_igv).visibility = View.VISIBLE
        } else {
            helper.getView<ImageView>(R.id.select_igv).visibility = View.GONE
        }
    }

    private var mSelectAddressNO = ""
    fun setSelect(addressNo: String) {
        mSelectAddressNO = addressNo
        notifyDataSetChanged()
    }
}
