package com.chaos.superapp.home.fragment.merchant.detail

import android.graphics.Rect
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import com.chaos.lib_common.bean.CartBean
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.NumCalculateUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.module_common_business.model.obj2Double
import com.chaos.superapp.R
import com.chaos.superapp.databinding.FragmentCartSubmitBinding
import com.chaos.superapp.home.adapter.CartSubmitAdapter
import com.chaos.superapp.home.dialog.ChooseOutStockServiceBottomPopView
import com.chaos.superapp.home.model.AddressBean
import com.chaos.superapp.home.viewmodel.CartViewModel
import com.chaos.superapp.zcommon.util.extension.dp
import com.chaos.superapp.zcommon.util.extension.getWMCommonConfirmDialog
import com.chaos.superapp.zcommon.util.showNavigation
import com.jakewharton.rxbinding3.view.RxView
import com.noober.background.drawable.DrawableCreator
import java.util.concurrent.TimeUnit

/**
 * 购物车提交订单页面
 */
class CartSubmitFragmentApollo: BaseMvvmFragment<FragmentCartSubmitBinding, CartViewModel>() {
    private var isGoodExpand = false


    //标识是否选中 clExclusive
    private var mIsCheckExclusive: Boolean = false

    //授权
    private var addressAuthVersion = ""
    private var authType = ""

