/*
 * Refreshes coupon expiry text in a RecyclerView once per second. startTimeCountDown starts a
 * main-thread tick that runs a caller-supplied Runnable. It keeps a single Subscription in a
 * field, so starting again or destroying the Fragment cancels the earlier timer.
 * checkItemToCountDown walks the visible rows and picks the coupons whose expiry is within the
 * next 24 hours and whose state is neither 13 nor 14. For those rows it rewrites txt_time with a
 * countdown whose tail is shown in red.
 */
package com.chaos.module_common_business.util

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chaos.lib_common.utils.DateFormatUtils
import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.lib_common.utils.ScreenUtils
import com.chaos.module_common_business.R
import com.chaos.module_common_business.adapter.OrderCommonListAdapter
import com.chaos.module_common_business.model.CouponBeanV2

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription

class RecycleViewCountDownUtil {

    private val TAG: String = "CountDownUtil"
    /**
     * This is the only live timer; onSubscribe replaces it, and a restart, completion or Fragment
     * destruction cancels it.
     */
    private var subscription: Subscription? = null
    private val destroyObserver = object : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun destroy() {
            if (subscription != null) {
                subscription?.cancel()
            }
        }
    }

    /**
     * 开始倒计时
     */
    fun startTimeCountDown(c: Fragment, r: Runnable) {
        // One shared observer is registered (repeat adds are ignored), and it cancels whatever
        // subscription is current when the Fragment is destroyed.
        c.lifecycle.addObserver(destroyObserver)
        //先取消订阅
        if (subscription != null) {
            subscription?.cancel()
        }
        // The first tick fires at 0 s and then every second on the main thread, so r may touch
        // views. take(10000) ends the stream after 10000 ticks (about 2 h 46 min).
        Flowable.interval(0, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
            .take(10000)
            .subscribe(object : Subscriber<Long> {
                override fun onSubscribe(s: Subscription?) {
                    if (subscription != null) {
                        subscription!!.cancel()
                    }
                    // Storing s here makes this stream the one that the next start or ON_DESTROY
                    // cancels.
                    subscription = s
                    // Unbounded demand keeps interval from failing with a missing-backpressure
                    // error when it emits faster than requested.
                    subscription?.request(Long.MAX_VALUE)
                }

                override fun onNext(id: Long?) {
                    try {
                        // An exception from r is swallowed so that one failed refresh does not end
                        // the timer.
                        r.run()
                    } catch (e: Exception) {
                    }
                }

                override fun onError(t: Throwable?) {
                    t?.printStackTrace()
                }

                override fun onComplete() {
                    if (subscription != null) {
                        subscription!!.cancel()
                    }
                }
            })
    }

    fun checkItemToCountDown(
        r: RecyclerView,
        data: MutableList<CouponBeanV2>
    ) {
        val context = r.context
        // Requires a LinearLayoutManager or a subclass; any other manager makes this cast throw to
        // the caller, because it sits outside the try.
        val manager = r.layoutManager as LinearLayoutManager
        val firstPos = manager.findFirstVisibleItemPosition()
        val lastPos = manager.findLastVisibleItemPosition()
        // -1 means no item is visible, for example when the list is empty.
        if (firstPos == -1 || lastPos == -1) {
            return
        }
        // Adapter positions index data directly, so data must match the adapter order; an
        // out-of-range index throws and the catch below swallows it.
        for (i in firstPos..lastPos) {
            try {
                val view: View? = manager.findViewByPosition(i)
                val itemPos = intArrayOf(0, 0)
                // When the view is null, itemPos stays 0,0 and the height is 0, so neither
                // off-screen flag is set and the TextView lookup gives null.
                view?.getLocationOnScreen(itemPos)
                val itemHeight = view?.height ?: 0
                val itemY = itemPos[1]
                val srceenHeight = ScreenUtils.getScreenHeight(context)
                // The row's bottom edge is above the screen top: itemY -400 with height 300 gives
                // -100, so the row is skipped.
                val isNotSeeViewTop =
                    itemY < 0 && itemY + itemHeight < 0
                // Example: screen 2000, height 300, itemY 2400 gives 2100 > 2000, so this row and
                // all later ones are left unrefreshed.
                val isNotSeeViewBottom =
                    itemY > 0 && itemY - itemHeight > srceenHeight
                val isNeedCheckExpireDate = isNeedCheckExpireDate(data[i])
                // The remote flag is read for every row on every tick. Only the exact string "on"
                // enables the off-screen skipping; otherwise every visible row that needs a
                // countdown is refreshed.
                val isOn = FirebaseHelper.getInstance()
                    .getValue("order_list_time_see_view_check")
                    .asString() == "on"
                if (isOn) {
                    if (isNotSeeViewTop) continue
                    // 已在屏幕下方，后面的条目无需再检查
                    if (isNotSeeViewBottom) return
                }
                if (isNeedCheckExpireDate) {
                    val txt = view?.findViewById<TextView>(R.id.txt_time)
                    refreshLessThan24HoursView(txt, data[i])
                }
            } catch (e: Exception) {

            }
        }
    }

    private fun refreshLessThan24HoursView(
        txt: TextView?,
        item: CouponBeanV2?
    ) {
        if (txt == null) return
        val context = txt.context
        // States 14 and 13 show the fixed expiry date and take precedence over the countdown.
        if (item?.couponState?.toInt() == 14) {
            txt.setText(
                "${context.getString(R.string.coupon_item_expire_valid_date)}：${item.formatCouponExpireDate}"
            )
            return
        }
        if (item?.couponState?.toInt() == 13) {
            txt.setText(
                "${context.getString(R.string.coupon_item_expire_valid_date)}：${item.formatCouponExpireDate}"
            )
            return
        }
        // When expiry is not within 24 hours, the effective-to-expiry range is shown instead.
        if (!isNeedCheckExpireDate(item)) {
            txt.setText("${item?.showCouponEffectiveDate} - ${item?.showCouponExpireDate}")
            return
        }
        val couponExpireDate = item?.couponExpireDate
        if (couponExpireDate != null) {
            try {
                val countDown = OrderCommonListAdapter.showCountDown(
                    context, changCouponExpireDateToLong(couponExpireDate)
                )
                val content = context.getString(R.string.coupon_list_item_expiring_soon, countDown)
                val ssb = SpannableString(content)
                // This colors the last countDown.length characters, relying on the resource string
                // ending with the countdown. For example, content of length 20 and a countDown of
                // "05:12:30" (8 characters) span 12..20.
                ssb.setSpan(
                    ForegroundColorSpan(Color.parseColor("#FF0000")),
                    content.length - countDown.length,
                    content.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                txt.setText(ssb)
            } catch (e: Exception) {

            }
        }
    }

    companion object {
        fun isLessThan24Hours(timestamp: Long): Boolean {
            val current = System.currentTimeMillis() //当前时间
            // The values are milliseconds, and 86,400,000 is 24 h. An expiry that has passed or is
            // now (≤0), or one more than a day away, returns false; an expiry 2 h ahead gives
            // 7,200,000 and returns true.
            val differenceTime = timestamp - current
            /**
             * 大于0说明没过期
             * **/
            return differenceTime in (1..86400000)
        }
    }

    /**
     * Both the 24-hour test and the countdown call this, so they read the same timestamp from the
     * same pattern.
     */
    fun changCouponExpireDateToLong(couponExpireDate: String): Long {
        return DateFormatUtils.getTimeStamp(couponExpireDate, "yyyy-MM-dd HH:mm:ss")
    }

    fun isNeedCheckExpireDate(item: CouponBeanV2?): Boolean {
        val couponExpireDate = item?.couponExpireDate
        // Parsing happens before the state checks, so a coupon in state 13 or 14 is still parsed;
        // a null expiry date gives false.
        val isLessThan24Hours = if (couponExpireDate != null)
            isLessThan24Hours(changCouponExpireDateToLong(couponExpireDate))
        else
            false
        if (item?.couponState?.toInt() == 14) return false
        if (item?.couponState?.toInt() == 13) return false
        return isLessThan24Hours
    }
}
