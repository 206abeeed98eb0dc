/*
 * Copies the search_picture_url and search_picture_url_origin string arguments into the fragment's
 * matching fields, keeping each field's current value when its key is absent. inject needs a
 * SearchSimpleProductFragment with non-null arguments; otherwise the cast or the !! throws.
 */
package com.chaos.module_shop.search

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `SearchSimpleProductFragment$$ARouter$$Autowired` : ISyringe{
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        val substitute = target as SearchSimpleProductFragment

        // Field
        substitute.searchPictureUrl = substitute.arguments!!.getString("search_picture_url", substitute.searchPictureUrl)

        // Field
        substitute.searchPictureUrlOrigin = substitute.arguments!!.getString("search_picture_url_origin", substitute.searchPictureUrlOrigin)
    }


}
