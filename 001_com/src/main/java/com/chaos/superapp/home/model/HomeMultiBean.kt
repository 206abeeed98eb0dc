/*
 * Represents one row of a multi-type home list adapter, where the row's view type is the homeType
 * field returned by getItemType. Each builder-style method sets homeType and the payload for that
 * kind of row, then returns the same instance so calls can chain after construction. Payload
 * fields declared lateinit hold a value only after their builder runs, and reading one earlier
 * throws UninitializedPropertyAccessException. Store rows choose their layout from a remote flag
 * and the language, and getHomeStoreBean picks the stored bean by storeType.
 */
package com.chaos.superapp.home.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.module_common_business.model.AdContentBean
import com.chaos.module_common_business.model.HomeBannerBean
import com.chaos.module_common_business.model.HomeBean
import com.chaos.module_common_business.model.StoreCommonModel
import com.chaos.module_common_business.model.StoreTypeEnum
import com.chaos.module_common_business.model.ThemeItem
import com.chaos.superapp.zcommon.util.FirebaseUtil

class HomeMultiBean : MultiItemEntity {
    companion object {
        /**
         * These values are the adapter view types, and each builder assigns one of them to
         * homeType.
         */
        const val TYPE_FUNCTION_OTHER = 0
        const val TYPE_FUNCTION_BOTH = 1
        const val TYPE_WRAP_CONTENT = 2
        const val TYPE_EMPTY = 3
        const val TYPE_ERROR = 4
        const val TYPE_BANNER = 5
        const val TYPE_THEME_BRAND = 6
        const val TYPE_THEME_STORE = 7
        const val TYPE_THEME_PRODUCT = 8
        const val TYPE_FUNCTION_NEW_HOME = 9
        const val TYPE_FUNCTION_MERGE = 10
        const val TYPE_FUNCTION_NEW_HOME_MERGE = 11
        const val TYPE_RECOMMEND_BANNERPRODUCT = 15
        const val TYPE_RECOMMEND_ALL = 16
    }

    lateinit var mAdvBean: AdContentBean
    lateinit var mhomeBannerList: ArrayList<HomeBannerBean>
    lateinit var mHomeBannerBean: HomeBannerBean
    /**
     * Only HomeItem sets mHomeBean and only HomeOtherItem sets mHomeOtherBean.
     */
    private lateinit var mHomeBean: HomeBean
    private lateinit var mHomeOtherBean: HomeBean
    var homeType = 0
    var refresh: Boolean = false
    lateinit var mError: String
    var mTitle: String? = ""
    var mLink: String? = ""
    var mThemeNo: String = ""
    var mBrands: MutableList<ThemeItem.Brand>? = null
    var mProducts: MutableList<ThemeItem.Product>? = null
    var mStores: MutableList<ThemeItem.Store>? = null
    /**
     * With the new home page on, Chinese gives 11 and any other language gives 9. With it off, a
     * remote value of "on" or Chinese gives 10, and anything else gives 0. For example, "off" with
     * isZh false yields TYPE_FUNCTION_OTHER.
     */
    fun getHomeStoreType(isZh: Boolean): Int {
        val newHomePage = FirebaseUtil.newHomePage()
        if (newHomePage) {
            return if (isZh) TYPE_FUNCTION_NEW_HOME_MERGE else TYPE_FUNCTION_NEW_HOME
        } else {
            val smallStore =
                FirebaseHelper.getInstance().getValue("user_storeList_useSmall").asString()
            return if (smallStore == "on" || isZh) {
                TYPE_FUNCTION_MERGE
            } else {
                TYPE_FUNCTION_OTHER
            }
        }
    }


    /**
     * Returns mHomeOtherBean when storeType equals StoreTypeEnum.OTHER.type, else mHomeBean. The
     * selected field must already be set, so the type passed to HomeItem or HomeOtherItem has to
     * agree with the builder used.
     */
    fun getHomeStoreBean(): StoreCommonModel {
        return if (storeType == StoreTypeEnum.OTHER.type) mHomeOtherBean else mHomeBean
    }

