/*
 * Binds the rows of an after-sales feedback form in a RecyclerView: the chosen feedback method, a
 * nested list of refundable products with a select-all box and an amount breakdown, a reason and
 * free-text description, and a photo grid. Each row type is bound in convert, and user actions go
 * out through mListener, which is also handed to the nested product and picture adapters at bind
 * time. For the goods row, commodityInfo holds the last product selection sent to the listener, so
 * unchanged selections are not reported again. mSelectAllByPro marks select-all box changes made
 * by code, so the box's own listener does not treat them as user taps.
 */
package com.chaos.superapp.report.adapter

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.CheckBox
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import chaos.glidehelper.DensityUtil

import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_common_business.model.obj2Double
import com.chaos.superapp.R
import com.chaos.superapp.report.model.FeedbackAdapterBean
import com.chaos.superapp.report.model.FeedbackAdapterEnum
import com.chaos.superapp.report.model.FeedbackSelectReasonBean
import com.chaos.superapp.report.model.FeedbackTypeEnum
import com.chaos.superapp.report.model.RefundableCommodityInfoModel
import com.chaos.superapp.zcommon.util.FuncUtils
import com.chaos.superapp.zcommon.util.obj2Int
import com.chaos.lib_common.widget.SpacesItemDecoration
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.textChanges
import com.yanzhenjie.recyclerview.SwipeRecyclerView

