package com.chaos.lib_common.mvvm.view

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.text.InputType
import androidx.annotation.DrawableRes
import com.chaos.lib_common.R
import com.elrania.keyboard.library.keyboard.KeyboardType
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.wuhenzhizao.titlebar.widget.CommonTitleBar
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.chaos.lib_common.utils.PopBusinessEvent

/**
 * Base of the app's screens. The view is onBindLayout() bound to DB, under an optional title bar
 * (enableSimplebar), wrapped in LoadSir status pages. The init hooks run in order initParam,
 * initView, initListener, then initData: at once, or when first visible if enableLazy().
 */
abstract class BaseFragment<DB : ViewDataBinding> : SupportFragment(), Callback.OnReloadListener {

    /** Styles of the title bar's left and right side. */
    enum class SimpleBarStyle {
        LEFT_BACK, LEFT_BACK_TEXT, LEFT_ICON, RIGHT_TEXT, RIGHT_ICON, RIGHT_CUSTOME
    }

    /** Told when the phone-binding flow finished. */
    fun interface SetPhoneDoneListener {
        fun onSetPhoneDone()
    }

    /** Told when the keyboard of the screen opens (with its height in pixels) and closes. */
    interface ISecurity {
        fun onShow(keyBoardHeight: Int)
        fun onHide()
    }

    companion object {
        /** The listener of the phone-binding flow in progress; run once the phone is set. */
        @JvmField
        var setPhoneDoneListenerDCL: SetPhoneDoneListener? = null

        /** Forces the phone-binding flow on, for testing it. */
        @JvmField
        var testSetPhoneGuide: Boolean = false

        /** Parameters of a route url, kept for the screen the route opens. */
        @JvmField
        var params: MutableMap<String, String>? = null

        /** Log tag of the base page code. */
        const val LOG_TAG_BASE = "BaseFragment"

        /** Whether the signed-in user must bind a phone number before going on (none on the account). */
        @JvmStatic
        fun checkIsNeedSetPhone(): Boolean {
            if (!com.chaos.rpc.LoginLoader.getInstance().isLogin()) return false
            if (testSetPhoneGuide) return true
            return com.chaos.rpc.utils.GlobalVarUtils.getUserInfo().mobile.isNullOrEmpty()
        }

        /**
         * Opens the phone-binding guide (/home/phone_set_guide) with [tips]; [listener] runs once the
         * phone is set, and the guide goes on to [startTo].
         */
        @JvmStatic
        fun checkAndStartSetPhone(
            tips: String,
            tipsV2: String? = null,
            phone: String? = null,
            startTo: String? = null,
            biz: String? = null,
            listener: SetPhoneDoneListener? = null
        ) {
            setPhoneDoneListenerDCL = listener
            com.chaos.lib_common.utils.RouterUtil.navigateTo(ARouter.getInstance().build("/home/phone_set_guide")
                .withString("tips", tips)
                .withString("tips_v2", tipsV2)
                .withString("phone_param", phone)
                .withString("biz", biz)
                .withString("login_skip_path", startTo))
        }
    }

    @get:JvmName("mBinding") var mBinding: DB? = null
    /** Serves getMBinding() to Kotlin callers too (the property getter has another JVM name). */
    fun getMBinding(): DB? = mBinding
    lateinit var mView: View
    /** The activity this fragment is attached to; set in onAttach, read only while attached. */
    @get:JvmName("mActivity") @set:JvmName("mActivity")
    lateinit var mActivity: Activity
    /** Serves getMActivity() to Kotlin callers too (the property getter has another JVM name). */
    fun getMActivity(): Activity = mActivity
    @get:JvmName("mRouter") @set:JvmName("mRouter")
    protected var mRouter: ARouter = ARouter.getInstance()
    /** Serves getMRouter() to Kotlin callers too. */
    fun getMRouter(): ARouter = mRouter
    var mBaseLoadService: LoadService? = null
    lateinit var mSimpleTitleBar: CommonTitleBar
    /** Whether the title bar was made (screens without it never set mSimpleTitleBar). */
    val isInitializedSimpleTitleBar: Boolean get() = this::mSimpleTitleBar.isInitialized

    private var mTitleView: TextView? = null
    private var mBackView: ImageView? = null
    private var mISecurity: ISecurity? = null
    private var mKeyboardWatcher: ViewTreeObserver.OnGlobalLayoutListener? = null
    private var mSecureKeyBoardEdt: EditText? = null
    private var mSecureKeyBoard: android.widget.PopupWindow? = null
    private var mInitialized = false
    private var mVisibleCount = 0

