/*
 * Shows the detail of one cash-out settlement record. initData asks SellerProfitDetailViewModel
 * for the record by objId and commissionLogType. The settlementDetail observer fills the amount,
 * tip, part-time remark and status badge, and updatList turns the record into CashOutDetailBean
 * rows for CashOutDetailAdapter. The errorInfo observer shows a confirm dialog and an empty view
 * instead. Tapping a voucher image in the list opens an XPopup image viewer through showImage.
 */
package com.chaos.module_shop.store.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import chaos.glidehelper.DensityUtil

import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.AppUtils
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.lib_common.widget.MyImageViewerPopupView
import com.chaos.module_common_business.model.formatPrice
import com.chaos.module_shop.R
import com.chaos.module_shop.databinding.ShopFragmentCashOutDetailBinding
import com.chaos.module_shop.main.ui.GoodsDetailFragment
import com.chaos.module_shop.store.adapter.CashOutDetailAdapter
import com.chaos.module_shop.store.model.CashOutDetailBean
import com.chaos.module_shop.store.viewmodel.SellerProfitDetailViewModel
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.ImageViewerPopupView
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.enums.PopupType
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener
import com.noober.background.drawable.DrawableCreator

class SellerCashOutDetailFragment : BaseMvvmFragment<ShopFragmentCashOutDetailBinding, SellerProfitDetailViewModel>() {
    // Injected from the "settlement_income_id" argument
    @JvmField
    var objId: String = ""
    // Injected from the "commission_log_type" argument
    @JvmField
    var commissionLogType: Int? = null
    /**
     * Rows shown by the adapter; this list is created in initView, and updatList only appends to
     * it while it is non-null.
     */
    var list: MutableList<CashOutDetailBean>? = null
    var profitDetailAdapter: CashOutDetailAdapter? = null
    override fun initViewObservable() {
        // Data that is null or not a CashOutDetailBean is ignored, so nothing on screen changes.
        mViewModel?.settlementDetail?.observe(this, Observer{
            var bean = it.data as? CashOutDetailBean
            if (bean != null) {
                mBinding?.tvCashOutAmout?.text = bean.amountMoney?.formatPrice()
                // Any status other than FAILED shows the tip, including a null status; this code
                // only ever makes the tip visible and never hides it.
                if(bean.status != CashStatus.FAILED.name){
                    mBinding?.tvCashOutTips?.visibility = View.VISIBLE
                }
                if(bean.type == 2 || bean.commissionType == 2){
                    mBinding?.tvParttimeRemark?.visibility = View.VISIBLE
                    // The remark falls back to the parttime_income string when it is null or
                    // empty; a remark of "abc" is shown as "(abc)".
                    val tip = if (bean.remark.isNullOrEmpty()) getString(R.string.parttime_income) else bean.remark
                    mBinding?.tvParttimeRemark?.text = "($tip)"
                }
                updateCashStatus(bean.status)
                // orderStatus is set before updatList runs, because updatList reads it to decide
                // whether to add the failure-memo row.
                orderStatus = bean.status
                updatList(bean)
            }

        })
        mViewModel?.errorInfo?.observe(this, Observer{
            // On error the status views are cleared, the message is shown in a dialog whose
            // buttons do nothing extra, and the empty view replaces the content.
            clearStatus()
            getCommonConfirmDialog(this, mActivity as Context,"",it,"",getString(R.string.ok),{
            },{
            }).show()
            showEmptyView(getString(R.string.empty_view_no_data))
        })
    }

    private fun updatList(bean: CashOutDetailBean) {
        var pics = mutableListOf<String>()
        // pics holds at most the single voucher URL; it stays empty when the voucher is null.
        if (bean.voucher != null) {
            pics.add(bean.voucher!!)
        }
        list?.run {
            // A failed record gets a row of item type 5 carrying the memo, placed before the other
            // rows.
            if (orderStatus == CashStatus.FAILED.name) {
                add(
                    CashOutDetailBean(
                        getString(R.string.cash_out_type),
                        bean.memo,
                        5
                    )
                )
            }
            // A settlementType matching a CashType name is replaced by its localized label; any
            // other value keeps bean.cashType as received.
            when(bean.settlementType){
                CashType.BANK.name -> bean.cashType = getString(R.string.bank)
                CashType.CASH.name -> bean.cashType = getString(R.string.cash)
                CashType.THIRD_PARTY_PAYMENT.name -> bean.cashType = getString(R.string.third_party_payment)
                else -> {
                }
            }
            // Four label/value rows of item type 1 follow in a fixed order: type, bank, account,
            // holder.
            add(
                CashOutDetailBean(
                    getString(R.string.cash_out_type),
                    bean.cashType,
                    1
                )
            )
            add(
                CashOutDetailBean(
                    getString(R.string.bank_name),
                    bean.bank,
                    1
                )
            )
            add(
                CashOutDetailBean(
                    getString(R.string.bank_accout),
                    bean.account,
                    1
                )
            )
            add(
                CashOutDetailBean(
                    getString(R.string.accout_name),
                    bean.accountHolder,
                    1
                )
            )
            // The voucher row of item type 2 is added only for APPROVED records, and it may carry
            // an empty picture list.
            if (bean.status == CashStatus.APPROVED.name) {
                add(
                    CashOutDetailBean(
                        getString(R.string.payment_voucher),
                        itemtype = 2,
                        list = pics
                    )
                )
            }
            // The adapter is handed the same list instance again so that it redraws with the
            // appended rows.
            profitDetailAdapter?.setNewData(list)
        }
    }

