/*
 * Shows a promoter's achievement summary. initView sets the DIN Black font on the two value views,
 * and initData asks the view model for the achievement. When a reply arrives, the observer fills
 * in the promoter login name, the total reward and the bound-friend count. Errors from the view
 * model appear in a one-button dialog, and the detail link opens the binding-detail route.
 */
package com.chaos.module_coolcash.international.ui

import android.content.Context
import android.graphics.Typeface
import android.text.Html
import androidx.lifecycle.Observer
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.common.utils.MoneyUtils
import com.chaos.module_coolcash.common.utils.NumberUtils
import com.chaos.module_coolcash.databinding.FragmentPromoterAchievementBinding
import com.chaos.module_coolcash.international.model.PromoterAchievementResponse
import com.chaos.module_coolcash.international.viewmodel.PromoterBindingViewModel
import com.chaos.net_utils.net.BaseResponse
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

@NBSInstrumented
class PromoterAchievementFragment :
    BaseMvvmFragment<FragmentPromoterAchievementBinding, PromoterBindingViewModel>() {
    /**
     * Loaded once in initView from the app assets and shared by both value views.
     */
    private var dinBlackTypeface: Typeface? = null
    override fun initView() {
        setTitle(R.string.promoter_achievement_title)
        val mActivity = mActivity
        dinBlackTypeface = Typeface.createFromAsset(mActivity?.assets, "fonts/DIN-Black.otf")
        mBinding?.tvAwardValue?.typeface = dinBlackTypeface
        mBinding?.tvFriendNumValue?.typeface = dinBlackTypeface
    }

    override fun initViewObservable() {
        mViewModel.promoterAchievementLiveData?.observe(this, Observer<BaseResponse<*>> {
            clearStatus()
            // A reply whose data is not a PromoterAchievementResponse leaves the views as they
            // are.
            val data = it.data as? PromoterAchievementResponse
            if (data != null) {
                mBinding?.apply {
                    tvPromoterNum.text = getString(R.string.your_promoter_num, data.promoterLoginName)
                    // The cent amount goes through NumberUtils.divide100 before the currency
                    // helper formats it, and the result is parsed as HTML; a currency other than
                    // USD or KHR leaves the award text unchanged.
                    data.totalReward?.let { it ->
                        if (it.currency == "USD") {
                            tvAwardValue.text = Html.fromHtml(MoneyUtils.dollerShow(NumberUtils.divide100(it.cent).toString(), MoneyUtils.SYMBOL))
                        } else if (it.currency == "KHR") {
                            tvAwardValue.text = Html.fromHtml(MoneyUtils.khrShow(NumberUtils.divide100(it.cent).toString(), MoneyUtils.SYMBOL))
                        }
                    }
                    tvFriendNumValue.text = data.bindNum
                }

            }
        })

        // The dialog has no title, shows the error text as its message and has one OK button with
        // empty callbacks.
        mViewModel.errorLiveData?.observe(this, Observer<String> {
            clearStatus()
            getCommonConfirmDialog(mActivity as Context,
                "",
                it,
                "",
                getString(R.string.ok),
                { },
                {},
                true
            ).show()
        })
    }

    override fun onBindLayout() = R.layout.fragment_promoter_achievement

    override fun initData() {
        mViewModel.getPromoterAchievement()
    }

    override fun initListener() {
        super.initListener()
        // Opens the binding-detail screen through the router without adding any extras to the
        // postcard.
        mBinding?.tvDetail?.setOnClickListener {
            val postcard = mRouter.build("/cc/coolcash_international_promoter_binding_detail")
            RouterUtil.navigateTo(postcard)
        }
    }
}
