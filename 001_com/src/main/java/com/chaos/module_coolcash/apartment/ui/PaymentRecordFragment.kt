/*
 * Shows a paged list of apartment payment records, with a title-bar button that opens a filter
 * popup for trade types and a date range. initData works out a default window from one month ago
 * to today, then autoRefresh starts the refresh listener. That listener resets pageNum to 1 and
 * asks the view model for a page, and the observer on apartmentBillListLiveData either replaces or
 * appends adapter data depending on pageNum. pageNum, selectedTradeTypeList and the two picked
 * dates are shared by the refresh listener, the filter popup callbacks and the date picker, so
 * load-more pages reuse whatever filter is current. Errors roll back a load-more page and show a
 * confirm dialog.
 */
package com.chaos.module_coolcash.apartment.ui

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chaos.lib_common.mvvm.view.BaseFragment
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.DateFormatUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.apartment.adapter.PaymentRecordAdapter
import com.chaos.module_coolcash.apartment.model.ApartmentBillBean
import com.chaos.module_coolcash.apartment.viewmodel.ApartmentPayViewModel
import com.chaos.module_coolcash.common.utils.DateUtils
import com.chaos.lib_common.utils.ValidateUtils
import com.chaos.module_coolcash.common.view.DateSelectPopView
import com.chaos.module_coolcash.databinding.FragmentApartmentPayRecordBinding
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.interfaces.OnSelectListener
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import java.util.Calendar
import java.util.Date

