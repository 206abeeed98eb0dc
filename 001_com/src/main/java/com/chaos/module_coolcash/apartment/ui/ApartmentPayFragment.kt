/*
 * Shows a paged, pull-to-refresh list of apartment bills and lets the user pay either one tapped
 * bill at once or several checked bills of a single currency together. A refresh sets pageNum to 1
 * and load-more increments it, then getDataList asks the view model for that page. The list
 * observer replaces the rows for page 1 or appends them for later pages, and it steps pageNum back
 * when a later page comes back empty or the request fails. selectedBillList, selectType and the
 * adapter's selectedCy together hold the selection. Both pay paths route to the submit page with
 * selectedBillList wrapped in an ApartmentBillResponse.
 */
package com.chaos.module_coolcash.apartment.ui

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.chaos.lib_common.mvvm.view.BaseFragment
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.apartment.adapter.ApartmentBillAdapter
import com.chaos.module_coolcash.apartment.model.ApartmentBillBean
import com.chaos.module_coolcash.apartment.model.ApartmentBillResponse
import com.chaos.module_coolcash.apartment.viewmodel.ApartmentPayViewModel
import com.chaos.lib_common.utils.ValidateUtils
import com.chaos.module_coolcash.databinding.FragmentApartmentPayBinding
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

@NBSInstrumented
class ApartmentPayFragment :
    BaseMvvmFragment<FragmentApartmentPayBinding, ApartmentPayViewModel>() {
    /**
     * Created in initView; initListener attaches the item click listener through this reference,
     * so that listener is set only if the adapter already exists.
     */
    var apartmentBillAdapter: ApartmentBillAdapter? = null

    /**
     * Filled from the "notice_txt" argument by the injector class; initView shows the notice bar
     * only when this text is non-empty.
     */
    @JvmField
    var noticeTxt: String? = null
    /**
     * Bills chosen for payment; in MULTI mode every entry has the currency stored in the adapter's
     * selectedCy.
     */
    val selectedBillList: MutableList<ApartmentBillBean> = mutableListOf()
    /**
     * Passed to the view model as strings; pageNum is 1-based.
     */
    var pageSize = "10"
    var pageNum = 1
    /**
     * In SINGLE mode a tap pays that bill right away, while in MULTI mode a tap toggles its check
     * mark.
     */
    var selectType = SINGLE

    override fun onBindLayout(): Int {
        return R.layout.fragment_apartment_pay
    }

    override fun initView() {
        clearStatus()
        setTitle(R.string.apartment_pay)
        //公告
        if (noticeTxt.isNullOrEmpty()) {
            mBinding?.noticeLayout?.visibility = View.GONE
        } else {
            mBinding?.let {
                it.noticeLayout.visibility = View.VISIBLE
                it.noticeTv.text = noticeTxt
            }
        }

        // Colours the right-hand title text, which opens the payment records, red.
        mSimpleTitleBar.getRightCustomView().findViewById<TextView>(com.chaos.lib_common.R.id.tv1_right).setTextColor(Color.parseColor("#FC2040"))

        apartmentBillAdapter = ApartmentBillAdapter()
        apartmentBillAdapter?.showGotoImg = true
        mBinding?.apartmentBillRv?.let {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = apartmentBillAdapter
        }
    }

    override fun initData() {
        // autoRefresh fires onRefresh in the listener set in initListener, which loads page 1.
        mBinding?.apartmentBillRefresh?.autoRefresh()
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // isRefresh lives in the companion, so another screen can set it; this fully resets
        // selection and reloads, and clearing it afterwards makes the reset run once per setting.
        if (isRefresh) {
            mBinding?.layoutSelect?.visibility=View.GONE
            selectedBillList.clear()
            mBinding?.tvPayNow?.isEnabled = false
            apartmentBillAdapter?.selectedCy = ""
            selectType = "SINGLE"
            apartmentBillAdapter?.selectType = selectType
            mBinding?.tvBtnSelect?.text = getString(R.string.select_cc)
            apartmentBillAdapter?.setNewData(mutableListOf())
            mBinding?.apartmentBillRefresh?.autoRefresh()
            isRefresh=false
        }
    }

    override fun initViewObservable() {
        mViewModel.apartmentBillListLiveData?.observe(this, Observer {
            clearStatus()
            // Null data gives a null list, which is handled the same way as an empty first page.
            val apartmentBillResponse = it.data as ApartmentBillResponse?
            val billList = apartmentBillResponse?.list
            // A first page replaces every row, so any earlier selection is dropped along with the
            // old items.
            if (pageNum == 1) {
                selectedBillList.clear()
                apartmentBillAdapter?.selectedCy = ""
                submitEnableCheck()
                if (!billList.isNullOrEmpty()) {
                    mBinding?.layoutSelect?.visibility=View.VISIBLE
                    val noMoreData = !ValidateUtils.isValidate(billList)
                    mBinding?.apartmentBillRefresh?.finishRefresh(0, true, noMoreData)
                    apartmentBillAdapter?.setNewData(billList)
                } else {
                    mBinding?.layoutSelect?.visibility=View.GONE
                    mBinding?.tvPayNow?.visibility=View.GONE
                    apartmentBillAdapter?.setNewData(billList)
                    mBinding?.apartmentBillRefresh?.finishRefresh(0, true, true)
                    val emptyView =
                        layoutInflater.inflate(R.layout.layout_empty_record_internation, null)
                    apartmentBillAdapter?.setEmptyView(emptyView)
                }
            } else {
                // Later pages are appended; the footer state then depends on ValidateUtils' check
                // of the returned list.
                it.data?.let { data ->
                    (data as ApartmentBillResponse).list?.let { list ->
                        mBinding?.apartmentBillRefresh?.finishLoadMore()
                        apartmentBillAdapter?.addData(list)
                    }
                }
                val noMoreData = !ValidateUtils.isValidate((it.data as ApartmentBillResponse?)?.list)
                mBinding?.apartmentBillRefresh?.finishLoadMore(0, true, noMoreData)
                // Steps pageNum back so the next load-more asks for the same page again; for
                // example, an empty page 3 leaves pageNum at 2, and the next load-more requests
                // page 3.
                if (!ValidateUtils.isValidate((it.data as ApartmentBillResponse?)?.list)) {
                    pageNum--
                }
            }
        })
        // Undoes a load-more increment, never going below page 1, ends refresh and load-more as
        // failed, and shows the error text in a dialog.
        mViewModel.errorLiveData?.observe(this, Observer {
            clearStatus()
            if (pageNum > 1) {
                pageNum--
            }
            mBinding?.apartmentBillRefresh?.finishRefresh(0, false, false)
            mBinding?.apartmentBillRefresh?.finishLoadMore(false)
            getCommonConfirmDialog(mActivity, "", it, "", getString(R.string.ok), {}, {}, true, 0).show()
        })
    }

    override fun onBindBarRightText(): Array<String?> {
        return arrayOf(getString(R.string.apartment_record))
    }

    override fun onBindBarRightStyle(): BaseFragment.SimpleBarStyle? {
        return BaseFragment.SimpleBarStyle.RIGHT_TEXT
    }

    override fun onRight1Click(view: View) {
        super.onRight1Click(view)
        RouterUtil.navigateTo(mRouter.build("/cc/apartment_pay_record"))
    }

    override fun initListener() {
        super.initListener()
        mBinding?.let {
            // Switching mode always empties the selection first; leaving MULTI also unchecks every
            // row and clears selectedCy, and notifyDataSetChanged redraws all rows for the new
            // mode.
            it.tvBtnSelect.setOnClickListener { _ ->
                selectedBillList.clear()
                submitEnableCheck()
                if (selectType == SINGLE) {
                    selectType = MULTI
                    apartmentBillAdapter?.selectType = selectType
                    it.tvBtnSelect.text = getString(R.string.payment_code_cancel)
                    mBinding?.tvPayNow?.visibility=View.VISIBLE
                } else {
                    selectType = SINGLE
                    apartmentBillAdapter?.selectType = selectType
                    it.tvBtnSelect.text = getString(R.string.select_cc)
                    apartmentBillAdapter?.selectedCy = ""
                    apartmentBillAdapter?.data?.forEach { t -> (t as ApartmentBillBean).isChecked = false }
                    mBinding?.tvPayNow?.visibility=View.GONE
                }
                apartmentBillAdapter?.notifyDataSetChanged()
            }
            it.apartmentBillRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    pageNum++
                    getDataList()
                }

                override fun onRefresh(refreshLayout: RefreshLayout) {
                    pageNum = 1
                    getDataList()
                }
            })
            // In SINGLE mode only the tapped bill is sent to the submit page.
            apartmentBillAdapter?.setOnItemClickListener { adapter, _, position ->
                val billBean=adapter.getItem(position) as ApartmentBillBean
                if (selectType == SINGLE){
                    selectedBillList.clear()
                    selectedBillList.add(billBean)
                    RouterUtil.navigateTo(mRouter.build("/cc/apartment_pay_submit").withSerializable("apartment_bill_list", ApartmentBillResponse(selectedBillList)))
                }else{
                    if (billBean.isChecked) {
                        // Ignores taps on a checked bill whose currency differs from the selected
                        // one.
                        if (apartmentBillAdapter?.selectedCy != billBean.currency) {
                            return@setOnItemClickListener
                        }
                        billBean.isChecked=false
                        apartmentBillAdapter?.notifyItemChanged(position)
                        selectedBillList.remove(billBean)
                        submitEnableCheck()
                        //回退-全没了
                        if (selectedBillList.size == 0) {
                            apartmentBillAdapter?.selectedCy = ""
                            apartmentBillAdapter?.data?.forEachIndexed { index, t ->
                                if ((t as ApartmentBillBean).currency != billBean.currency) {
                                    apartmentBillAdapter?.notifyItemChanged(index)
                                }
                            }
                        }

                    } else {
                        //异常-币种不同
                        if (apartmentBillAdapter?.selectedCy == "") {
                            billBean.isChecked=true
                            apartmentBillAdapter?.notifyItemChanged(position)
                            selectedBillList.add(billBean)
                            submitEnableCheck()
                            apartmentBillAdapter?.selectedCy = billBean.currency.toString()
                            apartmentBillAdapter?.data?.forEachIndexed { index, t ->
                                if ((t as ApartmentBillBean).currency != billBean.currency) {
                                    apartmentBillAdapter?.notifyItemChanged(index)
                                }
                            }
                        } else {
                            // submitEnableCheck is not needed here because the list already held
                            // at least one bill, so the pay button is already enabled.
                            if (apartmentBillAdapter?.selectedCy == billBean.currency){
                                billBean.isChecked=true
                                apartmentBillAdapter?.notifyItemChanged(position)
                                selectedBillList.add(billBean)
                            }
                        }

                    }
                }
            }
            // Pays every checked bill; submitEnableCheck keeps this button disabled while the
            // selection is empty.
            it.tvPayNow.setOnClickListener {
                RouterUtil.navigateTo(mRouter.build("/cc/apartment_pay_submit").withSerializable("apartment_bill_list", ApartmentBillResponse(selectedBillList)))
            }
        }
    }

    /**
     * Requests the current pageNum; the result arrives through apartmentBillListLiveData or
     * errorLiveData, which are observed in initViewObservable.
     */
    private fun getDataList() {
        mViewModel.getApartmentBillList(
            pageNum.toString(),
            pageSize.toString(),
            mutableListOf("10")
        )
    }

    /**
     * Enables the pay button only while at least one bill is selected.
     */
    private fun submitEnableCheck() {
        mBinding?.tvPayNow?.isEnabled = selectedBillList.size > 0
    }
    companion object {
        /**
         * Shared by every instance; when it is set, the next onSupportVisible resets the screen
         * and reloads it.
         */
        var isRefresh = false

        const val SINGLE = "SINGLE"
        const val MULTI = "MULTI"
    }
}
