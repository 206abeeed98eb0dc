/*
 * Runs the first step of opening an international transfer. Tapping a field opens a popup list for
 * the birth country, the destination country or the partner, and the chosen index is kept in a
 * fragment field so that the next opening of that popup starts from it. The account label shows
 * the logged-in name. Observers on the view model show errors in a confirm dialog and rate and fee
 * data in a popup. When creating the payer returns true, they navigate to the amount-editing
 * route.
 */
package com.chaos.module_coolcash.international.ui

import androidx.lifecycle.Observer

import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.databinding.FragmentOpenInternationalTransferBinding
import com.chaos.module_coolcash.international.model.RateAndFeeBean
import com.chaos.module_coolcash.international.model.TransferInfoSelectBean
import com.chaos.module_coolcash.international.ui.dialog.InfoSelectPopView
import com.chaos.module_coolcash.international.ui.dialog.TransferRatePopView
import com.chaos.module_coolcash.international.viewmodel.InternationalTransferModel
import com.chaos.net_utils.net.BaseResponse
import com.chaos.rpc.utils.GlobalVarUtils
import com.jakewharton.rxbinding3.view.clicks
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView

class Step1OpenInternationalTransferFragment :
    BaseMvvmFragment<FragmentOpenInternationalTransferBinding, InternationalTransferModel>() {
    /**
     * Keeps the most recent rate popup so that a back press can dismiss it. It stays null until a
     * rate and fee response with data arrives.
     */
    var ratePopupView: BasePopupView? = null

    override fun onBindLayout() = R.layout.fragment_open_international_transfer

    override fun initView() {
        clearStatus()
        setTitle(getString(R.string.international_transfer))
    }

    override fun initListener() {
        super.initListener()
        // This single-entry list instance is handed to both country selectors below.
        val listCountry = arrayListOf<TransferInfoSelectBean>()
        listCountry.add(TransferInfoSelectBean(getString(R.string.china), false))
        // Shared by the country, destination country and partner selectors
        var countrySelectPop: BasePopupView? = null
        mBinding?.tvCountry?.clicks()?.subscribe {
            context?.let {
                // Each tap builds a new popup and overwrites the shared variable. Because the
                // callback reads that variable at selection time, it dismisses whichever selector
                // was built last.
                countrySelectPop = XPopup.Builder(it)
                    .dismissOnTouchOutside(true)
                    .enableDrag(false)
                    .asCustom(InfoSelectPopView(it, getString(R.string.country), mLastBornCountry, listCountry,
                        object : InfoSelectPopView.ICountrySelect {
                            override fun selected(postion: Int) {
                                // The index is stored so that the next popup build receives it as
                                // the current choice.
                                mLastBornCountry = postion
                                countrySelectPop?.dismiss()
                            }

                            override fun confirm() {

                            }
                        }))
                countrySelectPop?.show()
            }

        }
        mBinding?.tvToCountry?.clicks()?.subscribe {
            context?.let {
                countrySelectPop = XPopup.Builder(it)
                    .dismissOnTouchOutside(true)
                    .enableDrag(false)
                    .asCustom(
                        InfoSelectPopView(it, getString(R.string.to_country), mLastToCountry,
                            listCountry,
                            object : InfoSelectPopView.ICountrySelect {
                                override fun selected(postion: Int) {
                                    mLastToCountry = postion
                                    countrySelectPop?.dismiss()
                                }

                                override fun confirm() {

                                }
                            }))
                countrySelectPop?.show()
            }

        }
        val listPartner = arrayListOf<TransferInfoSelectBean>()
        // The partner list holds one fixed, unselected entry.
        listPartner.add(TransferInfoSelectBean("Thunes", false))
        mBinding?.tvPartner?.clicks()?.subscribe {
            context?.let {
                countrySelectPop = XPopup.Builder(it)
                    .dismissOnTouchOutside(true)
                    .enableDrag(false)
                    .asCustom(
                        InfoSelectPopView(it, getString(R.string.partner), mLastPartner,
                            listPartner, object : InfoSelectPopView.ICountrySelect {
                                override fun selected(postion: Int) {
                                    mLastPartner = postion
                                    countrySelectPop?.dismiss()
                                }

                                override fun confirm() {

                                }
                            }))
                countrySelectPop?.show()
            }

        }
        mBinding?.tvRate?.clicks()?.subscribe {
            // This only starts the loading view. The rate popup appears later from the
            // rateAndFeeData observer, which clears the loading state first.
            showLoadingView()
        }
        mBinding?.tvContinue?.clicks()?.subscribe {
        }
    }

    override fun initData() {
        // The account field is filled from the globally stored login name and is not editable in
        // this screen.
        mBinding?.tvAccount?.text = GlobalVarUtils.getLoginName()
    }

    override fun initViewObservable() {
        // Every error clears the loading state and shows the message in a dialog with an empty
        // title and a single OK button whose callbacks do nothing.
        mViewModel.errorLiveData.observe(this, Observer {
            clearStatus()
            getCommonConfirmDialog(
                mActivity,
                "",
                it,
                "",
                getString(R.string.ok),
                {},
                {},
                true
            ).show()
        })
        mViewModel?.rateAndFeeData?.observe(this, Observer<BaseResponse<RateAndFeeBean>> {
            clearStatus()
            // A response without data only clears the loading state and shows no popup.
            it.data?.let { bean ->
                showRaterOrFeeBean(bean)
            }
        })
        mViewModel?.createPayer?.observe(this, Observer<BaseResponse<Boolean>> {
            clearStatus()
            // Only an explicit true navigates onward. False or null data leaves the user on this
            // step with loading cleared.
            if (it.data == true){
                RouterUtil.navigateTo(mRouter.build("/cc/open_international_edit_transfer_amount"))
            }
        })
    }

    private fun showRaterOrFeeBean(rateAndFeeBean: RateAndFeeBean) {
        context?.let {
            // A newer response replaces the stored reference, so back press dismisses only the
            // latest rate popup.
            ratePopupView = XPopup.Builder(it)
                .dismissOnTouchOutside(true)
                .enableDrag(false)
                .asCustom(TransferRatePopView(it, rateAndFeeBean)).show()
        }

    }

    override fun onBackPressedSupport(): Boolean {
        // The rate popup is dismissed before the back press is handed to the base class, whose
        // result is returned unchanged. This does nothing if no popup was ever shown.
        ratePopupView?.dismiss()
        return super.onBackPressedSupport()
    }


    /**
     * The selection indices start at -1 before the user picks anything and are passed to the
     * selectors as their initial position.
     */
    var mLastBornCountry = -1
    var mLastToCountry = -1
    var mLastPartner: Int = -1

    var isFirstOpen = true
}
