package com.chaos.module_supper.web

import android.app.Activity
import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.module_common_business.model.CashBusinessBean

/**
 * Opens the cashier (CashActivity, "/lin/payActivity") for an order the H5 page hands over.
 */
object CashierUtils {

    /**
     * The kind of H5 order that opens the cashier; every kind opens the same cashier page.
     */
    enum class Resource {
        SUPER,
        SUPER_DYLY
    }

    /**
     * feature is the pay tool code the cashier preselects ("CashPayToolsCode"); with backMode the
     * pay result is passed back to the page as it is ("CashPayTransparent").
     */
    @JvmStatic
    @JvmOverloads
    fun open(
        business: CashBusinessBean,
        activity: Activity?,
        resource: Resource,
        feature: String? = null,
        backMode: Boolean = false
    ) {
        val postcard = ARouter.getInstance().build("/lin/payActivity")
            .withObject("CashBusiness", business)
            .withBoolean("CashPayTransparent", backMode)
        if (!feature.isNullOrEmpty()) {
            postcard.withString("CashPayToolsCode", feature)
        }
        if (activity != null) {
            postcard.navigation(activity)
        } else {
            postcard.navigation()
        }
    }
}
