/*
 * Copies the route arguments into a SecondaryRecommendFragment. It looks up the router's
 * SerializationService, then reads the category and title strings from the fragment's arguments
 * into its fields.
 */
package com.chaos.module_groupon.home.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `SecondaryRecommendFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The target must be a SecondaryRecommendFragment, because the cast throws for any other
        // type.
        val substitute = target as SecondaryRecommendFragment
        // The link's category and title; a missing one keeps the page's default.
        substitute.mCategory = substitute.arguments!!.getString("category", substitute.mCategory)
        substitute.mTitle = substitute.arguments!!.getString("title", substitute.mTitle)
    }
}
