package com.chaos.module_supper.order.ui

import androidx.lifecycle.ViewModelProvider
import com.chaos.lib_common.BaseApplication
import com.chaos.module_supper.order.viewmodel.OrderViewModel

/**
 * The order list as a page of its own (route "/sp/order_list", opened from links and pushes): the
 * same status tabs as the orders tab, with a back button.
 */
class SpOrderListFragment : SpOrderCommonFragment() {

    override fun showBack(): Boolean = true

    /** The view model type is fixed here, since this class does not name it as a type argument. */
    override fun createViewModel(): OrderViewModel {
        return ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(BaseApplication.getApplication()))
            .get(OrderViewModel::class.java)
    }
}
