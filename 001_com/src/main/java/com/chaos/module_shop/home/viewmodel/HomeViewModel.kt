/*
 * Loads the shop home screen's data and hands it to observers through the SingleLiveEvent fields
 * declared below. Each fetch method subscribes to an observable from CommonApiLoader or
 * ShopDataLoader and posts the response into its own field. getAdGroup_2, getHomeList and
 * getRecommendList also post a GeneralErrorBean with code 241 to errorInfo when the request fails.
 * The other fetch methods ignore failures. recommendListBeans starts as null and only gets a
 * target once getRecommendGoodsData has run, so that call must come before getRecommendList. The
 * companion builds the category grid locally from resources, with no network request.
 */
package com.chaos.module_shop.home.viewmodel

import android.app.Application

import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.lib_common.BaseApplication
import com.chaos.lib_common.bean.DataListBean
import com.chaos.lib_common.event.SingleLiveEvent
import com.chaos.lib_common.mvvm.viewmodel.BaseViewModel
import com.chaos.lib_common.utils.LiveDataUtil
import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.module_common_business.model.AdWindowBean
import com.chaos.module_common_business.model.FunctionBean
import com.chaos.module_common_business.model.GeneralAdsBean
import com.chaos.module_common_business.model.GeneralErrorBean
import com.chaos.module_shop.R
import com.chaos.module_shop.common.net.ShopDataLoader
import com.chaos.module_shop.home.model.GoodsSearchBean
import com.chaos.module_shop.home.model.HomeAdGroupBean
import com.chaos.module_shop.home.model.HomeSloganBean
import com.chaos.module_shop.home.model.ShopProductBean
import com.chaos.net_utils.net.BaseListData
import com.chaos.net_utils.net.BaseResponse

class HomeViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Stays null until getRecommendGoodsData assigns it, so getRecommendList posts nothing if it
     * runs before that call.
     */
    var recommendListBeans: SingleLiveEvent<BaseResponse<GoodsSearchBean>>? = null

    /**
     * Every event field is a nullable var, which is why each subscriber below checks it for null
     * before posting.
     */
    var recommendBeans: SingleLiveEvent<BaseResponse<BaseListData<AdWindowBean>>>? = LiveDataUtil.getLiveData(BaseResponse("", "", null))
    var bannerTopBeans: SingleLiveEvent<BaseResponse<BaseListData<AdWindowBean>>>? = LiveDataUtil.getLiveData(BaseResponse("", "", null))
    var bannerRecBeans: SingleLiveEvent<BaseResponse<List<GeneralAdsBean>>>? = LiveDataUtil.getLiveData(BaseResponse("", "", null))
    var homeFunctions: SingleLiveEvent<BaseResponse<BaseListData<FunctionBean>>>? = LiveDataUtil.getLiveData(BaseResponse("", "", null))
    var homeListBeans: SingleLiveEvent<BaseResponse<DataListBean<ShopProductBean>>>? = LiveDataUtil.getLiveData(BaseResponse("", "", null))
    var adGroup: SingleLiveEvent<BaseResponse<BaseListData<HomeAdGroupBean>>>? = LiveDataUtil.getLiveData(BaseResponse("", "", null))
    var homeSlogans: SingleLiveEvent<BaseResponse<List<HomeSloganBean>>>? = LiveDataUtil.getLiveData(BaseResponse("", "", null))
    var errorInfo: SingleLiveEvent<GeneralErrorBean>? = LiveDataUtil.getLiveData(GeneralErrorBean())

    companion object {
        // Builds one FunctionBean per icon, pairing each icon with the title at the same index.
        fun initFunction(): List<FunctionBean> {
            val datas: MutableList<FunctionBean> = ArrayList()

            ARouter.getInstance()

            val mImgRes = arrayOf(
                R.mipmap.fcxn_skin,
                R.mipmap.fcxn_clothes,
                R.mipmap.fcxn_baby,
                R.mipmap.fcxn_makeup,
                R.mipmap.fcxn_fruit,
                R.mipmap.fcxn_package,
                R.mipmap.fcxn_health,
                R.mipmap.fcxn_furniture
            )
            // The array has exactly eight slots for the eight icons. The loop runs over mImgRes,
            // so adding a ninth icon without enlarging this array would throw an index error at
            // mTitles[8].
            val mTitles: Array<String?> = arrayOfNulls<String>(8)
            // getString resolves each title in the language active when this runs. The entries
            // therefore keep that language even if the app's locale changes later.
            mTitles.set(0, BaseApplication.getApplication().getString(R.string.function_skin))
            mTitles.set(1, BaseApplication.getApplication().getString(R.string.function_clothes))
            mTitles.set(2, BaseApplication.getApplication().getString(R.string.function_baby))
            mTitles.set(3, BaseApplication.getApplication().getString(R.string.function_makeup))
            mTitles.set(4, BaseApplication.getApplication().getString(R.string.function_fruit))
            mTitles.set(5, BaseApplication.getApplication().getString(R.string.function_package))
            mTitles.set(6, BaseApplication.getApplication().getString(R.string.function_health))
            mTitles.set(7, BaseApplication.getApplication().getString(R.string.function_furniture))
            for (i in mImgRes.indices) {
                val itemBean = FunctionBean()
                itemBean.iconResId = mImgRes[i]
                // All three locale keys get the same resolved title, so, for example, the entry at
                // index 0 shows the same skin text under km-KH, zh-CN and en-US.
                val map = mapOf(
                    "km-KH" to mTitles[i],
                    "zh-CN" to mTitles[i],
                    "en-US" to mTitles[i],
                )
                // Any null title becomes an empty string. The map is then copied into a mutable
                // map to fit appFuncName.
                itemBean.appFuncName = map.mapValues { it.value ?: "" }.toMutableMap()
                datas.add(itemBean)
            }
            return datas
        }

        fun queryCartList(busiType: String = "11") {
        }
    }

    fun getGeneralAds() {
        // Differs from getRecommandAd only in its last argument ("17" here, "18" there) and in the
        // field it posts to.
        val observable = CommonApiLoader.getAdWindows("12", "", "TinhNow", "17")
        observable
            .subscribe({ response ->
                if (bannerTopBeans != null) {
                    // postValue can be called from a background thread; the value reaches
                    // observers on the main thread.
                    bannerTopBeans!!.postValue(response)
                }
            }, { throwable -> })
    }

    fun getRecommandAd() {
        val observable =
            CommonApiLoader.getAdWindows("12", "", "TinhNow", "18")
        observable
            .subscribe({ response ->
                if (recommendBeans != null) {
                    recommendBeans!!.postValue(response)
                }
            }, { throwable -> })
    }

    fun getFunction() {
        // Errors are dropped, so the function grid receives nothing when this request fails.
        val function = CommonApiLoader.getFunction("TinhNow")
        function
            .subscribe(
                { baseResponse ->
                    if (homeFunctions != null) {
                        homeFunctions!!.postValue(baseResponse)
                    }
                }, { throwable -> })
    }

    fun getAdGroup_2() {
        val observable =
            ShopDataLoader.getInstance().getAdGroup("12", "TinhNow")
        observable
            .subscribe({ response ->
                if (adGroup != null) {
                    adGroup!!.postValue(response)
                }
            }, { throwable ->
                if (errorInfo != null) {
                    // Failures do not touch adGroup; they only post an error bean to errorInfo.
                    errorInfo!!.postValue(GeneralErrorBean(null, 241))
                }
            })
    }

    fun getHomeSlogan() {
        val observable = ShopDataLoader.getInstance().getHomeSlogan()
        observable
            .subscribe({ response ->
                if (homeSlogans != null) {
                    homeSlogans!!.postValue(response)
                }
            }, { throwable -> })
    }

    fun getHomeList(pageNum: Int, pageSize: Int) {
        // pageNum and pageSize are passed through unchanged. Each page is posted as its own
        // response, so merging pages is left to the observer.
        val observable = ShopDataLoader.getInstance().getHomeList(pageNum, pageSize)
        observable
            .subscribe({ response ->
                if (homeListBeans != null) {
                    homeListBeans!!.postValue(response)
                }
            }, { throwable ->
                if (errorInfo != null) {
                    errorInfo!!.postValue(GeneralErrorBean(null, 241))
                }
            })
    }

    fun getRecommendList(pageNum: Int, pageSize: Int) {
        // The paging integers are converted to strings for this loader, and the request sets
        // orderType to RAND.
        val observable = ShopDataLoader.getInstance().getStoreList(
            orderType = "RAND",
            pageNum = pageNum.toString(),
            pageSize = pageSize.toString()
        )
        observable
            .subscribe({ response ->
                if (recommendListBeans != null) {
                    recommendListBeans!!.postValue(response)
                }
            }, { throwable ->
                if (errorInfo != null) {
                    errorInfo!!.postValue(GeneralErrorBean(null, 241))
                }
            })
    }

    fun getRecommendGoodsData(): SingleLiveEvent<BaseResponse<GoodsSearchBean>>? {
        // Replaces the field with whatever createLiveData returns for its current value, then
        // returns that same instance to the caller to observe.
        recommendListBeans = createLiveData(recommendListBeans)
        return recommendListBeans
    }



    fun checkVersion() {
        // Both the response and any error are discarded, so nothing from this request is exposed
        // to observers.
        val observable = ShopDataLoader.getInstance().checkVersion()
        observable
            .subscribe({
                response ->
            }, { throwable ->
            })
    }
}