import commons.android.app.fenmemex.uinorm_library.widget.util.UIUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class FeedbackAdapter(data: List<FeedbackAdapterBean> = emptyList()) : BaseMultiItemQuickAdapter<FeedbackAdapterBean, BaseViewHolder>(data) {

    /**
     * Every callback goes through ?., so nothing is reported while this is null. Nested adapters
     * receive the value current at their last bind, so set it before rows are bound.
     */
    var mListener: IBusinessListener? = null

    /**
     * Each FeedbackAdapterEnum type is tied to its layout here; convert switches on
     * item.adapterItemType, and any other value falls into the empty else branch.
     */
    init {
        addItemType(FeedbackAdapterEnum.CURRENT_METHOD.getType(), R.layout.feedback_adapter_current_type)
        addItemType(FeedbackAdapterEnum.GOODS_LIST.getType(), R.layout.feedback_adapter_goods_list)
        addItemType(FeedbackAdapterEnum.AFTER_SALES_REASON.getType(), R.layout.feedback_adapter_sales_reason)
        addItemType(FeedbackAdapterEnum.PHOTO_LIST.getType(), R.layout.feedback_adapter_pic_list)
    }

    /**
     * One instance is shared by every photo row: each bind re-attaches it to that row's
     * RecyclerView and replaces its data with the item's picItems.
     */
    val pictureAdapter = FeedbackPictureAdapter()

    override fun convert(helper: BaseViewHolder, item: FeedbackAdapterBean) {
        when (item.adapterItemType) {

            FeedbackAdapterEnum.CURRENT_METHOD -> {//反馈方式
                val clFeedbackType = helper.getView<ConstraintLayout>(R.id.clFeedbackType)
                clFeedbackType.setOnClickListener {
                    mListener?.reBack()
                }
                val tvTypeTitle = helper.getView<AppCompatTextView>(R.id.tvTypeTitle)
                val typeDes = helper.getView<AppCompatTextView>(R.id.tvTypeDes)
                // Only EXCHANGED shows the description line. A feedbackType matching none of the
                // three values leaves the title, icon and visibility from the view's previous
                // binding.
                when (item.feedbackType) {
                    FeedbackTypeEnum.EXCHANGED.type -> {
                        typeDes.visibility = View.VISIBLE


                        tvTypeTitle.text = tvTypeTitle.context.getString(R.string.delivery_exchange)
                        tvTypeTitle.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_feedback_exchange, 0, 0, 0)
                    }
                    FeedbackTypeEnum.REFUND.type -> {

                        typeDes.visibility = View.GONE

                        tvTypeTitle.text = tvTypeTitle.context.getString(R.string.Refund)
                        tvTypeTitle.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_feedback_refund, 0, 0, 0)
                    }
                    FeedbackTypeEnum.OTHER.type -> {
                        typeDes.visibility = View.GONE
                        helper.getView<AppCompatTextView>(R.id.tvTypeDes).visibility = View.GONE
                        tvTypeTitle.text = tvTypeTitle.context.getString(R.string.delivery_other_clamis)
                        tvTypeTitle.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_feedback_other, 0, 0, 0)
                    }
                }
            }
            FeedbackAdapterEnum.GOODS_LIST -> {
                val rv = helper.getView<SwipeRecyclerView>(R.id.product_recyclerView)

                // A fresh layout manager is set on each bind; nested scrolling is off so the inner
                // list moves with the outer form.
                rv.layoutManager = LinearLayoutManager(rv.context)
                rv.isNestedScrollingEnabled = false

                val checkAllPro = helper.getView<CheckBox>(R.id.checkAllPro)
                // The listener is detached before isChecked is restored from item.isSelectAll, so
                // the listener from an earlier binding does not run its select-all loop.
                checkAllPro.setOnCheckedChangeListener(null)
                checkAllPro.isChecked = item.isSelectAll


                // Called by the product adapter after a selection change, with its select-all
                // state as CHECK_ALL_PRODUCT, UNCHECK_ALL_PRODUCT or another string.
                val goodsAdapter = FeedbackProductAdapter(onSelectChanged@{ adapter, selectAll ->

                    val commodityInfos = adapter.getCommodityInfos()
                    // calRefundAmount runs only when the product snapshot differs from
                    // commodityInfo, which is then replaced. If a tap yields the same list as last
                    // time, nothing is reported.
                    if (!commodityInfos.isEqual()) {
                        mListener?.calRefundAmount(selectAll == CHECK_ALL_PRODUCT, commodityInfos)
                        commodityInfo.clear()
                        commodityInfo.addAll(commodityInfos)
                    }


                    // If the box already shows the reported state, it needs no change and
                    // mSelectAllByPro stays empty.
                    if (checkAllPro.isChecked && selectAll == CHECK_ALL_PRODUCT) {
                        return@onSelectChanged
                    }

                    if (!checkAllPro.isChecked && selectAll == UNCHECK_ALL_PRODUCT) {
                        return@onSelectChanged
                    }

                    // Set before the box is changed from code, so the listener below sees a
                    // non-empty flag, clears it and returns. Example: the user ticks the last
                    // product, selectAll is "1", and isChecked = true fires the listener, which
                    // skips refilling quantities.
                    mSelectAllByPro = selectAll

                    if (selectAll == CHECK_ALL_PRODUCT) {
                        checkAllPro.isChecked = true
                    } else if (selectAll == UNCHECK_ALL_PRODUCT) {
                        checkAllPro.isChecked = false
                    }
                })
                // Binds to the same product_recyclerView fetched as rv above.
                goodsAdapter.bindToRecyclerView(helper.getView(R.id.product_recyclerView))
                goodsAdapter.setNewData(item.refundableProductList)
                goodsAdapter.setBusinessListener(mListener)

                updateRefundableAmount(helper, item)

                // Runs on user taps on the box. Every product takes the new checked state.
                // Checking also resets each currentQuantity to maxQuantity; unchecking leaves
                // quantities as they are.
                checkAllPro.setOnCheckedChangeListener { buttonView, isChecked ->

                    LogUtils.d("isChecked:${isChecked}  mSelectAllByPro:${mSelectAllByPro}")

                    if (mSelectAllByPro.isNotEmpty()) {
                        mSelectAllByPro = ""
                        return@setOnCheckedChangeListener
                    }


                    for (datum in goodsAdapter.data) {
                        datum.checked = isChecked
                        if (isChecked) {
                            datum.currentQuantity = obj2Int(datum.maxQuantity)
                        }
                    }
                    // The snapshot is rebuilt and reported every time here, with no isEqual check.
                    goodsAdapter.notifyDataSetChanged()
                    commodityInfo.clear()
                    commodityInfo.addAll(goodsAdapter.getCommodityInfos())
                    mListener?.calRefundAmount(isChecked, commodityInfo)
                }

            }
            // For OTHER the reason text is fixed and gets no click handler. Otherwise it shows the
            // selected reason's message, and a click passes item.selectReasonBean to the listener.
            FeedbackAdapterEnum.AFTER_SALES_REASON -> {
                val tvShowSelectedReason = helper.getView<AppCompatTextView>(R.id.tvShowSelectedReason)
                if (item.feedbackType == FeedbackTypeEnum.OTHER.type) {
                    tvShowSelectedReason.text = mContext.getString(R.string.delivery_rider_evaluate_6)
                } else {
                    item.selectReasonBean?.let {
                        tvShowSelectedReason.text = it.getMsg(tvShowSelectedReason.context)
                    }

                    tvShowSelectedReason.clicks().subscribe {
                        mListener?.showSelectedReason(item.selectReasonBean)
                    }
                }

                val tvInputLimit = helper.getView<AppCompatTextView>(R.id.tvInputLimit)
                val etInput = helper.getView<AppCompatEditText>(R.id.etInput)
                //单独处理
                val isRemark = item.selectReasonBean?.isRemark ?: false

                // Both branches style the hint the same way; only the source string depends on the
                // feedback type.
                val hint = if (item.feedbackType == FeedbackTypeEnum.OTHER.type) {
                    val commentsStr = mContext.getString(R.string.delivery_add_detail_and_expected_results)
                    getRequireStyle(isRemark, true,commentsStr)
                } else {
                    val commentsStr = mContext.getString(R.string.delivery_full_instr_for_faster)
                    getRequireStyle(isRemark, true,commentsStr)
                }

                etInput.hint = hint

                (etInput.getTag(R.id.etInput) as? Disposable)?.dispose()
                etInput.setText(item.description)
                // RxBinding's textChanges emits the current text on subscribe, so the counter is
                // filled at once and setDescription gets the restored description on every bind.
                etInput.setTag(R.id.etInput, etInput.textChanges()
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext {
                            // Only shows the length against 200; this code does not cut the text.
                            tvInputLimit.text = "${it.length}/200"
                        }
                        .subscribe {
                            LogUtils.d("des:${it}")
                            mListener?.setDescription(it)
                        })

            }
            FeedbackAdapterEnum.PHOTO_LIST -> {
                // isPhoto of the selected reason controls the rating view; with no reason selected
                // it is hidden.
                val isRating = item.selectReasonBean?.isPhoto ?: false

                val uploadText = mContext.getString(R.string.delivery_upload_for_faster)

                val tips = mContext.getString(R.string.order_feedback_upload_tips)
                // The two strings are joined first, so the bracketed part of the tips gets grey
                // 14sp text and the text before it is bold.
                helper.getView<TextView>(R.id.tvUploadTitle).text = setBoldUploadStr(uploadText + tips)

                val rv =
                        helper.getView<RecyclerView>(R.id.photoRecycle)
                rv?.apply {
                    layoutManager = GridLayoutManager(context, 3)

                    // Row views are reused, so the spacing decoration is added only once; adding
                    // it on every bind would stack the spacing.
                    if (itemDecorationCount == 0) {
                        addItemDecoration(SpacesItemDecoration(UIUtil.dp2px(context, 4f), SpacesItemDecoration.TOP_RIGHT_SPACE))
                    }
                    adapter = pictureAdapter
                    pictureAdapter.setBusinessListener(mListener)

                    pictureAdapter.setNewData(item.picItems)
                }

                helper.getView<View>(R.id.rating)?.visibility = if (isRating) View.VISIBLE else View.GONE

            }
            else -> {
            }
        }
    }

    /**
     * Empty means no change to the select-all box made by code is pending. "1" or "0" means the
     * next box change came from the product adapter, and the box listener will swallow it.
     */
    var mSelectAllByPro = ""

    /**
     * The actual refund line and line2 show only for REFUND items. The four breakdown rows are
     * hidden first and each is shown only if its amount parses above zero. Example: vat "0" stays
     * hidden, while deliveryFee "1.5" is shown, formatted by FuncUtils.formatDollarAmount.
     */
    private fun updateRefundableAmount(helper: BaseViewHolder, item: FeedbackAdapterBean?) {
        if (item?.feedbackType == FeedbackTypeEnum.REFUND.type) {
            helper.setVisible(R.id.tvActualRefundAmount, true)

            helper.setVisible(R.id.line2, true)
            // A missing refund amount is shown as a formatted "0".
            val amount = item.refundableProductAmount?.refund?.amount ?: "0"

            helper.setText(R.id.tvActualRefundAmount, mContext.getString(R.string.delivery_actual_refund_amount) + " " + FuncUtils.formatDollarAmount(amount))
        } else {
            helper.setGone(R.id.tvActualRefundAmount, false)
            helper.setGone(R.id.line2, false)

        }


        helper.setGone(R.id.line1, false)

        helper.setGone(R.id.tvTotalTitle, false)
        helper.setGone(R.id.tvTotal, false)

        helper.setGone(R.id.tvPackingFeeTitle, false)
        helper.setGone(R.id.tvPackingFee, false)

        helper.setGone(R.id.tvVatTitle, false)
        helper.setGone(R.id.tvVat, false)

        helper.setGone(R.id.tvDeliveryFeeTitle, false)
        helper.setGone(R.id.tvDeliveryFee, false)


        item?.refundableProductAmount?.apply {
            commodityAmount?.amount?.apply {
                if (obj2Double(this) > 0) {
                    helper.setVisible(R.id.tvTotalTitle, true)
                    helper.setVisible(R.id.tvTotal, true)
                    helper.setText(R.id.tvTotal, FuncUtils.formatDollarAmount(this))
                }
            }
            packageFee?.amount?.apply {
                if (obj2Double(this) > 0) {
                    helper.setVisible(R.id.tvPackingFeeTitle, true)
                    helper.setVisible(R.id.tvPackingFee, true)
                    helper.setText(R.id.tvPackingFee, FuncUtils.formatDollarAmount(this))
                }
            }
            vat?.amount?.apply {
                if (obj2Double(this) > 0) {
                    helper.setVisible(R.id.tvVatTitle, true)
                    helper.setVisible(R.id.tvVat, true)
                    helper.setText(R.id.tvVat, FuncUtils.formatDollarAmount(this))
                }
            }
            deliveryFee?.amount?.apply {
                if (obj2Double(this) > 0) {
                    helper.setVisible(R.id.tvDeliveryFeeTitle, true)
                    helper.setVisible(R.id.tvDeliveryFee, true)
                    helper.setText(R.id.tvDeliveryFee, FuncUtils.formatDollarAmount(this))
                }
            }

        }

    }

    //退货最新数据
    var commodityInfo = arrayListOf<RefundableCommodityInfoModel>()

    /**
     * Compares a new product snapshot with commodityInfo: the sizes must match and every element
     * must be equal under ==, in order. Two empty lists count as equal, so an empty selection
     * after an empty one is not reported.
     */
    private fun List<RefundableCommodityInfoModel>.isEqual(): Boolean {
        if (commodityInfo.size != size) {
            return false
        }

        commodityInfo.forEachIndexed { index, model ->
            if (this[index] != model) {
                return false
            }
        }
        return true
    }

    /**
     * Implemented by the host screen. This adapter calls reBack, showSelectedReason,
     * setDescription and calRefundAmount, and passes the listener on to the product and picture
     * adapters.
     */
    interface IBusinessListener {
        /**
         * 添加图片
         */
        fun addPhoto()

        fun removePhoto(picIndex: Int)

        /**
         * 退回
         */
        fun reBack()

        /**
         * 显示选择的原因
         */
        fun showSelectedReason(selectedBean: FeedbackSelectReasonBean?)

        /**
         * Receives every text change, including the text emitted when the subscription starts at
         * bind time.
         */
        fun setDescription(text: CharSequence)

        /**
         * 选中变化计算金额
         */
        fun calRefundAmount(selectAll: Boolean, infos: ArrayList<RefundableCommodityInfoModel>)
    }

    /**
     * 调整字符串显示样式
     *
     * @param isRemark    是否必填备注，否则去掉括号标注
     * @param markBold    是否将括号标注标红
     * @param orig        原始文本
     */
    private fun getRequireStyle(isRemark: Boolean, markBold: Boolean, orig: String): SpannableStringBuilder {
        // Each bracket side looks for the ASCII form first, then the full-width form, so one
        // string may mix them.
        var indexOfStart: Int = orig.indexOf("(")
        if (indexOfStart < 0) {
            indexOfStart = orig.indexOf("（")
        }
        var indexOfEnd: Int = orig.indexOf(")")
        if (indexOfEnd < 0) {
            indexOfEnd = orig.indexOf("）")
        }
        try {
            // Without a required remark, everything up to and including the closing bracket is
            // removed. Example: "(Required) Add details" becomes " Add details". With no closing
            // bracket, indexOfEnd is -1 and the whole text is kept.
            if (!isRemark) {
                return SpannableStringBuilder(orig.subSequence(indexOfEnd + 1, orig.length) as String)
            }
            val spannableString = SpannableStringBuilder(orig)
            // With both brackets found, the span covers the opening bracket through the closing
            // one, inclusive. A string whose closing bracket comes first makes setSpan throw, and
            // the catch returns the text unstyled.
            if (indexOfStart >= 0 && indexOfEnd >= 0) {
                if (markBold) {

                    val colorSpan = ForegroundColorSpan(
                            mContext.resources
                                    .getColor(R.color.color_FC2040)
                    )
                    spannableString.setSpan(colorSpan, indexOfStart, indexOfEnd + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            return spannableString
        } catch (e: Exception) {
            e.printStackTrace()
            return SpannableStringBuilder(orig)
        }
    }


    /**
     * 加粗标注前文字，括号标注置灰
     * @param orig
     */
    private fun setBoldUploadStr(orig: String): SpannableStringBuilder {
        // Uses the same bracket search as getRequireStyle; without both brackets, the text comes
        // back unstyled.
        var indexOfStart: Int = orig.indexOf("(")
        if (indexOfStart < 0) {
            indexOfStart = orig.indexOf("（")
        }
        var indexOfEnd: Int = orig.indexOf(")")
        if (indexOfEnd < 0) {
            indexOfEnd = orig.indexOf("）")
        }
        try {
            val spannableString = SpannableStringBuilder(orig)
            if (indexOfStart >= 0 && indexOfEnd >= 0) {

                val colorSpan = ForegroundColorSpan(
                        mContext.resources
                                .getColor(R.color.color_999999)
                )
                spannableString.setSpan(colorSpan, indexOfStart, indexOfEnd + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                spannableString.setSpan(AbsoluteSizeSpan(DensityUtil.sp2px(mContext, 14f)), indexOfStart, indexOfEnd + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                // Bolds everything before the opening bracket, while the bracketed part is grey
                // and 14sp.
                spannableString.setSpan(StyleSpan(Typeface.BOLD), 0, indexOfStart, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            }
            return spannableString
        } catch (e: Exception) {
            e.printStackTrace()
            return SpannableStringBuilder(orig)
        }
    }

    companion object {
        /**
         * Values reported as selectAll by the product adapter callback and stored in
         * mSelectAllByPro; they are compared as strings.
         */
        const val CHECK_ALL_PRODUCT = "1"
        const val UNCHECK_ALL_PRODUCT = "0"
    }
}
