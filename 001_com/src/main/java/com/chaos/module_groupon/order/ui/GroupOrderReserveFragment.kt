/*
 * Lets a user pick a reservation day, time slot, party size, name and phone for a groupon order,
 * then submit it. initData requests the store's business days and hours; when they arrive, the
 * sorted hours fill the time list and initDaysData builds the calendar, or fillData restores a
 * ReserveDetailBean that was passed in. Picking a day feeds positionLD, whose observer rebuilds
 * the time slots and rechecks the confirm button. Confirming builds a ReserveDetailBean that is
 * either posted on EventBus right away or sent to the view model first.
 */
package com.chaos.module_groupon.order.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.DateFormatUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.ValidateUtils
import com.chaos.module_groupon.R
import com.chaos.module_groupon.common.utils.generalDaysData
import com.chaos.module_groupon.common.utils.getDayWeek
import com.chaos.module_groupon.common.utils.getDinMediumFont
import com.chaos.module_groupon.databinding.FragmentGroupReserveBinding
import com.chaos.module_groupon.order.adapter.GroupDayListAdapter
import com.chaos.module_groupon.order.adapter.GroupTimeListAdapter
import com.chaos.module_groupon.order.model.GroupDayBean
import com.chaos.module_groupon.order.model.ReserveDetailBean
import com.chaos.module_groupon.order.viewmodel.OrderViewModel
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.textChanges
import org.greenrobot.eventbus.EventBus
import java.util.Calendar

/**
 * @Description 预约页
 */
class GroupOrderReserveFragment : BaseMvvmFragment<FragmentGroupReserveBinding, OrderViewModel>(){

    /**
     * An empty order number makes confirm hand the details back through EventBus instead of
     * reserving on the server.
     */
    @Autowired
    @JvmField
    var orderNo: String = ""

    @Autowired
    @JvmField
    var storeNo: String = ""

    /**
     * When non-null on arrival of the business data, fillData restores this reservation instead of
     * defaulting to today.
     */
    @Autowired
    @JvmField
    var reserveDetailBean: ReserveDetailBean? = null

    /**
     * Weekday values from the store; a day is selectable only if its getDayWeek value is in this
     * list, so a null list leaves every day unselectable.
     */
    private var businessDay:List<String>? = null

    /**
     * Year and 1-based month (1..12) shown in the calendar; the arrow buttons roll the year at
     * either end, and fillData overwrites them with the saved reservation's date.
     */
    private var currentYear = Calendar.getInstance().get(Calendar.YEAR)

    private var currentMonth = Calendar.getInstance().get(Calendar.MONTH) + 1

    /**
     * Written again only by fillData, which matches it against the rebuilt day list to find the
     * saved day.
     */
    private var currentDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
    //日期列表
    private var groupDayList = mutableListOf<GroupDayBean>()

    /**
     * The day the user last picked; it survives month changes so initDaysData can reselect it when
     * its month is shown, and confirm prefers it over the adapter position.
     */
    private var selectedGroupDayBean: GroupDayBean? = null

    /**
     * The adapter holds the groupDayList reference, which is why initDaysData clears and refills
     * that list rather than assigning a new one.
     */
    private val groupDayListAdapter: GroupDayListAdapter by lazy {
        GroupDayListAdapter(groupDayList)
    }

    /**
     * All business hours sorted by clock time; groupTimeList is the subset the time adapter shows
     * for the selected day.
     */
    private var businessHour = listOf<String>()

    private var groupTimeList = mutableListOf<String>()

    private val groupTimeListAdapter: GroupTimeListAdapter by lazy {
        GroupTimeListAdapter(groupTimeList)
    }

    override fun onBindLayout(): Int {
        return R.layout.fragment_group_reserve
    }

    override fun initView() {
        reBindStatusView(mBinding!!.getRoot())
        showInitView()
        mBinding!!.dayRecyclerView.adapter = groupDayListAdapter
        mBinding!!.timeRecyclerView.adapter = groupTimeListAdapter
    }

