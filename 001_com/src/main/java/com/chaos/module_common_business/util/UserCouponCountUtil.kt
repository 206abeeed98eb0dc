/*
 * Keeps the latest user coupon counts in one shared instance and pushes them to registered
 * callbacks. addCallback delivers the cached counts at once and then keeps the callback for later
 * updates. onRefresh queries the API, caps each count above 99 to "99", stores it and notifies
 * every callback. clearCount resets both counts to empty strings and notifies. An optional
 * Fragment removes the callback, or disposes the request, when that fragment is destroyed.
 */
package com.chaos.module_common_business.util

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.chaos.module_common_business.apis.CommonApiLoader

/**
 * 获取用户优惠券数量信息
 *
 */
class UserCouponCountUtil {

    /**
     * Empty until the first successful refresh, so a callback added before then receives "" for
     * both counts.
     */
    private var mCouponCount: String? = ""
    private var mYumnowCouponCount: String? = ""
    private val mCallbackList: MutableList<Callback> = ArrayList()

    companion object {
        // Kotlin's lazy creates the instance once, on first access, with synchronized
        // initialization by default.
        val instance: UserCouponCountUtil by lazy { UserCouponCountUtil() }
    }

    interface Callback {
        fun onUserCouponCount(couponCount: String?, yumnowCouponCount: String?)
    }

    /**
     * The callback runs before it is stored. Without a fragment it stays until removeCallback is
     * called. Adding it twice stores two entries, and each removeCallback removes one.
     */
    fun addCallback(callback: Callback, f: Fragment? = null) {
        // 刚添加时先回调一次
        callback.onUserCouponCount(mCouponCount, mYumnowCouponCount)
        // fragment销毁时自动移除监听
        f?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                removeCallback(callback)
            }
        })
        // 添加监听
        mCallbackList.add(callback)
    }

    fun removeCallback(callback: Callback) {
        mCallbackList.remove(callback)
    }

    private fun notifyUserCouponCount(couponCount: String?, yumnowCouponCount: String?) {
        for (callback in mCallbackList) {
            callback.onUserCouponCount(couponCount, yumnowCouponCount)
        }
    }

    fun clearCount() {
        mCouponCount = ""
        mYumnowCouponCount = ""
        notifyUserCouponCount("", "")
    }

    fun onRefresh(f: Fragment? = null) {
        val disposable = CommonApiLoader.queryUserCouponCount()
            .subscribe({
                it?.data?.let {
                    // couponCount takes the first component of the response data and
                    // yumnowCouponCount the second.
                    val (couponCount, yumnowCouponCount) = it
                    mCouponCount = couponCount
                    mYumnowCouponCount = yumnowCouponCount
                    try {
                        // Example: "150" becomes "99" and "42" stays. A value that is not a
                        // number, such as "", makes toInt throw. The checks after it are then
                        // skipped, but the callbacks are still notified.
                        if ((mCouponCount?.toInt() ?: 0) > 99) mCouponCount = "99"
                        if ((mYumnowCouponCount?.toInt() ?: 0) > 99) mYumnowCouponCount = "99"
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    notifyUserCouponCount(mCouponCount, mYumnowCouponCount)
                }
            }, {

            })
        // Disposing on destroy stops a late response from updating the counts. Without a fragment,
        // the request runs to its end.
        f?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                super.onDestroy(owner)
                if (!disposable.isDisposed) disposable.dispose()
            }
        })
    }


}
