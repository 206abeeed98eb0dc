/*
 * Binds refundable products as rows with a checkbox and plus and minus quantity buttons, and
 * writes each item's checked flag and currentQuantity back into the item. After a check change,
 * and once a burst of taps on a quantity button settles, it calls selectedListener with the
 * adapter and "1" when isSelectedAll holds, otherwise "0". isSelectedAll and getCommodityInfos
 * read those same edited items. The enable rules stop the buttons at 1 and at maxQuantity.
 */
package com.chaos.superapp.report.adapter

import com.jakewharton.rxbinding3.view.clicks

import android.widget.CheckBox
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import chaos.glidehelper.GlideAdvancedHelper
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.superapp.R
import com.chaos.superapp.report.model.RefundableCommodityInfoModel
import com.chaos.superapp.report.model.RefundableProductBean
import com.chaos.superapp.zcommon.util.obj2Int
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class FeedbackProductAdapter(val selectedListener: (FeedbackProductAdapter, String) -> Unit,
                             layoutResId: Int = R.layout.item_feedback_product_shop): BaseQuickAdapter<RefundableProductBean, BaseViewHolder>(layoutResId) {

    var mListener: FeedbackAdapter.IBusinessListener? = null

    override fun convert(helper: BaseViewHolder, item: RefundableProductBean) {
        val imgList = item.commodityPictureIds
        if (imgList != null && imgList.size > 0) {
            val iv = helper.getView<ImageView>(R.id.img)
            GlideAdvancedHelper.getInstance(mContext, iv).setUrl(imgList[0]).setError(R.mipmap.store_defalut).setPlaceholder(R.mipmap.store_defalut)
                .setCircle(false).setCorner(5).loadImage()
        }
        val productName = item.commodityName
        if (productName != null) {
            helper.getView<AppCompatTextView>(R.id.productName).text = productName
        }
        // Joins the specification name and each property selection with " / ". For example,
        // "Large" with the properties "Red" and "Hot" gives "Large / Red / Hot".
        var specName = ""
        item.specificationName?.apply {
            specName = "$specName$this"
        }
        item.propertyList?.forEach {
            if (!it.propertySelectionName.isNullOrEmpty()) {
                specName += " / "
            }
            specName += it.propertySelectionName
        }
        helper.getView<AppCompatTextView>(R.id.specName).text = specName
        val countTv = helper.getView<AppCompatTextView>(R.id.count)
        val addBtn = helper.getView<AppCompatImageView>(R.id.addProduct)
        val subBtn = helper.getView<AppCompatImageView>(R.id.subProduct)
        val limitCount = item.maxQuantity
        "${item.currentQuantity}".apply { countTv.text = this }
        with(helper.getView<CheckBox>(R.id.check)) {
            // The old listener is removed before isChecked is set, so restoring the state on a
            // recycled checkbox doesn't write into the item it was last bound to and doesn't fire
            // selectedListener.
            setOnCheckedChangeListener(null)
            isChecked = item.checked
            setOnCheckedChangeListener { _, isChecked ->
                item.checked = isChecked
                val isSelectedAll = this@FeedbackProductAdapter.isSelectedAll()
                selectedListener(this@FeedbackProductAdapter, if (isSelectedAll) "1" else "0" )
            }
        }
        addBtn.isEnabled = addEnable(item)
        // Update the count on every click, notify once the clicks settle
        addBtn.clicks().share().apply {
            // Both doOnNext and debounce listen to the one shared click stream. debounce closes
            // the buffer after 300 ms without a tap. For example, three quick taps starting from 1
            // show 2, 3 and 4 at once but produce only one callback.
            subscribeOn(Schedulers.single()).observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    item.currentQuantity += 1
                    "${item.currentQuantity}".apply { countTv.text = this }
                    subBtn.isEnabled = subEnable(item)
                    // Turns off the add button on the tap that reaches the max. For example, with
                    // a max of 3 and a count of 2, one tap shows 3 and disables add.
                    if (limitCount != null && item.currentQuantity == limitCount) {
                        LogUtils.d("already max number")
                        addBtn.isEnabled = false
                    }
                }
                .buffer(debounce(300, TimeUnit.MILLISECONDS))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    LogUtils.d("start request current:" + item.currentQuantity)
                    val isSelectedAll = this@FeedbackProductAdapter.isSelectedAll()
                    selectedListener(this@FeedbackProductAdapter, if (isSelectedAll) "1" else "0" )
                }
        }
        subBtn.isEnabled = subEnable(item)
        subBtn.clicks().share().apply {
            subscribeOn(Schedulers.single()).observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    item.currentQuantity -= 1
                    "${item.currentQuantity}".apply { countTv.text = this }
                    addBtn.isEnabled = addEnable(item)
                    if (item.currentQuantity == 1) {
                        LogUtils.d("already minimum number")
                        subBtn.isEnabled = false
                    }
                }
                .buffer(debounce(300, TimeUnit.MILLISECONDS))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    LogUtils.d("start request current:" + item.currentQuantity)
                    // Always sends "0". The lowered item is now below its max, and the add button
                    // keeps every count at or under its max, so the checked sum cannot reach the
                    // total.
                    selectedListener(this@FeedbackProductAdapter, "0")
                }
        }
    }

    // True when the checked quantities add up to the total max quantity of all items
    fun isSelectedAll(): Boolean {
        // For example, with maxes of 2 and 3 and both items checked at full count, 5 == 5 gives
        // true. If the first item is unchecked or lowered to 1, the result is false, because
        // unchecked items still add their max to the total.
        val selectedCount = data.filter { it.checked }.sumBy { it.currentQuantity }
        val minCount = data.sumBy { it.maxQuantity.obj2Int() }
        return selectedCount == minCount
    }

    /**
     * Returns one entry for each checked item, holding its id (or "" when the id is null) and its
     * current quantity. The list is empty when nothing is checked.
     */
    fun getCommodityInfos(): ArrayList<RefundableCommodityInfoModel> {
        val list = ArrayList<RefundableCommodityInfoModel>()
        data.filter { it.checked }.forEach {
            list.add(RefundableCommodityInfoModel(it.orderCommodityId ?: "", it.currentQuantity))
        }
        return list
    }

    fun addEnable(item: RefundableProductBean): Boolean {
        val limitCount = item.maxQuantity
        val currentCount = item.currentQuantity
        // Returns true when there is no max or the count differs from the max, so add stays
        // enabled below the limit.
        return limitCount == null || currentCount != limitCount.toInt()
    }

    fun subEnable(item: RefundableProductBean): Boolean {
        return item.currentQuantity != 1
    }

    fun setBusinessListener(businessListener: FeedbackAdapter.IBusinessListener?) {
        this.mListener = businessListener
    }
}
