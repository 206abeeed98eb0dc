/*
 * Binds each ShopProductBean into one row of a product list built on BaseQuickAdapter, filling the
 * cover image, a title with an optional store-type tag, price labels, sales, store name, discount,
 * sold-out badge and promotion tags. Navigation is handed back to the host through
 * ISkipToStoreDetail, while the buy button of a member product routes straight to the goods detail
 * page. The constructor supplies the shared span for the global tag and the bStoreSkip flag, which
 * controls the store-name area. Rows are recycled, so most views get their visibility or text set
 * on every branch of each bind.
 */
package com.chaos.module_shop.home.adapter

import android.text.SpannableString
import com.jakewharton.rxbinding3.view.clicks
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ImageSpan
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import chaos.glidehelper.GlideAdvancedHelper

import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.utils.AppUtils
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.widget.LablesView
import com.chaos.module_common_business.model.formatPrice
import com.chaos.module_common_business.model.getPrice
import com.chaos.module_shop.R
import com.chaos.module_shop.common.utils.FuncUtils
import com.chaos.module_shop.common.utils.ImageUtils
import com.chaos.module_shop.home.model.ShopProductBean
import com.chaos.lib_common.utils.ScreenUtils

/**
 * 商品列表
 */
class ClassificationMerchandiseAdapter(layoutResId: Int = R.layout.item_shop_classification_merchandise, var iSkipToStoreDetail: ISkipToStoreDetail, var bStoreSkip: Boolean = true, var globalTagSpan: ImageSpan) : BaseQuickAdapter<ShopProductBean, BaseViewHolder>(layoutResId) {

    /**
     * Written only through setKey; convert does not read it.
     */
    private var mKey: String = ""

    fun setKey(key: String) {
        mKey = key
    }

    /**
     * The host implements this. A row click calls the four-argument skip, and a click on the store
     * name calls the one-argument skip.
     */
    interface ISkipToStoreDetail {

        fun skip(storeNo: String?, productId: String?, productType: Int, activityId: String?)

        fun skip(storeNo: String?)
    }

