/*
 * Lists a merchant's coupon and group-buy products as inflated rows, with an expand arrow when
 * there are more than two. `setData` clears both containers and toggles a caller-supplied
 * placeholder. It fills the always-visible container with up to two rows. The remaining rows are
 * built lazily into the second container on the first expand, and `expand` tracks which state the
 * arrow shows.
 */
package com.chaos.module_groupon.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.chaos.module_groupon.R
import com.chaos.module_groupon.common.utils.getName
import com.chaos.module_groupon.databinding.ItemGroupCouponProdctListViewBinding
import com.chaos.module_groupon.databinding.ItemGroupMerchantCouponInfoBinding
import com.chaos.module_groupon.merchant.model.RecommendDataBean.Product

/**
 * 代金券/团购列表信息展示控件
 */
class GroupCouponProductListView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet) : FrameLayout(context, attributeSet) {
    /**
     * The binding is inflated without a parent and attached in `init`, so the layout root's params
     * come from `addView`.
     */
    val binding: ItemGroupCouponProdctListViewBinding = ItemGroupCouponProdctListViewBinding.inflate(LayoutInflater.from(context), null, false)
    private var expand = false

    init {
        addView(binding.root)
    }

    /**
     * `placeHolder` is shown first and hidden only once at least one non-null product exists. With
     * `null`, an empty list or `[null]`, it stays visible and both containers stay empty.
     */
    fun setData(datas: ArrayList<Product?>?, placeHolder: View) {
        binding.llContentOther.removeAllViews()
        binding.llContentShow.removeAllViews()
        placeHolder.visibility = View.VISIBLE
        if (datas == null || datas.filterNotNull().isEmpty()) {
            return
        } else {
            placeHolder.visibility = View.GONE
        }
        // The threshold counts non-null products. For example, with 5 products the arrow shows and
        // taps on the arrow or on either container toggle the extra rows.
        if (datas.filterNotNull().size > 2) {
            binding.ivExpand.visibility = View.VISIBLE
            binding.ivExpand.setOnClickListener { expandOrCloseChild(datas) }
            binding.llContentShow.setOnClickListener { expandOrCloseChild(datas) }
            binding.llContentOther.setOnClickListener { expandOrCloseChild(datas) }
        } else {
            binding.ivExpand.visibility = View.INVISIBLE
            binding.ivExpand.setOnClickListener(null)
            binding.llContentShow.setOnClickListener(null)
            binding.llContentOther.setOnClickListener(null)
            // setOnClickListener(null) still leaves a view clickable, which would swallow the
            // row's tap.
            binding.llContentShow.isClickable = false
            binding.llContentOther.isClickable = false
        }
        // With more than two products, only the first two entries go into `llContentShow`. For
        // example, 5 products give 2 rows here and 3 more on expand.
        addItemChild(if (datas.filterNotNull().size > 2) datas.take(2) else datas, binding.llContentShow)
    }

    private fun addItemChild(list: List<Product?>, parentView: LinearLayout) {
        for (i in list.indices) {
            val childBinding = ItemGroupMerchantCouponInfoBinding.inflate(LayoutInflater.from(context), null, false)
            val item = list[i]
            // The code GP002 selects the coupon section and fills `couponDes`. GP001 selects the
            // product section and fills `groupDes`. Any other code leaves both sections as the
            // layout defines them.
            if (item?.productType?.code == "GP002") {
                childBinding.clMerchantCouponInfo.visibility = View.VISIBLE
                childBinding.clMerchantProductInfo.visibility = View.GONE
                childBinding.couponDes.text = getName(context, item.name)
            } else if (item?.productType?.code == "GP001") {
                childBinding.clMerchantCouponInfo.visibility = View.GONE
                childBinding.clMerchantProductInfo.visibility = View.VISIBLE
                childBinding.groupDes.text = getName(context, item.name)
            }
            parentView.addView(childBinding.root)
        }
    }

    /**
     * `expand` flips on every call, and the arrow icon is switched to match the new state.
     */
    private fun expandOrCloseChild(datas: ArrayList<Product?>) {
        if (expand) {
            //折叠
            expand = false
            binding.ivExpand.setImageResource(R.mipmap.ic_group_down)
            binding.llContentOther.visibility = View.GONE
        } else {
            //展开
            expand = true
            binding.ivExpand.setImageResource(R.mipmap.ic_group_up)
            // Rows are inflated only when the container is empty. This happens on the first expand
            // after each `setData`, which clears it; later expands just show the existing rows
            // again.
            if (binding.llContentOther.childCount == 0) {
                // This takes everything after the first two entries. For example, `size` 5 gives
                // `takeLast(3)`, which is entries 2 through 4.
                val list = datas.takeLast(datas.size - 2)
                addItemChild(list, binding.llContentOther)
                binding.llContentOther.visibility = View.VISIBLE
            } else {
                binding.llContentOther.visibility = View.VISIBLE
            }
        }
    }
}
