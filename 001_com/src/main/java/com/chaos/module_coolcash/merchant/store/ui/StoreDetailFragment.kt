/*
 * Shows one store's details: an image banner with a page counter, a list of labelled fields, and
 * an edit action for some merchant roles. Each time the fragment becomes visible it asks
 * StoreManageViewModel for the store named by storeBean.storeNo. The detail observer keeps the
 * response in storeDetailBean, rebuilds the banner and fills StoreDetailAdapter with key-value
 * rows. Errors from the same view model appear in a confirm dialog. The edit action forwards the
 * last loaded storeDetailBean to the store add route.
 */
package com.chaos.module_coolcash.merchant.store.ui

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.chaos.lib_common.mvvm.view.BaseFragment
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.GeneralUtil
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.common.model.KeyValueBean
import com.chaos.module_coolcash.databinding.FragmentStoreDetailBinding
import com.chaos.module_coolcash.merchant.common.adapter.ImageBannerAdapter
import com.chaos.module_coolcash.merchant.common.view.PopViewUtils
import com.chaos.module_coolcash.merchant.store.adapter.StoreDetailAdapter
import com.chaos.module_coolcash.merchant.store.model.StoreBean
import com.chaos.module_coolcash.merchant.store.model.StoreDetailBean
import com.chaos.module_coolcash.merchant.store.viewmodel.StoreManageViewModel
import com.youth.banner.listener.OnPageChangeListener

