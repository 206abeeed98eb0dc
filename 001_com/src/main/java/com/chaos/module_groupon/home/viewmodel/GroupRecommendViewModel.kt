/*
 * Loads the secondary recommendation categories for a classification code, and the merchant or
 * product lists for a chosen category, through the shared GroupDataLoader instance. Each request
 * posts its whole response to its own SingleLiveEvent field on success, or posts the throwable's
 * message to the inherited getRpcErrorInfo on failure. Merchant and product requests take the same
 * request model, built from the given codes, page and sort type plus the location read at call
 * time. filterSortMap keeps the sort choice per first-level category between requests.
 */
package com.chaos.module_groupon.home.viewmodel

import android.app.Application

import com.chaos.lib_common.event.SingleLiveEvent
import com.chaos.lib_common.mvvm.viewmodel.BaseRefreshViewModel
import com.chaos.lib_common.utils.LiveDataUtil
import com.chaos.module_groupon.common.net.GroupDataLoader
import com.chaos.module_groupon.common.utils.extension.getGroupLocation
import com.chaos.module_groupon.home.model.FiltterBean
import com.chaos.module_groupon.home.model.GroupHomeMultiBean
import com.chaos.module_groupon.home.model.GroupProductInfoBean
import com.chaos.module_groupon.home.model.SecondaryRecommendDataBean
import com.chaos.module_groupon.home.model.SecondaryRecommendRequestModel
import com.chaos.module_groupon.merchant.model.RecommendDataBean
import com.chaos.net_utils.net.BaseListData
import com.chaos.net_utils.net.BaseResponse

class GroupRecommendViewModel(application: Application) : BaseRefreshViewModel<GroupHomeMultiBean>(application) {
    private val mainLoader = GroupDataLoader.getInstance()

    /**
     * The three result fields are nullable vars, and every post uses ?., so setting one to null
     * makes its results drop silently.
     */
    var homeRecommendData: SingleLiveEvent<BaseResponse<ArrayList<SecondaryRecommendDataBean>>>? =
        LiveDataUtil.getLiveData(BaseResponse("", "", null))

    var merchantByRecommend: SingleLiveEvent<BaseResponse<BaseListData<RecommendDataBean>>>? =
        LiveDataUtil.getLiveData(BaseResponse("", "", null))


    var productByRecommend: SingleLiveEvent<BaseResponse<BaseListData<GroupProductInfoBean>>>? =
        LiveDataUtil.getLiveData(BaseResponse("", "", null))

    //保存一层分类的选择排序
    var filterSortMap = HashMap<String, FiltterBean>()

    /**
     * 获取推荐页面的二级分类
     */
    fun getRecommendList(classificationCode: String) {
        // postValue is used because the result may arrive on a background thread, and LiveData's
        // postValue accepts any thread.
        mainLoader.getSecondaryRecommendList(classificationCode)
            .subscribe({
                    homeRecommendData?.postValue(it)
                }, {
                    getRpcErrorInfo?.postValue(it.message)
                    it.printStackTrace()
                }
            )
    }

    /**
     * 返回 通过二级分类显示的商家列表
     */
    fun getMerchantListByRecommend(parentCode: String?, code: String?, pageNum: String, sortType: String) {
        // The location is read again on every call, so each page is requested with the position
        // current at that moment, not the one used for page one.
        val location = getGroupLocation()
        val requestModel =
            SecondaryRecommendRequestModel(parentCode, code, sortType = sortType, location = location, pageNum = pageNum)
        // A failure prints its stack trace and posts only the message, which may be null, to
        // getRpcErrorInfo; merchantByRecommend keeps its last value.
        mainLoader.gerMerchantListByRecommend(requestModel)
            .subscribe({

                merchantByRecommend?.postValue(it)
            }, {
                getRpcErrorInfo?.postValue(it.message)
                it.printStackTrace()
            }
            )
    }

    /**
     * 返回通过二级分类显示的商品列表
     */
    fun getProductListByRecommend(parentCode: String?, code: String?, pageNum: String, sortType: String) {
        val location = getGroupLocation()
        val requestModel =
            SecondaryRecommendRequestModel(
                parentCode,
                code,
                sortType = sortType,
                location = location,
                pageNum = pageNum
            )
        // As with the merchant request, a failure here is printed and also reaches
        // getRpcErrorInfo, so the screen gets an error signal.
        mainLoader.gerProductListByRecommend(requestModel)
            .subscribe({
                productByRecommend?.postValue(it)
            }, {
                getRpcErrorInfo?.postValue(it.message)
                it.printStackTrace()
            })
    }

    /**
     * A null key is ignored, and HashMap.put makes a repeated key replace the earlier bean, so
     * each category holds only its latest sort choice.
     */
    fun setFilterSort(categoryKey: String?, bean: FiltterBean) {
        categoryKey?.let {
            filterSortMap.put(it, bean)
        }
    }
}