    override fun onBindLayout(): Int {
        return R.layout.shop_fragment_cash_out_detail
    }

    override fun initView() {
        clearStatus()
        setTitle(getString(R.string.cash_out_detail))
        mBinding?.recyclerview?.run {
            layoutManager = LinearLayoutManager(context)
        }
        profitDetailAdapter = CashOutDetailAdapter(
            list,
            object : CashOutDetailAdapter.OnItemListener {
                override fun onImageClick(url: String, imageview: ImageView) {
                    // context!! assumes the fragment is still attached when an image is tapped.
                    showImage(context!!, imageview, url)
                }
            })
        // The adapter is built before list is assigned here; setNewData below then gives it this
        // new list, which later updates append to.
        list = mutableListOf()
        profitDetailAdapter?.run {
            bindToRecyclerView(mBinding?.recyclerview)
            setNewData(list)
        }
    }

    override fun initData() {
        mViewModel?.getSettlementDetail(objId,commissionLogType)
    }

    /**
     * Statuses arrive as strings and are compared with these names, so a value must match a name
     * exactly to be recognised.
     */
    enum class CashStatus {
        //审核中
        PENDING,
        //审核通过
        APPROVED,
        //审核不通过
        FAILED,
    }
    /**
     * Compared by name against settlementType in updatList to choose the localized payout label.
     */
    enum class CashType {
        BANK,
        THIRD_PARTY_PAYMENT,
        CASH,
    }

    var orderStatus: String? = null

    /**
     * Gives the tvAuditPass badge a colour and text for each status: orange for PENDING, red for
     * FAILED and green for APPROVED. Any other or null status leaves the text and colour unchanged
     * and clears the background.
     */
    private fun updateCashStatus(status: String?) {
        mBinding?.let {
            it.tvAuditPass?.let {
                var drawable: Drawable? = null
                when (status) {
                    CashStatus.PENDING.name -> {
                        // Each badge is a 4dp rounded outline with a 0.5dp stroke in the status
                        // colour, with the sizes converted from dp to pixels.
                        drawable = DrawableCreator.Builder()
                            .setCornersRadius(DensityUtil.dip2px(it.context, 4f).toFloat())
                            .setStrokeColor(AppUtils.parseColor("#FF8F1A"))
                            .setStrokeWidth(DensityUtil.dip2px(it.context, 0.5f).toFloat())
                            .build()
                        it.setTextColor(it.context.resources.getColor(R.color.color_FF8F1A))
                        it.text = getString(R.string.auditing)
                    }
                    CashStatus.FAILED.name -> {
                        drawable = DrawableCreator.Builder()
                            .setCornersRadius(DensityUtil.dip2px(it.context, 4f).toFloat())
                            .setStrokeColor(AppUtils.parseColor("#FF2323"))
                            .setStrokeWidth(DensityUtil.dip2px(it.context, 0.5f).toFloat())
                            .build()
                        it.background = drawable
                        it.setTextColor(it.context.resources.getColor(R.color.color_FF2323))
                        it.text = getString(R.string.audit_no_pass)
                    }
                    CashStatus.APPROVED.name -> {
                        drawable = DrawableCreator.Builder()
                            .setCornersRadius(DensityUtil.dip2px(it.context, 4f).toFloat())
                            .setStrokeColor(AppUtils.parseColor("#14B96D"))
                            .setStrokeWidth(DensityUtil.dip2px(it.context, 0.5f).toFloat())
                            .build()
                        it.setTextColor(it.context.resources.getColor(R.color.color_14B96D))
                        it.text = getString(R.string.audit_pass)
                    }
                }
                // This runs after every branch, so an unmatched status sets the background to
                // null.
                it.background = drawable
            }
        }
    }


    fun showImage(mContext: Context, view: ImageView, url: String) {
        // Opens a single-image viewer anchored to the tapped view, loading the image through
        // GoodsDetailFragment.ImageLoader with the save button turned off.
        XPopup.Builder(mContext)
            .asImageViewer(view,url, false,
                R.mipmap.default_avatar, -1, 10,
                false, GoodsDetailFragment.ImageLoader())
            .show()
    }

    fun showImages(mContext: Context, view: ImageView?, currentPosition: Int, urls: List<String>,
                   viewUpdateListener: OnSrcViewUpdateListener
    ) {
        // The viewer is constructed directly rather than through XPopup.Builder, so its PopupInfo
        // is created and typed as ImageViewer here and attached before show().
        val info = PopupInfo()
        info.popupType = PopupType.ImageViewer
        val imageViewerPopupView: ImageViewerPopupView = MyImageViewerPopupView(mContext)
            .setSrcView(view, currentPosition)
            .setImageUrls(urls)
            .isInfinite(false)
            .isShowPlaceholder(false)
            .setPlaceholderColor(-1)
            .setPlaceholderStrokeColor(-1)
            .setPlaceholderRadius(-1)
            .isShowSaveButton(true)
            .setSrcViewUpdateListener(viewUpdateListener)
            .setXPopupImageLoader(GoodsDetailFragment.ImageLoader())
        imageViewerPopupView.popupInfo = info
        imageViewerPopupView.show()
    }
}