    var wrapContentHeight = 0

    /**
     * Defaults to the nearby type until HomeItem or HomeOtherItem overwrites it.
     */
    var storeType = StoreTypeEnum.NEARBY.type
    var otherStoreType = ""

    fun HomeItem(
        homeBean: HomeBean,
        isZh: Boolean,
        type: Int,
        otherType: String = ""
    ): HomeMultiBean {
        this.homeType = getHomeStoreType(isZh)
        this.mHomeBean = homeBean
        this.storeType = type
        this.otherStoreType = otherType
        return this
    }

    fun HomeOtherItem(
        homeBean: HomeBean,
        isZh: Boolean,
        type: Int,
        otherType: String = ""
    ): HomeMultiBean {
        this.homeType = getHomeStoreType(isZh)
        this.mHomeOtherBean = homeBean
        this.storeType = type
        this.otherStoreType = otherType
        return this
    }

    fun HomeAdItem(homeAdBean: AdContentBean): HomeMultiBean {
        this.homeType = TYPE_FUNCTION_BOTH
        this.mAdvBean = homeAdBean
        return this
    }

    fun HomeBannerItem(homeAdBean: ArrayList<HomeBannerBean>): HomeMultiBean {
        this.homeType = TYPE_BANNER
        this.mhomeBannerList = homeAdBean
        return this
    }

    fun EmptyItem(): HomeMultiBean {
        return this.also { this.homeType = TYPE_EMPTY }
    }

    fun ErrorItem(error: String): HomeMultiBean {
        // The also block sets the type first, then the returned instance receives the error text.
        this.also { this.homeType = TYPE_ERROR }.mError = error
        return this
    }

    fun WrapContentItem(differ: Int): HomeMultiBean {
        // Stores differ as wrapContentHeight for a wrap-content row.
        return this.also { this.homeType = TYPE_WRAP_CONTENT }.also { this.wrapContentHeight = differ }
    }

    /**
     * The theme builders set the number, title and link and fill only their own list, so lists set
     * by earlier calls on the same instance stay.
     */
    fun HomeThemeBrandBean(
        themeNo: String,
        link: String,
        title: String,
        functionBeans: MutableList<ThemeItem.Brand>?
    ): HomeMultiBean {
        this.mThemeNo = themeNo
        this.homeType = TYPE_THEME_BRAND
        this.mTitle = title
        this.mLink = link
        this.mBrands = functionBeans
        return this
    }

    fun HomeThemeStoreBean(
        themeNo: String,
        link: String,
        title: String,
        functionBeans: MutableList<ThemeItem.Store>?
    ): HomeMultiBean {
        this.mThemeNo = themeNo
        this.homeType = TYPE_THEME_STORE
        this.mTitle = title
        this.mLink = link
        this.mStores = functionBeans
        return this
    }

    fun HomeThemeProductBean(
        themeNo: String,
        link: String,
        title: String,
        functionBeans: MutableList<ThemeItem.Product>?
    ): HomeMultiBean {
        this.mThemeNo = themeNo
        this.homeType = TYPE_THEME_PRODUCT
        this.mTitle = title
        this.mLink = link
        this.mProducts = functionBeans
        return this
    }

    /**
     * With stores and products both null or empty the type is 15, otherwise 16. For example, one
     * store and no products gives TYPE_RECOMMEND_ALL.
     */
    fun homeBannerBean(homeAdBean: HomeBannerBean): HomeMultiBean {
        if (homeAdBean.stores.isNullOrEmpty() && homeAdBean.products.isNullOrEmpty()) {
            this.homeType = TYPE_RECOMMEND_BANNERPRODUCT
        } else {
            this.homeType = TYPE_RECOMMEND_ALL
        }
        this.mHomeBannerBean = homeAdBean
        return this
    }


    /**
     * The adapter reads this value to choose the row layout.
     */
    override fun getItemType(): Int = this.homeType
}
