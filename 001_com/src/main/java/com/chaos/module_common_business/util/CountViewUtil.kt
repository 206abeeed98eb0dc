/*
 * Runs a per-second countdown for a browse task, shows it in the given views, and reports the task
 * as delivered when the countdown ends. checkTask starts counting from the constructor's time
 * value when it is a positive number, then fetches the browse task from CommonApiLoader, which may
 * replace that countdown with the task's browseTime. Each tick posts a text update to the main
 * thread. Completion shows the tips view and calls deliveryBrowse. Lifecycle pause and resume stop
 * and restart the countdown from the seconds left, destroy cancels everything, and checkSpecifyUrl
 * stops or restarts it by page URL.
 */
package com.chaos.module_common_business.util

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.blankj.utilcode.util.GsonUtils
import com.chaos.lib_common.widget.DragFrameLayout
import com.chaos.module_common_business.R
import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.module_common_business.model.BrowseTaskBean
import com.google.gson.reflect.TypeToken
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription
import java.util.concurrent.TimeUnit

@NBSInstrumented
class CountViewUtil : LifecycleObserver {

    /**
     * Holds every request disposable so destroyCountView can dispose them together; entries are
     * added but never removed.
     */
    private var mDisposableList: MutableList<Disposable>? = ArrayList()
    /**
     * The active countdown subscription; countTimeView's onSubscribe cancels the previous one
     * before storing the new one, so a new countdown replaces the old.
     */
    private var subscription: Subscription? = null

    constructor(
        layout: View?,
        txtCount: TextView?,
        layoutTips: View?,
        mBrowseType: String,
        mCurrentTime: String? = null,
        mTaskNo: String? = null,
        mSpecifyUrl: String? = null
    ) {
        this.layout = layout
        this.txtCount = txtCount
        this.layoutTips = layoutTips

        this.mBrowseType = mBrowseType
        this.mCurrentTime = mCurrentTime
        this.mTaskNo = mTaskNo
        this.mSpecifyUrl = mSpecifyUrl
    }

    var layout: View? = null
    var txtCount: TextView? = null
    var layoutTips: View? = null

    private var mCurrentTime: String? = null
    private var mTaskNo: String? = null
    private var mBrowseType: String = ""
    private var mCurCountTime = 0L
    private var mCurrentTask: BrowseTaskBean? = null
    /**
     * Wall-clock time of the last stop while seconds remained, or 0; reStartCountDown only resumes
     * when it is non-zero, so a resume without an earlier pause does nothing.
     */
    private var mStopTime = 0L
    private var mSpecifyUrl: String? = null
    private var countLeft: Long = 0

    val currentTime: Long
        get() = countLeft

    /**
     * Does nothing unless the fetched task has a specifyUrl. A non-empty browseTypeCheck that
     * differs from the task's browseType stops the countdown; otherwise it resumes when url
     * contains the task's specifyUrl and stops when it does not.
     */
    fun checkSpecifyUrl(url: String, browseTypeCheck: String? = null) {
        if (mCurrentTask?.specifyUrl.isNullOrEmpty()) {
            return
        }

        if ((browseTypeCheck?.length ?: 0) > 0 && browseTypeCheck != mCurrentTask?.browseType) {
            stopCountDown()
            return
        }

        if (mCurrentTask?.specifyUrl?.let { url.contains(it) } == true) {
            reStartCountDown()
        } else {
            stopCountDown()
        }
    }

    @SuppressLint("CheckResult")
    private fun checkBrowseTask(shouldReturnRightNow: Boolean = false) {
        mDisposableList?.add(
            CommonApiLoader.getBrowseTask(
                mBrowseType,
                taskNo = mTaskNo
            ).subscribe({
                // A missing hasBrowseTask ignores the response, leaving any countdown already
                // started by checkTask running.
                val hasBrowseTask = it.data.hasBrowseTask ?: return@subscribe
                if (hasBrowseTask) {
                    //如果页面中url匹配不了，则不进行剩余浏览时间的计时
                    var match = true
                    if (mSpecifyUrl?.isNotEmpty() == true) {
                        match = mSpecifyUrl?.contains(it.data.specifyUrl ?: "") ?: false
                    }

                    if (!match) {
                        destroyCountView()
                        return@subscribe
                    }

                    mCurrentTask = it.data

                    // When checkTask already started a countdown from the constructor's time and
                    // the server returns the same taskNo, that countdown is kept; otherwise any
                    // running one is cancelled and a new one starts from browseTime.
                    it.data.browseTime?.let { browseTime ->
                        if (shouldReturnRightNow && it.data.taskNo == mTaskNo) {
                            return@subscribe
                        }
                        destroyCountView()
                        countTimeView(browseTime)
                    }
                } else {
                    // No task: the countdown view is hidden and any countdown and requests are
                    // cancelled.
                    layout?.visibility = View.GONE
                    destroyCountView()
                }
            }, {})
        )
    }