class PaymentRecordFragment :
    BaseMvvmFragment<FragmentApartmentPayRecordBinding, ApartmentPayViewModel>() {

    override fun onBindLayout(): Int {
        return R.layout.fragment_apartment_pay_record
    }

    var paymentRecordAdapter: PaymentRecordAdapter? = null
    /**
     * Kept as a String because it goes straight into getApartmentBillList next to
     * pageNum.toString().
     */
    var pageSize = "10"
    /**
     * One-based page counter. Refresh and doSearch reset it to 1, and onLoadMore increments it
     * before the request. The observer and the error handler decrement it again when a later page
     * fails or comes back empty.
     */
    var pageNum = 1
    /**
     * Trade-type codes chosen in the filter popup. Choosing "all" clears the list rather than
     * adding an entry, and deselecting removes the first matching entry.
     */
    val selectedTradeTypeList: MutableList<String> = ArrayList()

    override fun initView() {
        clearStatus()
        setTitle(R.string.apartment_record_title)
        mSimpleTitleBar.rightCustomView.findViewById<TextView>(com.chaos.lib_common.R.id.tv1_right)
            .setTextColor(Color.parseColor("#FC2040"))
        paymentRecordAdapter = PaymentRecordAdapter()
        mBinding?.paymentRecordRv?.layoutManager = LinearLayoutManager(mBinding?.paymentRecordRv?.context)
        mBinding?.paymentRecordRv?.adapter = paymentRecordAdapter
    }

    override fun initData() {
        // Must run before autoRefresh, because getRecordList builds its timestamps from
        // dayStartDate and dayEndDate.
        getCurrentTime()
        // Triggers the onRefresh listener registered in initListener, which loads page 1.
        mBinding?.recordRefresh?.autoRefresh()
    }

    override fun initViewObservable() {
        mViewModel.apartmentBillListLiveData?.observe(this) {
            clearStatus()
            val apartmentRecordList = it.data?.list
            // A pageNum of 1 means this response answers a refresh or a search, so the list is
            // replaced rather than appended.
            if(pageNum == 1){
                if (apartmentRecordList != null && apartmentRecordList.isNotEmpty()) {
                    mBinding?.recordRefresh?.finishRefresh(0,true,!ValidateUtils.isValidate(apartmentRecordList))
                    paymentRecordAdapter?.setNewData(apartmentRecordList)
                } else {
                    paymentRecordAdapter?.setNewData(apartmentRecordList)
                    mBinding?.recordRefresh?.finishRefresh(0,true,true)
                    paymentRecordAdapter?.setEmptyView(layoutInflater.inflate(R.layout.layout_empty_record_internation,null))
                }
            }else{
                // A later page is appended to the rows already shown.
                it.data?.list?.let { bean ->
                    mBinding?.recordRefresh?.finishLoadMore()
                    paymentRecordAdapter?.addData(bean)
                }
                mBinding?.recordRefresh?.finishLoadMore(0,true, !ValidateUtils.isValidate(it.data?.list))
                // An empty later page moves the counter back, so the next load-more asks for the
                // same page again. For example, if page 3 is empty, pageNum returns to 2 and the
                // next load-more requests 3.
                if (!ValidateUtils.isValidate(it.data?.list)) {
                    pageNum --
                }
            }
        }

        mViewModel.errorLiveData?.observe(
            this
        ) {
            clearStatus()
            // Only a failed load-more undoes the increment. A failed refresh leaves pageNum at 1.
            if (pageNum > 1) {
                pageNum --
                mBinding?.recordRefresh?.finishLoadMore(false)
            }
            // Shows the error text as the message, with an empty title, an empty left button and
            // an OK button. Both callbacks do nothing.
            getCommonConfirmDialog(mActivity as Context,
                "",
                it,
                "",
                getString(R.string.ok),
                {

                },
                {

                },
                true,
            ).show()
        }
    }


    override fun onBindBarRightStyle(): SimpleBarStyle {
        return BaseFragment.SimpleBarStyle.RIGHT_TEXT
    }

    override fun onBindBarRightText(): Array<String> {
        return arrayOf(getString(R.string.voucher_select))
    }

    /**
     * The right title text opens the trade-type and date filter popup.
     */
    override fun onRight1Click(v: View) {
        super.onRight1Click(v)
        showSearchPop()
    }


    override fun initListener() {
        super.initListener()
        mBinding?.let {
            it.recordRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    // Incremented before the request. The observer or error handler moves it back
                    // if nothing arrives.
                    pageNum ++
                    getRecordList()
                }

                override fun onRefresh(refreshLayout: RefreshLayout) {
                    pageNum = 1
                    getRecordList()
                }

            })

            // Opens the detail screen, passing the bill's paymentSlipNo under the key "id".
            paymentRecordAdapter?.setOnItemClickListener { adapter, view, i ->
                var apartmentBillBean = adapter.getItem(i) as ApartmentBillBean
                RouterUtil.navigateTo(
                    mRouter.build("/cc/apartment_pay_detail")
                        .withString("id",apartmentBillBean.paymentSlipNo)
                )
            }
        }
    }

    /**
     * Uses the default window unless both picked dates are set. If only one is picked, the whole
     * default window is used. Adding 24*60*60*1000 = 86,400,000 ms moves the end from the end
     * day's midnight to the next midnight, so records from the whole end day are included.
     */
    private fun getRecordList(){
        var startTimeStamp = DateFormatUtils.getTimeStamp(dayStartDate, "dd/MM/yyyy").toString()
        var endTimeTimeStamp = (DateFormatUtils.getTimeStamp(dayEndDate, "dd/MM/yyyy")+24*60*60*1000).toString()
        if(startDateSelected.isNotEmpty() && endDateSelected.isNotEmpty()){
            startTimeStamp = DateFormatUtils.getTimeStamp(startDateSelected, "dd/MM/yyyy").toString()
            endTimeTimeStamp = (DateFormatUtils.getTimeStamp(endDateSelected, "dd/MM/yyyy")+24*60*60*1000).toString()
        }
        mViewModel.getApartmentBillList(pageNum.toString(), pageSize, selectedTradeTypeList,startTimeStamp,endTimeTimeStamp)
    }


    /**
     * Built lazily on first use and then reused, so trade-type and date choices persist between
     * openings. The date picker also casts it to RecordSearchPopView to show the picked dates.
     */
    var mRecordSearchPop: BasePopupView? = null

    private fun showSearchPop() {

        if (mRecordSearchPop == null) {
            mRecordSearchPop = XPopup.Builder(context)
                .atView(mBinding?.topView)
                .asCustom(
                    RecordSearchPopView(
                        context!!,
                        object : RecordSearchPopView.OnItemClick {
                            override fun showDatePop(startOrEnd: Int) {
                                showDateSelectPop(startOrEnd)
                            }

                            override fun selectedTradeType(type: String, isSelected: Boolean) {
                                if (isSelected) {
                                    // "all" means no individual types, so it empties the list
                                    // instead of being stored.
                                    if (type == "all") {
                                        selectedTradeTypeList.clear()
                                    } else {
                                        selectedTradeTypeList.add(type)
                                    }
                                } else {
                                    selectedTradeTypeList.remove(type)
                                }
                            }

                            // Clears filter state only. Nothing is fetched until doSearch runs.
                            override fun reset() {
                                startDateSelected = ""
                                endDateSelected = ""
                                selectedTradeTypeList.clear()
                            }

                            // Requires both dates or neither. With only one date set, a toast
                            // names the missing one and the popup stays open without a request.
                            override fun doSearch() {
                                var startTimeStamp = DateFormatUtils.getTimeStamp(dayStartDate, "dd/MM/yyyy").toString()
                                var endTimeTimeStamp = (DateFormatUtils.getTimeStamp(dayEndDate, "dd/MM/yyyy")+24*60*60*1000).toString()

                                if(startDateSelected.isNotEmpty() && endDateSelected.isNotEmpty()){
                                    startTimeStamp = DateFormatUtils.getTimeStamp(startDateSelected, "dd/MM/yyyy").toString()
                                    endTimeTimeStamp = (DateFormatUtils.getTimeStamp(endDateSelected, "dd/MM/yyyy")+24*60*60*1000).toString()
                                }else if(startDateSelected.isEmpty() && endDateSelected.isNotEmpty()){
                                    ToastUtil.showToast(getString(R.string.select_start_date))
                                    return
                                }else if(startDateSelected.isNotEmpty() && endDateSelected.isEmpty()){
                                    ToastUtil.showToast(getString(R.string.select_end_date))
                                    return
                                }
                                // Starts the new filter from page 1. resetNoMoreData re-enables
                                // load-more in case an earlier list had reached its end.
                                mRecordSearchPop?.dismiss()
                                pageNum = 1
                                mBinding?.recordRefresh?.resetNoMoreData()
                                // The loading view is removed by clearStatus in the observer or
                                // the error handler.
                                showLoadingView("")
                                mViewModel.getApartmentBillList(pageNum.toString(), pageSize, selectedTradeTypeList,startTimeStamp,endTimeTimeStamp)
                            }

                        }
                    )
                )
        }
        mRecordSearchPop?.show()
    }

    override fun onBackPressedSupport(): Boolean {
        // Closes the filter popup, if it was ever created, before the normal back handling runs.
        mRecordSearchPop?.dismiss()
        return super.onBackPressedSupport()
    }


    //结束日期往前推的月数
    var endMoth :Int = 0
    /**
     * Month and year of the end date, as "M/yyyy" without zero padding.
     */
    var monthChooseDate: String? = ""
    //开始日期
    var dayStartDate: String? = ""
    //结束日期
    var dayEndDate: String? = ""

    //开始日期往前推的月数
    var startMonth = 1

    //获取结束日期以及往前 startMonth 个月的开始日期
    private fun getCurrentTime() {
        // Shifted back endMoth months, which is 0 here, so dayEndDate is today. Day and month are
        // not zero-padded: the fifth of March gives "5/3/" followed by the year. SimpleDateFormat
        // parsing of "dd/MM/yyyy" accepts single digits.
        val c1 = Calendar.getInstance()
        c1.add(Calendar.MONTH, -endMoth)
        var year = c1.get(Calendar.YEAR)
        var month = c1.get(Calendar.MONTH) + 1
        var day = c1.get(Calendar.DAY_OF_MONTH)
        monthChooseDate = "$month/$year"
        dayEndDate = "$day/$month/$year"

        // A separate Calendar is shifted back startMonth months, which is 1. Calendar.add clamps
        // the day, so from 31 March one month back gives the last day of February.
        val c = Calendar.getInstance()
        c.add(Calendar.MONTH, -startMonth)
        year = c.get(Calendar.YEAR)
        month = c.get(Calendar.MONTH) + 1
        day = c.get(Calendar.DAY_OF_MONTH)
        dayStartDate = "$day/$month/$year"
    }


    /**
     * Largest allowed span, in days, between the picked start and end dates.
     */
    private val dateMaxDay = 30;

    var mDateSelectPopView: BasePopupView? = null

    /**
     * Start date from the picker as "dd/MM/yyyy". An empty string means none has been picked.
     */
    var startDateSelected = ""

    /**
     * End date from the picker as "dd/MM/yyyy". An empty string means none has been picked.
     */
    var endDateSelected = ""

    //日期选择器，startOrEnd : 1 开始日期 2 结束日期
    private fun showDateSelectPop(startOrEnd: Int) {

        // Hides the keyboard so it does not cover the bottom picker.
        hideSoftInput()

        mBinding?.let {

            // The picker opens on today, unless the date being edited was already picked, in which
            // case it opens on that date.
            var currentDate: String = DateFormatUtils.getSdfTime(
                Date().time.toString(),
                DateFormatUtils.getSimpleFormat("dd/MM/yyyy")
            )

            if (startOrEnd == 1 && startDateSelected.isNotEmpty()) {
                currentDate = startDateSelected
            }

            if (startOrEnd == 2 && endDateSelected.isNotEmpty()) {
                currentDate = endDateSelected
            }

            mDateSelectPopView = XPopup.Builder(context)
                .popupAnimation(PopupAnimation.TranslateFromBottom)
                .dismissOnTouchOutside(true)
                .enableDrag(false)
                .asCustom(
                    DateSelectPopView(
                        context!!,
                        currentDate,
                        false,
                        0,
                        OnSelectListener { position, text ->

                            if (startOrEnd == 1) {
                                // The pick is stored before the span check so the check sees the
                                // new value. If the pick is rejected, it is cleared again below.
                                startDateSelected = text
                            } else if (startOrEnd == 2) {
                                endDateSelected = text

                            }

                            // The span check runs only once both dates are set; a span over
                            // dateMaxDay (30) days, or an end date before the start, is rejected.
                            var mayBeExceed: Boolean = false
                            //开始结束日期是否超出最大范围
                            if (startDateSelected.isNotEmpty() && endDateSelected.isNotEmpty()) {
                                var dayDistance = DateUtils.getDayCount(
                                    startDateSelected,
                                    endDateSelected,
                                    "dd/MM/yyyy"
                                )

                                // The negative bound catches any end date before the start
                                // date.
                                if (dayDistance > dateMaxDay || dayDistance < 0) {
                                    ToastUtil.showToast(getString(R.string.date_select_tips))
                                    mayBeExceed = true
                                }
                            }

                            // An accepted pick is shown in the filter popup. A rejected pick
                            // clears only the date just chosen and keeps the other one.
                            if (startOrEnd == 1) {
                                if (!mayBeExceed) {
                                    (mRecordSearchPop as RecordSearchPopView).updateStartDate(text)
                                } else {
                                    startDateSelected = ""
                                }
                            } else if (startOrEnd == 2) {
                                if (!mayBeExceed) {
                                    (mRecordSearchPop as RecordSearchPopView).updateEndDate(text)
                                } else {
                                    endDateSelected = ""
                                }
                            }


                            // After a rejected pick the picker stays open for another choice. An
                            // accepted pick closes it.
                            if (mayBeExceed) {
                                return@OnSelectListener
                            }

                            mDateSelectPopView?.dismiss()
                        }
                    )
                )
                .show()
        }

    }


}
