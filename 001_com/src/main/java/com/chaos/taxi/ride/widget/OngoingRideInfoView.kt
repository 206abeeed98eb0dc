/*
 * A ConstraintLayout card for a ride in progress that shows the driver, car, price, a status
 * title, distance and time figures, an optional pickup guide, and a grid of action buttons.
 * Callers feed it through two entry points: setData stores one response and fills the driver and
 * price views, while setRideInfo stores another and drives the title, the guide and the action
 * list. Action codes 1 to 7 come from either the grid or the bottom popup, and itemOnClick maps
 * them to OnClickListener callbacks. The distance and time setters and setUnreadCount update parts
 * of the layout on their own, and onDetachedFromWindow closes the popup if it is still open.
 */
package com.chaos.taxi.ride.widget

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Paint
import android.os.Handler
import android.os.Looper
import android.text.Spanned
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager

import chaos.glidehelper.GlideAdvancedHelper

import com.chaos.lib_common.utils.ToastUtil
import com.chaos.module_common_business.view.SharePopView
import com.chaos.taxi.R
import com.chaos.taxi.common.model.TaxiRideStatus
import com.chaos.taxi.common.model.TaxiRideType
import com.chaos.taxi.common.ui.SharePicPopView
import com.chaos.taxi.common.utils.TaxiUtils
import com.chaos.taxi.common.utils.visibilitySet
import com.chaos.taxi.databinding.OngoingRideInfoView2Binding
import com.chaos.taxi.map.util.TaxiLocationUtil
import com.chaos.taxi.order.adapter.RideMoreAdapter
import com.chaos.taxi.ride.model.BizBaseInfoBean
import com.chaos.taxi.ride.model.CarInfoBean
import com.chaos.taxi.ride.model.DriverUserInfoBean
import com.chaos.taxi.ride.model.TaxiRideInfoResponse
import com.chaos.taxi.ride.model.TaxiShareBean
import com.fenmemex.share.ShareBean
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

