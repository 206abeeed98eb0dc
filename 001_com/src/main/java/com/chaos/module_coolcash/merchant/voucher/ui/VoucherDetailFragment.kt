/*
 * Shows one voucher's detail as an image banner with a position counter above a list of labelled
 * fields. The injected voucher supplies the id that initData sends to the view model. The detail
 * LiveData then fills the banner and the rows, while the error LiveData shows a confirm dialog.
 * initView must run before the detail arrives so that the list adapter exists to receive rows.
 */
package com.chaos.module_coolcash.merchant.voucher.ui

import android.view.View

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.DateFormatUtils
import com.chaos.lib_common.utils.GeneralUtil
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.common.model.KeyValueBean
import com.chaos.module_coolcash.databinding.FragmentVoucherDetailBinding
import com.chaos.module_coolcash.merchant.common.adapter.ImageBannerAdapter
import com.chaos.module_coolcash.merchant.common.view.PopViewUtils
import com.chaos.module_coolcash.merchant.voucher.adapter.VoucherDetailAdapter
import com.chaos.module_coolcash.merchant.voucher.model.VoucherRecordBean
import com.chaos.module_coolcash.merchant.voucher.viewmodel.VoucherViewModel
import com.youth.banner.listener.OnPageChangeListener

import java.util.ArrayList

class VoucherDetailFragment : BaseMvvmFragment<FragmentVoucherDetailBinding, VoucherViewModel>() {
    /**
     * This adapter is created in initView, and its rows are replaced as a whole by setNewData each
     * time a detail arrives.
     */
    var voucherDetailAdapter:VoucherDetailAdapter?= null
    override fun onBindLayout()= R.layout.fragment_voucher_detail

    /**
     * Set by the ARouter injector from the "voucher_bean" argument. Only its id is used, and the
     * shown fields come from the fetched detail.
     */
    @JvmField
    var voucherBean:VoucherRecordBean?= null

    override fun initView() {
        setTitle(R.string.voucher_detail)
        voucherDetailAdapter = VoucherDetailAdapter()
        mBinding?.voucherDetailRv?.let {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = voucherDetailAdapter
        }
    }

    /**
     * The counter is 1-based, so position 2 with total 5 gives "3/5". The "/5" segment is passed
     * separately as the part to style.
     */
    private fun updatePicCounts(position:Int,total:Int) {
        val counts= "${position + 1}/$total"
        mBinding?.countsTv?.text = GeneralUtil.getSpannableString(counts,"/$total",false,10, R.color.white)
    }

    override fun initData() {
        // With no voucher or no id, nothing is requested and the page stays empty.
        voucherBean?.id?.run { mViewModel.getVoucherDetail(this) }
    }

    /**
     * The page listener reads this on each page change, so it reflects the images of the last
     * detail loaded.
     */
    var imgSize = 0
    private fun initImageBanner(detail:VoucherRecordBean) {
        context?.let { context ->
            val images = detail.imgUrl
            // A null imgUrl counts as zero images. The adapter is then not set, and the counter's
            // visibility is left unchanged.
            imgSize = images?.size ?: 0
            images?.let {
                imageBannerAdapter = ImageBannerAdapter(context).apply {
                    setDatas(it)
                    mBinding?.voucherPicBanner?.setAdapter(this)
                }
                // A single image needs no counter, so the counter is shown only for two or more
                // images.
                mBinding?.countsTv?.visibility = if(imgSize>1) View.VISIBLE else View.GONE
            }
            mBinding?.voucherPicBanner?.addOnPageChangeListener(object:OnPageChangeListener{
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {

                }

                override fun onPageSelected(position: Int) {
                    updatePicCounts(position,imgSize)
                }

                override fun onPageScrollStateChanged(state: Int) {

                }

            })
            // Tapping a banner page opens an image viewer at the tapped position. Nothing opens
            // when imgUrl is null.
            mBinding?.voucherPicBanner?.setOnBannerListener { data, position ->
                images?.let {
                    PopViewUtils.showImages(context,null,position,images) { popupView, index ->
                    }
                }
            }
            // Sets the counter for the first page before any page change is reported.
            updatePicCounts(0,imgSize)
        }
    }

    var imageBannerAdapter:ImageBannerAdapter?= null

    override fun initViewObservable() {
        mViewModel.voucherDetailLiveData?.observe(this, Observer {
            // Status is cleared first, as the error observer also does.
            clearStatus()
            (it.data as VoucherRecordBean?)?.let { detail ->

                initImageBanner(detail)
                // Rows are added only inside the createDate let. A detail without createDate
                // therefore yields an empty list and clears the rows. Otherwise the order is
                // upload date, store name, operator, then remarks.
                ArrayList<KeyValueBean>().apply {
                    detail.createDate?.let {dateStr->
                        add(
                            KeyValueBean(getString(R.string.upload_date), DateFormatUtils.getSdfTime(dateStr, DateFormatUtils.getSimpleFormat("dd/MM/yyyy HH:mm")),)
                        )
                        add(
                            KeyValueBean(getString(R.string.merchant_store_name),detail.storeName)
                        )
                        val surname = detail.surname
                        val name = detail.name
                        add(
                            KeyValueBean(getString(R.string.operator_people),"$surname $name")
                        )
                        add(
                            KeyValueBean(getString(R.string.remarks),detail.remark)
                        )
                    }
                }.let {
                    voucherDetailAdapter?.setNewData(it)
                }
            }
        })
        mViewModel.errorLiveData?.observe(this, Observer {
            clearStatus()
            // The error message becomes the dialog body, with only an OK button, and both
            // callbacks do nothing.
            this@VoucherDetailFragment.getCommonConfirmDialog(mActivity, "", it, "", getString(R.string.ok), {}, {}, true).show()
        })
    }

    override fun initListener() {
        super.initListener()

    }


}