    override fun onBindViewModel(): Class<OrderViewModel> {
        return OrderViewModel::class.java
    }

    @SuppressLint("CheckResult")
    override fun initListener() {
        mBinding?.run {
            backIv.clicks()
                .subscribe {
                    pop()
                }
            monthYearTv.typeface = getDinMediumFont()
            leftMonthIv.clicks()
                .subscribe {
                    etBookerName.clearFocus()
                    etMobilePhone.clearFocus()
                    // Stepping back from month 1 gives month 12 of the previous year; the day list
                    // is then rebuilt for the new month.
                    if(currentMonth == 1){
                        currentYear -= 1
                        currentMonth = 12
                    }else{
                        currentMonth -= 1
                    }
                    initDaysData()
                }
            rightMonthIv.clicks()
                .subscribe {
                    etBookerName.clearFocus()
                    etMobilePhone.clearFocus()
                    if(currentMonth == 12){
                        currentYear += 1
                        currentMonth = 1
                    }else{
                        currentMonth += 1
                    }
                    initDaysData()
                }
            ivReduceNumber.clicks()
                .subscribe {
                    var num = tvReserveNumberValue.text.toString().toInt()
                    // The party size never drops below 1; the label text is the only store of the
                    // count, so it is parsed on every tap.
                    if(num > 1){
                        --num
                        tvReserveNumberValue.text = "$num"
                    }
                }
            ivAddNumber.clicks()
                .subscribe {
                    val num = tvReserveNumberValue.text.toString().toInt() + 1
                    tvReserveNumberValue.text = "$num"
                }
            etBookerName.textChanges()
                .subscribe {
                    checkConfirmBtnEnable()
                }
            // Length is capped at the maximum ValidateUtils gives for country code 855, the prefix
            // added when validating and submitting.
            etMobilePhone.filters = arrayOf(InputFilter.LengthFilter(ValidateUtils.phoneMaxLenght("855")))
            etMobilePhone.textChanges()
                .subscribe {
                    checkConfirmBtnEnable()
                }
            tvConfirmReverse.clicks().subscribe {
                // Without a picked day the adapter's current position is used; the result is
                // year/month/day plus the chosen HH:mm slot, parsed into the reservation
                // timestamp.
                val s = (selectedGroupDayBean ?: groupDayList[groupDayListAdapter.currentPosition]).run {
                    year.toString() + "/" + month + "/" + day + " " + groupTimeListAdapter.currentTimeStr
                }
                reserveDetailBean = ReserveDetailBean(
                    orderNo,
                    storeNo,
                    DateFormatUtils.getTimeStamp(s, "yyyy/MM/dd HH:mm"),
                    tvReserveNumberValue.text.toString().toInt(),
                    etBookerName.text.toString(),
                     "855" + etMobilePhone.text.toString(),
                )
                // No order number means the caller only collects the details: the bean goes out on
                // EventBus and the page closes without a server call.
                if(TextUtils.isEmpty(orderNo)){
                    EventBus.getDefault().post(reserveDetailBean)
                    pop()
                }else{
                    showLoadingView()
                    // The loading view stays until orderReserve emits; that observer clears it and
                    // moves on to the detail page.
                    mViewModel!!.reserveOrder(reserveDetailBean!!,true)
                }
            }
        }
    }

    override fun initData() {
        mViewModel!!.getStoreBusiness(storeNo)
    }

