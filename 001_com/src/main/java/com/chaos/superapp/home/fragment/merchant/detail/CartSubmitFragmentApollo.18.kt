package com.chaos.superapp.home.fragment.merchant.detail

import android.graphics.Typeface
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chaos.lib_common.bean.CartBean
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.module_common_business.adapter.OrderSubmitPayPromotionAdapter
import com.chaos.module_common_business.model.PayPromotionNoticeBean
import com.chaos.module_common_business.tracker.TrackNode
import com.chaos.module_common_business.tracker.Tracker
import com.chaos.module_common_business.tracker.setTrackNode
import com.chaos.module_common_business.util.LKDataManager
import com.chaos.module_common_business.view.ItemDecorationOrderSubmitPayPromotion
import com.chaos.module_common_business.view.PayWaySelectFragment
import com.chaos.rpc.utils.GlobalVarUtils
import com.chaos.superapp.R
import com.chaos.superapp.databinding.FragmentCartSubmitBinding
import com.chaos.superapp.home.dialog.ChooseContactPopView
import com.chaos.superapp.home.model.AddressBean
import com.chaos.superapp.home.viewmodel.CartViewModel
import com.chaos.superapp.zcommon.util.checkAddressInfoComplete
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

@NBSInstrumented
class CartSubmitFragmentApollo : BaseMvvmFragment<FragmentCartSubmitBinding, CartViewModel>() {
    private var mPayThod: String = ""

    private var mStartViewTime: Long = 0
    var mOrderSubmitPayPromotionAdapter: OrderSubmitPayPromotionAdapter? = null
    var inflatePayPromotionLayout: View? = null

    lateinit var cartBean: CartBean

    private var mStoreSupportCash = false

    /**
     * 埋点必须参数
     */
    @JvmField
    var mStandardcollectionSource: String? = null // 采集来源
    @JvmField
    var mStandardcollectionAssociatedid: String? = null // 采集来源id
    @JvmField
    var mTraceEventData: String? = null // 采集事件元数据

    private fun setCartPayMethod(name: String?) {
        mPayThod = com.chaos.lib_common.utils.GlobalVarUtils.payMethod

        if (mPayThod.isNotEmpty()) {
            when (mPayThod) {
                "0" -> { //纯在线支付
                    // A null name is not treated as empty here: it goes to the else branch and
                    // sets the label text to null.
                    if (name?.isEmpty() == true) {
                        mBinding?.methodValue?.text = getString(R.string.choose)
                    } else {
                        mBinding?.methodValue?.text = name
                    }
                }
                "1" -> { // 外卖 在线+交易现金
                    // Takeaway versus pickup is read from the visibility of chooseAddress, so
                    // switchTakeawayOrPickupView must run before this for the current tab to
                    // count.
                    if (isTakeaway()) {
                        // Cash on delivery is shown only when both the transit check and the store
                        // allow it; otherwise the stored method is cleared, so a later read of
                        // mPayThod sees no choice.
                        if (!mViewModel.transitSupportOffLine() || !mStoreSupportCash) {
                            mPayThod = ""
                            mBinding?.methodValue?.text = getString(R.string.choose)
                        } else {
                            mBinding?.methodValue?.text = getString(R.string.cash_on_delivery)
                        }
                    } else {
                        // Pickup orders never keep method "1": the method is cleared and the label
                        // falls back to the choose prompt.
                        mPayThod = ""
                        mBinding?.methodValue?.text = getString(R.string.choose)
                    }
                }
                "2" -> { // 交易现金+在线

                    mBinding?.methodValue?.text =
                        getString(com.chaos.module_common_business.R.string.cash_way_scan_content)
                }
                else -> {
                    mBinding?.methodValue?.text = getString(R.string.choose)
                }
            }
        } else {
            mBinding?.methodValue?.text = getString(R.string.choose)
        }
    }

