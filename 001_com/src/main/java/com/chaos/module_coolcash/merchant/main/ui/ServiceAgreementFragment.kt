package com.chaos.module_coolcash.merchant.main.ui

import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.databinding.FragmentServiceAgreementBinding
import com.chaos.module_coolcash.merchant.main.viewmodel.MerchantServiceHomeViewModel
import java.net.URL
import kotlin.concurrent.thread

/**
 * des   : merchant service agreement
 */
class ServiceAgreementFragment : BaseMvvmFragment<FragmentServiceAgreementBinding, MerchantServiceHomeViewModel>() {

    // Injected from the "service_agreement_url" argument
    @JvmField
    var serviceAgreementUrl: String? = null

    override fun onBindLayout(): Int {
        return R.layout.fragment_service_agreement
    }

    override fun initView() {
        clearStatus()
        setTitle(R.string.merchant_service_agreement)
    }

    override fun initData() {
        // Any exception is caught here and shown as a generic toast instead of crashing. This
        // includes a malformed URL, a failed connect or failed stream opening.
        // A null URL skips loading entirely, so the view stays empty and no toast is shown.
        serviceAgreementUrl?.let {
            thread {
                try {
                    val connection = URL(it).openConnection()
                    connection.connect()
                    val stream = connection.getInputStream()
                    activity?.runOnUiThread {
                        // If the binding is already gone, the stream is opened but never read.
                        mBinding?.pdfView?.fromStream(stream)?.load()
                    }
                } catch (e: Exception) {
                    activity?.runOnUiThread { ToastUtil.showToast("net error") }
                }
            }
        }
    }

    override fun initViewObservable() {
    }
}
