/*
 * Copies the "data" argument into GroupArticleDetailFragment.mArticleInfo: inject looks up the
 * serialization service, then assigns the value only when it is non-null, leaving the lateinit
 * field unset otherwise.
 */
package com.chaos.module_groupon.home.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.module_groupon.home.model.ArticleListInfoBean

class `GroupArticleDetailFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        // The target must be this fragment with arguments set, or the cast or the !! throws.
        val fragment = target as GroupArticleDetailFragment
        (fragment.arguments!!.getSerializable("data") as ArticleListInfoBean?)?.let {
            fragment.mArticleInfo = it
        }
    }
}