    override fun initViewObservable() {
        mViewModel?.storeBusiness?.observe(this){
            clearStatus()
            //营业日
            businessDay = it.data?.businessDay ?: arrayListOf()
            //营业时间
            it.data?.businessHours?.run {
                // Each HH:mm string is parsed to a timestamp and compared, so 09:00 sorts before
                // 13:30; the Long difference of two times within one day fits in an Int.
                businessHour = sortedWith{x, y ->
                    (DateFormatUtils.getTimeStamp(x,"HH:mm") - DateFormatUtils.getTimeStamp(y,"HH:mm")).toInt()
                }
                groupTimeList.clear()
                groupTimeList.addAll(businessHour)
                groupTimeListAdapter.notifyDataSetChanged()
            }
            // A passed-in reservation takes priority over building the calendar around today.
            if(null == reserveDetailBean){
                initDaysData()
            }else{
                fillData()
            }
        }

        // Runs whenever a day is chosen, including the postValue calls made by initDaysData and
        // fillData.
        groupDayListAdapter.positionLD?.observe(this){
            selectedGroupDayBean = groupDayList[it]
            groupTimeList.clear()
            // For today only slots later than the current clock time are offered: at 14:10 a 14:00
            // slot is dropped and 14:30 is kept.
            if (groupDayList[it].isToday){
                val currentDate = DateFormatUtils.getDateToString(System.currentTimeMillis().toString(),"HH:mm")
                businessHour.forEach {s ->
                    if(DateFormatUtils.getTimeStamp(currentDate,"HH:mm") < DateFormatUtils.getTimeStamp(s,"HH:mm")){
                        groupTimeList.add(s)
                    }
                }
            }else{
                groupTimeList.addAll(businessHour)
            }
            // A chosen time not offered on the new day is cleared so confirm stays disabled;
            // otherwise the list scrolls to that time.
            if (!groupTimeList.contains(groupTimeListAdapter.currentTimeStr)){
                groupTimeListAdapter.currentTimeStr = ""
            }else{
                (mBinding?.timeRecyclerView?.layoutManager as LinearLayoutManager).scrollToPosition(
                    groupTimeList.indexOf(groupTimeListAdapter.currentTimeStr)
                )
            }
            groupTimeListAdapter.notifyDataSetChanged()
            checkConfirmBtnEnable()
        }

        groupTimeListAdapter.timeStrLD?.observe(this){
            checkConfirmBtnEnable()
        }
        mViewModel?.orderReserve?.observe(this){
            clearStatus()
            // After a successful server reservation the same bean is posted as in the no-order
            // path, then the detail page opens for this order number.
            EventBus.getDefault().post(reserveDetailBean)
            val postcard: Postcard = mRouter.build("/group/order_reserve_detail")
                .withString("orderNo",orderNo)
            RouterUtil.navigateTo(postcard)
        }
    }


    /**
     * Confirm is enabled only with a picked day, a chosen time, a non-empty name, and a phone
     * whose 855-prefixed form passes the length check.
     */
    private fun checkConfirmBtnEnable() {
        mBinding?.tvConfirmReverse?.run {
            val b = selectedGroupDayBean != null
                    && !TextUtils.isEmpty(groupTimeListAdapter.currentTimeStr)
                    && (!TextUtils.isEmpty(mBinding?.etBookerName?.text.toString()))
                    && !TextUtils.isEmpty(mBinding?.etMobilePhone?.text.toString())
                    && ValidateUtils.phoneLengthValidate("855" + mBinding?.etMobilePhone?.text)

            isEnabled = b
        }
    }

    private fun fillData() {
        reserveDetailBean?.run {
            mBinding?.let {
                // The saved timestamp is formatted as yyyy/MM/dd HH:mm and split on the space: the
                // date part sets the shown month and day, the time part becomes the selected slot.
                DateFormatUtils.getDateToString(this.reservationTime.toString(),"yyyy/MM/dd HH:mm").split(" ").also { list ->
                    list[0].split("/").also { dayStrs->
                        currentYear = dayStrs[0].toInt()
                        currentMonth = dayStrs[1].toInt()
                        currentDay = dayStrs[2].toInt()
                        // The calendar is rebuilt for the saved month before searching, so the
                        // saved day can be found and posted as the selection.
                        initDaysData()
                        groupDayList.forEachIndexed { index, groupDayBean ->
                            if (groupDayBean.year == currentYear
                                && groupDayBean.month == currentMonth
                                && groupDayBean.day == currentDay){
                                groupDayListAdapter.currentPosition = index
                                groupDayListAdapter.positionLD?.postValue(index)
                            }
                        }
                    }
                    groupDayListAdapter.notifyDataSetChanged()
                    groupTimeListAdapter.currentTimeStr = list[1]
                    groupTimeListAdapter.notifyDataSetChanged()
                    it.tvReserveNumberValue.text = this.reservationNum.toString()
                    it.etBookerName.setText(this.reservationUser)
                    // Drops the first three characters, the 855 prefix that confirm adds.
                    it.etMobilePhone.setText(this.reservationPhone.substring(3))
                    checkConfirmBtnEnable()
                }
            }
        }
    }