@NBSInstrumented
class OngoingRideInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
    /**
     * Inflated once in init and attached to this view; every setter uses binding?.let, so a null
     * binding turns each update into a no-op.
     */
    private var binding: OngoingRideInfoView2Binding? = null
    /**
     * Host callback that receives the actions chosen in the grid or the popup; while it is null,
     * taps on those actions do nothing.
     */
    var onClickListener: OnClickListener? = null
    /**
     * Set only by setRideInfo; read by the guide link, the "more" popup and setRecyclerData, while
     * item callbacks read mRideResponse, which is set by setData.
     */
    private var rideInfo: TaxiRideInfoResponse? = null
    private var moreAdapter: RideMoreAdapter? = null
    /**
     * Grid entries as (action code, label, icon resource); the codes are the same values that
     * itemOnClick switches on, and setUnreadCount looks up code 1 here.
     */
    private val listItem = mutableListOf<Triple<Int, String, Int>>()
    /**
     * Host hooks for each action; itemOnClick maps code 1 to msgOnClick, 2 to callOnClick, 3 to
     * serviceOnClick, 4 to cancelOnClick, 5 to editOnClick, 6 to share and 7 to tipDriver.
     */
    interface OnClickListener {

        /**
         * * 拨打电话
         */
        fun callOnClick(userPhone: String, userOp: String)
        fun msgOnClick(bean: DriverUserInfoBean?)

        /**
         * * 客服
         */
        fun serviceOnClick()
        fun cancelOnClick()
        fun editOnClick()
        fun guideOnClick(url: String?)
        fun share()
        fun tipDriver()
    }

    init {
        // attachToRoot is true, so the inflated layout becomes this view's child and the binding's
        // views can be used at once.
        val parent =
            DataBindingUtil.inflate<OngoingRideInfoView2Binding>(LayoutInflater.from(context),
                R.layout.ongoing_ride_info_view2,
                this,
                true)
        binding = parent
        if (binding != null) {
            parent.ivMore.setOnClickListener {
                showMoreDialog()
            }
            binding!!.guideDetail.setOnClickListener {
                // The detail link passes the start point's extraContent, the same text that
                // setRideInfo checks before it shows the guide group.
                onClickListener?.guideOnClick(rideInfo?.startPoint?.extraContent)
            }
            binding!!.guideClose.setOnClickListener {
                binding?.guideGroup?.visibilitySet(View.GONE)
            }
            parent.tvOrderNo.setOnClickListener {
                // The copy runs as a posted message on the main looper, after the current click
                // has been handled; a null or empty orderNo copies nothing and shows no toast.
                Handler(Looper.getMainLooper()).post {
                    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE)
                    mRideResponse?.orderNo?.takeIf { it.isNotEmpty() }?.let {
                        if (clipboard is ClipboardManager) {
                            val clip: ClipData = ClipData.newPlainText("orderNo", it)
                            clipboard.setPrimaryClip(clip)
                            ToastUtil.showToast(ToastUtil.LEVEL_S,
                                com.chaos.taxi.R.string.copy_successfully)
                        }
                    }
                }
            }
            moreAdapter = RideMoreAdapter(context)
            // An item's code is its Triple's first value; if the item cannot be read, 0 is passed,
            // which matches no branch in itemOnClick.
            moreAdapter?.setOnItemClickListener { adapter, view, position ->
                itemOnClick((moreAdapter?.getItem(position)?.first) ?: 0)
            }
            // Three columns, so the three or four items built in setRecyclerData fill one row or
            // wrap a single item onto a second.
            parent.recyclerView.layoutManager = GridLayoutManager(context, 3)
            parent.recyclerView.adapter = moreAdapter
        }
    }

    private var mRideResponse: TaxiRideInfoResponse? = null
    /**
     * The order number is always written, but if either price is missing the block returns early
     * and the price views keep their old text.
     */
    fun setData(rideResponse: TaxiRideInfoResponse?) {
        mRideResponse = rideResponse
        setDriverInfoView(rideResponse?.driverUserInfo,
            rideResponse?.carInfoDTO,
            rideResponse?.bizInfoBaseDTO)
        binding?.let { binding ->
            binding.tvOrderNo.text =
                context.getString(R.string.taxi_ride_order_no, rideResponse?.orderNo)
            val price = rideResponse?.payOrderInfo?.price?.toFloat() ?: return@let
            val rideType: TaxiRideType? = TaxiRideType.getTypeFromValue(rideResponse?.rideType ?: 0)
            // Elvis binds tighter than ==, so a null type counts as SINGLE_DEST; only NO_DEST
            // rides get a "+" after the amounts.
            val no = if (rideType ?: TaxiRideType.SINGLE_DEST == TaxiRideType.NO_DEST) "+" else ""
            val totalPrice =
                rideResponse?.payOrderInfo?.totalPrice?.toFloat() ?: return@let
            // A discount case: with price 8000 and totalPrice 10000, tvPrice shows 8000 and
            // tvOriginalPrice shows 10000 struck through; when they are equal, only totalPrice is
            // shown and the struck line is hidden.
            if (totalPrice > price) {
                binding.tvPrice.text = "៛${TaxiUtils.formatThousands(price)}${no}"
                binding.tvOriginalPrice.paint.flags =
                    Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG;
                binding.tvOriginalPrice.visibility = VISIBLE
                binding.tvOriginalPrice.text =
                    "៛${TaxiUtils.formatThousands(totalPrice.toFloat())}${no}"
            } else {
                binding.tvOriginalPrice.visibility = GONE
                binding.tvPrice.text =
                    "៛${TaxiUtils.formatThousands(totalPrice.toFloat())}${no}"
            }
        }
    }

    private fun setDriverInfoView(
        rideDriverInfo: DriverUserInfoBean?,
        carInfo: CarInfoBean?,
        biz: BizBaseInfoBean?,
    ) {
        binding?.let { binding ->
            getContext()?.let { context ->
                if (rideDriverInfo?.showStarCommentScore == 1) {
                    binding.tvScore.visibility = VISIBLE
                    binding.tvScore.text = rideDriverInfo.starCommentScore.toString()
                }
                GlideAdvancedHelper.getInstance(context, binding.ivDriverPicture)
                    .setCircle(true).setUrl(rideDriverInfo?.userIconUrl)
                    .loadImage()
                // A car photo URL takes priority, then the business's carImage, then the default
                // taxi icon.
                if (!carInfo?.carPic.isNullOrEmpty()) {
                    GlideAdvancedHelper.getInstance(context, binding.ivCarPicture)
                        .setUrl(carInfo?.carPic)
                        .loadImage()
                } else {
                    binding.ivCarPicture.setImageResource(biz?.carImage
                        ?: R.mipmap.ic_taxi_default)
                }
                binding.tvCar.text = biz?.carName
                binding.tvDriverName.text = rideDriverInfo?.name ?: ""
                binding.tvCarNo.text = carInfo?.carNo ?: ""
                val colorName = carInfo?.colorName ?: ""
                val model = carInfo?.carBrandName ?: ""
                // Missing colour or brand leaves that side blank, so with both missing the text is
                // just the bullet.
                binding.tvCarType.text = String.format("%s•%s", colorName, model)
            }
        }
    }

    /**
     * Call this before relying on the grid or the popup; the title, subtitle and content are
     * cleared first, so any status not handled below ends up with an empty title.
     */
    fun setRideInfo(rideInfo: TaxiRideInfoResponse?) {
        this.rideInfo = rideInfo
        setContentEmpty()
        context?.let {
            when (rideInfo?.taxiRideStatus) {
                TaxiRideStatus.REPLIED -> {
                    binding?.let { binding ->
                        if (rideInfo?.lastRideEndPoint == null) {
                            binding.tvTitle.text =
                                it.getString(R.string.ride_page_banner_title_driving_start)
                        } else {
                            binding.tvTitle.text =
                                it.getString(R.string.taxi_ride_relay_title)
                        }
                    }
                }
                TaxiRideStatus.ARRIVED_START -> {
                    binding?.let { binding ->
                        binding.tvTitle.text =
                            it.getString(R.string.ride_page_banner_title_arrived_start)
                    }
                }
                TaxiRideStatus.PICKED_UP, TaxiRideStatus.ARRIVED_END1 -> {
                    binding?.let { binding ->
                        binding.tvContent.visibilitySet(VISIBLE)
                        binding.tvContent.text = it.getString(R.string.address_select_add_08)
                        // The first waypoint whose pointStatus is 0 names the stop shown in the
                        // title by its pointSeq; if there is none, the driving-to-end title is
                        // used.
                        val current = rideInfo?.waypoints?.firstOrNull { it.pointStatus == 0 }
                        if (current != null) {
                            binding.tvTitle.text = it.getString(R.string.address_select_add_18,
                                current.pointSeq)
                        } else {
                            binding.tvTitle.text =
                                it.getString(R.string.ride_page_banner_title_driving_end)
                        }
                    }
                }
                else -> {}
            }
            val point = rideInfo?.startPoint
            val guide = point?.extraContent
            // The guide group appears only for extraType 1 with non-empty text, and only while the
            // ride is REPLIED or ARRIVED_START; every other case hides it.
            if (point?.extraType == 1 && !guide.isNullOrEmpty() &&
                (rideInfo?.taxiRideStatus == TaxiRideStatus.REPLIED ||
                        rideInfo?.taxiRideStatus == TaxiRideStatus.ARRIVED_START)
            ) {
                binding?.guideGroup?.visibilitySet(VISIBLE)
            } else {
                binding?.guideGroup?.visibilitySet(GONE)
            }
            setRecyclerData(rideInfo?.taxiRideStatus)
        }
    }

    /**
     * Hides the distance block and writes minutes plus the minute unit into the subtitle; for
     * example 300 seconds gives the value returned by secondsToMinutes, followed by the unit.
     */
    fun setNoDestMinute(
        seconds: Long,
    ) {
        binding?.let {
            it.lyContent.visibilitySet(GONE)
            val minutes: Long = TaxiUtils.secondsToMinutes(seconds)
            it.tvSubtitle.text = getDistance(minutes.toString() + context?.getString(R.string.common_min))
        }
    }

    /**
     * Shows distance and minutes in the color_FC2040 colour; setMessage shows the same figures in
     * color_40BD20 and also sets the driving-to-start title.
     */
    fun setDistanceMinute(distance: String, seconds: Long, dis: Long) {
        binding?.let { it ->
            it.lyContent.visibilitySet(VISIBLE)
            it.line.visibilitySet(VISIBLE)
            val minutes: Long = TaxiUtils.secondsToMinutes(seconds)
            // Below 1000 the raw value is shown with "m", so 999 reads "999 m"; from 1000 up,
            // formatDistance is used with "km" stripped, because the unit sits in its own view.
            if (dis < 1000) {
                it.tvKmTitle.text = "m"
                it.tvKm.text = dis.toString()
            } else {
                it.tvKmTitle.text = "km"
                it.tvKm.text =
                    TaxiLocationUtil.formatDistance(dis).replace("km", "")
            }
            it.tvKm.setTextColor(ContextCompat.getColor(context, R.color.color_FC2040))
            it.tvMin.setTextColor(ContextCompat.getColor(context, R.color.color_FC2040))
            it.tvMin.text = minutes.toString()
        }
    }

    fun setMessage(seconds: Long, distance: String, dis: Long) {
        binding?.let { it ->
            it.lyContent.visibilitySet(VISIBLE)
            it.line.visibilitySet(VISIBLE)
            val minutes: Long = TaxiUtils.secondsToMinutes(seconds)
            if (dis < 1000) {
                it.tvKmTitle.text = "m"
                it.tvKm.text = dis.toString()
            } else {
                it.tvKmTitle.text = "km"
                it.tvKm.text =
                    TaxiLocationUtil.formatDistance(dis).replace("km", "")
            }
            it.tvKm.setTextColor(ContextCompat.getColor(context, R.color.color_40BD20))
            it.tvMin.setTextColor(ContextCompat.getColor(context, R.color.color_40BD20))
            it.tvMin.text = minutes.toString()
            context?.let {
                binding?.tvTitle?.text = it.getString(R.string.ride_page_banner_title_driving_start)
            }
        }
    }

    /**
     * Keeps only the minutes: the distance text and unit are blanked and the divider line is
     * hidden.
     */
    fun setMessageLeray(seconds: Long) {
        binding?.let { it ->
            val minutes: Long = TaxiUtils.secondsToMinutes(seconds)
            it.tvKm.text = ""
            it.tvKmTitle.text = ""
            it.line.visibilitySet(GONE)
            it.tvMin.text = minutes.toString()
        }
    }

    /**
     * The wait-time text goes into the subtitle and the distance block is hidden, which is the
     * same layout as setNoDestMinute.
     */
    fun setWaitTime(time: String) {
        binding?.let {
            it.tvSubtitle.text = getTimeWait(time)
            it.lyContent.visibilitySet(GONE)
        }
    }

    private fun setContentEmpty() {
        binding?.let {
            it.tvTitle.text = ""
            it.tvSubtitle.text = ""
            it.tvContent.visibilitySet(GONE)
        }
    }

    /**
     * Each of these helpers fills a string resource with its arguments and parses it as HTML, so
     * styling in the resource shows up in the Spanned; an empty distance falls back to "1m".
     */
    private fun getDistanceTime(minute: String, distance: String): Spanned {
        val text = context.getString(R.string.taxi_ride_distance_time,
            distance.ifEmpty { "1m" },
            minute)
        return HtmlCompat.fromHtml(text, 0)
    }

    private fun getDistance(minute: String): Spanned {
        val text = context.getString(R.string.taxi_ride_distance,
            minute)
        return HtmlCompat.fromHtml(text, 0)
    }

    private fun getTime(minute: String): Spanned {
        val text = context.getString(R.string.taxi_ride_time, minute)
        return HtmlCompat.fromHtml(text, 0)
    }

    private fun getTimeWait(minute: String): Spanned {
        val text = context.getString(R.string.taxi_ride_time_wait, minute)
        return HtmlCompat.fromHtml(text, 0)
    }

    private var moreDialog: BasePopupView? = null
    /**
     * Nothing opens until setRideInfo has run; the popup gets the status, the type (null maps to
     * SINGLE_DEST) and isTipDisplay, and a choice closes it before being handled by itemOnClick.
     */
    private fun showMoreDialog() {
        if (rideInfo == null)  return
        val type = TaxiRideType.getTypeFromValue(rideInfo?.rideType ?: 0)
            ?: TaxiRideType.SINGLE_DEST
        getContext()?.let {
            moreDialog = XPopup.Builder(it).popupAnimation(PopupAnimation.TranslateFromBottom)
                .enableDrag(false)
                .asCustom(RideMorePopupView(it,
                    rideInfo!!.taxiRideStatus,
                    type,
                    rideInfo?.isTipDisplay ?: 0) { value ->
                    moreDialog?.dismiss()
                    itemOnClick(value)
                })
                .show()
        }
    }
    private fun setRecyclerData(
        taxiRideStatus: TaxiRideStatus?
    ) {
        // The grid depends on status and type. PICKED_UP gives share, then tip (NO_DEST with
        // isTipDisplay 1) or chat (NO_DEST otherwise) or edit (other types), then service. Every
        // other status gives call, chat and share.
        val type = TaxiRideType.getTypeFromValue(rideInfo?.rideType ?: 0) ?: TaxiRideType.SINGLE_DEST
        listItem.clear()
        if (taxiRideStatus == TaxiRideStatus.PICKED_UP) {
            listItem.add(Triple(6,
                context.getString(R.string.taxi_text_common_01),
                R.mipmap.ic_taxi_more_share))
            if (type == TaxiRideType.NO_DEST) {
                if (rideInfo?.isTipDisplay == 1) {
                    listItem.add(Triple(7,
                        context.getString(R.string.taxi_text_common_04),
                        R.mipmap.ic_taxi_more_tip))
                } else {
                    listItem.add(Triple(1,
                        context.getString(R.string.taxi_ride_chat),
                        R.mipmap.ic_taxi_more_msg))
                }
            } else {
                listItem.add(Triple(5,
                    context.getString(R.string.taxi_ride_edit),
                    R.mipmap.ic_taxi_more_edit))
            }
            listItem.add(Triple(3,
                context.getString(R.string.ride_page_customer_service_btn),
                R.mipmap.ic_taxi_more_service))
        } else {
            listItem.add(Triple(2,
                context.getString(R.string.taxi_ride_call),
                R.mipmap.ic_taxi_more_call))
            listItem.add(Triple(1,
                context.getString(R.string.taxi_ride_chat),
                R.mipmap.ic_taxi_more_msg))
            listItem.add(Triple(6,
                context.getString(R.string.taxi_text_common_01),
                R.mipmap.ic_taxi_more_share))

        }
        moreAdapter?.setNewData(listItem)
    }

    /**
     * Each code is checked on its own, so an unknown code such as 0 triggers no callback; the chat
     * and call callbacks use the driver stored by setData.
     */
    private fun itemOnClick(type: Int) {
        if (type == 1) {
            onClickListener?.let {
                it.msgOnClick(mRideResponse?.driverUserInfo)
            }
        }
        if (type == 2) {
            onClickListener?.let {
                val userPhone = mRideResponse?.driverUserInfo?.userPhone ?: ""
                val userOp = mRideResponse?.driverUserInfo?.operatorNo ?: ""
                it.callOnClick(userPhone, userOp)
            }
        }
        if (type == 3) {
            onClickListener?.serviceOnClick()
        }
        if (type == 4) {
            onClickListener?.cancelOnClick()
        }
        if (type == 5) {
            onClickListener?.editOnClick()
        }
        if (type == 6) {
            onClickListener?.share()
        }
        if (type == 7) {
            onClickListener?.tipDriver()
        }
    }

    fun setUnreadCount(count: Int) {
        // The badge text is empty for zero or negative counts, "99+" above 99, and otherwise the
        // number, so 5 gives "5" and 150 gives "99+".
        var text = if (count <= 0) "" else if (count > 99) "99+" else count.toString()
        binding?.run {
            recyclerView?.run {
                // The update is posted to the list so it runs after pending layout; if the current
                // grid has no chat item (code 1), the badge text is stored but no item is redrawn.
                post {
                    moreAdapter?.unreadCount = text
                    // 聊天项的位置
                    val position = listItem.indexOfFirst { it.first == 1 }
                    if (position != -1) {
                        moreAdapter?.notifyItemChanged(position)
                    }
                }
            }
        }
    }

    /**
     * 分享
     */
    fun share(data: TaxiShareBean) {
        // The bean is filled in only when a channel asks for content, so its title, text,
        // thumbnail and URL reflect the chosen channel.
        val bean = ShareBean()
        getContext()?.let {
            XPopup.Builder(it).popupAnimation(PopupAnimation.TranslateFromBottom)
                .enableDrag(false)
                .asCustom(
                    SharePopView(it as Activity, bean, "", object : SharePopView.ShareCallBack() {
                        override fun onGetShareContent(
                            channel: String,
                            callback: (bean: ShareBean) -> Unit,
                        ) {
                            bean.title = data.title
                            bean.description = data.desc
                            // FB and Message prefer image2 and fall back to image1; all other
                            // channels use image1.
                            if (channel == "FB" || channel == "Message") {
                                bean.thumbUrl = data.image2 ?: data.image1;
                            } else {
                                bean.thumbUrl = data.image1
                            }
                            bean.url = data.content;
                            callback.invoke(bean)
                        }
                        override fun onPicShareCallback() {
                            super.onPicShareCallback()
                            // Picture sharing opens a second bottom popup that draws the share
                            // content over bgImage.
                            getContext()?.let {
                                XPopup.Builder(it)
                                    .popupAnimation(PopupAnimation.TranslateFromBottom)
                                    .enableDrag(false)
                                    .asCustom(
                                        SharePicPopView(it as Activity,
                                            data.content,
                                            data.bgImage,
                                            null)).show()
                            }
                        }
                    }, true, data.link, null, null, null, null, null, null, true))
                .show()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Only the "more" popup is tracked here, and it is dismissed and released if it is still
        // open when the view leaves the window.
        if (moreDialog != null && moreDialog?.isShow == true) {
            moreDialog?.dismiss()
            moreDialog = null
        }
    }
}
