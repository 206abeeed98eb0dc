/*
 * Describes one section of a home page list that mixes several item types. The adapter reads
 * `homeType` through `getItemType` to choose how the item is shown. Each builder method sets one
 * `homeType` code and fills only the fields that section uses. It then returns `this`, so a call
 * like `HomeTopicMultiBean().HomeBannerBean(list)` builds an item in one expression. No builder
 * clears lists set by an earlier builder, so reusing one instance for a second section keeps the
 * old lists as well.
 */
package com.chaos.module_common_business.model

import com.chad.library.adapter.base.entity.MultiItemEntity

class HomeTopicMultiBean : MultiItemEntity {
    var homeType //类型
            : Int
    var mTitle //标题
            : String?
    var mLink //链接
            : String?

    var mID
            : String?

    var mThemeNo //主题No
            : String

    /**
     * Data for one section per item. Only the list that matches the builder used is filled; the
     * others stay null.
     */
    var mBanners: List<HomeBannerBean>? = null

    var mShortcut: List<HomeShortcutOptionBean>? = null
    var mActivity: List<HomeBannerBean>? = null
    var mBrands: List<ThemeItem.Brand>? = null
    var mStores: List<ThemeItem.Store>? = null
    var mProducts: List<ThemeItem.Product>? = null
    var mKingKongBeans: List<KingKongBean.KingKongDetail>? = null
    var mKingKongOneLineBeans: List<KingKongOneLineBean.KingKongDetail>? = null
    var mEatOnTimes: List<EatOnTimeResponse.Rel>? = null
    var mCarouselBanners: List<HomeCaruoselBannerBean>? = null

    /**
     * For example, after `HomeKingKongBeanOld(list, "t", true)` this returns 13, and with `false`
     * it returns 1.
     */
    override fun getItemType(): Int {
        return homeType
    }

    /**
     * 金刚区icon集合
     */
    fun HomeKingKongBeanOld(
        functionBeans: List<KingKongBean.KingKongDetail>?, title: String,
        singleLines: Boolean
    ): HomeTopicMultiBean {
        // The old King Kong section takes one of two codes: 13 for a single line and 1 otherwise.
        when (singleLines) {
            true -> {
                homeType = 13
            }
            else -> {
                homeType = 1
            }
        }
        mKingKongBeans = functionBeans
        mTitle = title
        return this
    }

    /**
     * 金刚区icon集合
     */
    fun HomeKingKongBean(functionBeans: List<KingKongBean.KingKongDetail>?): HomeTopicMultiBean {
        // Code 9 is separate from the old King Kong codes 1 and 13, so old and new layouts can use
        // different views.
        homeType = 9
        mKingKongBeans = functionBeans
        return this
    }

    /**
     * 金刚区一行icon集合
     */
    fun HomeKingKongOneLineBean(
        functionBeans: List<KingKongOneLineBean.KingKongDetail>?,
        title: String,
        kingKongNo:String
    ): HomeTopicMultiBean {
        homeType = 12
        mKingKongOneLineBeans = functionBeans
        mTitle = title
        // The King Kong number goes into `mThemeNo`, the same field the theme sections use for
        // their theme number.
        mThemeNo = kingKongNo
        return this
    }

    /**
     * 活动区
     */
    fun HomeActivityLightBean(
        functionBeans: List<HomeBannerBean>?,
        title: String
    ): HomeTopicMultiBean {
        homeType = 8
        mActivity = functionBeans
        mTitle = title
        return this
    }

    /**
     * 轮播区
     */
    fun HomeBannerBean(functionBeans: List<HomeBannerBean>?): HomeTopicMultiBean {
        // Code 0 equals the `init` default, so an instance that no builder has touched also
        // reports itself as a banner item.
        homeType = 0
        mBanners = functionBeans
        return this
    }

    /**
     * 快捷区
     */
    fun HomeShortcutBean(functionBeans: List<HomeShortcutOptionBean>?): HomeTopicMultiBean {
        homeType = 7
        mShortcut = functionBeans
        return this
    }

    /**
     * 品牌分类区域
     */
    fun HomeThemeBrandBean(
        themeNo: String,
        link: String,
        title: String,
        functionBeans: List<ThemeItem.Brand>?
    ): HomeTopicMultiBean {
        // Brand (2), store (3) and product (4) sections all fill `mThemeNo`, `mTitle` and `mLink`,
        // and each fills its own list.
        mThemeNo = themeNo
        homeType = 2
        mTitle = title
        mLink = link
        mBrands = functionBeans
        return this
    }

    /**
     * 门店分类区域
     */
    fun HomeThemeStorerBean(
        themeNo: String,
        link: String,
        title: String,
        functionBeans: List<ThemeItem.Store>?
    ): HomeTopicMultiBean {
        mThemeNo = themeNo
        homeType = 3
        mTitle = title
        mLink = link
        mStores = functionBeans
        return this
    }

    /**
     * 产品区域
     */
    fun HomeThemeProductrBean(
        themeNo: String,
        link: String,
        title: String,
        functionBeans: List<ThemeItem.Product>?
    ): HomeTopicMultiBean {
        mThemeNo = themeNo
        homeType = 4
        mTitle = title
        mLink = link
        mProducts = functionBeans
        return this
    }

    /**
     * 按时就餐
     */
    fun HomeEatOnTimeBeanOld(
        id: String,
        title: String,
        functionBeans: List<EatOnTimeResponse.Rel>?
    ): HomeTopicMultiBean {
        // The same id is written to both `mThemeNo` and `mID`.
        mThemeNo = id
        mID = id
        homeType = 5
        mTitle = title
        mEatOnTimes = functionBeans
        return this
    }

    /**
     * 按时就餐
     */
    fun HomeEatOnTimeBean(
        id: String,
        title: String,
        functionBeans: List<EatOnTimeResponse.Rel>?
    ): HomeTopicMultiBean {
        mThemeNo = id
        mID = id
        // Code 10 is the newer eat-on-time layout; code 5 is the old one.
        homeType = 10
        mTitle = title
        mEatOnTimes = functionBeans
        return this
    }

    /**
     * 轮播推荐
     */
    fun HomeCarouselBannerBeanOld(functionBeans: List<HomeCaruoselBannerBean>?): HomeTopicMultiBean {
        homeType = 6
        mCarouselBanners = functionBeans
        return this
    }

    /**
     * 轮播推荐
     */
    fun HomeCarouselBannerBean(functionBeans: List<HomeCaruoselBannerBean>?): HomeTopicMultiBean {
        // Code 11 is the newer carousel layout; code 6 is the old one.
        homeType = 11
        mCarouselBanners = functionBeans
        return this
    }

    /**
     * Runs after the property initializers and gives the properties that have no initializer their
     * starting values: `homeType` 0 and empty strings.
     */
    init {
        homeType = 0
        mTitle = ""
        mLink = ""
        mID = ""
        mThemeNo = ""
    }
}
