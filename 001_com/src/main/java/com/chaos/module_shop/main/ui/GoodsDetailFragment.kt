package com.chaos.module_shop.main.ui

import android.os.Bundle
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.module_shop.common.model.GoodsSkuBean
import com.chaos.module_shop.common.model.Sku
import com.chaos.module_shop.common.view.GoodsServicePopView
import com.chaos.module_shop.common.view.SkuView
import com.chaos.module_shop.databinding.ShopGoodsDetailFragmentBinding
import com.chaos.module_shop.main.adapter.GoodsDetailAdapter
import com.chaos.module_shop.main.model.BuyType
import com.chaos.module_shop.main.model.FreightDesResponse
import com.chaos.module_shop.main.model.GoodsDetailBean
import com.chaos.module_shop.main.model.GoodsPurchaseBean
import com.chaos.module_shop.main.viewmodel.GoodsDetailViewModel
import com.fenmemex.share.ShareBean
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.OnSelectListener
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

/**
 * 商品详情
 */
@NBSInstrumented
class GoodsDetailFragment :
    BaseMvvmFragment<ShopGoodsDetailFragmentBinding, GoodsDetailViewModel>() {

    var goodsDetailAdapter: GoodsDetailAdapter? = null

    lateinit var mLayoutManager: LinearLayoutManager

    /**
     * The accessors only store and return the value; total vertical scroll offset starts at zero.
     */
    var totalScrollY = 0
        get() = field
        set(value) {
            field = value
        }

    var recycleTouchScrollTag = false//记录recycle的滚动自动吸附标记


    lateinit var detailBean: GoodsDetailBean

    lateinit var phonePopup: BasePopupView

    lateinit var shareCode: String

    var skuView: SkuView? = null //规格选择

    var mixSkuView: BasePopupView? = null//混合规格选择
        get() = field
        set(value) {
            field = value
        }

    var mGoodsSkuBean: GoodsSkuBean? = null

    var singleSkuPopupView: BasePopupView? = null//单规格选择

    var shareBean: ShareBean = ShareBean()

    var shortUrl: String? = ""

    var spareUrl: String? = ""

    private var sharePopView: BasePopupView? = null

    private var picShowPop: BasePopupView? = null

    //屏幕宽度
    var screenWidth = 0

    var isSmall: Boolean = true//是否小窗播放视频

    var isOnClickSmallVideo: Boolean = false//是否点击缩小播放的视频

    var errorPopup: BasePopupView? = null

    var isInitView = false//是否已经初始化了布局

    var address = ""

    var latitude = ""

    var longitude = ""

    var mAddressNo = ""

    var mMobile = ""

    var mConsigneeName = ""

    var makeUpPopView: BasePopupView? = null//加价购弹框

    /**
     * Nullable with a false default, so an unknown answer and a "no" need separate handling.
     */
    var isOpenMySeller: Boolean? = false//是否有资格进我的自卖页面

    /**
     * Holds the last scroll target, kept so a repeated jump to the same target can be told apart
     * from a new one.
     */
    private var lastTagIndex = 0 //记录上一次的scrollTo 的Y目标值

    private var firstHeight = 0 // 第一屏的高度

    private var newStates = 0

    /**
     * Flag that serves as a lock between content scrolling and tab navigation.
     */
    private var content2NavigateFlagInnerLock = false

    private var mDefalutSkuBean: Sku? = null // 默认选中的sku

    var businessString: String? = null//加入购物车//立即购买的业务code

    /**
     * Starts at zero until a quantity is chosen for adding to the cart.
     */
    var addCartQuantity = 0 // 加入购物车的数量

    var buyType: BuyType? = null//加入购物车//立即购买的业务

    var mServiceNavPop: GoodsServicePopView? = null //客服联系方式弹框

    var isShowServierPop = false//是否显示客服弹窗

    var goodsPurchaseBean: GoodsPurchaseBean? = null //购物车、结算、库存信息

    var mMode: Int? = null //类型

    var mNoticePopupView: BasePopupView? = null //私域引导弹窗

    var isRecommendTrack =false //是否埋“推荐专区”点SD

    var isStoreRecommendTrack =false //是否埋“店铺推荐专区”点SD


    /**
     * One listener routes the three contact choices of the service popup: chat, phone call and
     * SMS.
     */
    private val mServicerPopListener: GoodsServicePopView.OnSelectListener =
        object : GoodsServicePopView.OnSelectListener {
            override fun onChat() {
                // The chat option reads detailBean directly, so it must only be offered after
                // detailBean has been assigned.
                contactCustomerService(this@GoodsDetailFragment.detailBean)//联系客服
            }

            override fun onPhone() {
                callCustomerService() //打电话
            }

            override fun onSMS() {
                sendSMS()//发短信
            }
        }

    var mServicePop: GoodsServicePopView? = null

    /**
     * 页面ID
     */
    var pageId = ""

    private var freightDes = ""

    private val freightDesList = mutableListOf<FreightDesResponse>()

    @JvmField
    var mStandardcollectionSource = "other"

    @JvmField
    var mStandardcollectionAssociatedid = ""

    /**
    被推荐人的sd参数：被推荐人id
     */
    @JvmField
    var actionTag = ""

    @JvmField
    var productId = ""

    @JvmField
    var adjBuy = ""

    @JvmField
    var distributorCode = ""

    /**
     * 分销员分享商品标记shareCode
     */
    @JvmField
    var link = ""

    @JvmField
    var role = ""

    /**
     * 商品类目id
     */
    @JvmField
    var categoryId = ""

    /**
     * 商品供应商id
     */
    @JvmField
    var supplierId = ""

    /**
     * 商品SKUid
     */
    @JvmField
    var goods_sn = ""

    /**
     * 商品来源
     */
    @JvmField
    var goods_source = ""

    /**
     * 采购渠道
     */
    @JvmField
    var goods_channel = ""

    /**
     * 普通购买Tab
     */
    @JvmField
    var buyTypeTab = ""

    /**
     * Reading detailBean before it is assigned throws UninitializedPropertyAccessException, so
     * callers that may run before the detail loads check this first.
     */
    fun isInitializedDetailBean(): Boolean = this::detailBean.isInitialized

    override fun onCreate(savedInstanceState: Bundle?) {
        // The soft-input mode is set on the host window before the superclass runs onCreate, so
        // the keyboard pans the window instead of resizing it; this changes the whole activity
        // window, not just this fragment.
        mActivity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        super.onCreate(savedInstanceState)

    }

    companion object
}
