/*
 * Binds each CMS node to a grid cell. It parses the node's nodeContent JSON for the image, title
 * styling, corner badge and link, then sends throttled clicks on the root layout to the adapter's
 * item click listener. Every field is read with an opt default, so a missing key gives an empty
 * string or zero. Cells that link to the coupon list register a UserCouponCountUtil callback,
 * which later shows or hides the count badge.
 */
package com.chaos.module_common_business.cms.adapter

import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import chaos.glidehelper.GlideAdvancedHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.utils.AppUtils
import com.chaos.lib_common.utils.DoubleUtils
import com.chaos.module_common_business.R
import com.chaos.module_common_business.cms.model.CMSNodeBean
import com.chaos.module_common_business.util.BusinessGlobal
import com.chaos.module_common_business.util.UserCouponCountUtil
import com.jakewharton.rxbinding3.view.clicks
import org.json.JSONObject
import java.util.concurrent.TimeUnit

class CMSCardViewKingKongAdapter(
    layoutResId: Int = R.layout.cms_cardview_kingkong_list_item
) : BaseQuickAdapter<CMSNodeBean, BaseViewHolder>(layoutResId) {

    override fun convert(helper:BaseViewHolder, data: CMSNodeBean) {
        try {
            // Null or empty content leaves jsonObject null, so every later opt read gives null and
            // the image loads from a null URL. Malformed JSON makes the constructor throw into the
            // catch below.
            val jsonObject = if (data.nodeContent.isNullOrEmpty()) null else JSONObject(data.nodeContent)
            var imageUrl:String? = jsonObject?.optString("imageUrl","")
            GlideAdvancedHelper.getInstance(mContext,helper.getView(R.id.icon_iv))
                .setError(R.drawable.shadow_holder_place_45_45)
                .setPlaceholder(R.drawable.shadow_holder_place_45_45).setUrl(imageUrl).loadImage()
            //标题
            var title:String? = jsonObject?.optString("title","")
            var titleColor:String? = jsonObject?.optString("titleColor","")
            // Zero, which is also the default when the key is missing, keeps the layout's text
            // size; a value of 14 becomes 14sp.
            var titleFont:Int? = jsonObject?.optInt("titleFont" ,0)
            val nameTv = helper.getView<TextView>(R.id.name_tv)
            nameTv.text = title
            // The colour is applied only when the string contains "#"; otherwise the text keeps
            // its current colour.
            if (!titleColor.isNullOrEmpty() && titleColor!!.contains("#")) {
                nameTv.setTextColor(AppUtils.parseColor(titleColor!!))
            }
            if (null != titleFont && 0 != titleFont ) {
                nameTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleFont.toFloat())
            }
            //右上角标
            var discount = helper.getView<TextView>(R.id.discount_tv)
            // The double_* views are hidden on every bind.
            helper.setGone(R.id.double_discount_tv, false)
            val cornerMarkStyle : Int? = jsonObject?.optInt("cornerMarkStyle",0)
            // This is non-null whenever jsonObject exists, so a missing key (0) or any style other
            // than 1–3 reaches the else branch and hides the badge.
            cornerMarkStyle?.let {
                helper.setGone(R.id.discount_tv, true)
                val cornerMarkText : String? = jsonObject?.optString("cornerMarkText", "")
                discount.text = cornerMarkText
                when (it) {
                    1->{
                        discount.setBackgroundResource(R.drawable.function_area_diascount_orange)
                    }
                    2->{
                        discount.setBackgroundResource(R.drawable.function_area_diascount_red)
                    }
                    3->{
                        discount.setBackgroundResource(R.drawable.function_area_diascount_blue)
                    }
                    else->{
                        helper.setGone(R.id.discount_tv, false)
                    }
                }
            }
            var root_layout = helper.getView<ConstraintLayout>(R.id.root_layout)
            // throttleFirst lets through only the first click in each 300 ms window, and
            // DoubleUtils then filters fast double clicks a second time.
            root_layout.clicks().throttleFirst(300, TimeUnit.MILLISECONDS) // 过滤300毫秒以内的点击
                .subscribe {
                    if (DoubleUtils.isFastDoubleClick()){
                        return@subscribe
                    }
                    // adapterPosition is read when the click happens, so it reflects the item's
                    // position at that moment rather than at bind time.
                    onItemClickListener.onItemClick(this,helper.getView(R.id.root_layout),helper.adapterPosition)
                }
            helper.setGone(R.id.double_cover_iv, false)
            helper.setGone(R.id.double_name_tv, false)
            if (jsonObject!=null && jsonObject.has("link")){
                // Only an exact match of this link string shows the coupon count; any other link
                // hides number_tv.
                if (jsonObject.optString("link","") == "SuperApp://SuperApp/myCouponList"){
                    helper.getView<TextView?>(R.id.number_tv)?.visibility = View.GONE
                    UserCouponCountUtil.instance.addCallback(object : UserCouponCountUtil.Callback{
                        override fun onUserCouponCount(couponCount: String?, yumnowCouponCount: String?) {
                            // An empty count or "0" hides the badge, while a count such as "3"
                            // shows "3".
                            if (!couponCount.isNullOrEmpty() && couponCount != "0") {
                                helper.getView<TextView?>(R.id.number_tv)?.visibility = View.VISIBLE
                                helper.getView<TextView?>(R.id.number_tv)?.text = couponCount
                            } else {
                                helper.getView<TextView?>(R.id.number_tv)?.visibility = View.GONE
                            }
                        }

                    })
                }else{
                    helper.getView<TextView?>(R.id.number_tv)?.visibility = View.GONE
                }
            }else{
                helper.getView<TextView?>(R.id.number_tv)?.visibility = View.GONE
            }
        } catch (e: Exception) {
            // Any exception during binding is swallowed, and the CMS cache is cleared; the views
            // keep whatever was bound before the failure.
            BusinessGlobal.clearCmsCash()
        }
    }
}
