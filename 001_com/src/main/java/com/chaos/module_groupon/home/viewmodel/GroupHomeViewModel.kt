/*
 * Backs the group-buying home, search, merchant, product and order screens. Each public loader
 * method forwards its arguments to GroupDataLoader, or to CommonApiLoader for the function list,
 * subscribes, and posts the response into one SingleLiveEvent field that views observe. Most
 * failures go to getRpcErrorInfo as a message, which is declared outside this class. createOrder
 * and submitOrder instead route certain CustException codes to getRpcErrorWithCode, so the
 * observer gets the code. Every result field starts as BaseResponse("", "", null), and
 * usePromoCode, deletePromoCode and getHomePageSort post that same empty response to clear state.
 */
package com.chaos.module_groupon.home.viewmodel

import android.annotation.SuppressLint
import android.app.Application

import com.blankj.utilcode.util.GsonUtils
import com.chaos.lib_common.BaseApplication
import com.chaos.lib_common.event.SingleLiveEvent
import com.chaos.lib_common.mvvm.viewmodel.BaseRefreshViewModel
import com.chaos.lib_common.utils.LiveDataUtil
import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.module_common_business.model.FunctionBean
import com.chaos.module_common_business.model.GeneralAdsBean
import com.chaos.module_groupon.common.model.GroupOrderSubmitResponseBean
import com.chaos.module_groupon.common.model.GroupSubmitOrderBean
import com.chaos.module_groupon.common.net.GroupDataLoader
import com.chaos.module_groupon.home.events.GroupProductLimitEvent
import com.chaos.module_groupon.home.model.ArticleListInfoBean
import com.chaos.module_groupon.home.model.ColumnInfoBean
import com.chaos.module_groupon.home.model.GroupHomeMultiBean
import com.chaos.module_groupon.home.model.HomePageColumnModel
import com.chaos.module_groupon.home.model.HomePageSortBean
import com.chaos.module_groupon.home.model.MoreRecommendDataBean
import com.chaos.module_groupon.home.model.RecommendMenuBean
import com.chaos.module_groupon.home.model.SortBean
import com.chaos.module_groupon.merchant.model.GroupMerchantDetail
import com.chaos.module_groupon.merchant.model.GroupOrder
import com.chaos.module_groupon.merchant.model.GroupProductBean
import com.chaos.module_groupon.merchant.model.GroupReviewBean
import com.chaos.module_groupon.merchant.model.Location
import com.chaos.module_groupon.merchant.model.PromoCodeBean
import com.chaos.module_groupon.merchant.model.PromoCodeRequestBean
import com.chaos.module_groupon.merchant.model.RecommendDataBean
import com.chaos.module_groupon.merchant.model.RushBuyBean
import com.chaos.net_utils.net.BaseListData
import com.chaos.net_utils.net.BaseResponse
import com.chaos.net_utils.scheduler.CustException
import com.google.gson.reflect.TypeToken

import org.greenrobot.eventbus.EventBus

/**
 * The Application is passed straight to BaseRefreshViewModel. All network work is delegated, so
 * this class only wires responses into observable fields and holds no other mutable state besides
 * those fields.
 */