    /**
     * Entry point: a positive numeric constructor time starts counting at once, e.g. "30" shows
     * 29s first; a non-numeric value throws inside toLong and is ignored, leaving only the server
     * task to start a countdown.
     */
    fun checkTask() {
        var shouldReturnRightNow = false
        mCurrentTime?.let {
            try {
                if (it.isNotEmpty() && it.toLong() > 0) {
                    destroyCountView()
                    countTimeView(it.toLong())
                    shouldReturnRightNow = true
                }
            } catch (e: Exception) {
            }
        }
        checkBrowseTask(shouldReturnRightNow)
    }

    /**
     * Pausing with seconds left cancels the ticker and records the time; with nothing left it only
     * clears the stop mark, so a later resume will not restart a finished countdown.
     */
    private fun stopCountDown() {
        if (countLeft > 0) {
            subscription?.cancel()
            mStopTime = System.currentTimeMillis()
        } else {
            mStopTime = 0
        }
    }

    /**
     * Resumes only after a pause that cancelled a running countdown, starting a fresh countdown of
     * countLeft ticks; since each tick shows count - 1 - index, pausing at 6s resumes showing 5s.
     */
    private fun reStartCountDown() {
        if (countLeft > 0 && mStopTime != 0L) {
            mStopTime = 0
            subscription?.cancel()
            countTimeView(countLeft)
        } else {
            mStopTime = 0
        }
    }

    /**
     * Runs on ON_DESTROY and also before each new countdown from checkBrowseTask; disposables stay
     * in the list after being disposed.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun destroyCountView() {
        if (subscription != null) subscription?.cancel()

        if ((mDisposableList?.size ?: 0) > 0) {
            mDisposableList?.forEach {
                it?.dispose()
            }
        }
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun onResume() {
        reStartCountDown()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun onPause() {
        stopCountDown()
    }

    /**
     * Emits ticks 0 to count - 1, one per second, the first immediately, on a new thread; with
     * count 10 the text runs from 9s down to 0s, and countLeft tracks the value shown, so tick 3
     * leaves 6.
     */
    private fun countTimeView(count: Long) {
        countLeft = count
        val scheduler = Schedulers.newThread()
        Flowable.interval(0, 1, TimeUnit.SECONDS, scheduler)
            .take(count)
            .subscribe(object : Subscriber<Long> {
                override fun onSubscribe(s: Subscription?) {
                    subscription?.cancel()
                    subscription = s
                    // An unbounded request keeps the interval from running short of demand.
                    s?.request(Long.MAX_VALUE)
                }

                override fun onNext(t: Long?) {
                    // Ticks arrive on the scheduler thread, so view and field updates are posted
                    // to the main thread.
                    txtCount?.post(Runnable {
                        try {
                            layout?.visibility = View.VISIBLE
                            t?.let {
                                countLeft = (count - 1) - it
                                mCurCountTime = System.currentTimeMillis()
                                txtCount?.setText(((count - 1) - it).toString() + "s")
                            }

                        } catch (e: Exception) {
                        }
                    })

                }

                override fun onComplete() {
                    layout?.post(Runnable {
                        try {
                            // Only a DragFrameLayout gets the drag listener, which parses the
                            // common JSSDK white list JSON and, when sAMissionCompleteLink is
                            // non-empty, routes to it and hides the layout; parse failures are
                            // swallowed.
                            if (layout is DragFrameLayout) {
                                (layout as DragFrameLayout).setDragImageListener {
                                    txtCount?.removeCallbacks {

                                    }
                                    try {
                                        val bean = GsonUtils.fromJson<WhiteListBean>(
                                            BusinessGlobal.jssdkWhiteListCommon,
                                            object :
                                                TypeToken<WhiteListBean?>() {}.type
                                        )
                                        bean?.apollo?.sAMissionCompleteLink?.let { link ->
                                            if (link.isNotEmpty() == true && link?.length ?: 0 > 0) {
                                                RouteUtil.Companion.getValidRoute(link)
                                                layout?.visibility = View.GONE
                                                layout?.removeCallbacks {

                                                }
                                            }
                                        }
                                    } catch (e: Exception) {
                                    }
                                }
                            }
                            txtCount?.setText(txtCount?.context?.getString(R.string.count_down_zero))
                            layoutTips?.visibility = View.VISIBLE
                            // Destructures the task by component order (id, taskNo, browseType,
                            // browseTime) and reports it; the result and any error are ignored.
                            mCurrentTask?.let { (id, taskNo, browseType, browseTime) ->
                                mDisposableList?.add(CommonApiLoader.deliveryBrowse(
                                    taskNo,
                                    browseType,
                                    browseTime.toString(),
                                    id
                                ).subscribe({
                                }, {}))
                            }
                        } catch (e: Exception) {
                        }
                    })
                    subscription?.cancel()
                }

                override fun onError(t: Throwable?) {
                    t?.printStackTrace()
                }
            })
    }
}
