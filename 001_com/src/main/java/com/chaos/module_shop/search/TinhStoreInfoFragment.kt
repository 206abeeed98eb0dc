/*
 * Displays one store's logo, name, phone and address from the ShopDetail injected as an argument.
 * This happens once, when initView runs. The fragment fetches no data and observes nothing. It
 * uses StoreListViewModel through the shared factory and supplies its own empty and skeleton
 * loading views.
 */
package com.chaos.module_shop.search

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import chaos.glidehelper.GlideAdvancedHelper
import com.chaos.lib_common.BaseApplication
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.module_shop.R
import com.chaos.module_shop.common.net.ViewModelFactory
import com.chaos.module_shop.common.view.CustomEmptyStatus
import com.chaos.module_shop.common.view.StoreListSkeleton
import com.chaos.module_shop.databinding.ShopFragmentStoreInfoBinding
import com.chaos.module_shop.home.model.ShopDetail
import com.chaos.module_shop.home.viewmodel.StoreListViewModel
import com.kingja.loadsir.callback.Callback

class TinhStoreInfoFragment : BaseMvvmFragment<ShopFragmentStoreInfoBinding, StoreListViewModel>() {

    /**
     * Replaced during argument injection. If injection never runs, this empty default is what gets
     * displayed.
     */
    @JvmField
    var mStoreDetail: ShopDetail = ShopDetail()

    override fun onBindViewModelFactory(): ViewModelProvider.Factory {
        // The factory is a shared instance built on the application. The !! throws if it returns
        // null.
        return ViewModelFactory.getInstance(BaseApplication.getApplication())!!
    }

    override fun onBindViewModel(): Class<StoreListViewModel>? {
        return StoreListViewModel::class.java
    }

    override fun enableSwipeBack() = false

    override fun onBindLayout(): Int {
        return R.layout.shop_fragment_store_info
    }

    companion object {
        /**
         * Stores the id under "category_id". The detail that initView displays comes from
         * "detail_shop_info", which this builder does not set.
         */
        fun newInstance(category: String): TinhStoreInfoFragment {
            val fragment = TinhStoreInfoFragment()
            val args = Bundle()
            args.putString("category_id", category)
            fragment.arguments = args
            return fragment
        }
    }

    private fun updateInfo(shopDetail: ShopDetail?) {
        // A null detail leaves every view untouched.
        if (shopDetail == null) return
        // With no binding, nothing is drawn, title included.
        mBinding?.let {
            // The round default image is used both while loading and on failure, and the logo is
            // drawn with a corner radius of 5.
            GlideAdvancedHelper
                    .getInstance(context, it.logo)
                    .setError(R.mipmap.store_default_round)
                    .setPlaceholder(R.mipmap.store_default_round)
                    .setUrl(shopDetail.logo)
                    .setCorner(5)
                    .loadImage()
            // The store name goes to the fragment's title bar, not to a view in this layout.
            setTitle(shopDetail.name)
            it.phone.text = shopDetail.phone
            it.address.text = shopDetail.address
        }
    }

    override fun initViewObservable() {
    }

    override fun initData() {

    }

    override fun initView() {
        updateInfo(mStoreDetail)
    }

    override fun getEmptyStatus(): Callback {
        return CustomEmptyStatus()
    }

    override fun getInitStatus(): Callback? {
        return StoreListSkeleton()
    }
}