@SuppressLint("StaticFieldLeak")
class GroupHomeViewModel(var mApplication: Application) :
    BaseRefreshViewModel<GroupHomeMultiBean>(mApplication) {

    //数据统一管理类
    private val mainLoader = GroupDataLoader.getInstance()
    /**
     * Each result field is seeded with an empty BaseResponse (blank strings, null data). Observers
     * must therefore tolerate null data both on first observation and after the clearing posts
     * made by the promo-code and sort-config methods.
     */
    var function: SingleLiveEvent<BaseResponse<BaseListData<FunctionBean>>> = LiveDataUtil.getLiveData(BaseResponse("", "", null))
    //首页轮播图
    var bannerBeans: SingleLiveEvent<BaseResponse<List<GeneralAdsBean>?>> = LiveDataUtil.getLiveData(BaseResponse("", "", null))
    //价格酬宾tabs
    var arroundTitles: SingleLiveEvent<BaseResponse<RecommendMenuBean>> = LiveDataUtil.getLiveData(BaseResponse("", "", null))
    //价格酬宾
    var arroundDatas: SingleLiveEvent<BaseResponse<BaseListData<RecommendDataBean>>> = LiveDataUtil.getLiveData(BaseResponse("", "", null))
    //热门标签tabs
    var homeGuiditles: SingleLiveEvent<BaseResponse<RecommendMenuBean>> = LiveDataUtil.getLiveData(BaseResponse("", "", null))
    //热门标签
    var homeGuidDatas: SingleLiveEvent<BaseResponse<BaseListData<RecommendDataBean>>> = LiveDataUtil.getLiveData(BaseResponse("", "", null))
    //热门文章
    var homeGuidArticleDatas: SingleLiveEvent<BaseResponse<BaseListData<ArticleListInfoBean>>> = LiveDataUtil.getLiveData(BaseResponse("", "", null))
    //more tabs
    var moreRecommendTitles: SingleLiveEvent<BaseResponse<RecommendMenuBean>> = LiveDataUtil.getLiveData(BaseResponse("", "", null))
    //more
    var moreRecommendTDatas: SingleLiveEvent<BaseResponse<List<MoreRecommendDataBean>>> = LiveDataUtil.getLiveData(BaseResponse("", "", null))
    //搜索
    var searchDatas: SingleLiveEvent<BaseResponse<BaseListData<RecommendDataBean>>> = LiveDataUtil.getLiveData(BaseResponse("", "", null))

    //团购详情
    var merchantDetail: SingleLiveEvent<BaseResponse<GroupMerchantDetail>> = LiveDataUtil.getLiveData(BaseResponse("", "", null))
    /**
     * A Kotlin function and a property may share a name, so recommendForYou() fills this field.
     * Likewise createOrder(), rushBuy() and the others fill the field named after them.
     */
    var recommendForYou: SingleLiveEvent<BaseResponse<BaseListData<RecommendDataBean>>> = LiveDataUtil.getLiveData(BaseResponse("", "", null))
    var merchantByCode: SingleLiveEvent<BaseResponse<BaseListData<RecommendDataBean>>> = LiveDataUtil.getLiveData(BaseResponse("", "", null))
    var productDetail: SingleLiveEvent<BaseResponse<GroupProductBean>> = LiveDataUtil.getLiveData(BaseResponse("", "", null))
    var reviewList: SingleLiveEvent<BaseResponse<BaseListData<GroupReviewBean>>> = LiveDataUtil.getLiveData(BaseResponse("", "", null))
    var createOrder: SingleLiveEvent<BaseResponse<GroupOrder>> = LiveDataUtil.getLiveData(BaseResponse("", "", null))
    var submitOrder: SingleLiveEvent<BaseResponse<GroupOrderSubmitResponseBean>> = LiveDataUtil.getLiveData(BaseResponse("", "", null))
    /**
     * Besides feeding observers, this value is read by usePromoCode as the fallback order source
     * when no RushBuyBean is passed in.
     */
    var rushBuy: SingleLiveEvent<BaseResponse<RushBuyBean>> = LiveDataUtil.getLiveData(BaseResponse("", "", null))
    /**
     * Written by three paths: a successful usePromoCode, a failed usePromoCode (reset to empty),
     * and deletePromoCode (reset to empty).
     */
    var promoCode: SingleLiveEvent<BaseResponse<PromoCodeBean>> = LiveDataUtil.getLiveData(BaseResponse("", "", null))
    /**
     * Declared with nullable Boolean data because checkCity casts the loader's response into this
     * shape rather than converting it.
     */
    var cityCodeData: SingleLiveEvent<BaseResponse<Boolean?>> = LiveDataUtil.getLiveData(BaseResponse("", "", null))


    // 磨具化改版
    // 首页column layout
    var homeColumnData: SingleLiveEvent<BaseResponse<List<ColumnInfoBean>>> = LiveDataUtil.getLiveData(BaseResponse("", "", null))
    //组件化排序配置
    var homePageSortData: SingleLiveEvent<BaseResponse<HomePageSortBean>> = LiveDataUtil.getLiveData(BaseResponse("", "", null))
    /**
     * Uses the shared CommonApiLoader with the fixed "GroupBuy" argument rather than the groupon
     * loader. Unlike the other loaders here, it does not print the stack trace before reporting
     * the error message.
     */
    fun getFunction_2(){
        CommonApiLoader.getFunction("GroupBuy").subscribe(
            {
                function?.postValue(it)
            },{
                // Only the throwable's message is forwarded, so an exception without a message
                // reaches observers as null.
                getRpcErrorInfo?.postValue(it.message)
            })
    }

    /** Loads the tabs into arroundTitles; its JVM name differs from that property's getter. */
    @JvmName("loadArroundTitles")
    fun getArroundTitles() {
        mainLoader.getArroundTitles().subscribe(
            {
                // postValue is used rather than setValue because the callback may run off the main
                // thread, depending on the loader's schedulers. Posting hands the value to the
                // main thread instead.
                arroundTitles?.postValue(it)
            },
            {
                it.printStackTrace()
                getRpcErrorInfo?.postValue(it.message)
            }
        )
    }

    /**
     * All five arguments are strings passed through unchanged; no parsing or validation of
     * coordinates or page number happens here.
     */
    fun getArroundDatas(
        code: String, classCode: String,
        lat: String, longt: String, pageNum: String
    ) {
        mainLoader.getArroundDatas(code, classCode, lat, longt, pageNum).subscribe(
            {
                arroundDatas?.postValue(it)
            },
            {
                it.printStackTrace()
                getRpcErrorInfo?.postValue(it.message)
            }
        )
    }

    fun getHomeGuidTitles() {
        mainLoader.getHomeGuidTitles().subscribe(
            {
                homeGuiditles?.postValue(it)
            },
            {
                it.printStackTrace()
                getRpcErrorInfo?.postValue(it.message)
            }
        )
    }

    fun getHomeGuidDatas(
        code: String, classCode: String,
        lat: String, longt: String, pageNum: String
    ) {
        // homeGuidDatas is also written by getHomePageStoreList. An observer cannot tell from the
        // field alone which of the two requests produced a given value.
        mainLoader.getHomeGuidDatas(code, classCode, lat, longt, pageNum).subscribe(
            {
                homeGuidDatas?.postValue(it)
            },
            {
                it.printStackTrace()
                getRpcErrorInfo?.postValue(it.message)
            }
        )
    }

    fun getMoreRecommendTitles_2() {
        mainLoader.getMoreRecommendTitles().subscribe(
            {
                moreRecommendTitles?.postValue(it)
            },
            {
                it.printStackTrace()
                getRpcErrorInfo?.postValue(it.message)
            }
        )
    }

    /**
     * Takes only coordinates and posts a plain List rather than a paged BaseListData, unlike the
     * other recommendation loaders.
     */
    fun getMoreRecommendDatas(lat: String, longt: String) {
        mainLoader.getMoreRecommendDatas(lat, longt).subscribe(
            {
                moreRecommendTDatas?.postValue(it)
            },
            {
                it.printStackTrace()
                getRpcErrorInfo?.postValue(it.message)
            }
        )
    }

    /**
     * The Location object is forwarded as given; pagination is driven by the caller's pageNum
     * string.
     */
    fun groupSearch(keyword: String, pageNum: String, location: Location) {
        mainLoader.groupSearch(keyword, pageNum, location).subscribe(
            {
                searchDatas?.postValue(it)
            },
            {
                it.printStackTrace()
                getRpcErrorInfo?.postValue(it.message)
            }
        )
    }

    //团购详情
    fun getMerchantDetail(storeNo: String, code: String? = null) {
        // code defaults to null and is forwarded as is, so callers can fetch a merchant by store
        // number alone.
        mainLoader.getMerchantDetail(storeNo, code).subscribe(
            {
                merchantDetail?.postValue(it)
            },
            {
                it.printStackTrace()
                getRpcErrorInfo?.postValue(it.message)
            }
        )
    }

    fun recommendForYou(pageNum: String, location: Location) {
        mainLoader.recommendForYou(pageNum, location).subscribe(
            {
                recommendForYou?.postValue(it)
            },
            {
                it.printStackTrace()
                getRpcErrorInfo?.postValue(it.message)
            }
        )
    }

    /**
     * Results go to merchantByCode, kept apart from recommendForYou and searchDatas so different
     * lists can be observed independently.
     */
    fun gerMerchantListByCode(classificationCode: String, pageNum: String, location: Location) {
        mainLoader.gerMerchantListByCode(classificationCode, pageNum, location).subscribe(
            {
                merchantByCode?.postValue(it)
            },
            {
                it.printStackTrace()
                getRpcErrorInfo?.postValue(it.message)
            }
        )
    }

    /**
     * Here the caller controls page size as well as page number; both are strings.
     */
    fun getReviewList(storeNo: String, productCode: String, pageNum: String, pageSize: String) {
        mainLoader.getReviewList(storeNo, productCode, pageNum, pageSize).subscribe(
            {
                reviewList?.postValue(it)
            },
            {
                it.printStackTrace()
                getRpcErrorInfo?.postValue(it.message)
            }
        )
    }

    fun createOrder(
        info: RushBuyBean,
        deviceId: String,
        paymentMethod: String,
        count: String,
        productAmount: String,
        priceAmount: String,
        couponFee: String,
        discountAmount: String,
        actualAmount: String,
        remark: String,
        vat: String
    ) {
        // The eleven values are forwarded in the same order they are received. Any reordering of
        // this method's parameters must be mirrored in the loader call.
        mainLoader.createOrder(
            info,
            deviceId,
            paymentMethod,
            count,
            productAmount,
            priceAmount,
            couponFee,
            discountAmount,
            actualAmount,
            remark,
            vat
        ).subscribe(
            {
                createOrder?.postValue(it)
            },
            {
                it.printStackTrace()
                // Errors with these two codes go to getRpcErrorWithCode as the whole exception, so
                // the observer can branch on the code. Any other failure, including a
                // CustException with a different code, is reduced to its message.
                if (it is CustException && (it.code == "GO014" || it.code == "GPR002")) {
                    getRpcErrorWithCode?.postValue(it)
                } else {
                    getRpcErrorInfo?.postValue(it.message)
                }

            }
        )
    }

    fun submitOrder(orderBean: GroupSubmitOrderBean) {
        mainLoader.submitOrder(orderBean).subscribe(
            {
                submitOrder?.postValue(it)
            },
            {
                it.printStackTrace()
                // submitOrder accepts one more code than createOrder (GO018) for the code-carrying
                // error channel.
                if (it is CustException && (it.code == "GO014" || it.code == "GPR002" || it.code == "GO018")) {
                    getRpcErrorWithCode?.postValue(it)
                    // Inside the coded-error branch, a GO018 failure additionally broadcasts
                    // GroupProductLimitEvent on the default EventBus, so subscribers outside this
                    // ViewModel can react too.
                    when (it.code) {
                        "GO018",
                        "GO021" -> {
                            EventBus.getDefault().post(GroupProductLimitEvent())
                        }
                    }
                } else {
                    getRpcErrorInfo?.postValue(it.message)
                }
            }
        )
    }

    fun rushBuy(storeNo: String, code: String) {
        mainLoader.rushBuy(storeNo, code).subscribe(
            {
                rushBuy?.postValue(it)
            },
            {
                it.printStackTrace()
                getRpcErrorInfo?.postValue(it.message)
            }
        )
    }

    /**
     * totalAmount and promotionCode are passed into the request unchanged; the store and merchant
     * identifiers come from the chosen RushBuyBean.
     */
    fun usePromoCode(
        totalAmount: String,
        rushBuyBean: RushBuyBean?,
        promotionCode: String
    ) {
        // 未传入时取最近一次抢购结果，都没有则不请求
        val buyBean = rushBuyBean ?: rushBuy?.value?.data ?: return
        // Apart from totalAmount and promotionCode, the request carries fixed literals: "USD" plus
        // the constants that follow. Null merchantNo or storeNo on the order bean become empty
        // strings rather than failing.
        val requestData = PromoCodeRequestBean(
            totalAmount,
            "USD",
            "18",
            "0",
            "0",
            promotionCode,
            buyBean.merchantNo.orEmpty(),
            buyBean.storeNo.orEmpty()
        )
        mainLoader.usePromoCode(requestData).subscribe(
            {
                promoCode?.postValue(it)
            },
            {
                it.printStackTrace()
                // A failed lookup clears any previously applied promo result before the error is
                // reported. This keeps observers from showing a discount that no longer matches
                // the entered code.
                promoCode?.postValue(BaseResponse("", "", null))
                getRpcErrorInfo?.postValue(it.message)
            }
        )
    }

    fun deletePromoCode() {
        // Clears the applied promo code locally without a network call by posting the same empty
        // response the field started with.
        promoCode?.postValue(BaseResponse("", "", null))
    }

    fun checkCity(cityCode: String?) {
        mainLoader.checkCity(cityCode).subscribe(
            {
                // Generic types are erased at runtime, so this cast is not checked here. If the
                // data is not a Boolean, the failure only appears where an observer reads it as
                // one.
                @Suppress("UNCHECKED_CAST")
                cityCodeData.postValue(it as BaseResponse<Boolean?>)
            },
            {
                it.printStackTrace()
                getRpcErrorInfo?.postValue(it.message)
            }
        )
    }

    /**
     * 磨具化改版
     */
    fun getHomePageColumnList(lat: Double, lon: Double) {
        // Coordinates are converted with Double.toString. For example, 11.5625 becomes "11.5625",
        // while a magnitude below 0.001 such as 0.0001 becomes "1.0E-4".
        mainLoader.getHomePageColumn(lat = lat.toString(), lon = lon.toString()).subscribe(
            {
                homeColumnData?.postValue(it)
            },
            {
                it.printStackTrace()
                getRpcErrorInfo?.postValue(it.message)
            }
        )
    }

    /**
     * 模具化改版 门店栏目数据
     */
    fun getHomePageStoreList(
        code: String?,
        type: String?,
        lat: String,
        lon: String,
        sortType: String?,
        pageNum: String?
    ) {
        // The flat arguments are packed into a HomePageColumnModel, with lat and lon wrapped in a
        // Location. Nullable code, type, sortType and pageNum are passed through without defaults.
        mainLoader.getHomePageColumnStoreList(
            HomePageColumnModel(
                columnCode = code,
                columnType = type,
                location = Location(lat = lat, lon = lon),
                pageNum = pageNum,
                sortType = sortType
            )
        ).subscribe(
            {
                homeGuidDatas?.postValue(it)
            },
            {
                it.printStackTrace()
                getRpcErrorInfo?.postValue(it.message)
            }
        )
    }

    /**
     * 模具化改版 文章栏目数据
     */
    fun getHomePageArticleList(
        code: String?,
        type: String?,
        lat: String,
        lon: String,
        sortType: String?,
        pageNum: String?
    ) {
        // Same request shape as getHomePageStoreList, but article results go to
        // homeGuidArticleDatas instead of homeGuidDatas.
        mainLoader.getHomePageColumnArticleList(
            HomePageColumnModel(
                columnCode = code,
                columnType = type,
                location = Location(lat = lat, lon = lon),
                pageNum = pageNum,
                sortType = sortType
            )
        ).subscribe(
            {
                homeGuidArticleDatas?.postValue(it)
            },
            {
                it.printStackTrace()
                getRpcErrorInfo?.postValue(it.message)
            }
        )
    }

    /**
     * 模具化改版 首页组件排序配置
     */
    fun getHomePageSort() {
        mainLoader.getHomePageSort().subscribe({
            homePageSortData?.postValue(it)
        }, {
            // On failure this posts an empty response instead of reporting to getRpcErrorInfo.
            // Observers see null data and no error message, which lets them fall back to
            // getDefaultConfig.
            homePageSortData?.postValue(BaseResponse("", "", null))
            it.printStackTrace()
        })
    }

    /*
        * 组件化排序配置的本地配置
     */
    private var configString = "[\n" +
            "    {\n" +
            "        \"identity\": \"GNKingKong\",\n" +
            "        \"sort\": 0\n" +
            "    },\n" +
            "    {\n" +
            "        \"identity\": \"GNCarouselAdvertise\",\n" +
            "        \"sort\": 1\n" +
            "    }\n" +
            "]\n"

    /**
     * Parses str when given, otherwise the local configString, into a list of SortBean. With null
     * input, the result has two entries: GNKingKong with sort 0 and GNCarouselAdvertise with sort
     * 1.
     */
    fun getDefaultConfig(str: String?): ArrayList<SortBean> {
        val configList: ArrayList<SortBean> =
            GsonUtils.fromJson(str ?: configString, object : TypeToken<ArrayList<SortBean>>() {}.type)

        return configList
    }

    /**
     * The companion's mContext is shared by every instance of this ViewModel, unlike mApplication,
     * which each instance receives through its constructor.
     */
    companion object {
        /**
         * mContext is read from BaseApplication.getApplication() when the companion is first touched,
         * so it holds the application-wide context.
         */
        @SuppressLint("StaticFieldLeak")
        var mContext: BaseApplication = BaseApplication.getApplication()
    }
}