    private fun checkAddressInfo(addressBean: AddressBean) {
        // The warning is shown whenever the address fails the completeness check; the delivery
        // surcharge query still runs in either case.
        if (!addressBean.checkAddressInfoComplete("yumnow")) {
            mBinding?.checkAddressTv?.visibility = View.VISIBLE
        } else {
            mBinding?.checkAddressTv?.visibility = View.GONE
        }

        mViewModel.queryIncreaseDelivery(
            cartBean.storeNo,
            addressBean.latitude,
            addressBean.longitude
        )
    }

    override fun onDestroyView() {
        if (mBinding != null) {
            // The stay time is measured from mStartViewTime up to this point, and it is posted
            // before super.onDestroyView while the binding and scroll view still exist.
            mBinding?.scrollView?.let {
                it.setTrackNode(
                    TrackNode(
                        "time" to (System.currentTimeMillis() - mStartViewTime).toString()
                    )
                )
                Tracker.postTrack(
                    it,
                    this,
                    "takeawayPageResidenceTime@提交订单页-提交订单页停留时长"
                )
            }
        }

        super.onDestroyView()

        // The global layout dispatch runs after super.onDestroyView, so any listeners still
        // registered on the root get one final callback.
        mBinding?.root?.viewTreeObserver?.dispatchOnGlobalLayout()
        mViewModel.onCartSubmitDestory()
        // This resets the coupon order number held in a shared static on MerchantDetailFragment,
        // so the next submit page does not reuse it.
        MerchantDetailFragment.bestCouponBody.couponOrderNo = ""
    }

    override fun onDestroy() {
        super.onDestroy()
        // The remark and the change-reminder flag live in the view model and are reset only when
        // the fragment itself is destroyed, not when its view is.
        mViewModel.clearRemark()
        mViewModel.setHadShowChangeReminder(false)
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
    }

    override fun onSupportInvisible() {
        super.onSupportInvisible()
        hideSoftInput()
    }

    /**
     * 展示支付优惠公告列表
     */
    private fun queryPayPromotionList(payPromotionNoticeBean: PayPromotionNoticeBean) {
        try {
            if (!payPromotionNoticeBean.bulletinList.isNullOrEmpty()) {
                // The stub is inflated only once; later calls reuse the view already inflated.
                if (inflatePayPromotionLayout == null) {
                    inflatePayPromotionLayout = mBinding?.vsPayPromotionLayout?.viewStub?.inflate()
                }
                val recyclerView =
                    mView.findViewById<RecyclerView>(com.chaos.module_common_business.R.id.ry_promotion_list)
                // Each call adds another item decoration and creates a new adapter on the same
                // RecyclerView.
                recyclerView.run {
                    layoutManager = LinearLayoutManager(context)
                    addItemDecoration(ItemDecorationOrderSubmitPayPromotion())
                    mOrderSubmitPayPromotionAdapter = OrderSubmitPayPromotionAdapter()
                    mOrderSubmitPayPromotionAdapter?.bindToRecyclerView(this)
                }
                mOrderSubmitPayPromotionAdapter?.setNewData(payPromotionNoticeBean.bulletinList)

            }
        } catch (e: Exception) {
        }
    }

    override fun onDetach() {
        super.onDetach()
        // The shared pay-way data is cleared on detach so the next order does not see this page's
        // selection.
        PayWaySelectFragment.clearData()
    }

    private fun isTakeaway(): Boolean {
        return mBinding?.chooseAddress?.visibility == View.VISIBLE
    }

