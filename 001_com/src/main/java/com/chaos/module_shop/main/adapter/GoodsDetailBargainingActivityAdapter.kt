/*
 * Lists a product's activities as rows that show a title and a price line, and routes a row tap by
 * the activity's type. Type 0 opens an in-app route with the activity id. Type 1 builds a web URL
 * from the activity, goods and product ids and opens it in the webview container route. Any other
 * type shows the layout's own title, and tapping it does nothing.
 */
package com.chaos.module_shop.main.adapter

import android.content.Intent
import android.widget.RelativeLayout
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.WebApis
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.module_common_business.model.formatPrice
import com.chaos.module_shop.R
import com.chaos.module_shop.main.model.GoodsDetailBean

class GoodsDetailBargainingActivityAdapter(layoutResId: Int = R.layout.item_goods_info_bargaining_activity) :
    BaseQuickAdapter<GoodsDetailBean.ProductActivityList, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder, item: GoodsDetailBean.ProductActivityList?) {
        var tvBargaining = helper.getView<TextView>(R.id.tv_bargain_price_title)
        // Only type 0 sets a title here; for other types the title is put back to the layout's text.
        if (tvBargaining.getTag(R.id.tv_bargain_price_title) == null) {
            tvBargaining.setTag(R.id.tv_bargain_price_title, tvBargaining.text)
        }
        when(item?.type){
            0 -> tvBargaining.text = mContext.getString(R.string.bargain_specials)
            else -> tvBargaining.text = tvBargaining.getTag(R.id.tv_bargain_price_title) as CharSequence
        }
        // The price goes through formatPrice and the take_away string is appended after it; a null
        // item passes a null price.
        helper.getView<TextView>(R.id.tv_bargain_price_details).text = formatPrice(item?.price) + mContext.getString(R.string.take_away)
        // The listener is set again on every bind, so a recycled row always acts on the item bound
        // last.
        helper.getView<RelativeLayout>(R.id.rel_bargining_item).setOnClickListener {
            when(item?.type){
                0 -> {
                    //砍价
                    RouterUtil.navigateTo(
                        ARouter.getInstance().build("/shop/help/goods_detail")
                            .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .withString("id","${item?.activityId}"),
                        0
                    )
                    LogUtils.aTag("GoodsDetailBargainingActivityAdapter", "${item?.activityId}")
                }
                1 -> {
                    //拼团
                    var activityId = item?.activityId
                    var goodsId = item?.goodsId
                    var goodProductId = item?.productId
                    // The query is joined straight onto the path with no separator added. For
                    // example, ids 5, 7 and 9 append "activityId=5&goodsId=7&productId=9", and a
                    // null id appears as the text "null".
                    var url = WebApis.webBase + WebApis.groupBuyingGoodsDetail +
                    "activityId=$activityId&goodsId=$goodsId&productId=$goodProductId"
                    RouterUtil.navigateTo(ARouter.getInstance().build("/mall/webview_container").withString("webUrl", url))
                }
            }
        }
    }
}
