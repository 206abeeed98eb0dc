/*
 * Binds buyer address rows, showing the address joined with its room or floor note, a tag label, a
 * salutation with the mobile number, and a default marker. The mode from setType and the address
 * chosen through setSelect are kept as fields. Both setters call notifyDataSetChanged, so each
 * visible row rebinds with the new state. In CART mode one out-of-range address gets a range
 * label. In MINE mode every row shows an edit icon in place of the selection mark.
 */
package com.chaos.module_supper.mine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_supper.R
import com.chaos.lib_common.bean.MineAddressBean as AddressBean

/**
 * des：买家中心地址
 */
class AddressAdapter(layoutResId: Int = R.layout.item_address_sp) :
    BaseQuickAdapter<AddressBean, BaseViewHolder>(layoutResId) {
    private var mType = Type.HOME
    /**
     * Filled during binding, not from the list, and never cleared here, so it keeps the first
     * out-of-range address that was bound.
     */
    private var mNoRangeId = "" //超出范围的地址id
    private var mSelectAddressNO = ""  // 选中的地址id

    fun setType(type: Type) {
        mType = type
        notifyDataSetChanged()
    }

    override fun convert(helper: BaseViewHolder, item: AddressBean) {
        //当地址栏有备注（楼层/房间号等）就和地址连接显示
        val location = item.address + if (item.consigneeAddress.isNullOrEmpty()) "" else "," + item.consigneeAddress
        helper.setText(R.id.location, location)
            .setGone(R.id.default_txt, item.def)
        // The first row bound with inRange false claims the range label; later out-of-range rows
        // leave this id unchanged.
        if (mNoRangeId == "" && item.inRange.not()) {
            //如果超出范围的地址ID等于空 设置为超出范围的地址ID
            mNoRangeId = item.addressNo
        }
        // The range label shows only in CART mode and only on the one remembered out-of-range
        // address.
        if (item.inRange.not() && mNoRangeId == item.addressNo && mType == Type.CART) {
            helper.setGone(R.id.rang_txt, true)
        } else {
            helper.setGone(R.id.rang_txt, false)
        }
        //标签列表为空时不设置标签文字
        if (item.tag?.isNotEmpty() == true) {
            // Only the first tag is read; any value other than OTHER, HOME or OFFICE, such as
            // WORK, falls back to the school label.
            helper.setText(
                R.id.tag_txt, mContext.getString(
                    when (item.tag?.get(0)) {
                        "OTHER" -> R.string.other_tag
                        "HOME" -> R.string.home_tag
                        "OFFICE" -> R.string.office_tag
                        else -> R.string.school_tag
                    }
                ).lowercase()
            )
        }
        // A null or empty tag hides the tag view; a non-empty list shows it.
        helper.setGone(R.id.tag_txt, item.tag?.isNotEmpty() == true)
        var name = mContext.getString(R.string.mr).format(item.consigneeName)
        // Only gender F gets the ms salutation; any other value, null included, keeps mr.
        if (item.gender == "F") {
            name = mContext.getString(R.string.ms).format(item.consigneeName)
        }
        helper.setText(R.id.name_txt, "$name ${item.mobile}")
        // In MINE mode the select view is always shown and reused as an edit button.
        if (mType == Type.MINE) {
            helper.setGone(R.id.select_igv, true)
            helper.setBackgroundRes(R.id.select_igv,R.drawable.address_edit)
        }else{
            // Outside MINE mode the mark shows only on the row whose addressNo equals the value
            // from setSelect.
            helper.setGone(R.id.select_igv, mSelectAddressNO == item.addressNo)
        }

    }

    fun setSelect(addressNo: String) {
        mSelectAddressNO = addressNo
        notifyDataSetChanged()
    }

    enum class Type {
        MINE, HOME, CART
    }
}
