/*
 * Renders a store's order list, where each row shows the order number, creation time, buyer
 * avatar, name and phone, a failure line, a coloured status label and a call button. Each row
 * nests its own RecyclerView of supplier products, drawn by ChildItemAdapter, which takes the
 * order's status and overseas flag from the parent row. Taps on the order number and the call
 * button go to the OnItemClickListener passed in.
 */
package com.chaos.module_shop.store.adapter

import android.text.SpannableString
import android.text.Spanned
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import chaos.glidehelper.GlideAdvancedHelper

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_common_business.model.formatPrice
import com.chaos.module_shop.R
import com.chaos.module_shop.common.utils.ImageUtils
import com.chaos.module_shop.store.model.Content
import com.chaos.module_shop.store.model.SupplierProductDTO
import com.jakewharton.rxbinding3.view.clicks

class MicroStoreOrderSubAdapter(layoutResId: Int = R.layout.item_micro_order,val listener: OnItemClickListener) : BaseQuickAdapter<Content, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder?, item: Content) {
        val recyclerView = helper?.getView<RecyclerView>(R.id.recyclerview)
        val tvOrderId = helper?.getView<TextView>(R.id.tv_order_id)
        val tvOrderTime = helper?.getView<TextView>(R.id.tv_order_time)
        val tvOrderUserName = helper?.getView<TextView>(R.id.tv_order_user_name)
        val tvOrderStatus = helper?.getView<TextView>(R.id.tv_order_status)
        val tvFailCase = helper?.getView<TextView>(R.id.tv_failure_cause)
        val tvPhoneNum = helper?.getView<TextView>(R.id.tv_phone_num)
        val ivOrderUser = helper?.getView<ImageView>(R.id.iv_order_user)
        val layoutCall = helper?.getView<View>(R.id.layout_call)
        // A new layout manager and ChildItemAdapter are created on every bind, so the nested list
        // always shows the products of the order being bound.
        recyclerView?.layoutManager = LinearLayoutManager(recyclerView.context)
        val supplierList = item.supplierProductDTOList
        // An order counts as overseas when overseaChannel is neither null nor empty.
        val isOversea = !item.overseaChannel.isNullOrEmpty()
        val adapter = ChildItemAdapter(status = item.status,overSea = isOversea)
        adapter.bindToRecyclerView(recyclerView)
        adapter.setNewData(supplierList)
         tvOrderId?.text = mContext.getString(R.string.micro_order_id) + ": " + item.unifiedOrderNo
         tvOrderTime?.text = mContext.getString(R.string.micro_order) + ": " + item.createdDate
         tvOrderUserName?.text = item.nickName
         tvPhoneNum?.text = item.phone
        layoutCall?.clicks()?.subscribe {
            item.phone?.let {
                // Spaces are stripped before dialing, so "012 345 678" becomes "012345678"; a null
                // phone sends nothing.
                listener?.callPhone(it.replace(" ","").trim())
            }
        }


        GlideAdvancedHelper.getInstance(mContext, ivOrderUser)
                .setUrl(item.headImgUrl)
                .setError(R.color.E4E5EA)
                .setError(R.mipmap.default_avatar)
                .setPlaceholder(R.mipmap.default_avatar)
                .setCircle(true)
                .loadImage()

