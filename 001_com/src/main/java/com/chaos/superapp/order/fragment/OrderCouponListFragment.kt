/*
 * Shows one tab of an order's coupon picker: either the usable or the unusable coupons, as chosen
 * by the pageType argument. Its lists come from LiveData on a CartViewModel that is scoped to the
 * host activity. initViewObservable reads the arguments first, then turns each list update into
 * adapter rows with the selected coupon moved to the top, and also reacts to errors and to the
 * result of a coupon boost. A tap goes to onSelectCoupon, which checks for conflicts with a
 * shipping coupon or a promo code held by the parent OrderCouponFragment. It then either asks for
 * confirmation in a dialog or posts the choice to the view model and closes both this fragment and
 * its parent.
 */
package com.chaos.superapp.order.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.ComponentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import chaos.glidehelper.DensityUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chaos.lib_common.BaseApplication
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.module_common_business.model.CouponBean
import com.chaos.module_common_business.model.MegaSuperCouponBean
import com.chaos.module_common_business.model.obj2Double
import com.chaos.superapp.R
import com.chaos.superapp.databinding.CouponValidateFragmentDelBinding
import com.chaos.superapp.home.adapter.StoreCouponAdapter
import com.chaos.superapp.home.model.StoreCouponMultiBean
import com.chaos.superapp.home.view.StoreSuperCouponPopupView
import com.chaos.superapp.home.viewmodel.CartViewModel
import com.chaos.superapp.zcommon.ViewModelFactory
import com.chaos.superapp.zcommon.util.extension.getWMCommonConfirmDialog
import com.chaos.superapp.zcommon.util.showError
import com.chaos.superapp.zcommon.view.CustomEmptyStatus
import com.chaos.lib_common.widget.SpacesItemDecoration
import com.kingja.loadsir.callback.Callback
import java.util.Collections

