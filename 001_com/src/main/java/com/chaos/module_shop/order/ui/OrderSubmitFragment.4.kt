package com.chaos.module_shop.order.ui

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chaos.lib_common.mvvm.view.BaseFragment
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.FragmentsManagerUtil
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.StatisticsUtils
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.lib_common.widget.CommonListBottomPopView
import com.chaos.lib_common.widget.EditPopView
import com.chaos.module_common_business.util.extension.getTextView
import com.chaos.module_shop.R
import com.chaos.module_shop.databinding.ShopOrderFragmentSubmitBinding
import com.chaos.module_shop.home.model.SubmitOrderShopBean
import com.chaos.module_shop.main.model.FreightDesResponse
import com.chaos.module_shop.order.adapter.LogisticsCompanyAdapter
import com.chaos.module_shop.order.viewmodel.OrderFragmentViewModel
import com.chaos.module_shop.store.model.CartBean
import com.jakewharton.rxbinding3.view.RxView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.interfaces.OnCancelListener
import com.lxj.xpopup.interfaces.OnInputConfirmListener
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import java.util.concurrent.TimeUnit

/**
 * Order form screen: promotion code, delivery address and time, logistics company and freight
 * details, and submission.
 */
@NBSInstrumented
class OrderSubmitFragment : BaseMvvmFragment<ShopOrderFragmentSubmitBinding, OrderFragmentViewModel>() {

    companion object {
        /**
         * Arguments are expected to hold the cart under the key "cart", which initView reads.
         */
        fun newInstance(data: Bundle): OrderSubmitFragment {
            val fragment = OrderSubmitFragment()
            fragment.arguments = data
            return fragment
        }
    }

    /**
     * 分享来源
     */
    @JvmField
    var mStandardcollectionSource: String = "other"

    /**
     * 分享来源id
     */
    @JvmField
    var mStandardcollectionAssociatedid: String = ""

