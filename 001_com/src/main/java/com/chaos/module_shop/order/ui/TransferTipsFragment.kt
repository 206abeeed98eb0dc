/*
 * Shows a list of guide images. initData requests the advertisement list for advId, and the
 * observer either shows the empty view or hands the entries to TipsAdapter, which loads each
 * entry's path into an image view. The adapter exists from construction, so initView only has to
 * attach it with a vertical layout manager.
 */
package com.chaos.module_shop.order.ui

import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import chaos.glidehelper.GlideAdvancedHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.module_shop.R
import com.chaos.module_shop.common.view.CustomEmptyStatus
import com.chaos.module_shop.databinding.TransferTipsFragmentBinding
import com.chaos.module_shop.main.model.AdvBean
import com.chaos.module_shop.main.model.AdvResponse
import com.chaos.module_shop.order.viewmodel.OrderFragmentViewModel
import com.kingja.loadsir.callback.Callback

class TransferTipsFragment : BaseMvvmFragment<TransferTipsFragmentBinding, OrderFragmentViewModel>() {
    override fun initViewObservable() {
        // Clears any loading status first. A null response leaves the list unchanged, and a null
        // or empty list shows the no-data empty view instead.
        mViewModel.advListResponse?.observe(this, Observer {
            clearStatus()
            val advResponse = it.data as AdvResponse?
            advResponse?.run {
                if (advList.isNullOrEmpty()) {
                    showEmptyView(getString(R.string.empty_view_no_data))
                } else {
                    tipsAdapter.setNewData(advList)
                }
            }
        })
    }

    override fun onBindLayout(): Int {
        return R.layout.transfer_tips_fragment
    }

    override fun initView() {
        setTitle(getString(R.string.how_transfer_to_quanera))
        mBinding?.recyclerView?.adapter = tipsAdapter
        mBinding?.recyclerView?.layoutManager = LinearLayoutManager(context)
    }

    val advId = "50004"
    var tipsAdapter: TipsAdapter = TipsAdapter()
    override fun initData() {
        mViewModel.getAdvList(advId)
    }

    override fun getEmptyStatus(): Callback {
        return CustomEmptyStatus()
    }

    /**
     * Each row only loads the item's path into iv_guide; a null item passes a null URL to the
     * loader.
     */
    inner class TipsAdapter(layoutId: Int = R.layout.item_help_detail_guide_list) : BaseQuickAdapter<AdvBean, BaseViewHolder>(layoutId) {
        override fun convert(helper: BaseViewHolder, item: AdvBean?) {
            GlideAdvancedHelper.getInstance(mContext, helper.getView<View>(R.id.iv_guide) as ImageView?)
                .setUrl(item?.path)
                .loadImage()
        }
    }

}
