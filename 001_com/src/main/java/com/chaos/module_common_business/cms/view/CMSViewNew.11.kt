package com.chaos.module_common_business.cms.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.module_common_business.R
import com.chaos.module_common_business.cms.adapter.CMSCardViewDiscoverListAdapter
import com.chaos.module_common_business.cms.model.CMSBean
import com.chaos.module_common_business.cms.model.CMSPluginsBean
import com.chaos.module_common_business.cms.model.DiscoverBean
import com.chaos.module_common_business.view.WMStoreFilterView
import com.chaos.net_utils.net.BaseResponse
import com.google.android.material.appbar.AppBarLayout

class CMSViewNew @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CMSViewBase(context,
    attrs,
    defStyleAttr) {
    companion object {
        /**
         * Only type "12" is stamped onto each bean; other types and a null list change nothing.
         */
        fun  checkDiscoverListDelivery(type:String?, data:List<DiscoverBean>?) {
            if (type == "12") data?.forEach { bean->bean.pageTemplateType = type }
        }

    }
    private var app_bar_layout:AppBarLayout? = null
    private var cl_second_title:ConstraintLayout? = null
    private var loading_fail_tv:TextView? = null
    private var loading_layout:ConstraintLayout? = null
    private var mCMSCardViewDiscoverListAdapter:CMSCardViewDiscoverListAdapter? = null
    private var mListLayout:View? = null
    private var mPageNum = 0
    private var mResponse:BaseResponse<CMSBean>? = null
    private var mWaterFallMapMore:Map<String,Any>? = null
    private var wm_store_filter_view:WMStoreFilterView? = null
    private var wm_store_filter_view_is_show = false
    private var mStoreLogoShowType:String = ""
    private var mWaterFallCategoryType:String = ""
    private var mSecondTitleParam:Map<String,Any>? = null

    private fun showSecondTitle(isShow: Boolean?) {
        cl_second_title?.visibility = if (isShow == true) View.VISIBLE else View.GONE
        // The filter listener is registered only the first time the title is shown; the flag keeps
        // later calls from calling onPrepare again.
        if (isShow == true && !wm_store_filter_view_is_show) {
            wm_store_filter_view_is_show = true
            wm_store_filter_view?.apply {
                onPrepare(object : WMStoreFilterView.StoreFilterListener {
                    // Collapses the app bar without animation before the caller's action runs, so
                    // the list starts from the top.
                    override fun onScrollToStart(method:()-> Unit) {
                        expandedWaterfallList("onScrollToStart")
                        method.invoke()
                    }

                    // The filter reports nullable values, so they are copied into a non-null map
                    // before being kept as the current second-title parameters.
                    override fun onParams(params: MutableMap<String, Any?>) {
                        val map = mutableMapOf<String, Any>()
                        for ((key, value) in params) {
                            map[key] = value as Any
                        }
                        mSecondTitleParam = map
                        secondTitleSelect(mSecondTitleParam)
                    }
                })
            }
        }
    }

    private fun expandedWaterfallList(tag:String) {
        app_bar_layout?.setExpanded(false, false)
    }

    /**
     * A new filter restarts paging: page number goes back to 0 and the adapter is emptied before
     * loadMore runs.
     */
    private fun secondTitleSelect(mapMore:Map<String,Any>?) {
        mWaterFallMapMore = mapMore
        showLoading()
        mPageNum = 0
        mCMSCardViewDiscoverListAdapter?.setNewData(ArrayList())
        loadMore()
    }


    /**
     * Only fills the type while it is still empty, taking the first discover category's
     * associatedValue; an empty or null category list leaves it unchanged.
     */
    private fun initWaterFallCategoryType() {
        if (mWaterFallCategoryType.isEmpty()) {
            mResponse?.data?.dataDiscoverCategory?.let {
                if (it.size > 0) {
                    it[0].associatedValue?.let { c->
                        mWaterFallCategoryType = c
                    }
                }
            }
        }
    }

    private fun initDiscoverBeanType(list:List<DiscoverBean>? = null) {
        list?.forEach { discoverBean->discoverBean.storeLogoShowType = mStoreLogoShowType }
    }

    /**
     * The text is only set when showing, so hiding keeps the last message.
     */
    private fun showLoading(isShow:Boolean = true, loadingStrResId:Int = R.string.loading) {
        loading_layout?.visibility = if (isShow) View.VISIBLE else View.GONE
        if (isShow) loading_fail_tv?.text =  context.resources.getString(loadingStrResId)
    }

    /**
     * Returns true only when the page template names neither "categoryDataSource" nor
     * "waterfallDataSource" and the cards carry no usable data; any exception counts as not empty.
     */
    private fun checkCMSCardISEmptyOrAllDate(response:BaseResponse<CMSBean>?) :Boolean {
        try {
            //等于true，代表未包含
            var plugIsEmpty = true
            var plugIsEmptyOrAllPlaceHolder = true
            response?.data?.pageTemplate?.let {str ->
                plugIsEmpty = !str.contains("categoryDataSource")
                plugIsEmptyOrAllPlaceHolder = !str.contains("waterfallDataSource")
            } ?: run {
                plugIsEmptyOrAllPlaceHolder = true
                plugIsEmpty = true
            }
            // A null card list counts as empty.
            var isEmpty = response?.data?.cards?.isEmpty() ?: true
            var dataSourceSum = 0
            response?.data?.cards?.forEach {
                if (it.cardContent?.contains("dataSource") == true) dataSourceSum ++
            }
            // When every card has a "dataSource" in its content, emptiness is decided by cardData
            // instead: the page stays empty unless some card has non-blank data other than "[]".
            // Example: two dataSource cards with cardData "[]" and null give true.
            response?.data?.cards?.let {
                if (dataSourceSum == it.size) {
                    isEmpty = true
                    for (card in it) {
                        if (card.cardData?.length?: 0 > 0 && card.cardData != "[]") isEmpty = false
                    }
                }
            }
            if (plugIsEmpty && plugIsEmptyOrAllPlaceHolder && isEmpty) return true else return false
        }catch (e:Exception) {
            return false
        }
    }


    private fun showEmptySelectAddressView(isShow:Boolean = true) {
        // The remote config value "off" turns this view off completely, including the click
        // handler.
        if ( FirebaseHelper.getInstance().getValue("checkCMSIsEmptyAndShowChangeAddress").asString() == "off") return
        mListLayout?.findViewById<ConstraintLayout>(R.id.change_address_layout)?.visibility = if (isShow) View.VISIBLE else View.GONE
        mListLayout?.findViewById<TextView>(R.id.change_address_fail_go)?.setOnClickListener {
            RouterUtil.navigateTo(ARouter.getInstance().build("/home/address")
                    .withString("from", "common"))

        }
    }


    override fun checkTopView(plugins: MutableList<CMSPluginsBean>?) {



    }

}
