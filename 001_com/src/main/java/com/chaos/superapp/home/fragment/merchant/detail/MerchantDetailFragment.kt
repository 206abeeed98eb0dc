package com.chaos.superapp.home.fragment.merchant.detail

import android.view.View
import androidx.collection.ArrayMap
import com.chaos.lib_common.bean.CartBean
import com.chaos.lib_common.bean.Price
import com.chaos.lib_common.mvvm.view.BaseRefreshMvvmFragment
import com.chaos.lib_common.utils.TopLayoutManager
import com.chaos.module_common_business.model.Menu
import com.chaos.module_common_business.model.ProductBeanGropById
import com.chaos.module_common_business.model.ShopInfoBean
import com.chaos.module_common_business.model.WMStoreCouponCustomerBean
import com.chaos.module_common_business.view.WMCouponPopupView
import com.chaos.superapp.R
import com.chaos.superapp.databinding.MerchantDetailFragmentFBinding
import com.chaos.superapp.home.adapter.ShopItemAdapter
import com.chaos.superapp.home.fragment.merchant.adapter.MerchantDetailBannerAdapter
import com.chaos.superapp.home.model.BestCouponBody
import com.chaos.superapp.home.model.PackDetailList
import com.chaos.superapp.home.view.SimiliarStorePopView
import com.chaos.superapp.home.view.StoreCouponPopupView
import com.chaos.superapp.home.viewmodel.MerchantDetailViewModel
import com.google.android.material.tabs.TabLayout
import com.lxj.xpopup.core.BasePopupView
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

/**
 * Marks the class for the NBS agent's instrumentation.
 */
@NBSInstrumented
class MerchantDetailFragment :
    BaseRefreshMvvmFragment<MerchantDetailFragmentFBinding, MerchantDetailViewModel, Any>() {
    private var addFlag: Boolean = false
    var amountNum: Double = 0.0
    var countNm: Int = 0
    var couponPopupReVisible = false
    var deliverPro: Boolean = false
    var deliveryFee: Double = 0.0
    private var lastTagIndex: Int = 0

    /**
     * 商家详情营销活动
     */
    private lateinit var mBannerAdapter: MerchantDetailBannerAdapter
    /**
     * Must be assigned before its first use, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mLayoutManager: TopLayoutManager
    var mOrderAgainDeleteDone = false
    var mShopInfo: ShopInfoBean? = null


    /**
     * 开始显示的时间
     */
    private var mStartViewTime: Long = 0

    var mStoreCouponPopGetBean: WMStoreCouponCustomerBean? = null
    private var newStates: Int = 0


    var packFee: Double = 0.0

    /**
     * 相似门店推荐
     */
    private var popView: BasePopupView? = null
    private var recycleTouchScrollTag = false
    private var seletPositon: Int = 0
    private var sharePicToPopView: BasePopupView? = null

    /**
     * 商品分享
     */
    private var sharePopView: BasePopupView? = null
    var showCartPop = false
    private var similarStorePopView: SimiliarStorePopView? = null

    var storeCouponPopView: StoreCouponPopupView? = null
    lateinit var tabLayout: TabLayout
    private lateinit var vHeader: View

    var wmStoreCouponPopupView: WMCouponPopupView? = null
    /**
     * Created together with the fragment, so it is not null unless something sets it to null
     * later.
     */
    var mAdapter: ShopItemAdapter? =
        ShopItemAdapter()


    // addSkucontent2Navigate避免重复跳转到新店铺的锁
    private var content2NavigateFlagInnerLock = true

    private var vat: Price = Price()
    private var vatRate = ""
    var titles: ArrayList<String> = arrayListOf()
    var packProducts = PackDetailList()
    var itemList = ArrayList<ProductBeanGropById>()
    var mapCountOfSKU = ArrayMap<String, String>()
    var mapBaseSaleCountOfSKU = ArrayMap<String, String>()
    private var storeItems = CartBean()
    var products: ArrayList<ProductBeanGropById> = arrayListOf()
    var menus: ArrayList<Menu> = arrayListOf()
    /**
     * Declared as read-only Map, so code holding this reference cannot change entries through it;
     * the whole map is swapped by reassignment.
     */
    var cartProducts: Map<String, String> = ArrayMap()
    var cartPrice: Map<String, String> = ArrayMap()

    /**
     * 收藏组件需要引到页面的参数
     */
    @JvmField
    var mStandardcollectionSource = "other"
    @JvmField
    var mStandardcollectionAssociatedid = ""

    /**
     * 跳转到商品详情的入参
     */
    @JvmField
    var statisticsActionid = ""
    @JvmField
    var productId = ""
    @JvmField
    var productCode = ""
    @JvmField
    var mStoreNo = ""

    /**
     * 分享码
     */
    @JvmField
    var mShareCode = ""

    /**
     * 埋点 体验版，  首页id首页名称 门店No,门店名称 一级分类名称 二级分类名称 商品id 商品编码 list用。
     */
    @JvmField
    var mEventName = ""
    @JvmField
    var mEventLabel = ""
    @JvmField
    var mEventParams = ""

    /**
     * 再来一单的订单编号
     */
    @JvmField
    var mOrderAgainOrderNo = ""

    @JvmField
    var mTraceEventData = ""

    var deliveryFeeString: String = ""
    var storeStatus: String = ""
    /**
     * Kept as strings, starting at "0"; turning them into numbers needs a parse step.
     */
    var deliverAmount = "0"
    var currentDeliverAmount = "0"
    var storeNmae: String = ""


    /**
     * Page size used when loading lists in batches of 20.
     */
    private val loadSize = 20


    /**
     * Uses the platform android.util.ArrayMap, not the androidx ArrayMap imported for the other
     * maps.
     */
    private var labelMultiMap = android.util.ArrayMap<String, Int>()
    private var activityNolist: ArrayList<String> = arrayListOf()


    /**
     * Layout resource inflated for this fragment's binding.
     */
    override fun onBindLayout(): Int {
        return R.layout.merchant_detail_fragment_f
    }

    /**
     * These fields are static, so their values are shared by every instance of this fragment and
     * persist after one instance is destroyed.
     */
    companion object {
        private var availableSopSaleCount = 0
        private var cartPopupViewShowStatus: Boolean? = null

        /**
         * 是否显示点击添加号时的paywell优惠券互斥tip
         */
        private var couponMutexShowedTip = false
        private var lastBestDiscountChoice = 0
        private var availableBestSaleCount: String = "0"

        /**
         * 请求结账接口时，网路请求的参数，传递多个商品数据
         */
        private var cartItems: ArrayList<ArrayMap<String, String>> = arrayListOf()

        /**
         * 请求结账接口时，网路请求的参数，传递结账类型
         */
        private var marketTypes: ArrayList<String> = arrayListOf()

        /**
         * Keyed by string, so a repeated key replaces the earlier count instead of adding to it.
         */
        private var sopCountMap: HashMap<String, Int> = hashMapOf()

        private var bestCouponBody = BestCouponBody()
    }

}
