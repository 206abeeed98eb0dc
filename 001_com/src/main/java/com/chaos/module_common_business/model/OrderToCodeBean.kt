/*
 * Mutable holder of an image path, store name, product code and status, using the groupon merchant
 * model types.
 */
package com.chaos.module_common_business.model

import com.chaos.module_groupon.merchant.model.StatusBean
import com.chaos.module_groupon.merchant.model.StoreName

data class OrderToCodeBean(
    var imagePath: String?, var name: StoreName?, var productCode: String?, var type: StatusBean?
)
