/*
 * Shows the micro-store order screen as five pages in a ViewPager, each a
 * MicroStoreOrderSubFragment built with a status string, under a MagicIndicator tab strip of five
 * localized titles. initView sizes the top layout, clears the status bar, then calls initTab,
 * which reads the whitelist JSON in BusinessGlobal to choose the fourth page's status. The back
 * control returns to MoreFragment and posts a CloseStoreHomeEvent, and the explain control opens
 * an information dialog. Any exception while building the tabs is caught and ignored, which leaves
 * the pager without an adapter.
 */
package com.chaos.module_shop.store.ui

import android.graphics.Color
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.GsonUtils
import com.chaos.lib_common.BaseApplication
import com.chaos.lib_common.adapter.TFragmentPagerAdapter
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.lib_common.widget.TabBadgeNavigatorAdapter
import com.chaos.module_common_business.util.BusinessGlobal
import com.chaos.module_common_business.util.WhiteListBean
import com.chaos.module_shop.R
import com.chaos.module_shop.databinding.FragmentMicroOrderBinding
import com.chaos.module_shop.more.ui.MoreFragment
import com.chaos.module_shop.search.event.CloseStoreHomeEvent
import com.chaos.module_shop.store.viewmodel.MicroStoreOrderViewModel
import com.google.gson.reflect.TypeToken
import com.jakewharton.rxbinding3.view.clicks
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import org.greenrobot.eventbus.EventBus

class MicroStoreOrderFragment : BaseMvvmFragment<FragmentMicroOrderBinding, MicroStoreOrderViewModel>() {



    companion object {
        fun newInstance(): MicroStoreOrderFragment {
            val args = Bundle()
            val fragment = MicroStoreOrderFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onBindLayout(): Int {
        return R.layout.fragment_micro_order
    }

    override fun initView() {
        // mBinding is force-unwrapped here, so a null binding throws before the tabs are built.
        adapterTopView(mBinding?.smallOrderLayout!!)
        clearStatus()
        initTab()

        // Each tap first pops back to MoreFragment, then posts CloseStoreHomeEvent so subscribers
        // to that event can react.
        mBinding?.helpBack?.clicks()?.subscribe {
            popTo(MoreFragment::class.java, false)
            EventBus.getDefault().post(CloseStoreHomeEvent(""))
        }
    }

    override fun enableSimplebar(): Boolean {
        return false
    }
    override fun enableSwipeBack(): Boolean {
        return false
    }

    override fun initData() {
    }

    override fun initViewObservable() {
    }

    override fun initListener() {
        super.initListener()
        mBinding?.smallOrderExplain?.clicks()?.subscribe {
            // Both dialog callbacks are empty lambdas, so the dialog only informs and changes no
            // state.
            getCommonConfirmDialog(this,mActivity,getString(R.string.profit_explain),getString(R.string.profit_explain_content),"",getString(R.string.i_know),{},{},true).show()
        }
    }

    fun initTab() {
        try {
            val beanList =
                GsonUtils.fromJson<WhiteListBean>(BusinessGlobal.jssdkWhiteListCommon, object : TypeToken<WhiteListBean?>() {}.type)
            // Falls back to "" when parsing yields null or apollo is missing, which selects the
            // else branch below.
            val tNSupplierIncomePageGoBack: String = if ((beanList != null) && (beanList.apollo != null)) beanList.apollo?.tNSupplierIncomePageGoBack ?: "" else ""

            // The Apollo switch decides whether the fourth tab loads status "1" or "3"
            val indicatorList: MutableList<Fragment>? = if (tNSupplierIncomePageGoBack == "1") {

                // Page order must match the titles in list by index: "" is all, "4" is pay-to, "0"
                // is paid, "1" or "3" is settled, and "2" is invalid.
                mutableListOf(
                    MicroStoreOrderSubFragment.newInstance(""),
                    MicroStoreOrderSubFragment.newInstance("4"),
                    MicroStoreOrderSubFragment.newInstance("0"),
                    MicroStoreOrderSubFragment.newInstance("1"),
                    MicroStoreOrderSubFragment.newInstance("2"),
                )
            } else {
                mutableListOf(
                    MicroStoreOrderSubFragment.newInstance(""),
                    MicroStoreOrderSubFragment.newInstance("4"),
                    MicroStoreOrderSubFragment.newInstance("0"),
                    MicroStoreOrderSubFragment.newInstance("3"),
                    MicroStoreOrderSubFragment.newInstance("2"),
                )
            }

            // Titles must keep the same count and order as indicatorList, because the navigator
            // and ViewPagerHelper pair tabs and pages by index.
            var list = mutableListOf(
                getString(R.string.all),
                getString(R.string.shop_order_status_pay_to),
                getString(R.string.paid),
                getString(R.string.settled),
                getString(R.string.invalid),
            )

            val adapter = TFragmentPagerAdapter(childFragmentManager, indicatorList!!)

            // Setting the limit to the page count, 5, keeps every sub-fragment alive, so switching
            // tabs does not recreate them.
            mBinding?.viewPager?.offscreenPageLimit = list.size
            mBinding?.viewPager?.adapter = adapter

            val commonNavigator = CommonNavigator(context)

            // For English and Khmer, adjust mode is off so the tabs scroll, and the second float
            // argument is 7f. Other languages use adjust mode, which fits all tabs into the width,
            // and pass 0f for that argument.
            if (GlobalVarUtils.getLang() == BaseApplication.getApplication().getString(com.chaos.lib_common.R.string.language_en) || GlobalVarUtils.getLang() == BaseApplication.getApplication().getString(
                    com.chaos.lib_common.R.string.language_khmer
                )
            ) {
                commonNavigator.isAdjustMode = false
                commonNavigator.setAdapter(
                    TabBadgeNavigatorAdapter(
                        list,
                        mBinding?.viewPager!!,
                        44f,
                        7f,
                        0f,
                        Color.WHITE,
                        R.color.color_343B4D,
                        R.color.color_FF9623,
                    )
                )
                // The pivot and padding values are identical in both branches; only adjust mode
                // and the second float argument differ.
                commonNavigator.scrollPivotX = 0.15f
                commonNavigator.leftPadding = 0
                commonNavigator.rightPadding = 0
            } else {
                commonNavigator.isAdjustMode = true
                commonNavigator.setAdapter(
                    TabBadgeNavigatorAdapter(
                        list,
                        mBinding?.viewPager!!,
                        44f,
                        0f,
                        0f,
                        Color.WHITE,
                        R.color.color_343B4D,
                        R.color.color_FF9623,
                    )
                )
                commonNavigator.scrollPivotX = 0.15f
                commonNavigator.leftPadding = 0
                commonNavigator.rightPadding = 0
            }

            mBinding?.magicIndicator?.navigator = commonNavigator
            // Binding forwards the pager's scroll and selection callbacks to the indicator, so the
            // highlighted tab follows swipes.
            ViewPagerHelper.bind(mBinding?.magicIndicator!!, mBinding?.viewPager!!)

        } catch (e: Exception) {
        }
    }
}