    private fun switchTakeawayOrPickupView(isTakeaway: Boolean) {
        mBinding?.run {
            if (isTakeaway) {
                ivWmTab.visibility = View.VISIBLE
                ivPickupTab.visibility = View.GONE
                tvWmTab.typeface = Typeface.DEFAULT_BOLD
                tvPickupTab.typeface = Typeface.DEFAULT
                viewWm.visibility = View.VISIBLE
                viewPickup.visibility = View.GONE
                chooseAddress.visibility = View.VISIBLE
                choosePickupAddress.visibility = View.GONE
                deliveryLayout.visibility = View.VISIBLE
                vatDeliveryLayout.visibility = View.VISIBLE
                deliveryCouponLayout.visibility = View.VISIBLE
                // The out-of-stock row comes back on takeaway only if its tag under tag_key_data
                // was set to true earlier.
                outOfStockLayout.visibility =
                    if (outOfStockLayout.getTag(R.id.tag_key_data) == true) View.VISIBLE else View.GONE
            } else {
                ivWmTab.visibility = View.GONE
                ivPickupTab.visibility = View.VISIBLE
                tvWmTab.typeface = Typeface.DEFAULT
                tvPickupTab.typeface = Typeface.DEFAULT_BOLD
                viewWm.visibility = View.GONE
                viewPickup.visibility = View.VISIBLE
                chooseAddress.visibility = View.GONE
                choosePickupAddress.visibility = View.VISIBLE
                deliveryLayout.visibility = View.GONE
                // The VAT delivery row is hidden on pickup only when the VAT row itself is hidden;
                // otherwise it keeps its current visibility.
                if (vatLayout.visibility == View.GONE) {
                    vatDeliveryLayout.visibility = View.GONE
                }
                deliveryCouponLayout.visibility = View.GONE
                outOfStockLayout.visibility = View.GONE

                // 自取联系电话为空时默认填入当前用户手机号
                if (phoneNumber.text.toString().isEmpty()) {
                    val userInfo = GlobalVarUtils.userInfo
                    if ((userInfo.mobile ?: "").isNotEmpty()) {
                        val mobile = userInfo.mobile!!
                        setupPickupContact(mobile, userInfo.nickName ?: "")
                    }
                }
            }
        }
    }

    private val mContactList = mutableListOf<AddressBean>()

    private var mContactPopView: ChooseContactPopView? = null
    private fun showContactPopView() {
        // With no saved contacts no popup is shown at all.
        if (mContactList.isEmpty()) {
            return
        }
        mContactPopView = ChooseContactPopView(mActivity) {
            setupPickupContact(it.mobile, it.consigneeName)
        }
        mContactPopView!!.showFromBottom(mContactList)
    }

    private fun setupPickupContact(mobile: String, name: String) {
        val list = mViewModel.segmentNumberEvent.value
        if (list.isNullOrEmpty()) {
            // Without a loaded area-code list only the 86 and 855 prefixes are split off; any
            // other number leaves the area code and phone field unchanged. For example,
            // "85512345678" gives area code "855" and number "12345678".
            if (mobile.startsWith("86")) {
                mBinding?.areaCode?.text = "86"
                mBinding?.phoneNumber?.setText(mobile.substring(2, mobile.length))
            } else if (mobile.startsWith("855")) {
                mBinding?.areaCode?.text = "855"
                mBinding?.phoneNumber?.setText(mobile.substring(3, mobile.length))
            }
        } else {
            // 按号码前缀匹配区号，拆分出区号与号码
            val areaCodeList = list.filter {
                val countryCode = it.countryCode
                countryCode != null && mobile.startsWith(countryCode)
            }
            if (areaCodeList.isNotEmpty()) {
                val areaCode = areaCodeList[0]
                mBinding?.areaCode?.text = areaCode.countryCode
                mBinding?.phoneNumber?.setText(
                    mobile.substring(
                        areaCode.countryCode?.length!!,
                        mobile.length
                    )
                )
            }
        }

        // The contact name travels in the phone field's tag rather than in a visible view, and it
        // is set even when no prefix matched.
        mBinding?.phoneNumber?.tag = name
    }

    /**
     * 初始化埋点，存在非null"other"
     */
    private fun initBuryingPoint() {
        // A missing source is reported as "other", and a missing associated id as an empty string,
        // so the PV event never receives null for either value.
        if (mStandardcollectionSource.isNullOrEmpty()) {
            mStandardcollectionSource = "other"
        }
        if (mStandardcollectionAssociatedid.isNullOrEmpty()) {
            mStandardcollectionAssociatedid = ""
        }

        LKDataManager.pv(
            "order_submit_pv", "订单提交页PV",
            mStandardcollectionSource,
            mStandardcollectionAssociatedid, cartBean.storeNo, null,
            mTraceEventData, this
        )
    }

}