    /**
     * Called on every bind of a recycled row, so any view state changed here must be reset in the
     * other branches.
     */
    override fun convert(helper: BaseViewHolder, item: ShopProductBean) {
        // Only the two top corners are rounded, with a radius of 8.
        GlideAdvancedHelper.getInstance(mContext, helper.getView(R.id.cover_iv))
            .setError(R.color.E4E5EA)
            .setUrl(item?.thumbnail)
            .setLeftTop(true)
            .setError(R.drawable.goods_list_default_img)//加载失败图
            .setPlaceholder(R.drawable.goods_list_default_img)//底层图
            .setRightTop(true)
            .setCorner(8)//图的四个圆角的度数
            .loadImage()

        //商品名字
        val info_tv = helper.getView<TextView>(R.id.info_tv)
        val productName = item.productName

        // Store type 3 puts the global tag text before the name, and the span passed to the
        // constructor covers exactly the tag's characters. For example, a 4-character tag gets a
        // span over indices 0 to 4, so the image replaces the tag text and the product name
        // follows it.
        if (item.storeType != null && item.storeType == 3) {
            val afterText = productName
            val self_tag = mContext.getString(R.string.global_tag)
            val tag_blank = self_tag
            val buffer = StringBuffer()
            buffer.append(tag_blank).append(afterText)
            val ss = SpannableString(buffer)
            ss.setSpan(globalTagSpan, 0, self_tag.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)//避免在span开始位置插入文本时，插入的文本同时有了该span的样式
            info_tv?.text = ss
            info_tv?.gravity = Gravity.CENTER_VERTICAL
        } else if (item.storeType != null && item.storeType == 2) {//自营标签
            val afterText = productName
            val self_tag = mContext.getString(R.string.self_tag)
            val tag_blank = self_tag
            val buffer = StringBuffer()
            buffer.append(tag_blank).append(afterText)
            val ss = SpannableString(buffer)
            ss.setSpan(ImageUtils.getSelfTag(mContext, 12f), 0, self_tag.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            info_tv?.text = ss
            info_tv?.gravity = Gravity.CENTER_VERTICAL
        } else {
            info_tv?.text = productName
            // Reset to the TextView default, so a recycled tagged row does not keep CENTER_VERTICAL.
            info_tv?.gravity = Gravity.TOP or Gravity.START
        }

        //计算商品的价格
        val list = ArrayList<String>()
        val price = item.price //售价
        val marketPrice = item.marketPrice //市场价

        //会员商品只显示市场价
        if (item.productType == "2") {//productType:2会员商品
            list.add(mContext.getString(R.string.market_price) + " " + formatPrice(marketPrice))
            helper.getView<LablesView>(R.id.labels).setLabels(list, object : LablesView.LabelTextProvider<String> {
                override fun getLabelText(label: TextView?, position: Int, data: String): CharSequence {
                    // The flag is set to false for position 0 as well, so a recycled label does
                    // not keep a strike-through.
                    label?.paint?.isStrikeThruText = position == 1 // set strike-through
                    if (position == 0) {
                        label?.textSize = 15f
                        label?.setTextColor(AppUtils.parseColor("#FF2323"))
                        label?.setPadding(0, 0, ScreenUtils.dp2px(mContext, 5f), 0)
                    } else {
                        label?.textSize = 13f
                        label?.setTextColor(AppUtils.parseColor("#ADB6C8"))
                        label?.setPadding(0, ScreenUtils.sp2px(mContext, 2f), 0, 0)
                    }
                    return data
                }
            })
        } else {//普通商品的售价和市场价。
            // Both prices are parsed to numbers only for comparison, while the labels show the
            // formatted strings. For example, price 8 with market price 10 gives two labels, the
            // second struck through. A market price of 0 or 8 gives only the price label.
            val priceDouble = getPrice(price)
            val marketPriceDouble = getPrice(marketPrice)
            list.add(formatPrice(price))
            if (marketPriceDouble > 0f) { //市场价为0时不显示
                if (marketPriceDouble > priceDouble) {//市场价大于售价才显示
                    list.add(formatPrice(marketPrice))
                }
            }
            helper.getView<LablesView>(R.id.labels).setLabels(list, object : LablesView.LabelTextProvider<String> {
                override fun getLabelText(label: TextView?, position: Int, data: String): CharSequence {
                    label?.paint?.isStrikeThruText = position == 1 // set strike-through
                    if (position == 0) {
                        label?.textSize = 15f
                        label?.setTextColor(AppUtils.parseColor("#FF2323"))
                        label?.setPadding(0, 0, ScreenUtils.dp2px(mContext, 5f), 0)
                    } else {
                        label?.textSize = 13f
                        label?.setTextColor(AppUtils.parseColor("#ADB6C8"))
                        label?.setPadding(0, ScreenUtils.sp2px(mContext, 2f), 0, 0)
                    }
                    return data
                }
            })
        }

        //销量
        val sold = mContext.getString(R.string.sold)
        val sold_tv = helper.getView<TextView>(R.id.sold)
        // A null or empty salesLabel hides the view, so a recycled row does not show an old count.
        if (!TextUtils.isEmpty(item.salesLabel)) {
            sold_tv.visibility = View.VISIBLE
            sold_tv.text = "$sold  " + item.salesLabel
        } else {
            sold_tv.visibility = View.GONE
        }
        //店铺名称
        helper.setText(R.id.storeName, item.storeName)
        // With BaseQuickAdapter's setGone, true means visible, so the expand icon shows only when
        // store skipping is enabled.
        helper.setGone(R.id.expand_iv, bStoreSkip)

        //限制标题最多显示2行，多余的用...替换
        val info = helper.getView<TextView>(R.id.info_tv)
        info.setEllipsize(TextUtils.TruncateAt.END)//限制最后显示的字符是 ...
        info.setMaxLines(2)//限制最多显示的行数

        val storeName = helper.getView<TextView>(R.id.storeName)
        storeName.setEllipsize(TextUtils.TruncateAt.END)//限制最后显示的字符是 ...
        storeName.setMaxLines(2)//限制最多显示的行数

        // A new click subscription is made on each bind. When activityId is null, an empty string
        // is passed as the activity. A null productType is passed as 0.
        helper.itemView.clicks()
            .subscribe {
                if (item.activityId == null) {//表示商城
                    iSkipToStoreDetail.skip(item?.storeNo, item?.productId, item?.productType?.toInt() ?: 0, "")
                } else {//表示会员商品
                    iSkipToStoreDetail.skip(item?.storeNo, item?.productId, item?.productType?.toInt() ?: 0, item?.activityId ?: "")
                }
            }

        storeName.clicks().subscribe { iSkipToStoreDetail.skip(item.storeNo) }

        // Hides the store name and its divider when the adapter was created with store skipping
        // turned off.
        if (!bStoreSkip) {
            storeName.visibility = View.GONE
            helper.setVisible(R.id.v_line, false)
        }

        //折扣
        val discountResultString = FuncUtils.countDiscount(getPrice(item?.price), getPrice(item?.marketPrice))
        val discount = helper.getView<TextView>(R.id.item_shop_search_list_tvDiscount)
        if (TextUtils.isEmpty(discountResultString) || item.productType == "2") {
            discount.visibility = View.GONE
        } else {
            discount.visibility = View.VISIBLE
            discount.setText(discountResultString, TextView.BufferType.NORMAL)
        }

        //会员商品的底部购买栏
        val tv_bargain_specials = helper.getView<TextView>(R.id.tv_bargain_specials)
        val layout_bottom = helper.getView<LinearLayout>(R.id.layout_bottom)
        val take_away = helper.getView<TextView>(R.id.tv_take_away)//购买按钮
        val tv_new_msg = helper.getView<TextView>(R.id.tv_newClientMsg)//活动提示

        // The route takes the activityId under the key "id", not the productId. For a non-member
        // product the bottom bar is hidden, so this button is not shown.
        take_away.clicks().subscribe {
            //跳去会员商品详情
            val postcard = ARouter.getInstance().build("/shop/help/goods_detail")
                .withString("id", item.activityId)//这个地方有一个特殊的参数id，不是productId，记得区分
            RouterUtil.navigateTo(postcard)
        }
        // The member buy bar shows the activity price followed by the take-away label. Rows with
        // needNewUser equal to 1 get the yellow background, and all other rows get the default
        // one.
        if (item.productType == "2") { //会员商品
            //显示底部购买栏
		    take_away.isEnabled = true
		    take_away.text = (formatPrice(item.activityPrice) + " " + mContext.resources.getString(R.string.take_away))
		    tv_bargain_specials.visibility = View.VISIBLE
		    layout_bottom.visibility = View.VISIBLE
		    if (item.needNewUser == 1) {//新人商品用黄色背景
			    layout_bottom.background = ContextCompat.getDrawable(mContext, R.drawable.help_btn_buy_yellow)
            } else {
			    layout_bottom.background = ContextCompat.getDrawable(mContext, R.drawable.help_btn_buy)
		    }
            //显示活动提示
            if (!TextUtils.isEmpty(item.activityMsg)) {
                tv_new_msg.text = item.activityMsg
                tv_new_msg.visibility = View.VISIBLE
            } else {
                tv_new_msg.visibility = View.GONE
            }
        } else {//普通商品
            tv_bargain_specials.visibility = View.GONE
            tv_new_msg.visibility = View.GONE
            layout_bottom.visibility = View.GONE
        }

        //是否售罄,用图角
        val soldOut = helper.getView<ImageView>(R.id.iv_sold_out)
        // The sold-out artwork is picked by matching the current language against the English,
        // Khmer and Chinese language strings. Any other language uses the English image.
        if (item.isOutOfStock) {
            when (GlobalVarUtils.getLang()) {
                mContext?.getString(R.string.language_en) -> {
                    soldOut.setImageResource(R.mipmap.sold_out_en)
                }
                mContext?.getString(R.string.language_khmer) -> {
                    soldOut.setImageResource(R.mipmap.sold_out_km)
                }
                mContext?.getString(R.string.language_zh) -> {
                    soldOut.setImageResource(R.mipmap.sold_out_cn)
                }
                else -> {
                    soldOut.setImageResource(R.mipmap.sold_out_en)
                }
            }
            soldOut.visibility = View.VISIBLE
        } else soldOut.visibility = View.GONE

        //商品tag标签
        helper.setGone(R.id.layout_tag, (
                item?.freightSetting == "1" ||
                item.sale == true ||
                item.stagePrice == "1"
                ))
        //是否包邮
        helper.setGone(R.id.iv_free_shipping, item?.freightSetting == "1")
        //是否特惠
        helper.setGone(R.id.item_shop_search_list_tvSale, item.sale == true)
        //是否阶梯价
        helper.setGone(R.id.batch_tag, item.stagePrice == "1")
    }
}
