package com.chaos.lib_common.mvvm.view

import android.app.Activity
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.impl.LoadingPopupView
import me.yokeyword.fragmentation.anim.FragmentAnimator
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import com.chaos.lib_common.bean.NavigateBean
import com.chaos.lib_common.event.ActivityEvent
import com.chaos.lib_common.event.EventCode
import com.chaos.lib_common.utils.RouterUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Base of the app's activities: lays out onBindLayout(), wraps the content in LoadSir status
 * pages, runs the init hooks in order (initParam, initView, initListener, initData), keeps the
 * latest created activity in mInstance and registers it on EventBus while it lives.
 */
abstract class BaseActivity : SupportActivity(), Callback.OnReloadListener {

    companion object {
        const val TAG = "BaseActivity"

        /** The most recently created BaseActivity still alive. */
        @JvmField
        var mInstance: BaseActivity? = null

        private var mLoadingDialog: LoadingPopupView? = null

        /** Sets the current activity when none was recorded yet (e.g. before its onCreate ran). */
        @JvmStatic
        fun init(activity: BaseActivity) {
            mInstance = activity
        }

        /** Height of the system status bar in pixels, 0 when the system has none. */
        @JvmStatic
        fun getSystemBarTopHeight(): Int {
            val res = Resources.getSystem()
            val id = res.getIdentifier("status_bar_height", "dimen", "android")
            return if (id > 0) res.getDimensionPixelSize(id) else 0
        }

        /** Shows [msg] in a dialog with a single OK button. */
        @JvmStatic
        fun showErrorDialog(activity: Activity, msg: String?) {
            if (activity.isFinishing || msg.isNullOrEmpty()) return
            XPopup.Builder(activity)
                .dismissOnTouchOutside(false)
                .asConfirm("", msg, "", activity.getString(android.R.string.ok), null, null, true)
                .show()
        }

        /** Logs the original exception of a failed call. */
        @JvmStatic
        fun checkException(e: Throwable?) {
            if (e != null) Log.e(TAG, "request failed", e)
        }

        /** Closes the loading dialog opened by showLoadingDialog, on whichever activity it is. */
        fun dismissLoadingDialog() {
            mLoadingDialog?.let {
                if (it.isShow) it.dismiss()
            }
            mLoadingDialog = null
        }
    }

    protected var mRouter: ARouter = ARouter.getInstance()

    /** Status pages around the content view; set in onCreate. */
    lateinit var mBaseLoadService: LoadService

    private var mDefaultAnimator: FragmentAnimator? = null

    /** Layout of the activity; 0 leaves the content empty (fragments are loaded into it). */
    protected abstract fun onBindLayout(): Int

    abstract fun initView()

    abstract fun initData()

    open fun initParam() {}

    open fun initListener() {}

    /** Page shown while the first data loads; null shows the content at once. */
    open fun getInitStatus(): Callback? = null

    open fun getEmptyStatus(): Callback? = null

    open fun getErrorStatus(): Callback? = null

    open fun getLoadingStatus(): Callback? = null

    /** A route start posted by RouterUtil: the dispatcher lets only the activity on top start the page. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ActivityEvent) {
        if (event.code == EventCode.Main.NAVIGATE) RouterUtil.dispatcher(this, event.data as NavigateBean)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // the route parameters of a page opened by route (its generated $$ARouter$$Autowired reads the intent)
        ARouter.getInstance().inject(this)
        mInstance = this
        val layout = onBindLayout()
        if (layout != 0) setContentView(layout)
        initStatusView()
        if (!EventBus.getDefault().isRegistered(this)) {
            try {
                EventBus.getDefault().register(this)
            } catch (e: Exception) {
                // an activity without @Subscribe methods gets no events
            }
        }
        initParam()
        initView()
        initListener()
        initData()
    }

    private fun initStatusView() {
        val content = findViewById<ViewGroup>(android.R.id.content)
        // Without a layout the status pages get a frame of their own under the fragments.
        val target: View = content.getChildAt(0) ?: FrameLayout(this).also {
            content.addView(it, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        val builder = LoadSir.beginBuilder()
        listOfNotNull(getInitStatus(), getEmptyStatus(), getErrorStatus(), getLoadingStatus())
            .forEach { builder.addCallback(it) }
        mBaseLoadService = builder.build().register(target, this)
    }

    override fun onResume() {
        super.onResume()
        mInstance = this
    }

    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        if (mInstance === this) mInstance = null
        if (mLoadingDialog?.context === this) {
            // Without the exit animation the dialog's window goes now, while it is still attached.
            mLoadingDialog?.popupInfo?.popupAnimation = PopupAnimation.NoAnimation
            dismissLoadingDialog()
        }
        mDisposables.clear()
        super.onDestroy()
    }

    /** Subscriptions of this activity, disposed when it is destroyed. */
    protected val mDisposables = CompositeDisposable()