    private var productAdapter: CartSubmitAdapter? = null
    private var mSelectDeliveryCouponNo: String = ""
    private var mPromoCode: String = ""//优惠码
    var mAddessSelctted: AddressBean = AddressBean()
    private var mPickUpAddessSelctted: AddressBean = AddressBean()
    private lateinit var mSelectCouponNo: String
    lateinit var cartBean: CartBean
    override fun initListener() {
        super.initListener()
        mBinding?.apply {
            // Taps are throttled to one per 500 ms so that a quick double tap does not send two
            // compose requests.
            RxView.clicks(clExclusive).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe {
                // Choosing the option that is already selected returns early, so no recompose
                // request is sent.
                if (mIsCheckExclusive) {
                    return@subscribe
                }
                mIsCheckExclusive = true
                val drawable1 = DrawableCreator.Builder()
                    .setCornersRadius(dp(4))
                    .setStrokeWidth(dp(1))
                    .setStrokeColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.color_E9EAEF
                        )
                    )
                    .build()
                val drawable2 = DrawableCreator.Builder()
                    .setCornersRadius(dp(4))
                    .setStrokeWidth(dp(1))
                    .setStrokeColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.color_FC2040
                        )
                    )
                    .build()
                // The red stroke marks the selected option and the grey stroke the other; the two
                // handlers swap the same pair of drawables.
                clExclusive.background = drawable2
                clStandard.background = drawable1

                showLoadingView()
                // mSelectCouponNo is lateinit, so this throws if it has not been assigned before
                // the click.
                doComposeRequest(
                    mPromoCode,
                    mSelectCouponNo,
                    mSelectDeliveryCouponNo
                )

            }
            RxView.clicks(clStandard).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe {
                if (!mIsCheckExclusive) {
                    return@subscribe
                }
                mIsCheckExclusive = false
                val drawable1 = DrawableCreator.Builder()
                    .setCornersRadius(dp(4))
                    .setStrokeWidth(dp(1))
                    .setStrokeColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.color_E9EAEF
                        )
                    )
                    .build()
                val drawable2 = DrawableCreator.Builder()
                    .setCornersRadius(dp(4))
                    .setStrokeWidth(dp(1))
                    .setStrokeColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.color_FC2040
                        )
                    )
                    .build()
                clExclusive.background = drawable1
                clStandard.background = drawable2

                showLoadingView()
                doComposeRequest(mPromoCode, mSelectCouponNo, mSelectDeliveryCouponNo)
            }
            // goodExpand is force-unwrapped, so a binding without this view fails while the
            // listeners are being set up.
            cart.goodExpand!!.apply {
                RxView.clicks(this).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe {
                    isGoodExpand = !isGoodExpand
                    // The adapter's current data is passed back with the new flag, so only the
                    // expanded or collapsed view changes, not the items.
                    productAdapter?.setNewDataC(productAdapter!!.data, isGoodExpand)
                    if (isGoodExpand) {
                        text = getString(R.string.hide)
                        setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            R.mipmap.ic_cart_hide,
                            0
                        )
                    } else {
                        text = getString(R.string.expand)
                        setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            R.mipmap.ic_cart_expand,
                            0
                        )
                    }
                }
            }
            RxView.clicks(outOfStockLayout).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe {
                // Only state 1 counts as wanting contact when out of stock; any other state clears
                // the flag.
                ChooseOutStockServiceBottomPopView.show(context!!) { state ->
                    isNeedOutStockContact = state == 1
                    mBinding?.cart?.outOfStockLayout?.ivOutOfStockService?.setImageResource(
                        if (isNeedOutStockContact) R.mipmap.ic_select_yes else R.mipmap.ic_select_no
                    )
                    // Call status is queried only when contact is chosen, not when it is cleared.
                    if(isNeedOutStockContact){
                        showLoadingView()
                        mViewModel.queryCallStatus()
                    }
                }
            }
            // The delivery tab shows loading before the recompose; the pickup tab shows it only on
            // the else branch below, after the first notice.
            RxView.clicks(tvWmTab).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe {
                showLoadingView()
                switchTakeawayOrPickupView(true)
                doComposeRequest(mPromoCode, mSelectCouponNo, mSelectDeliveryCouponNo)
            }
            RxView.clicks(tvPickupTab).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe {
                switchTakeawayOrPickupView(false)
                doComposeRequest(mPromoCode, mSelectCouponNo, mSelectDeliveryCouponNo)

                // The segment number is queried on every switch to pickup, whether or not the
                // notice is shown.
                mViewModel.querySegmentNumber()

                // The tag marks that the pickup notice was already shown, so it appears once per
                // view instance; later pickup clicks show the loading view instead.
                if (tvPickupTab.tag != "show") {
                    tvPickupTab.tag = "show"
                    mActivity.getWMCommonConfirmDialog(
                        getString(R.string.notice),
                        getString(R.string.delivery_pick_up_tip),
                        "",
                        getString(R.string.confirm),
                        {

                        }, {

                        },
                        true
                    ).show()
                } else {
                    showLoadingView()
                }
            }
            RxView.clicks(ivChooseContact).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe {
                showContactPopView()
            }
            RxView.clicks(naviStoreAddress).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe {
                // Navigation needs both coordinates; if either one is empty the tap does nothing.
                if (mPickUpAddessSelctted.latitude.isNotEmpty() && mPickUpAddessSelctted.longitude.isNotEmpty()) {
                    mActivity.showNavigation(
                        mPickUpAddessSelctted.latitude,
                        mPickUpAddessSelctted.longitude,
                        cartBean.storeNameI18n ?: ""
                    )
                }
            }
            // Both this icon and the upload button open the same address editor with the current
            // delivery address.
            RxView.clicks(ivSkipAddress).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe {
                RouterUtil.navigateTo(
                    mRouter
                        .build("/home/add_new_address")
                        .withParcelable("bean_param", mAddessSelctted)
                        .withString("type", "edit")
                )
            }
            RxView.clicks(tvUploadNow).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe {
                RouterUtil.navigateTo(
                    mRouter
                        .build("/home/add_new_address")
                        .withParcelable("bean_param", mAddessSelctted)
                        .withString("type", "edit")
                )
            }
            // The stored value is whole days since the epoch, per user id; for example, 172800000
            // ms divided by 86400000 gives day 2.
            RxView.clicks(tvNotRemind).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe { GlobalHelper.saveLong("business_day:${mAccountManager.userInfo.getUserId()}",(System.currentTimeMillis() / (1000 * 60 * 60 * 24))) }

            root.viewTreeObserver.addOnGlobalLayoutListener(
                object: ViewTreeObserver.OnGlobalLayoutListener{
                    override fun onGlobalLayout() {
                        root.getWindowVisibleDisplayFrame(Rect())
                        // root.bottom is compared against an empty Rect, not the frame filled on
                        // the line above, so the difference is root.bottom itself and does not
                        // track the visible window area.
                        val heightDifference = root.bottom - (Rect().bottom - Rect().top)
                        // The submit button shows only while the height difference is at most
                        // 200dp; a larger difference is read as the soft keyboard being open, and
                        // the button is hidden.
                        submitBtn.visibleOrGone(heightDifference <= DensityUtil.dp2px(context,200))
                    }
                }
            )
        }
    }

    /**
     * Callers that refresh only the display pass false, so the risk check on payment methods is
     * not queried again.
     */
    private fun initPayMethod(fromInit:Boolean = true) {
        setCartPayMethod()
        if (fromInit) {
            // The amount checked is product money plus packing fee; for example, 10.5 + 0.5 =
            // 11.0. A missing amount goes through obj2Double before the sum.
            val totalMoney = NumCalculateUtils.add(obj2Double(cartBean.totalProductMoney?.amount), obj2Double(cartBean.packingFee?.amount))
            mViewModel.queryRiskUserPayMethod(totalMoney)
        }
    }
}
