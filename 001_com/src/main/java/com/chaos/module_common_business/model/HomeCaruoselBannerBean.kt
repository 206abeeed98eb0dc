package com.chaos.module_common_business.model

import com.chaos.module_groupon.merchant.model.StatusBean

/**
 * 首页轮播图
 */
data class HomeCaruoselBannerBean(var id: String?, var images: String?, var newImages: String?, var link: String?, var linkType: StatusBean?)