    override fun initView() {
        // Restores the default source if the field was assigned an empty value; the id check below
        // keeps an empty id as is.
        if (mStandardcollectionSource.isNullOrEmpty()) {
            mStandardcollectionSource = "other"
        }
        if (mStandardcollectionAssociatedid.isNullOrEmpty()) {
            mStandardcollectionAssociatedid = ""
        }
        addBusinessTag(FragmentsManagerUtil.business_shopCartAdd)
        setTitle(R.string.fill_order)

        // Notes are reset to empty each time this view is built, so text from an earlier order is
        // not carried over.
        OrderFragmentViewModel.notesStr?.postValue("")

        // An existing cartBean is kept; the "cart" argument is read only when the field is null. A
        // missing argument makes the cast throw.
        if (cartBean == null) {
            cartBean = arguments?.getSerializable("cart") as CartBean
        }
        mBinding?.let { binding ->
            RxView.clicks(binding.promotionCodeTv).subscribe {
                XPopup.Builder(context).popupAnimation(PopupAnimation.TranslateFromBottom)
                    .dismissOnTouchOutside(true).enableDrag(false)
                    .asCustom(
                        CommonListBottomPopView(
                            context!!,
                            arrayListOf(mActivity.getString(R.string.Confirm)),
                            object : CommonListBottomPopView.Converter<String> {
                                override fun convert(item: String): String = item
                            },
                            null,
                            getString(R.string.promotion_code_notice)
                        )
                    ).show()
            }
            RxView.clicks(binding.deletePromotionCode).subscribe {
                // Removing the code zeroes the discount and returns the section to its input
                // state: entry field shown, result and delete controls hidden.
                mBinding?.apply {
                    promotionCodeDiscountAmount = 0.0
                    linePromoCode.visibility = View.GONE
                    promotionCodeEd.visibility = View.VISIBLE
                    promotionCodeInputValue.visibility = View.GONE
                    deletePromotionCode.visibility = View.GONE
                    promotionCodeResultLayout.visibility = View.GONE
                }
            }
            RxView.clicks(binding.promotionCodeEd).subscribe {
                XPopup.Builder(activity).autoOpenSoftInput(true).dismissOnTouchOutside(true)
                    .dismissOnBackPressed(true)
                    .asCustom(
                        EditPopView(
                            context!!,
                            getString(R.string.promotion_code_title),
                            getString(R.string.promotion_code_subtitle),
                            getString(R.string.Cancel),
                            getString(R.string.ok),
                            OnInputConfirmListener {
                                // The popup's entered text is asserted non-null before the
                                // discount lookup.
                                getPromotionCodeDiscount(it!!)
                            },
                            OnCancelListener {}
                        )
                    ).show()
            }

            RxView.clicks(binding.addressLayout).subscribe {
                StatisticsUtils.onClickAction(
                    context,
                    "${getBusinessString()}填写订单_点击收货地址/新建地址"
                )
                RouterUtil.navigateTo(mRouter.build("/user/address").withString("type", "SHOP_OREDER"))
            }

            RxView.clicks(getTextView(binding.root, R.id.tv_delivery)).subscribe {
                showTimeSelectPopView()
            }
            // throttleFirst drops further taps within 300 ms of the first, so a quick double tap
            // starts only one submission.
            RxView.clicks(binding.tvSubmit).throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe {

                    // When a phone number must be set first, submission is deferred to the
                    // set-phone flow's onDone callback instead of running now.
                    if (BaseFragment.checkIsNeedSetPhone()) {
                        context?.apply {
                            BaseFragment.checkAndStartSetPhone(
                                getString(R.string.login_v_two_phone_guide_tips_tinhnow),
                                onDoneListener = object : BaseFragment.SetPhoneDoneListener {
                                    override fun onDone() {
                                        this@OrderSubmitFragment.submitClick()
                                    }
                                },
                                toShop = "/shop/order_submit"
                            )
                        }
                    } else {
                        submitClick()
                        // The first delivery amount is struck through only on the direct submit
                        // path, not when submission waits for the phone flow.
                        getTextView(binding.root, R.id.delivery_amount_first).paint?.apply {
                            isStrikeThruText = true
                        }
                    }

                }
            updateCartUI()

            getTextView(binding.root, R.id.tv_collect_criterion).text =
                getString(R.string.freight_collect_criterion) + " >"
            getTextView(binding.root, R.id.tv_collect_criterion)?.apply {
                RxView.clicks(this)?.subscribe {
                    val deliveryCorpCode = submitOrderShopBean.deliveryCorpCode
                    // Overseas orders need a logistics company before the freight criterion can be
                    // shown; without one a toast is shown and the click does nothing more.
                    if (isOverSea() && (deliveryCorpCode.isNullOrEmpty())) {
                        ToastUtil.showToast(
                            ToastUtil.LEVEL_I,
                            getString(R.string.please_select_logistics)
                        )
                        return@subscribe
                    }
                    // Only freight entries whose company code equals the order's current code are
                    // shown; with no match the list passed on is empty.
                    val subFreightDesList =
                        freightDesList.filter { it.deliveryCorpCode == deliveryCorpCode }
                    showFreightCalculate(subFreightDesList)
                }
            }

            val payOnline = binding.layoutPayOnline
            // The online payment row starts disabled.
            payOnline?.isEnabled = false

            // The logistics company list is set up and shown only for overseas orders and hidden
            // otherwise.
            if (isOverSea()) {
                logisticsCompanyAdapter = LogisticsCompanyAdapter().apply {
                    setOnItemClickListener { adapter, _, position ->
                        if (freightDesList.size > 1) {
                            selectedLogisticsCompany = true
                        }
                        (adapter.data[position] as FreightDesResponse).let {
                            // An item already selected is ignored; otherwise every other selected
                            // item is cleared first, so at most one company stays selected and its
                            // code is the one copied into the order.
                            if (it.selected == false) {
                                //假如selected为false,表示修改了物流信息,清除下以前的选中数据
                                adapter.data.filter { item ->
                                    (item as FreightDesResponse).selected == true
                                }.forEach { item ->
                                    (item as FreightDesResponse).selected = false
                                }
                                it.selected = true
                                // A null company code is stored as an empty string, which the
                                // criterion check above treats as no selection.
                                submitOrderShopBean.deliveryCorpCode = it.deliveryCorpCode ?: ""
                                logisticsCompanyAdapter?.notifyDataSetChanged()
                            }
                        }
                    }
                }
                binding.freightLayout.rvLogisticsCompany.apply {
                    layoutManager = LinearLayoutManager(context)
                    adapter = logisticsCompanyAdapter
                }

                binding.freightLayout.layoutLogisticsCompany.visibility = View.VISIBLE
            } else {
                binding.freightLayout.layoutLogisticsCompany.visibility = View.GONE
            }
        }
    }

    private var promotionCodeDiscountAmount = 0.0
    private var logisticsCompanyAdapter: LogisticsCompanyAdapter ?= null
    private var selectedLogisticsCompany = false

    @JvmField
    var cartBean: CartBean? = CartBean()
    private var submitOrderShopBean = SubmitOrderShopBean()
    val freightDesList: List<FreightDesResponse> = ArrayList()
}
