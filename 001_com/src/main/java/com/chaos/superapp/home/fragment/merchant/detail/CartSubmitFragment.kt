package com.chaos.superapp.home.fragment.merchant.detail

import android.util.SparseArray
import androidx.lifecycle.ViewModelProvider
import com.chaos.lib_common.BaseApplication
import com.chaos.lib_common.bean.CartBean
import com.chaos.lib_common.bean.Price
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.module_common_business.util.getAge
import com.chaos.superapp.R
import com.chaos.superapp.databinding.FragmentCartSubmitBinding
import com.chaos.superapp.home.adapter.CartSubmitAdapter
import com.chaos.superapp.home.model.AddressBean
import com.chaos.superapp.home.model.AvailableTime
import com.chaos.superapp.home.model.GiftResps
import com.chaos.superapp.home.model.SubmitOrderBean
import com.chaos.superapp.home.model.VerificationDiscount
import com.chaos.superapp.home.viewmodel.CartViewModel
import com.chaos.superapp.order.model.DeliveryBean
import com.chaos.superapp.zcommon.ViewModelFactory
import com.lxj.xpopup.core.BasePopupView

/**
 * Builds the order submit screen from cartBean and carries the totals, coupon numbers, delivery
 * choice and promotion parameters sent with the order.
 */
class CartSubmitFragment : BaseMvvmFragment<FragmentCartSubmitBinding, CartViewModel>() {

    private var productAdapter: CartSubmitAdapter? = null

    /** 商品总优惠（满减/套装/限时/满赠"商品维度"的赠品优惠***/
    var discountAmountBusi: Double = 0.0

    /** 订单减免优惠(满减领券/秒杀/店铺券/包邮券/推荐优惠券等)***/
    var reductionAmountBusi: Double = 0.0

    /**选择品牌里面可用的积分参数**/
    lateinit var specialMarketingTypes: IntArray

    var discountActivity: Double = 0.0//活动优惠
    var mSpeedDelivery: Boolean = false
    var deliveryProm: Boolean = false
    private var tatalSaleAmount: Double = 0.0

    private var dateDefault = 0
    private var timeDefault = 0

    /**派送时间**/
    var deliveryTimeInMills: String = ""
    /**
     * The timeliness type starts as "10" rather than empty, so a submit before any delivery choice
     * still carries this value.
     */
    var deliveryTimelinessType: String = "10"
    private var mCouponCount: Int = 0// 金额优惠券数量
    private var mDeliveryCouponCount: Int = 0// 配送优惠券数量

    /** **商店的优惠活动***/
    private var promotionStr: String = ""

    /** *活动标题***/
    private var promotionTitleStr: String = ""

    /**提交的订单实体***/
    var submitOrderBean = SubmitOrderBean()

    var mAddessSelctted = AddressBean()

    //送货地址
    var deliveryBean = DeliveryBean()
    private var vatBean = Price()

    /**打包费用***/
    var packFeestr: String = ""

    /** *使用优惠的名称***/
    var couponAount: String = ""

    /**使用配送优惠的名称**/
    var deliveryDiscountAmt: String = ""

    /****需要用优惠的金额***/
    var promotionAmount: String = ""
    var tatalAmountWithFee: String = ""

    /**折扣活动优惠**/
    var productDiscountAmount: Double = 0.0
    private var freeProductDiscountAmount: Double = 0.0  //商品满减缴纳的赠品金额

    /**勾选掉的普通优惠**/
    var freeBestSaleDiscountAmount: Double = 0.0

    /**优惠码优惠**/
    var promotionCodeDiscountAmount: Double = 0.0

    /**商品总金额**/
    var totalSalePriceAmount: Double = 0.0

    /**选中的金额优惠券编号***/
    var mSelectCouponNo: String = ""

    var mSelectDeliveryCouponNo: String = ""

    /**快送时间**/
    private var mASAPTime: String = ""

    var mPayThod: String = ""

    /**提交订单的时候传递使用优惠的 参数***/
    var mPromotionParams: SparseArray<ArrayList<VerificationDiscount>> = SparseArray()
    private var mPrepareTimes: List<AvailableTime> = mutableListOf()

    /**提交的时候，配送方式列表**/
    private var mMethods: List<String> = mutableListOf()

    /**trid 提交灰度后台需要**/
    var traild: String = ""
    private var addressInconsisPopView: BasePopupView? = null

    private var promotionCodeVerificationDiscount: VerificationDiscount = VerificationDiscount()

    /**点击结账的唯一token **/
    var statisticsActionid = ""

    /**大购物车**/
    var cartBean = CartBean()

    var marketType: String = ""
    var mEventName: String = ""
    var mEventLabel: String = ""
    var mEventParams: String = ""

    var orderNo: String = ""
    var mPayableMoneyAmount: String = ""
    var mTotalTrialPrice: String = ""

    private var mGifts: List<GiftResps> = mutableListOf()
    var bCheck: Boolean = true
    private var selectTime: String = ""

    override fun onBindLayout(): Int {
        return R.layout.fragment_cart_submit
    }

    override fun onBindViewModelFactory(): ViewModelProvider.Factory {
        // The factory lookup is force-unwrapped, so a null from ViewModelFactory.getInstance
        // throws here instead of handing the provider a null factory.
        return ViewModelFactory.getInstance(BaseApplication.getApplication())!!
    }

    /**
     * Sends the current store, the user's age and the product total to the full-gift query, so
     * totalSalePriceAmount must be updated before this call or the query uses a stale amount.
     */
    private fun checkFullFillAndUPdateView() {
        // The age is passed as text through string interpolation, so the query receives it as a
        // string, not a number.
        val age = getAge()
        getMViewModel().queryFullGift(cartBean.storeNo, "$age", totalSalePriceAmount.toString())
    }
}
