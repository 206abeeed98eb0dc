/*
 * Binds each ShopProductBean into a product row with a name, three price lines, a thumbnail, a
 * batch-selection checkbox and four action buttons, and reports taps to an ItemListener. The
 * item's isShowSelect flag sets the row's mode: when it is true, the checkbox shows, a row tap
 * toggles it, and the delete, change-price, share and hot-sale buttons are greyed and disabled.
 * When it is false, those buttons and the row tap call the listener. changeConfirmStatus and
 * changeHotSaleStatus restyle the buttons on every bind, and removePosition drops rows after the
 * host deletes items.
 */
package com.chaos.module_shop.store.adapter

import android.text.SpannableString
import android.text.Spanned
import android.view.Gravity
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import chaos.glidehelper.DensityUtil
import chaos.glidehelper.GlideAdvancedHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_common_business.model.formatPrice
import com.chaos.module_shop.R
import com.chaos.module_shop.common.utils.ImageUtils
import com.chaos.module_shop.common.view.DrawableTextView
import com.chaos.module_shop.home.model.ShopProductBean
import com.jakewharton.rxbinding3.view.clicks
import com.noober.background.drawable.DrawableCreator

/**
 * The layout can be replaced, but convert expects the ids it reads to exist: the row layout,
 * delete, change-price, share and hot-sale views are force-unwrapped.
 */
