/*
 * Center popup shown when an address is outside the delivery range, offering special addresses
 * plus actions to create a new address, open the delivery map or go back. onCreate binds the given
 * list to a SpecialAdapter inside the recycler, then wires each button to dismiss the popup first
 * and then call the matching BtnOnClickListener method. Item rows render deliverable and
 * non-deliverable addresses with different visibility and backgrounds. Only deliverable rows
 * forward a tap, by list position, to gotoSpecial.
 */
package com.chaos.module_shop.common.view

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import chaos.glidehelper.DensityUtil
import com.chaos.lib_common.utils.ValidateUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.utils.AppUtils
import com.chaos.module_shop.R
import com.chaos.module_shop.main.model.AddressSpecialDTOList
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.widget.VerticalRecyclerView
import com.noober.background.drawable.DrawableCreator

class AddressNotRangePopView(
    context: Context,
    var addressSpecialList: List<AddressSpecialDTOList>?,
    val btnOnClickListener: BtnOnClickListener
) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_address_not_rangs
    }

    override fun onCreate() {
        super.onCreate()
        val specialRecycle = findViewById<VerticalRecyclerView>(R.id.special_recycle)
        val specialAdapter = SpecialAdapter()
        specialAdapter.bindToRecyclerView(specialRecycle)
        specialAdapter.setNewData(addressSpecialList)
        // Only a non-null empty list hides the recycler; a null list leaves it visible with no
        // rows.
        if (addressSpecialList != null && addressSpecialList!!.isEmpty()) {
            specialRecycle.visibility = View.GONE
        }
        specialAdapter.setOnItemClickListener { adapter, view, position ->
            val item: AddressSpecialDTOList? = addressSpecialList?.get(position)
            item?.let {
                // Taps on rows whose deliveryValid is false or null are ignored and the popup
                // stays open.
                if (it.deliveryValid == true) {
                    dismiss()
                    btnOnClickListener.gotoSpecial(position)
                }
            }
        }
        val tvNewAddress = findViewById<TextView>(R.id.tv_create_new_address)
        tvNewAddress.setOnClickListener {
            dismiss()
            btnOnClickListener.newAddress()
        }
        val tvDistributionScope = findViewById<TextView>(R.id.tv_distribution_scope)
        tvDistributionScope.setOnClickListener {
            dismiss()
            btnOnClickListener.gotoDeliveryMap()
        }
        val tvBack = findViewById<TextView>(R.id.tv_back)
        tvBack.setOnClickListener {
            dismiss()
            btnOnClickListener.goBack()
        }

        // When ValidateUtils.isValidate rejects the list, the tips text is replaced with the
        // not-in-area message; otherwise the layout's own text stays.
        if (!ValidateUtils.isValidate(addressSpecialList)) {
            findViewById<TextView>(R.id.tv_tips).setText(context.getString(R.string.not_in_area))
        }
    }


    /**
     * Callbacks for the popup's actions; each button listener calls dismiss() before invoking one,
     * so the host gets control after the popup has been told to close.
     */
    interface BtnOnClickListener {
        fun gotoSpecial(position: Int)
        fun newAddress()
        fun gotoDeliveryMap()
        fun goBack()
        fun selectAddress()
    }

    inner class SpecialAdapter(layoutResId: Int = R.layout.item_special) :
        BaseQuickAdapter<AddressSpecialDTOList, BaseViewHolder>(layoutResId) {
        override fun convert(helper: BaseViewHolder, item: AddressSpecialDTOList) {
            val tvNotDeliveryArea = helper.getView<TextView>(R.id.tv_not_delivery_area)
            val tvDeliveryArea = helper.getView<TextView>(R.id.tv_go_delivery_area)
            val ivGo = helper.getView<ImageView>(R.id.iv_go)
            val itemView = helper.getView<View>(R.id.item_layout)
            helper.setText(R.id.tv_title, item.address)
            // Deliverable rows show the go label and arrow on a filled background with 5dp
            // corners; other rows show the not-deliverable label on a 0.5dp outline in the same
            // color.
            if (item.deliveryValid == true) {
                tvNotDeliveryArea.visibility = View.GONE
                tvDeliveryArea.visibility = View.VISIBLE
                ivGo.visibility = View.VISIBLE
                itemView.background=
                    DrawableCreator.Builder().setCornersRadius(DensityUtil.dip2px(this@AddressNotRangePopView.context, 5f).toFloat())
                        .setSolidColor(AppUtils.parseColor("#D6DBE8")).build()
            } else {
                tvDeliveryArea.visibility = View.GONE
                ivGo.visibility = View.GONE
                tvNotDeliveryArea.visibility = View.VISIBLE
                itemView.background=
                    DrawableCreator.Builder().setCornersRadius(DensityUtil.dip2px(this@AddressNotRangePopView.context, 5f).toFloat())
                        .setStrokeColor(AppUtils.parseColor("#D6DBE8")).setStrokeWidth(DensityUtil.dip2px(mContext, 0.5f).toFloat()).build()
            }
        }

    }
}