    /** Keeps [disposable] until the activity is destroyed. */
    fun accept(disposable: Disposable) {
        mDisposables.add(disposable)
    }

    /** Keeps this subscription until the activity is destroyed. */
    @JvmName("acceptDisposable")
    fun Disposable.accept() {
        mDisposables.add(this)
    }

    /** Tap on an empty or error page: loads the data again. */
    override fun onReload(v: View) {
        initData()
    }

    /** Draws the content under a transparent status bar. */
    fun translucentStatus() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
        }
    }

    /** Dark status-bar icons, for the app's light pages (the default look). */
    fun changeStatusColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }

    /** Light status-bar icons, for pages with a coloured top. */
    fun changeStatusColorLight() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility = window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }

    /** Builds the activity again so its texts follow a changed app language, without a transition. */
    fun updateLocale() {
        if (isFinishing) return
        overridePendingTransition(0, 0)
        recreate()
        overridePendingTransition(0, 0)
    }

    /** Turns the fragment transition animations on (true) or off (false). */
    fun setFragmentAnimator(enable: Boolean) {
        if (mDefaultAnimator == null) mDefaultAnimator = getFragmentAnimator()
        setFragmentAnimator(if (enable) mDefaultAnimator!! else FragmentAnimator())
    }

    fun showLoadingDialog(msg: String? = null) {
        if (isFinishing) return
        dismissLoadingDialog()
        mLoadingDialog = XPopup.Builder(this)
            .dismissOnTouchOutside(false)
            .asLoading(msg)
        mLoadingDialog?.show()
    }

    /** Closes the loading dialog (the one dialog of the app, see the companion's dismissLoadingDialog). */
    fun dismissLoadingDialog() {
        Companion.dismissLoadingDialog()
    }

    /** The loading dialog while one is open (see showLoadingDialog), else null. */
    val loadingView: LoadingPopupView?
        get() = mLoadingDialog

    /** The loading dialog with [tip] under the spinner. */
    fun showLoadingViewTip(tip: String?) {
        showLoadingDialog(tip)
    }

    /** As showLoadingDialog(msg); with [dismissOnBack] the back key closes the loading. */
    fun showLoadingDialog(msg: String?, dismissOnBack: Boolean) {
        if (isFinishing) return
        dismissLoadingDialog()
        mLoadingDialog = XPopup.Builder(this)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(dismissOnBack)
            .asLoading(msg)
        mLoadingDialog?.show()
    }

    private fun showStatus(callback: Callback?) {
        if (callback != null) mBaseLoadService.showCallback(callback.javaClass) else mBaseLoadService.showSuccess()
    }

    open fun showInitView() {
        showStatus(getInitStatus())
    }

    open fun showLoadingView(msg: String? = null) {
        showLoadingDialog(msg)
    }

    open fun showEmptyView() {
        dismissLoadingDialog()
        showStatus(getEmptyStatus())
    }

    open fun showErrorView() {
        dismissLoadingDialog()
        showStatus(getErrorStatus())
    }

    /** Removes the loading dialog and any status page, showing the content. */
    open fun clearStatus() {
        dismissLoadingDialog()
        mBaseLoadService.showSuccess()
    }
}