@Route(path = "/cc/mer/store_detail")
class StoreDetailFragment :
    BaseMvvmFragment<FragmentStoreDetailBinding, StoreManageViewModel>() {

    // Filled from the "store_bean" route argument
    @JvmField
    var storeBean: StoreBean? = null
    /**
     * Replaced with a new adapter on each detail response that carries an image list.
     */
    var imageBannerAdapter: ImageBannerAdapter? = null
    var storeDetailAdapter: StoreDetailAdapter? = null
    /**
     * Image count of the latest response. The banner page listener reads this field when a page is
     * selected, so the counter follows later responses without registering the listener again.
     */
    var imgSize = 0
    var storeDetailBean: StoreDetailBean? = null
    /**
     * The last banner view that got the page listener, compared by reference. A new banner view
     * from a recreated binding gets one listener, and a reused view never gets a second one.
     */
    private var pageListenerBanner: Any? = null

    override fun onBindLayout(): Int {
        return R.layout.fragment_store_detail
    }

    override fun initView() {
        setTitle(R.string.store_manage)
        val tv1_right =
            mSimpleTitleBar.rightCustomView.findViewById<TextView>(com.chaos.lib_common.R.id.tv1_right)
        tv1_right.setTextColor(Color.parseColor("#FC2040"))
        storeDetailAdapter = StoreDetailAdapter()
        storeDetailAdapter?.let {
            mBinding?.storeDetailRv?.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = it
            }
        }
    }

    override fun initData() {
    }

    /**
     * Does nothing until both a detail bean and a context exist. Runs on every detail response; the
     * page listener is added only once per banner view.
     */
    private fun initImageBanner() {
        storeDetailBean?.let { storeDetailBean ->
            context?.let { context ->
                imgSize = storeDetailBean.storeImages?.size ?: 0
                val storeImages = storeDetailBean.storeImages
                storeImages?.let {
                    imageBannerAdapter = ImageBannerAdapter(context)
                    imageBannerAdapter?.setDatas(it)
                    mBinding?.storePicBanner?.adapter = imageBannerAdapter
                    (mBinding?.countsTv)?.visibility = if (imgSize > 1) View.VISIBLE else View.GONE
                }
                val banner = mBinding?.storePicBanner
                if (banner != null && banner !== pageListenerBanner) {
                pageListenerBanner = banner
                banner.addOnPageChangeListener(object :
                    OnPageChangeListener {
                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int
                    ) {
                    }

                    override fun onPageSelected(position: Int) {
                        updatePicCounts(position, imgSize)
                    }

                    override fun onPageScrollStateChanged(state: Int) {
                    }

                })
                }
                // Set on every call, so it replaces the previous click handler; it opens the image
                // viewer at the tapped position over the current image list.
                mBinding?.storePicBanner?.setOnBannerListener { data, position ->
                    storeImages?.let {
                        PopViewUtils.showImages(
                            context,
                            null,
                            position,
                            it
                        ) { view, entity ->

                        }
                    }
                }
                // Resets the counter to the first page for the new data; for example, 4 images
                // writes "1/4".
                updatePicCounts(0, imgSize)
            }
        }
    }

    private fun updatePicCounts(position: Int, imgSize: Int) {
        // Position is 0-based, so page index 2 of 5 images gives "3/5", and "/5" is passed as the
        // second argument.
        val description = "${position + 1}/${imgSize}"
        (mBinding?.countsTv)?.text =
            GeneralUtil.getSpannableString(description, "/${imgSize}", false, 10, R.color.white)
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // Queries on every visible call, not just once. With no storeBean or no storeNo nothing is
        // requested.
        this.storeBean?.storeNo?.let { mViewModel.queryMerStoreDetail(it) }
    }

    override fun initViewObservable() {
        (mViewModel as StoreManageViewModel).storeDetailLiveData?.observe(this, Observer {
            // Runs before the null check, so a response without data still ends the loading state.
            clearStatus()
            val mStoreDetailBean = it.data as StoreDetailBean? ?: return@Observer
            // Stored before initImageBanner, which reads this field and returns early if it is
            // null.
            storeDetailBean = mStoreDetailBean
            initImageBanner()
            storeDetailBean?.let { it ->
                val list = mutableListOf<KeyValueBean>()
                // Only the exact value "ENABLE" shows the enabled label; any other status, null
                // included, shows the closed label.
                list.add(
                    KeyValueBean(
                        getString(R.string.store_status),
                        if (it.status == "ENABLE") getString(R.string.store_status_enable) else getString(
                            R.string.store_status_close
                        )
                    )
                )
                list.add(
                    KeyValueBean(
                        getString(R.string.store_num),
                        it.storeNo
                    )
                )
                list.add(
                    KeyValueBean(
                        getString(R.string.store_phone),
                        it.storePhone
                    )
                )
                // A null start or end time is rendered by the template as the text "null".
                val timeStr = "${it.businessHoursStart} - ${it.businessHoursEnd}"
                list.add(
                    KeyValueBean(
                        getString(R.string.business_hours),
                        timeStr
                    )
                )
                list.add(
                    KeyValueBean(
                        getString(R.string.merchant_store_address),
                        it.address
                    )
                )
                // Replaces all rows, so the five rows always appear in this order.
                storeDetailAdapter?.setNewData(list)
            }
        })
        (mViewModel as StoreManageViewModel).errorLiveData?.observe(this, Observer {
            clearStatus()
            // Shows the error text with only an OK button; both callbacks are empty, so closing
            // the dialog does nothing else.
            getCommonConfirmDialog(
                (mActivity as Context),
                "",
                it, "", getString(R.string.ok), {}, {}, true
            ).show()
        })
    }

    override fun onBindBarRightText(): Array<String> {
        // Any other role, including an unset one, gets an empty array.
        if (GlobalVarUtils.merchantRole == "10" || GlobalVarUtils.merchantRole == "11") {
            return arrayOf(getString(R.string.edit_store))
        }
        return emptyArray()
    }

    override fun onBindBarRightStyle(): BaseFragment.SimpleBarStyle? {
        return BaseFragment.SimpleBarStyle.RIGHT_TEXT
    }

    override fun onRight1Click(v: View) {
        super.onRight1Click(v)
        // storeDetailBean is still null if this is tapped before the first detail response
        // arrives.
        val postcard =
            mRouter.build("/cc/mer/store_add")
                .withSerializable("store_detail_bean", storeDetailBean)
        RouterUtil.navigateTo(postcard)
    }

}
