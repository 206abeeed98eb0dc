/*
 * Serves as one row of a multi-type list: productBean marks it type 0 with a product, and
 * deleteBean marks it type 1.
 */
package com.chaos.superapp.home.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chaos.lib_common.bean.CartProductBean
import java.io.Serializable

class TempSellMultiBean : MultiItemEntity,Serializable {
    var type = 0
    /**
     * Set only by productBean; reading it before that throws.
     */
    lateinit var mProductBean: CartProductBean

    override fun getItemType(): Int {
        return type
    }
    fun productBean(bean: CartProductBean): TempSellMultiBean{
        type= 0
        mProductBean = bean
        return this
    }
    fun deleteBean(): TempSellMultiBean{
        type= 1
        return this
    }

}