class MicroStoreRightAdapter(
    val layoutResId: Int = R.layout.item_frist_classify_commodity,
    val itemListener: ItemListener
) : BaseQuickAdapter<ShopProductBean, BaseViewHolder>(layoutResId) {

    /**
     * Runs for every bind, including a bind that reuses a view holder for another item, so each
     * piece of view state is set for both modes rather than only changed from a default.
     */
    override fun convert(helper: BaseViewHolder, item: ShopProductBean) {
        //商品名称
        val tvCommodityName = helper.getView<TextView>(R.id.tv_commodity_name)

        //选中状态
        val checkBox: CheckBox? = helper.getView(R.id.cb_select)

        val layoutItem: View? = helper.getView(R.id.item_layout)

        //删除
        val tvDelete: DrawableTextView? = helper.getView(R.id.tv_delete)

        //价格
        val tvChangePrice: DrawableTextView? = helper.getView(R.id.tv_change_price)

        //分享
        val tvShare: DrawableTextView? = helper.getView(R.id.tv_share)

        //热卖文字
        val tvHotSale: TextView? = helper.getView(R.id.tv_hot_sale)

        //热卖布局
        val layoutHot: View? = helper.getView(R.id.layout_hot)

        //热卖标识
        val ivHot: ImageView? = helper.getView(R.id.iv_hot)

        //热卖标识
        val ivHotSale = helper.getView<ImageView>(R.id.iv_hot_sale)

        // While RecyclerView is computing layout, the checkbox work is posted to run afterwards.
        // Changing isChecked fires the listener, and the listener calls back into onItemCheck
        // during that pass. The row keeps its item in a tag, so a posted block whose row has been
        // bound to another item meanwhile does nothing.
        helper.itemView.setTag(R.id.cb_select, item)
        // The posted branch repeats the direct branch, but it returns early when the checkbox is
        // missing instead of using safe calls.
        if(recyclerView!!.isComputingLayout){
            recyclerView!!.post {
                if (helper.itemView.getTag(R.id.cb_select) !== item) return@post
                // The listener is set before isChecked so that the value from the previous item
                // bound to this recycled checkbox is replaced. Setting isChecked then fires the
                // new listener, which writes the same value back into item.isSelect.
                checkBox?.setOnCheckedChangeListener { compoundButton, check ->
                    item.isSelect = check
                    // The position is read when the check changes, not when the row is bound, so
                    // it stays right after rows above it are removed.
                    itemListener?.onItemCheck(helper.absoluteAdapterPosition, check, item.productId)
                }
                checkBox?.isChecked = item.isSelect
                if (!item.isShowSelect) {
                    checkBox?: return@post
                    checkBox.visibility = View.GONE
                } else {
                    checkBox?: return@post
                    checkBox.visibility = View.VISIBLE
                }
            }
        }else{
            checkBox?.setOnCheckedChangeListener { compoundButton, check ->
                item.isSelect = check
                itemListener?.onItemCheck(helper.absoluteAdapterPosition, check, item.productId)
            }
            checkBox?.isChecked = item.isSelect
            if (!item.isShowSelect) {
                checkBox?.visibility = View.GONE
            } else {
                checkBox?.visibility = View.VISIBLE
            }
        }

        // view1 is made visible on every bind, whatever the item holds.
        helper.getView<View>(R.id.view1)?.visibility = View.VISIBLE

        helper.getView<TextView>(R.id.tv_selling_price)?.text =
            "${mContext.getString(R.string.selling_price)} : ${item.price.formatPrice()}"
        helper.getView<TextView>(R.id.tv_supply_price)?.text =
            "${mContext.getString(R.string.trade_price)} : ${item.bulkPrice.formatPrice()}"
        helper.getView<TextView>(R.id.tv_profit_price)?.text =
            "${mContext.getString(R.string.profit_price)} : ${item.profit.formatPrice()}"

        // The image is loaded with a corner radius of 8 and placeholder and error images.
        GlideAdvancedHelper.getInstance(mContext, helper.getView(R.id.img_commodity))
            .setUrl(item.thumbnail)
            //占位的错误图
            .setError(R.color.E4E5EA)
            .setError(R.drawable.shadow_holder_place120_120)
            .setPlaceholder(R.drawable.shadow_holder_place120_120)
            .setCorner(8)
            .loadImage()

        // Overseas products, with productType "4" or "OVERSEAS", get the global tag string as a
        // prefix to the name. The span from ImageUtils.getGlobalTag covers only the prefix: for a
        // tag of 3 characters it spans indices 0 to 2, and the product name that follows keeps
        // plain text.
        if (item.productType == "4" || item.productType == "OVERSEAS") {
            val tag: String = mContext.getString(R.string.global_tag)
            val sb = StringBuffer()
            sb.append(tag)
            sb.append(item.productName)
            val span = SpannableString(sb)
            span.setSpan(
                ImageUtils.getGlobalTag(
                    mContext, 12f
                ), 0, tag.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            tvCommodityName.text = span
            tvCommodityName.gravity = Gravity.CENTER_VERTICAL
        } else {
            // A storeType of 2 marks a self-operated store, and only products that are not
            // overseas can get this prefix. An overseas product from such a store shows the global
            // tag alone.
            if (item.storeType != null && item.storeType == 2) {
                //自营
                var tag: String = mContext.getString(R.string.self_tag)
                val sb = StringBuffer()
                sb.append(tag)
                sb.append(item.productName)
                val span = SpannableString(sb)
                span.setSpan(
                    ImageUtils.getSelfTag(
                        mContext, 12f
                    ), 0, tag.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                tvCommodityName.text = span
                tvCommodityName.gravity = Gravity.CENTER_VERTICAL
            } else {
                // A plain name keeps the gravity from the layout. Gravity set by an earlier tagged
                // bind of this recycled view is not reset here.
                tvCommodityName.text = item.productName
            }
        }
        helper.let { it ->
            layoutItem!!.clicks()
                .subscribe {
                    if (item.isShowSelect) {
                        // In batch mode a row tap flips the checkbox. That fires the
                        // checked-change listener set above, so the selection reaches onItemCheck
                        // without a separate call.
                        checkBox?.isChecked = !(checkBox?.isChecked!!)
                    } else {
                        itemListener?.onItemClick(helper.absoluteAdapterPosition, item)
                    }
                }

            tvDelete!!.clicks()
                .subscribe {
                    if (item.isShowSelect) {
                        //批量选择模式下不处理
                    } else {
                        itemListener?.onDelete(helper.absoluteAdapterPosition, item)
                    }
                }

            tvChangePrice!!.clicks()
                .subscribe {
                    if (item.isShowSelect) {
                        //批量选择模式下不处理
                    } else {
                        itemListener?.onChangePrice(helper.absoluteAdapterPosition, item)
                    }
                }

            tvShare!!.clicks()
                .subscribe {
                    if (item.isShowSelect) {
                        //批量选择模式下不处理
                    } else {
                        itemListener?.onShare(helper.absoluteAdapterPosition, item)
                    }
                }

            layoutHot!!.clicks()
                ?.subscribe {
                    if (item.isShowSelect) {
                        //批量选择模式下不处理
                    } else {
                        itemListener?.onHotSale(helper.absoluteAdapterPosition, item)
                    }
                }
        }
        // Buttons take the enabled style only outside batch mode. In batch mode they are disabled,
        // so Android delivers no click to them.
        changeConfirmStatus(
            !item.isShowSelect, tvDelete!!
        )

        changeConfirmStatus(
            !item.isShowSelect, tvChangePrice!!
        )

        changeConfirmStatus(
            !item.isShowSelect, tvShare!!
        )

        // Only null or "0" counts as not hot-sale. For example, "1" or any other string makes
        // isHotSale true.
        val isHotSale =
            !(item.enabledHotSale == null || item.enabledHotSale == "0")

        changeHotSaleStatus(
            !item.isShowSelect, isHotSale, tvHotSale!!, ivHot!!, layoutHot!!
        )

        // The hot-sale badge on the item image follows isHotSale alone and stays visible in batch
        // mode.
        ivHotSale.visibility = if (isHotSale) {
            View.VISIBLE
        } else {
            View.GONE
        }
        showTag(helper, item)
    }

    /**
     *删除事件
     */
    fun removePosition(positionList: ArrayList<Int>) {
        // A single position goes through BaseQuickAdapter.remove.
        if (positionList.size == 1) {
            positionList.forEach {
                remove(it)
            }
            return
        }

        // Several positions are removed from the last entry back to the first. If the list is in
        // ascending order, each removal leaves the indices still to be removed unchanged: for [1,
        // 4], index 4 is removed before index 1. After each removal, notifyItemRangeChanged
        // rebinds the rows from that position onward.
        for (i in positionList.size - 1 downTo 0) {
            data?.removeAt(positionList[i])
            notifyItemRemoved(positionList[i])
            notifyItemRangeChanged(positionList[i], itemCount)
        }
    }

    /**
     * Both styles draw a 1dp outline with a 15dp corner radius. Only the colour and the enabled
     * state differ: dark and enabled, or light grey and disabled.
     */
    fun changeConfirmStatus(enable: Boolean, textView: TextView) {
        if (enable) {
            //defaultShape
            val defaultShape = DrawableCreator.Builder()
                .setCornersRadius(DensityUtil.dip2px(mContext, 15f).toFloat())
                .setStrokeColor(mContext.getColor(R.color.color_343B4D))
                .setStrokeWidth(DensityUtil.dip2px(mContext, 1f).toFloat()).build()
            textView.setTextColor(mContext.getColor(R.color.color_343B4D))
            textView.background = defaultShape
            textView.isEnabled = true
        } else {
            //themePrimaryDisShape
            val themePrimaryDisShape = DrawableCreator.Builder()
                .setCornersRadius(DensityUtil.dip2px(mContext, 15f).toFloat())
                .setStrokeColor(mContext.getColor(R.color.color_D6DBE8))
                .setStrokeWidth(DensityUtil.dip2px(mContext, 1f).toFloat()).build()
            textView.setTextColor(mContext.getColor(R.color.color_D6DBE8))
            textView.background = themePrimaryDisShape
            textView.isEnabled = false
        }
    }

    /**
     * The branches are checked in order, so batch mode (enable false) wins over hot-sale status.
     * For example, enable true with isHotSale false gives the orange "hot sale" button. enable
     * true with isHotSale true gives the grey "cancel hot sale" button. enable false always gives
     * the disabled grey outline.
     */
    fun changeHotSaleStatus(
        enable: Boolean,
        isHotSale: Boolean,
        textView: TextView,
        hotView: ImageView,
        hotLayout: View
    ) {
        // In this state, tapping the orange button asks to mark the product as hot-sale.
        if (!isHotSale && enable) {
            //非热卖商品 且 处于正常状态
            //themePrimaryShape
            val themePrimaryShape = DrawableCreator.Builder()
                .setCornersRadius(DensityUtil.dip2px(mContext, 15f).toFloat())
                .setSolidColor(mContext.getColor(R.color.color_FF8F1A))
                .setStrokeWidth(DensityUtil.dip2px(mContext, 1f).toFloat()).build()
            textView.setTextColor(mContext.getColor(R.color.white))
            hotLayout.background = themePrimaryShape
            hotView.setImageDrawable(mContext.getDrawable(R.drawable.ic_hot_sale))
            textView.text = mContext.getString(R.string.hot_sale)
            hotLayout.isEnabled = true

        } else if (!enable) {
            //处于批量状态

            //themePrimaryDisShape
            val themePrimaryDisShape = DrawableCreator.Builder()
                .setCornersRadius(DensityUtil.dip2px(mContext, 15f).toFloat())
                .setStrokeColor(mContext.getColor(R.color.color_D6DBE8))
                .setStrokeWidth(DensityUtil.dip2px(mContext, 1f).toFloat()).build()
            textView.setTextColor(mContext.getColor(R.color.color_D6DBE8))
            hotLayout.background = themePrimaryDisShape
            hotView.setImageDrawable(mContext.getDrawable(R.drawable.ic_hot_sale_normal))
            textView.text = mContext.getString(R.string.hot_sale)
            hotLayout.isEnabled = false
        } else {
            //热卖商品 且 处于正常状态
            val cancelButtonShape = DrawableCreator.Builder()
                .setCornersRadius(DensityUtil.dip2px(mContext, 15f).toFloat())
                .setSolidColor(mContext.getColor(R.color.color_D6DBE8)).build()
            textView.setTextColor(mContext.getColor(R.color.color_343B4D))
            hotLayout.background = cancelButtonShape
            hotView.setImageDrawable(mContext.getDrawable(R.drawable.ic_hot_sale_normal))
            textView.text = mContext.getString(R.string.cancel_hot_sale)
            // A hot-sale product in normal mode stays clickable, so the same onHotSale callback
            // serves to cancel the hot-sale status.
            hotLayout.isEnabled = true
        }
        // setTextSize(float) reads its value as sp: 12sp, what dip2px(4f) gave at density 3.0.
        textView.setTextSize(12f)
    }

    /**
     * BaseViewHolder.setGone shows the view when the flag is true and hides it with GONE
     * otherwise. The tag container shows when any of its three tags applies, and each tag shows on
     * its own condition. A null item makes every flag false and hides all four views.
     */
    private fun showTag(helper: BaseViewHolder?, item: ShopProductBean?) {
        helper?.setGone(
            R.id.layout_tag,
            item?.freightSetting == "1" || item?.promotion == true ||
                    item?.stagePrice == "1"
        )
        helper?.setGone(R.id.iv_free_shipping, item?.freightSetting == "1")
        helper?.setGone(R.id.batch_tag, item?.stagePrice == "1")
        helper?.setGone(R.id.item_shop_search_list_tvSale, item?.promotion == true)
    }

    /**
     * Each callback gets the row's absoluteAdapterPosition at the time of the tap. Outside batch
     * mode, onItemCheck comes only from the checkbox itself, and the other callbacks come only
     * from taps on their views.
     */
    interface ItemListener {

        /**
         *条目点击回调
         */
         fun onItemClick(position: Int, bean: ShopProductBean)


        /**
         *选中回调
         */
        fun onItemCheck(position: Int, isChecked: Boolean, id: String)

        /**
         * 删除回调
         */
        fun onDelete(position: Int, bean: ShopProductBean)

        /**
         * 改价回调
         */
        fun onChangePrice(position: Int, bean: ShopProductBean)

        /**
         * 分享回调
         */
        fun onShare(position: Int, bean: ShopProductBean)

        /**
         * 热卖回调
         */
        fun onHotSale(position: Int, bean: ShopProductBean)
    }

}
