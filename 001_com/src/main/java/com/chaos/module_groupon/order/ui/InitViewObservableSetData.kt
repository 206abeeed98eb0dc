/*
 * Stores the SDK order response on the fragment and refills the order info list from the current
 * order detail.
 */
package com.chaos.module_groupon.order.ui

import androidx.recyclerview.widget.LinearLayoutManager
import com.chaos.module_common_business.model.SdkOrderBeanV2
import com.chaos.net_utils.net.BaseResponse

internal class InitViewObservableSetData(
    private val fragment: GroupOrderDetailFragment
) : (BaseResponse<SdkOrderBeanV2>) -> Unit {

    override fun invoke(data: BaseResponse<SdkOrderBeanV2>) {
        fragment.mSdkOrderBeanV2 = data.data
        // Without an order detail, only the SDK order is stored and the list is left unchanged.
        fragment.mGroupOrderDetailBean?.let { item ->
            fragment.mBinding?.orderInfoRecycler?.let { binding ->
                binding.layoutManager = LinearLayoutManager(fragment.mActivity)
                binding.adapter = fragment.itemAdapter
            }
            // The list data is rebuilt from the order detail, even when the binding is null.
            fragment.itemAdapter.setNewData(fragment.composeItemDatas(item))
        }
    }
}
