/*
 * Holds a label with an optional text or drawable value. getItemType returns itemtype so that a
 * multi-type adapter can pick the row layout, and type is a separate field.
 */
package com.chaos.module_shop.main.adapter

import android.graphics.drawable.Drawable
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 键值对对象
 */
data class KeyValueBean(var keyName: String
                        ,var valueName: String?
                        , var valueImage: Drawable? = null
                        , var itemtype:Int = 0
                        , var type: Int = 0

) : MultiItemEntity {

    override fun getItemType(): Int = itemtype


}
