package com.chaos.module_shop.home.model

import java.io.Serializable

/**
 * description: 删除复合类型数据
 */
data class DeleteItemBeanList(var deleteItems: ArrayList<DeleteItemBean> = ArrayList()) :
    Serializable {
}