    /**
     * 初始化日历
     */
    internal fun initDaysData(){
        // currentMonth is 1-based, so index currentMonth - 1 picks the month name shown before the
        // year.
        mBinding?.monthYearTv?.text = resources.getStringArray(R.array.month_string_array)[currentMonth -1] + " " + currentYear

        val currentCalendar = Calendar.getInstance()
        val calendarYear = currentCalendar.get(Calendar.YEAR)
        val calendarMonth = currentCalendar.get(Calendar.MONTH) + 1
        val calendarDay = currentCalendar.get(Calendar.DAY_OF_MONTH)

        val currentTimeStamp = DateFormatUtils.getTimeStamp("$calendarYear-$calendarMonth-$calendarDay 00:00:00","yyyy-MM-dd HH:mm:ss")
        // The bookable range runs from today's midnight to the midnight 29 days later, 30 days
        // counting today.
        val maxTimeStamp = currentTimeStamp + 29 * 24 * 3600000L
        groupDayList.run {
            clear()
            addAll(generalDaysData(currentYear, currentMonth))
            forEachIndexed { index,groupDayBean ->
                val calendarTimeStamp = DateFormatUtils.getTimeStamp("${groupDayBean.year}-${groupDayBean.month}-${groupDayBean.day} 00:00:00","yyyy-MM-dd HH:mm:ss")
                if(calendarYear == groupDayBean.year && calendarMonth == groupDayBean.month && calendarDay == groupDayBean.day){
                    groupDayBean.isToday = true
                }
                // The year and month check keeps any entry outside the shown month disabled, even
                // when it falls inside the range.
                if(currentTimeStamp <= calendarTimeStamp && calendarTimeStamp <= maxTimeStamp && currentYear == groupDayBean.year && currentMonth == groupDayBean.month){
                    groupDayBean.enable = true
                    // An enabled day is selectable only if its weekday value appears in
                    // businessDay; with no business days it is not.
                    groupDayBean.canChecked = businessDay?.contains(getDayWeek(groupDayBean.year,groupDayBean.month,groupDayBean.day))?: false
                }else{
                    groupDayBean.enable = false
                }
                 // Today is the target when nothing has been picked yet, otherwise the picked day
                 // if it lies in this month; only enabled, selectable days qualify, and postValue
                 // delivers the index to the positionLD observer asynchronously.
                 if(groupDayBean.enable && groupDayBean.canChecked &&
                     (if(selectedGroupDayBean == null && groupDayBean.isToday) true
                     else groupDayBean.year == selectedGroupDayBean?.year
                             && groupDayBean.month == selectedGroupDayBean?.month
                             && groupDayBean.day == selectedGroupDayBean?.day)){
                    groupDayListAdapter.currentPosition = index
                    groupDayListAdapter.positionLD?.postValue(index)
                }
            }
        }
        groupDayListAdapter.notifyDataSetChanged()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Pan mode shifts the window so the focused field stays visible above the keyboard.
        mActivity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        hideSoftInput()
    }

    override fun enableSimplebar(): Boolean {
        return false
    }

    override fun enableLazy(): Boolean {
        return false;
    }
}
