/*
 * Shows merchant service agreements from the ServiceAgreementListBean received through routing and
 * opens one when tapped. initView creates the adapter and fills it from the bean's list, and
 * initListener attaches the click handler to that adapter, so the listener is set only if initView
 * has already run. A tap first checks Google Play Services. When they are not available, the
 * agreement's resUrl goes to an external ACTION_VIEW intent; otherwise it is wrapped in a Google
 * Docs viewer address and opened in the in-app web container.
 */
package com.chaos.module_coolcash.merchant.main.ui

import android.content.Intent
import android.net.Uri
import android.provider.Browser
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.databinding.FragmentServiceAgreementListBinding
import com.chaos.module_coolcash.main.adapter.ServiceAgreementAdapter
import com.chaos.module_coolcash.merchant.main.model.ServiceAgreementBean
import com.chaos.module_coolcash.merchant.main.model.ServiceAgreementListBean
import com.chaos.module_coolcash.merchant.main.viewmodel.MerchantServiceHomeViewModel
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

/**
 * Description: 商户服务协议列表页面
 */
class ServiceAgreementListFragment :
    BaseMvvmFragment<FragmentServiceAgreementListBinding, MerchantServiceHomeViewModel>() {

    /**
     * Created in initView and null until then.
     */
    private var mAdapter: ServiceAgreementAdapter? = null

    @JvmField
    @Autowired(name = "service_agreement_list_bean")
    var serviceAgreementListBean: ServiceAgreementListBean? = null

    override fun onBindLayout(): Int {
        return R.layout.fragment_service_agreement_list
    }

    override fun initData() {
    }

    override fun initView() {
        clearStatus()
        setTitle(getString(R.string.merchant_service_agreement))
        mAdapter = ServiceAgreementAdapter()
        mBinding?.recyclerView?.run {
            adapter = mAdapter
            layoutManager = LinearLayoutManager(context)
        }
        // With no bean the list stays empty, because this page requests no data of its own.
        serviceAgreementListBean?.let {
            mAdapter?.setNewData(it.list)
        }
    }

    override fun initViewObservable() {
    }

    override fun initListener() {
        super.initListener()
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            val item: ServiceAgreementBean = adapter.getItem(position) as ServiceAgreementBean
            val googleAPi = GoogleApiAvailability.getInstance()
            // A null context gives a null result, which the check below treats like any
            // non-success code.
            val result = context?.let { googleAPi.isGooglePlayServicesAvailable(it) }

            if (result != ConnectionResult.SUCCESS) {// 谷歌服务不可用时交给浏览器打开
                val uri = Uri.parse(item.resUrl)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                // EXTRA_APPLICATION_ID tags the intent with this app's package name, so the
                // browser can reuse one window for repeated opens from this app.
                intent.putExtra(Browser.EXTRA_APPLICATION_ID, context!!.packageName)
                context!!.startActivity(intent)
            } else {
                // The agreement's resUrl is appended as-is after url= in the viewer address and
                // passed as webUrl to the web container route.
                ARouter.getInstance().build("/sp/web_container")
                    .withString(
                        "webUrl",
                        "http://docs.google.com/gview?embedded=true&url=" + item.resUrl
                    ).navigation()
            }
        }
    }
}