class OrderCouponListFragment : BaseMvvmFragment<CouponValidateFragmentDelBinding, CartViewModel>(),
    BaseQuickAdapter.OnItemClickListener {

    /**
     * True for pick-up orders; onSelectCoupon checks the shipping-coupon conflict only when this
     * is false.
     */
    private var mIsPickUp: Boolean = false

    /**
     * Holds the last boost result until the next usable-list update. While it is set, that update
     * picks the best affordable coupon and applies it, then clears the field so this happens only
     * once.
     */
    private var mMageSuperCouponBean: MegaSuperCouponBean? = null

    /**
     * 0 subscribes to the usable list and 1 to the unusable list; any other value subscribes to
     * neither.
     */
    private var mPageType: Int = 0
    private var mSelectCouponNo = ""
    /**
     * True when this picker chooses a voucher and false when it chooses a delivery coupon; it
     * selects the branch in onSelectCoupon and the dialog text.
     */
    private var mGetVoucher = true
    private var mCouponAdapter = StoreCouponAdapter()
    private var mStoreNo = ""
    /**
     * Kept as a string and compared through obj2Double against each coupon's threshold amount.
     */
    private var mOrderAmount = ""

    companion object {
        /**
         * The bundle keys here must match the keys read back in initViewObservable.
         */
        fun newInstance(
            pageType: Int,
            selectCouponNo: String,
            getVoucher: Boolean,
            isPickUp: Boolean,
            storeNo: String,
            orderAmount: String
        ): OrderCouponListFragment {
            val args = Bundle()
            args.putInt("pageType", pageType)
            args.putString("selectedNo", selectCouponNo)
            args.putBoolean("getVoucher", getVoucher)
            args.putBoolean("isPickUp", isPickUp)
            args.putString("storeNo", storeNo)
            args.putString("orderAmount", orderAmount)
            val fragment =
                OrderCouponListFragment()
            fragment.arguments = args

            return fragment
        }
    }

    /**
     * The provider is scoped to the activity, so this fragment shares one CartViewModel, with its
     * LiveData and selection events, with other fragments that request it the same way.
     */
    override fun createViewModel(): CartViewModel {
        return ViewModelProvider(
            activity as ComponentActivity,
            onBindViewModelFactory()
        ).get(getVmClazz(this))
    }


    override fun onBindViewModel(): Class<CartViewModel> {
        return CartViewModel::class.java
    }

    override fun onBindViewModelFactory(): ViewModelProvider.Factory {
        return ViewModelFactory.getInstance(BaseApplication.getApplication())!!
    }

    override fun onBindLayout(): Int {
        return R.layout.coupon_validate_fragment_del
    }

    override fun initViewObservable() {
        val arguments = arguments
        // Without arguments, the defaults stay in place: page 0, voucher mode and empty strings.
        if (arguments != null) {
            mPageType = arguments.getInt("pageType")
            mSelectCouponNo = arguments.getString("selectedNo") ?: ""
            mGetVoucher = arguments.getBoolean("getVoucher")
            mIsPickUp = arguments.getBoolean("isPickUp")
            mStoreNo = arguments.getString("storeNo") ?: ""
            mOrderAmount = arguments.getString("orderAmount") ?: ""
            // The adapter gets the order amount before any rows are set.
            mCouponAdapter.setOrderAmount(mOrderAmount)
        }

        when (mPageType) {
            // One row is built per coupon, in list order, so row indices equal list indices. If
            // several coupons carry mSelectCouponNo as their code, the last match wins.
            0 -> mViewModel.useCartCouponList.observe(this, Observer {
                clearStatus()
                val data = arrayListOf<StoreCouponMultiBean>()
                var selectedCouponBean: CouponBean? = null
                var selectIndex: Int = 0
                for (index in it.list.indices) {
                    val bean = it.list[index]
                    data.add(StoreCouponMultiBean().storeCartCoupon(bean))
                    if (mSelectCouponNo == bean.couponCode) {
                        selectedCouponBean = bean
                        selectIndex = index
                    }
                }
                if (mMageSuperCouponBean != null) {
                    // Example: order 20 with coupons A (threshold 10, value 3), B (threshold 25,
                    // value 5) and C (threshold 5, value 3, expiring earlier). B is dropped, A and
                    // C tie on 3, and C is chosen.
                    val list =
                        it.list.filter { obj2Double(it.thresholdMoney.amount) <= obj2Double(mOrderAmount) }
                    if (list.isNotEmpty()) {
                        // Pick the usable coupon with the highest value, the earliest expiring one first on a tie
                        selectedCouponBean = list.sortedWith(
                            compareByDescending<CouponBean> { d: CouponBean ->
                                obj2Double(d.couponMoney.amount)
                            }.thenBy { t: CouponBean -> t.couponExpireDate }
                        ).firstOrNull()
                        // The index is searched in it.list, which matches the row index in data.
                        selectIndex =
                            it.list.indexOfFirst { it.couponCode == selectedCouponBean?.couponCode }
                    }
                }
                // This is called even when nothing matched, with null.
                mCouponAdapter.selectCoupon(selectedCouponBean)
                if (selectedCouponBean != null) {
                    // The selected row moves to the top and the old top row takes its place; for
                    // [a,b,c,d] with d selected, the result is [d,b,c,a].
                    Collections.swap(data, selectIndex, 0)
                }
                mCouponAdapter.setNewData(data)
                if (mMageSuperCouponBean != null) {
                    // The field is cleared before onSelectCoupon so that a later list update does
                    // not repeat the auto-selection. If nothing qualified, an empty CouponBean is
                    // passed. closePage false keeps the page open only for a direct voucher pick;
                    // selectShipping and the dialog still close it.
                    mMageSuperCouponBean = null
                    onSelectCoupon(selectedCouponBean ?: CouponBean(), false)
                }
            })
            1 -> mViewModel.unUseCartCouponList.observe(this, Observer {
                clearStatus()
                val data = arrayListOf<StoreCouponMultiBean>()
                for (bean in it.list) {
                    data.add(StoreCouponMultiBean().storeCartCoupon(bean))
                }
                // The unusable list has no selection; the adapter only gets the parent's current
                // validate bean. This cast requires an OrderCouponFragment as the parent.
                mCouponAdapter.setValidateCoupon(
                    (parentFragment as OrderCouponFragment).getValidateCouponBean())
                mCouponAdapter.setNewData(data)
            })
        }

        mViewModel.throwableSingleLiveEvent.observe(this, Observer {
            clearStatus()
            // The error is drawn over the list, and only if the binding still exists.
            mBinding?.recyclerView?.let { recyclerView -> it.showError(recyclerView) }
        })

        // Boost result: the bean is stored, the popup is shown, and after 4300 ms the list scrolls
        // to the top and a refresh is requested. The refreshed usable list then triggers the
        // auto-selection in the page 0 observer.
        mViewModel.magesSuperCouponEvent.observe(this) {
            clearStatus()
            mMageSuperCouponBean = it
            StoreSuperCouponPopupView(context!!, mStoreNo, true, it, true).showFromCenter()
            mBinding?.root?.postDelayed({
                mBinding?.recyclerView?.scrollToPosition(0)
                mViewModel.refreshCouponListEvent.call()
            }, 4300)
        }
    }

    override fun initView() {
        mBinding?.recyclerView?.run {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
            addItemDecoration(
                SpacesItemDecoration(
                    DensityUtil.dip2px(context, 12f),
                    SpacesItemDecoration.TOP_SPACE_UNONE
                )
            )
        }


        mCouponAdapter.run {
            bindToRecyclerView(mBinding?.recyclerView)
            // Shown by the adapter when setNewData receives an empty list.
            emptyView =
                LayoutInflater.from(context).inflate(R.layout.layout_empty_del, null)
        }


        // A tap selects and closes the page. A boost request passes the coupon numbers, with empty
        // strings for nulls. A refresh only fires the view-model event.
        mCouponAdapter.setSelectCallBack(object : StoreCouponAdapter.SelectCallBack {
            override fun onSelect(bean: CouponBean) {
                onSelectCoupon(bean, true)
            }

            override fun onSwell(bean: CouponBean) {
                mViewModel.megaStoreSuperCoupon(
                    mStoreNo,
                    bean.couponNo ?: "",
                    bean.couponCode ?: "",
                    mOrderAmount,
                    bean.couponMoney
                )
            }

            override fun onRefresh() {
                mViewModel.refreshCouponListEvent.call()
            }

        })
    }

    override fun onResume() {
        super.onResume()
        // The timer is started on the adapter class with this adapter, and stopped again in
        // onPause and onDestroyView.
        StoreCouponAdapter.startTimer(mCouponAdapter)
    }

    override fun onPause() {
        super.onPause()
        StoreCouponAdapter.stopTimer()
    }

    override fun onDestroyView() {
        // The timer is stopped before super tears down the view.
        StoreCouponAdapter.stopTimer()
        super.onDestroyView()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {

    }

    /**
     * Decides whether a pick conflicts with what is already applied. Voucher mode conflicts with a
     * parent shipping coupon on delivery, or with an entered promo code. Delivery mode conflicts
     * with a voucher-imposed limit, or with a promo code when the view model flags it. A conflict
     * opens a dialog; otherwise the coupon is applied directly.
     */
    private fun onSelectCoupon(bean: CouponBean, closePage: Boolean) {
        val validateCoupon =
            (parentFragment as OrderCouponFragment).getValidateCouponBean()

        if (mGetVoucher) {//如果是配送不能选shipping的优惠券，如果用了PromoCode不能选voucher的优惠券

            if (validateCoupon.hasShippingCoupon == 1 && bean.useShippingCoupon && !mIsPickUp) {//配送情况下用了shpping，提示不能选
                showSelectDialog(bean, "")
            } else if (validateCoupon.promoCode.isNotEmpty()) {
                // A conflict exists either when the coupon itself is marked usePromoCode or when
                // the view model says vouchers are limited while a promo code is entered.
                if (bean.usePromoCode || mViewModel.isLimitVoucherCouponInPromoCode.value == true) {
                    showSelectDialog(bean, validateCoupon.promoCode)
                } else {
                    selectVoucher(bean, closePage)
                }
            } else {
                selectVoucher(bean, closePage)
            }
        } else {
            if (mViewModel.isLimitShippingCoupon.value == true) {//如果用了voucher不能再用delivery的优惠券
                showSelectDialog(bean, "")
            } else if (validateCoupon.promoCode.isNotEmpty()) {
                // With a promo code entered, a delivery coupon conflicts only when this view-model
                // flag is true.
                if (mViewModel.isLimitShippingCouponInPromoCode.value == true) {
                    showSelectDialog(bean, validateCoupon.promoCode)
                } else {
                    selectShipping(bean)
                }
            } else {
                selectShipping(bean)
            }
        }
    }

    /**
     * Besides posting the coupon, this records its shipping and promo-code restrictions in the
     * view model; a later delivery pick reads isLimitShippingCoupon.
     */
    private fun selectVoucher(bean: CouponBean, closePage: Boolean = true) {
        mCouponAdapter.selectCoupon(bean)
        mCouponAdapter.notifyDataSetChanged()
        mViewModel.selectCoupon()?.postValue(bean)
        mViewModel.setLimitShippingCoupon(bean.useShippingCoupon)
        mViewModel.setLimitPromoCode(bean.usePromoCode)
        if (closePage) {
            close()
        }
    }

    /**
     * Sets no restriction flags and always closes the page.
     */
    private fun selectShipping(bean: CouponBean) {
        mCouponAdapter.selectCoupon(bean)
        mCouponAdapter.notifyDataSetChanged()
        mViewModel.selectDeliveryCoupon()?.postValue(bean)
        close()
    }

    /**
     * An empty promoCode means the conflict is with the other coupon type. A non-empty one is
     * formatted into the title.
     */
    private fun showSelectDialog(bean: CouponBean, promoCode: String) {
        context?.run {
            val isPromoCode = promoCode.isNotEmpty()
            if (mGetVoucher) {
                val title = if (isPromoCode) {
                    this.getString(R.string.delivery_order_coupons_voucher_promocode)
                        .format(promoCode)
                } else {
                    this.getString(R.string.delivery_order_coupons_voucher)
                }

                getWMCommonConfirmDialog(
                    this,
                    "",
                    title,
                    getString(R.string.Cancel),
                    getString(R.string.confirm),
                    {
                        // Confirming first asks the view model to drop the conflicting promo code
                        // or coupon, then applies the pick, which closes the page.
                        if (isPromoCode) {
                            mViewModel.setCancelInputedPromoCode(true)
                        } else {
                            mViewModel.setCancelSelectedShippingCoupon(true)
                        }
                        selectVoucher(bean)
                    },
                    {
                        // Cancelling closes the picker without applying anything.
                        close()
                    },
                    false
                ).show()
            } else {
                val title = if (isPromoCode) {
                    this.getString(R.string.delivery_order_coupons_voucher_promocode)
                        .format(promoCode)
                } else {
                    this.getString(R.string.delivery_order_coupons_shiping)
                }
                getWMCommonConfirmDialog(
                    this,
                    "",
                    title,
                    getString(R.string.Cancel),
                    getString(R.string.confirm),
                    {
                        if (isPromoCode) {
                            mViewModel.setCancelInputedPromoCode(true)
                        } else {
                            mViewModel.setCancelSelectedVoucherCoupon(true)
                        }
                        selectShipping(bean)
                    },
                    {
                        close()
                    },
                    false
                ).show()
            }
        }
    }

    /**
     * Pops this fragment and then the parent OrderCouponFragment, which leaves the whole coupon
     * screen.
     */
    private fun close() {
        pop()
        (parentFragment as OrderCouponFragment).pop()
    }

    override fun initData() {
        // Shows the initial loading state; each observer calls clearStatus when data or an error
        // arrives.
        showInitView()
    }

    override fun getEmptyStatus(): Callback? {
        return CustomEmptyStatus()
    }

    override fun enableSwipeBack(): Boolean {
        return false
    }

    override fun enableSimplebar(): Boolean {
        return false
    }
}
