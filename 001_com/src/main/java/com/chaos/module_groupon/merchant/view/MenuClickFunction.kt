/*
 * Opens a popup of the merchant's products when the menu button on the product detail page is
 * clicked. The popup is anchored at the menu icon, and each row shows the name returned by
 * getName. A row is marked selected when its adapter position equals the pager page at click time.
 * Choosing a row moves the fragment's view pager to that position, so the product list order and
 * the page order must match.
 */
package com.chaos.module_groupon.merchant.view

import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_groupon.R
import com.chaos.module_groupon.common.utils.getName
import com.chaos.module_groupon.common.view.GroupProductPopView
import com.chaos.module_groupon.merchant.model.GroupProductBean
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnSelectListener
import io.reactivex.functions.Consumer

/**
 * Menu button of the product detail page: drops down the store's product list under the title
 * bar; picking a product shows its page.
 */
class MenuClickFunction(private val fragment: GroupProductDetailFragment) : Consumer<Unit> {

    /**
     * Nothing opens when the fragment is detached or the merchant's product list is null or empty.
     */
    override fun accept(t: Unit) {
        val context = fragment.context ?: return
        val products: List<GroupProductBean> = fragment.mMerchantInfo.productList ?: return
        if (products.isEmpty()) return
        // The page is read once, before the popup opens. With the pager on page 2, only row 2 is
        // highlighted, even if the pager moves while the popup is open.
        val current = fragment.mBinding?.viewpager?.currentItem ?: 0
        XPopup.Builder(context)
            .atView(fragment.mBinding?.menuIv)
            .asCustom(
                GroupProductPopView(
                    context,
                    products,
                    object : GroupProductPopView.Converter<GroupProductBean> {
                        override fun adapterConvert(helper: BaseViewHolder?, item: Any?) {
                            val product = item as? GroupProductBean ?: return
                            helper?.setText(R.id.list_name, getName(context, product.name))
                            // Marking the other rows as not selected matters because recycled row
                            // views keep their last selected state.
                            helper?.getView<android.widget.TextView>(R.id.list_name)?.isSelected =
                                helper?.adapterPosition == current
                        }
                    },
                    OnSelectListener { position, _ ->
                        fragment.mBinding?.viewpager?.currentItem = position
                    }
                )
            )
            .show()
    }
}