    protected abstract fun onBindLayout(): Int

    abstract fun initView()

    abstract fun initData()

    open fun initParam() {}

    open fun initListener() {}

    /** Whether the screen gets the title bar. */
    open fun enableSimplebar(): Boolean = true

    open fun enableSwipeBack(): Boolean = true

    /** Whether the init hooks wait until the screen is first visible. */
    open fun enableLazy(): Boolean = false

    open fun getInitStatus(): Callback? = null

    open fun getEmptyStatus(): Callback? = null

    open fun getErrorStatus(): Callback? = null

    open fun onBindBarLeftStyle(): SimpleBarStyle? = SimpleBarStyle.LEFT_BACK

    open fun onBindBarLeftIcon(): Int? = null

    open fun onBindBarLeftBackText(): String? = null

    open fun onBindBarLeftBackTextSize(): Float = 14f

    open fun onBindBarRightStyle(): SimpleBarStyle? = null

    open fun onBindBarRightText(): Array<out String?>? = null

    open fun onBindBarRightIcon(): Array<out Int?>? = null

    open fun onBindBarRightCustome(): View? = null

    private val businessTags = HashSet<String>()

    /**
     * Marks this screen as a step of the business flow [tag] (FragmentsManagerUtil.business_*): a
     * PopBusinessEvent with that tag, posted when the flow ends, closes it.
     */
    fun addBusinessTag(tag: String) {
        businessTags.add(tag)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPopBusinessEvent(event: PopBusinessEvent) {
        if (event.popTag in businessTags) pop()
    }

    /** Back arrow of the title bar: pops the screen. */
    open fun onSimpleBackClick() {
        pop()
    }

    open fun onRight1Click(v: View) {}

    open fun onRight2Click(v: View) {}

    /** Called when the screen is visible again after having been hidden. */
    open fun onRevisible() {}

    open fun onPageStart(cur: String, parent: String) {}

    open fun onPageEnd(cur: String, parent: String) {}

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mActivity = requireActivity()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // a page opened by route gets its route parameters (its generated $$ARouter$$Autowired reads the arguments)
        if (arguments != null) ARouter.getInstance().inject(this)
        if (!EventBus.getDefault().isRegistered(this)) {
            try {
                EventBus.getDefault().register(this)
            } catch (e: Exception) {
                // a screen without @Subscribe methods gets no events
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val content = inflater.inflate(onBindLayout(), container, false)
        mBinding = DataBindingUtil.bind(content)
        mBinding?.lifecycleOwner = this
        val root = LinearLayout(inflater.context)
        root.orientation = LinearLayout.VERTICAL
        root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        mSimpleTitleBar = CommonTitleBar(inflater.context)
        if (enableSimplebar()) {
            initSimpleBar(mSimpleTitleBar)
            root.addView(mSimpleTitleBar, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        root.addView(content, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        mView = root
        reBindStatusView(content)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        create(savedInstanceState)
        if (!enableLazy()) loadView()
    }

    /** Runs once the page's views are bound, before the init hooks (map views are created here with the saved state). */
    open fun create(savedInstanceState: Bundle?) {}

    /** Runs the init hooks once. */
    open fun loadView() {
        if (mInitialized) return
        mInitialized = true
        initParam()
        initView()
        initListener()
        initData()
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        if (enableLazy() && !mInitialized) loadView()
        if (mVisibleCount++ > 0) onRevisible()
        onPageStart(javaClass.simpleName, parentFragment?.javaClass?.simpleName ?: "")
    }

    override fun onSupportInvisible() {
        super.onSupportInvisible()
        onPageEnd(javaClass.simpleName, parentFragment?.javaClass?.simpleName ?: "")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mSecureKeyBoard?.dismiss()
        mKeyboardWatcher?.let { mView.viewTreeObserver.removeOnGlobalLayoutListener(it) }
        mKeyboardWatcher = null
        mBinding?.unbind()
        mBinding = null
        mInitialized = false
        mVisibleCount = 0
    }

    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        mPageDisposables.clear()
        super.onDestroy()
    }

    /** Subscriptions of this page, disposed when it is destroyed. */
    private val mPageDisposables = CompositeDisposable()

    /** Keeps [disposable] until the page is destroyed. */
    fun accept(disposable: Disposable) {
        mPageDisposables.add(disposable)
    }

    /** Keeps this subscription until the page is destroyed. */
    @JvmName("acceptDisposable")
    fun Disposable.accept() {
        mPageDisposables.add(this)
    }

    /** Sends an analytics event of this page: [eventName] with [properties] and the page id. */
    fun mixpanel(pageId: String?, eventName: String?, properties: Map<String, Any?>?) {
        val ctx = context ?: return
        if (eventName.isNullOrEmpty()) return
        val map = HashMap<String, Any?>()
        properties?.let { map.putAll(it) }
        map["pageId"] = pageId
        com.mixpanel.android.mpmetrics.MixpanelAPI.getInstance(ctx, "", true).trackMap(eventName, map)
    }

    /** Fills the title bar: back arrow or icon on the left, title, right text, icons or view. */
    fun initSimpleBar(bar: CommonTitleBar) {
        val context = bar.context
        bar.removeAllViews()
        val dp = context.resources.displayMetrics.density
        val left = LinearLayout(context).apply { gravity = Gravity.CENTER_VERTICAL }
        when (onBindBarLeftStyle()) {
            SimpleBarStyle.LEFT_BACK, SimpleBarStyle.LEFT_BACK_TEXT, SimpleBarStyle.LEFT_ICON -> {
                val back = ImageView(context)
                back.setImageResource(onBindBarLeftIcon() ?: androidx.appcompat.R.drawable.abc_ic_ab_back_material)
                back.setPadding((12 * dp).toInt(), 0, (12 * dp).toInt(), 0)
                back.setOnClickListener { onSimpleBackClick() }
                back.id = R.id.iv_back
                mBackView = back
                left.addView(back, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT))
                if (onBindBarLeftStyle() == SimpleBarStyle.LEFT_BACK_TEXT) {
                    val text = TextView(context)
                    text.text = onBindBarLeftBackText()
                    text.setTextSize(TypedValue.COMPLEX_UNIT_SP, onBindBarLeftBackTextSize())
                    text.setOnClickListener { onSimpleBackClick() }
                    left.addView(text)
                }
            }
            else -> {}
        }
        // the back arrow sits in the bar's left slot, where pages look it up
        bar.leftCustomView.removeAllViews()
        bar.leftCustomView.addView(left)
        bar.addView(bar.leftCustomView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.START or Gravity.CENTER_VERTICAL))

        val title = TextView(context)
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
        title.setTextColor(Color.BLACK)
        title.setSingleLine(true)
        mTitleView = title
        bar.addView(title, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))

        val right = LinearLayout(context).apply { gravity = Gravity.CENTER_VERTICAL }
        val rightViews = ArrayList<View>()
        when (onBindBarRightStyle()) {
            SimpleBarStyle.RIGHT_TEXT -> onBindBarRightText()?.filterNotNull()?.take(2)?.forEach {
                rightViews.add(TextView(context).apply {
                    text = it
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                    gravity = Gravity.CENTER
                })
            }
            SimpleBarStyle.RIGHT_ICON -> {
                // the icon views stand in the bar first: pages style them (iv1_right) while naming their icons
                val slots = listOf(ImageView(context).apply { id = R.id.iv1_right }, ImageView(context).apply { id = R.id.iv2_right })
                slots.forEach { right.addView(it) }
                bar.setRightView(right)
                onBindBarRightIcon()?.filterNotNull()?.take(2)?.forEachIndexed { i, res -> rightViews.add(slots[i].apply { setImageResource(res) }) }
                right.removeAllViews()
            }
            SimpleBarStyle.RIGHT_CUSTOME -> onBindBarRightCustome()?.let { right.addView(it) }
            // a bar with no right items still has its hidden text slot, which pages may fill (TopBarUtil)
            else -> right.addView(TextView(context).apply { id = R.id.tv1_right; visibility = View.GONE })
        }
        rightViews.forEachIndexed { index, v ->
            v.setPadding((12 * dp).toInt(), 0, (12 * dp).toInt(), 0)
            v.setOnClickListener { if (index == 0) onRight1Click(it) else onRight2Click(it) }
            v.id = if (v is ImageView) (if (index == 0) R.id.iv1_right else R.id.iv2_right) else (if (index == 0) R.id.tv1_right else R.id.tv2_right)
            right.addView(v, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
        bar.setRightView(right)
    }

    /** The title text of the bar made by initSimpleBar (null before it). */
    val titleView: TextView?
        get() = mTitleView

    fun setTitle(title: CharSequence?) {
        mTitleView?.text = title
    }

    fun setTitle(resId: Int) {
        mTitleView?.setText(resId)
    }

    /** Replaces the back arrow of the title bar. */
    fun setBarBackIconRes(resId: Int) {
        mBackView?.setImageResource(resId)
    }

    /** Wraps [view] in the status pages, so that loading/empty/error cover it instead of the whole screen. */
    fun reBindStatusView(view: View) {
        val builder = LoadSir.beginBuilder()
        listOfNotNull(getInitStatus(), getEmptyStatus(), getErrorStatus()).forEach { builder.addCallback(it) }
        mBaseLoadService = builder.build().register(view, this)
    }

    private fun showStatus(callback: Callback?) {
        val service = mBaseLoadService ?: return
        if (callback != null) service.showCallback(callback.javaClass) else service.showSuccess()
    }

    /** Tap on an empty or error page: loads the data again. */
    override fun onReload(v: View) {
        initData()
    }

    open fun showInitView() {
        showStatus(getInitStatus())
    }

    open fun showLoadingView(msg: String? = null) {
        (activity as? BaseActivity)?.showLoadingDialog(msg)
    }

    /** As showLoadingView(msg); a [static] loading stays until cleared, else back closes it. */
    fun showLoadingView(msg: String? = null, static: Boolean) {
        (activity as? BaseActivity)?.showLoadingDialog(msg, !static)
    }

    open fun showEmptyView() {
        BaseActivity.dismissLoadingDialog()
        showStatus(getEmptyStatus())
    }

    /** The empty page with [msg] as its text. */
    fun showEmptyView(msg: String?) {
        showEmptyView(0, msg)
    }

    /** The empty page with the picture [iconRes] (0: none) above [msg]. */
    fun showEmptyView(@DrawableRes iconRes: Int, msg: String?) {
        BaseActivity.dismissLoadingDialog()
        val callback = getEmptyStatus() ?: return
        mBaseLoadService?.setCallBack(callback.javaClass) { _, view ->
            view.findViewById<ImageView>(R.id.empty_image)?.let {
                if (iconRes != 0) it.setImageResource(iconRes)
                it.visibility = if (iconRes != 0) View.VISIBLE else View.GONE
            }
            view.findViewById<TextView>(R.id.empty_text)?.text = msg
        }
        showStatus(callback)
    }

    open fun showErrorView() {
        BaseActivity.dismissLoadingDialog()
        showStatus(getErrorStatus())
    }

    /** The error page with [msg] as its text. */
    fun showErrorView(msg: String?) {
        BaseActivity.dismissLoadingDialog()
        val callback = getErrorStatus() ?: return
        mBaseLoadService?.setCallBack(callback.javaClass) { _, view ->
            view.findViewById<TextView>(R.id.error_text)?.text = msg
        }
        showStatus(callback)
    }

    /** The error page with the picture [iconRes] (0: none) above [msg]. */
    fun showErrorView(@DrawableRes iconRes: Int, msg: String?) {
        BaseActivity.dismissLoadingDialog()
        val callback = getErrorStatus() ?: return
        mBaseLoadService?.setCallBack(callback.javaClass) { _, view ->
            view.findViewById<TextView>(R.id.error_text)?.let {
                it.text = msg
                it.setCompoundDrawablesWithIntrinsicBounds(0, iconRes, 0, 0)
            }
        }
        showStatus(callback)
    }

    /** Closes the loading dialog (see showLoadingView). */
    fun dismissLoadingDialog() {
        BaseActivity.dismissLoadingDialog()
    }

    /** Removes the loading dialog and any status page, showing the content. */
    open fun clearStatus() {
        BaseActivity.dismissLoadingDialog()
        mBaseLoadService?.showSuccess()
    }

    fun closeKeyBoard() {
        mSecureKeyBoard?.dismiss()
        hideSoftInput()
    }

    /** Opens the secure keyboard of [secureKeyBoardEdt] at the bottom of the screen, else the system one on the focused view. */
    fun showKeyBoard() {
        val popup = mSecureKeyBoard
        val anchor = activity?.window?.decorView
        if (popup != null && anchor != null) {
            if (!popup.isShowing) popup.showAtLocation(anchor, Gravity.BOTTOM, 0, 0)
            return
        }
        val target = activity?.currentFocus ?: mBinding?.root?.findFocus() ?: return
        val imm = target.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.showSoftInput(target, InputMethodManager.SHOW_IMPLICIT)
    }

    /** Watches the screen's height for the keyboard and reports it to [security]. */
    fun setISecurity(security: ISecurity?) {
        mISecurity = security
        if (mKeyboardWatcher != null || !this::mView.isInitialized) return
        var shown = false
        val watcher = ViewTreeObserver.OnGlobalLayoutListener {
            val root = mView.rootView
            val visible = Rect()
            root.getWindowVisibleDisplayFrame(visible)
            val keyboard = root.height - visible.bottom
            val open = keyboard > root.height / 4
            if (open != shown) {
                shown = open
                if (open) mISecurity?.onShow(keyboard) else mISecurity?.onHide()
            }
        }
        mKeyboardWatcher = watcher
        mView.viewTreeObserver.addOnGlobalLayoutListener(watcher)
    }

    fun getSecureKeyBoardEdt(): EditText? = mSecureKeyBoardEdt

    /**
     * The popup window the secure keyboard shows in (made by [initKeyBoard]), for callers that keep it
     * out of screen recordings.
     */
    val secureKeyBoard: android.widget.PopupWindow?
        get() = mSecureKeyBoard

    /** The input the keyboard helpers act on, as a property. */
    var secureKeyBoardEdt: EditText?
        @JvmName("secureKeyBoardEdt") get() = mSecureKeyBoardEdt
        @JvmName("secureKeyBoardEdt") set(value) {
            mSecureKeyBoardEdt = value
        }

    /**
     * Sets up the keyboard of [secureKeyBoardEdt] for [initType]: letters, whole numbers,
     * decimals or phone symbols; [isPassword] hides what is typed, [isShowBtn] gives the keyboard a
     * done key.
     */
    fun initKeyBoard(initType: KeyboardType, isShowBtn: Boolean = false, isPassword: Boolean = false) {
        val edit = mSecureKeyBoardEdt ?: return
        val type = when (initType) {
            KeyboardType.INTEGER, KeyboardType.NUM_PWD, KeyboardType.NUM_FULL ->
                InputType.TYPE_CLASS_NUMBER or (if (isPassword) InputType.TYPE_NUMBER_VARIATION_PASSWORD else 0)
            KeyboardType.DECIMAL ->
                InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL or
                    (if (isPassword) InputType.TYPE_NUMBER_VARIATION_PASSWORD else 0)
            KeyboardType.NUM_WITH_SYMBOL -> InputType.TYPE_CLASS_PHONE
            else -> InputType.TYPE_CLASS_TEXT or (if (isPassword) InputType.TYPE_TEXT_VARIATION_PASSWORD else 0)
        }
        edit.inputType = type
        if (isShowBtn) edit.imeOptions = EditorInfo.IME_ACTION_DONE
        // the app's own keyboard types into the field instead of the system one
        edit.showSoftInputOnFocus = false
        val params = com.elrania.keyboard.library.keyboard.KeyboardParams(initType)
        val keyboard = com.elrania.keyboard.library.keyboard.KeyboardFactory.createKeyboard(edit.context, params,
            object : com.elrania.keyboard.library.key.BaseKey.KeyListener {
                override fun onCharacter(text: String) {
                    val field = mSecureKeyBoardEdt ?: return
                    val start = maxOf(field.selectionStart, 0)
                    val end = maxOf(field.selectionEnd, 0)
                    field.text.replace(minOf(start, end), maxOf(start, end), text)
                }

                override fun onDelete() {
                    val field = mSecureKeyBoardEdt ?: return
                    val start = maxOf(field.selectionStart, 0)
                    val end = maxOf(field.selectionEnd, 0)
                    if (start != end) field.text.delete(minOf(start, end), maxOf(start, end))
                    else if (start > 0) field.text.delete(start - 1, start)
                }

                override fun onDone() {
                    closeKeyBoard()
                }

                override fun onSwitch(type: KeyboardType) {
                    val showing = mSecureKeyBoard?.isShowing == true
                    mSecureKeyBoard?.dismiss()
                    initKeyBoard(type, isShowBtn, isPassword)
                    if (showing) showKeyBoard()
                }
            })
        mSecureKeyBoard?.dismiss()
        mSecureKeyBoard = android.widget.PopupWindow(keyboard, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /** Moves the keyboard helpers to [editText] (the field that took focus) and sets it up for [securityBoard]. */
    fun changeBindKeyBoard(editText: EditText, securityBoard: KeyboardType) {
        mSecureKeyBoardEdt = editText
        initKeyBoard(securityBoard)
    }

    fun setSecureKeyBoardEdt(editText: EditText?) {
        mSecureKeyBoardEdt = editText
    }

    /**
     * Pads the view's top by the status bar height (25dp when the platform dimen is missing), for
     * pages drawn under a transparent status bar.
     */
    fun adapterTopView(topView: View) {
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        val height = if (resourceId > 0) {
            resources.getDimensionPixelSize(resourceId)
        } else {
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25f, resources.displayMetrics).toInt()
        }
        topView.setPadding(0, height, 0, 0)
    }
}