        // Tapping the order number passes it to listener.copy, and does nothing when the number is
        // null.
        tvOrderId?.setOnClickListener {
            item.unifiedOrderNo?.let { orderNo ->
                listener?.copy(orderNo)
            }
        }
        // An invalid reason takes priority. Otherwise, commission type 2 on a settled order ("1")
        // shows the cannot-withdraw notice; in every other case the line is hidden.
        if (!item.invalidReason.isNullOrEmpty()){
            tvFailCase?.visibility = View.VISIBLE
            tvFailCase?.text = mContext.getString(R.string.reason_failure) + ": " + item.invalidReason
        }else if (item.commissionType == 2 && item.status == "1"){
            tvFailCase?.visibility = View.VISIBLE
            tvFailCase?.text = mContext.getString(R.string.cant_be_withdrawal)
        }else{
            tvFailCase?.visibility = View.GONE
        }
        // Only status "3" shows the call button; "0", "1", "2" and unknown statuses hide it, and
        // unknown statuses keep the previous label text.
        when (item.status) {
           "2" ->{
                   tvOrderStatus?.text = mContext.getString(R.string.micro_order_invalid)
                   tvOrderStatus?.setTextColor(mContext.getColor(R.color.color_ADB6C8))
                   layoutCall?.visibility = View.GONE
           }
           "3" ->{
               tvOrderStatus?.text = mContext.getString(R.string.shop_order_status_pay_to)
               tvOrderStatus?.setTextColor(mContext.getColor(R.color.color_ADB6C8))
               layoutCall?.visibility = View.VISIBLE
           }
            "0" ->{

                tvOrderStatus?.text = mContext.getString(R.string.micro_order_paid)
                tvOrderStatus?.setTextColor(mContext.getColor(R.color.color_FF8F1A))
                layoutCall?.visibility = View.GONE
                }
            "1" ->{
                    tvOrderStatus?.text =mContext.getString(R.string.settled)
                    tvOrderStatus?.setTextColor(mContext.getColor(R.color.color_14B96D))
                    layoutCall?.visibility = View.GONE

            }
            else -> layoutCall?.visibility = View.GONE

        }

    }
    /**
     * Draws one supplier product inside an order: the name with an optional tag image, the price
     * times quantity, a thumbnail, the joined specs and a profit line. The status and overSea
     * values are fixed when the parent row creates this adapter.
     */
    inner class ChildItemAdapter(layoutResId: Int =R.layout.item_micro_order_sub,val status:String?,val overSea:Boolean) : BaseQuickAdapter<SupplierProductDTO, BaseViewHolder>(layoutResId){
        override fun convert(helper: BaseViewHolder, item: SupplierProductDTO) {
            val tvName = helper.getView<TextView>(R.id.tv_goods_name)
            val tvSpace = helper.getView<TextView>(R.id.tv_specs)
            val tvProfit = helper.getView<TextView>(R.id.tv_predict_profit)
            val ivGoods = helper.getView<ImageView>(R.id.iv_goods)
            val tvTotal = helper.getView<TextView>(R.id.tv_total)
            setProductName(item,tvName!!,overSea)
            // Shows the formatted unit price followed by the quantity, for example a price then "
            // x 2".
            tvTotal.text = formatPrice(item.price) + " x " + item.quantity

            GlideAdvancedHelper.getInstance(mContext, ivGoods)
                    .setError(R.color.E4E5EA)
                    .setUrl(item.thumbnail)
                    .setError(R.drawable.shadow_holder_place120_120)
                    .setPlaceholder(R.drawable.shadow_holder_place120_120)
                    .setCorner(4)
                    .loadImage()

            // Joins the specs with commas and no spaces, so ["Red","XL"] gives "Red,XL"; a null or
            // empty list gives an empty string.
            val specsList = item.specsList
            var spaceString = ""
            specsList?.forEachIndexed { index, s ->
                if (index == 0) {
                    spaceString = s
                } else if (index == specsList.size - 1) {
                    spaceString = "$spaceString,$s"
                } else {
                    spaceString = "$spaceString,$s"
                }

            }
            tvSpace.text = spaceString
            // profitType "0" shows the estimated income label and "1" the settlement label, both
            // followed by supplierProfit; other values leave the text unchanged.
            when(item.profitType){
                "0" ->   tvProfit?.text = mContext.getString(R.string.preprofit_income)+ formatPrice(item.supplierProfit)
                "1" ->   tvProfit?.text = mContext.getString(R.string.settlement_income)+ formatPrice(item.supplierProfit)
            }


        }

        // Prefixes the product name with an image tag for overseas or self-operated stores
        private fun setProductName(item: SupplierProductDTO, productName: TextView, overSea: Boolean) {
            // The overseas tag takes precedence, so an overseas self-operated product shows only
            // the global tag.
            if (overSea) {
                val globalTag: String = mContext.getString(R.string.global_tag)
                val spannableStringBuilder = StringBuffer()
                spannableStringBuilder.append(globalTag)
                spannableStringBuilder.append(item.productName)
                val spannableString = SpannableString(spannableStringBuilder)
                // The image span covers exactly the tag's characters, so the tag text is replaced
                // by the picture and the product name after it stays plain.
                spannableString.setSpan(ImageUtils.getGlobalTag(mContext, 12F), 0, globalTag.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                productName.text = spannableString
                productName.gravity = Gravity.CENTER_VERTICAL

            } else {
                // storeType 2 gets the self-operated tag, and the return skips the plain-name
                // branch below.
                if (item?.storeType != null && item.storeType == 2) {
                    val selfTag: String = mContext.getString(R.string.self_tag)
                    val spannableStringBuilder = StringBuffer()
                    spannableStringBuilder.append(selfTag)
                    spannableStringBuilder.append(item.productName)
                    val spannableString = SpannableString(spannableStringBuilder)
                    spannableString.setSpan(ImageUtils.getSelfTag(mContext, 12F), 0, selfTag.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    productName.text = spannableString
                    productName.gravity = Gravity.CENTER_VERTICAL
                    return

                }
                productName.text = item.productName
                // Reset to the TextView default, so a recycled tagged row does not keep CENTER_VERTICAL.
                productName.gravity = Gravity.TOP or Gravity.START
            }
        }
    }
   /**
    * Receives the order number to copy and the cleaned phone number to call from each order row.
    */
   interface OnItemClickListener {
     fun copy(unifiedOrderNo: String)
     fun callPhone(phone: String)
 }

}
