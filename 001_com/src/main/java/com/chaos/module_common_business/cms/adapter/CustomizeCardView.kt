/*
 * Base class for card types supplied from outside the CMS module. Subclasses override the
 * identifier, layout, rendering and post parameters; by default these return an empty string, 0
 * and null.
 */
package com.chaos.module_common_business.cms.adapter

import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_common_business.cms.model.CMSCardBean

//外部自定义CMS的卡片类型实现
open class CustomizeCardView {

    //自定义卡片类型
    open fun cardViewIdentify(): String {
        return ""
    }

    //自定义layout
    open fun cardViewItemTypeLayout(): Int {
        return 0
    }

    //itemType唯一的id
    var itemType = 0

    //卡片渲染
    open fun convert(helper: BaseViewHolder, item: CMSCardBean?) {
    }

    var mOnClickCallBack: CMSCardViewAdapter.OnClickCallBack? = null

    //自定义Post接口
    open fun postParams(): Map<String, Any>? {
        return null
    }

}
