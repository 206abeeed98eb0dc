package com.chaos.module_shop.home.model

import java.io.Serializable

/**
 * description: 删除商品类
 */
data class DeleteItemBean(var itemDisplayNo: String? = "",
                          var deleteDelta: String? = "",
                          var businessType: String? = "") : Serializable {
}
