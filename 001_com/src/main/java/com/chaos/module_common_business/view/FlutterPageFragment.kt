/*
 * Holds a page container: it takes a route URL from its navigation arguments, adjusts its root
 * view at setup and clears that root's padding on each later visibility. It also builds refund
 * detail URLs for order numbers.
 */
package com.chaos.module_common_business.view

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.chaos.lib_common.mvvm.view.BaseFragment
import com.chaos.module_common_business.R
import com.chaos.module_common_business.databinding.FlutterPageFragmentBinding

/**
 * @description: 页面容器
 */
class FlutterPageFragment: BaseFragment<FlutterPageFragmentBinding>() {
    @JvmField
    @Autowired(name = "routeurl")
    var mRouteUrl: String? = null

    override fun onBindLayout(): Int = R.layout.flutter_page_fragment
    override fun initData() {}
    override fun initView() {
        mBinding?.clAll?.apply {
            adapterTopView(this)
        }
    }
    override fun enableSimplebar(): Boolean = false


    override fun onSupportVisible() {
        super.onSupportVisible()
        // The counter is still 0 on the first call and is only raised afterwards, so the padding
        // clears from the second visibility on.
        if (onSupportVisible > 0) {
            mBinding?.run {
                // 再次可见时清除顶部内边距
                clAll.setPadding(0,0,0,0)
            }
        }
        onSupportVisible++
    }
    var onSupportVisible: Int = 0

    companion object {
        fun refundCommonDetailPageUrl(orderNo:String) : String{
            // The order number goes into the query string as given.
            return "SuperApp://SuperApp/refundDetail?aggregateOrderNo=${orderNo}"
        }
    }

}
