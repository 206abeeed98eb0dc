/*
 * Base fragment that builds its ViewModel by reflection from the second type argument, which
 * follows the binding type, and connects the ViewModel's events to status views, error messages
 * and refresh controls. initParam creates and registers the ViewModel, attaches the shared
 * observers, then calls the subclass's initViewObservable. RPC errors clear the status view, show
 * a top snack bar or an error dialog, stop pull refresh and load-more, and finally call the
 * getRpcErrorInfo hook.
 */
package com.chaos.lib_common.mvvm.view

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.chaos.lib_common.BaseApplication
import com.chaos.lib_common.R
import com.chaos.lib_common.mvvm.viewmodel.BaseViewModel
import com.chaos.lib_common.utils.topsnackbar.TopSnackUtil
import java.lang.reflect.ParameterizedType

abstract class BaseMvvmFragment<DB : ViewDataBinding, VM : BaseViewModel> : BaseFragment<DB>() {

    /**
     * Set in initViewModel; check isViewModelInitialized before reading it from code that may run
     * earlier.
     */
    @get:JvmName("mViewModel") lateinit var mViewModel: VM
    /** Serves getMViewModel() to Kotlin callers too (the property getter has another JVM name). */
    fun getMViewModel(): VM = mViewModel

    companion object{
        /**
         * Held in the companion, so one value is shared by every fragment instance.
         */
        var checkUUIDing = false
    }

    /**
     * Does nothing by default and never calls cb; subclasses override it.
     */
    open fun handle(type: Int, inputStr: String?, cb: HandleCallBack? = null) {


    }

    interface HandleCallBack {
        fun handle(handle: Boolean, msg: String)
    }



    val isViewModelInitialized: Boolean
        get() = this::mViewModel.isInitialized

    protected abstract fun initViewObservable()

    override fun initParam() {
        initViewModel()
        initBaseViewObservable()
        initViewObservable()
    }

    /**
     * Shows the initial status view right after the base view is loaded.
     */
    override fun loadView() {
        super.loadView()
        showInitView()
    }

    override fun onSupportInvisible() {
        hideSoftInput()
        super.onSupportInvisible()
    }

    protected fun initViewModel() {
        mViewModel = createViewModel()
        // Tags the ViewModel with the fragment's simple class name before lifecycle registration.
        mViewModel.tagName = this.javaClass.simpleName
        //生命周期
        lifecycle.addObserver(mViewModel)
    }

    @Suppress("UNCHECKED_CAST")
    open fun createViewModel(): VM {
        return ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(BaseApplication.getApplication())).get(getVmClazz(this))
    }
    /**获取ViewModel*/
    protected open fun onBindViewModel(): Class<VM>? = getVmClazz(this)

    /**ViewModel工厂*/
    open fun onBindViewModelFactory(): ViewModelProvider.Factory {
        return ViewModelProvider.AndroidViewModelFactory(BaseApplication.getApplication())
    }


    @Suppress("UNCHECKED_CAST")
    fun <VM> getVmClazz(obj: Any): VM {
        // Index 1 because the first type argument is the binding type DB; the direct superclass
        // must be parameterized, or the cast fails.
        return ((obj.javaClass.getGenericSuperclass() as ParameterizedType).getActualTypeArguments()[1] as VM)
    }

    protected open fun initBaseViewObservable() {
        mViewModel.getRpcErrorInfo?.observe(this) {


            //刷新错误面板显示
            clearStatus()
            try {
                // A message containing the net_exception text goes to a snack bar, and so does an
                // empty one. Any other text, for example "timeout" when it lacks that text, opens
                // an error dialog on the host activity cast to BaseActivity. Exceptions are caught
                // and dropped.
                if (!it.isNullOrEmpty() && context?.resources?.getString(R.string.net_exception)?.let {it2-> it2.isNotEmpty() && it.contains(it2) } == true) {
                    TopSnackUtil.showTopSnack(mView, it)
                } else {
                    if (it.isNullOrEmpty()) {
                        TopSnackUtil.showTopSnack(mView, it)
                    } else {
                        BaseActivity.showErrorDialog((activity as BaseActivity), it)
                    }
                }
            } catch (e: Exception) {

            }
            //结束刷新和加载更多
            if(this is BaseRefreshMvvmFragment<*,*,*>){
                // Ends refresh and load-more with zero delay, so a failed request does not leave
                // the indicators running.
                mWrapRefresh?.refreshLayout?.finishRefresh(0,false,false)
                mWrapRefresh?.refreshLayout?.finishLoadMore(0,false,false)
            }
            // Subclass hook, called last, after the error has been shown.
            getRpcErrorInfo()

        }
        mViewModel.getRpcErrorInfoNoDialog?.observe(this) {
            clearStatus()
            try {
                // Both branches show a snack bar, so this path never opens a dialog.
                if (!it.isNullOrEmpty() && context?.resources?.getString(R.string.net_exception)?.let {it2->  it.contains(it2) } ?: false) {
                    TopSnackUtil.showTopSnack(mView, it)
                } else {
                    TopSnackUtil.showTopSnack(mView, it)
                }
            } catch (e: Exception) {

            }
            if(this is BaseRefreshMvvmFragment<*,*,*>){
                mWrapRefresh?.refreshLayout?.finishRefresh(0,false,false)
                mWrapRefresh?.refreshLayout?.finishLoadMore(0,false,false)
            }
            getRpcErrorInfo()

        }

        mViewModel.showInitViewEvent?.observe(this) { v: Void? ->
            showInitView()
        }
        mViewModel.showLoadingEvent?.observe(this) { msg: String? ->
            showLoadingView(
                msg
            )
        }
        mViewModel.showEmptyEvent?.observe(this) { v: Void? -> showEmptyView() }
        mViewModel.showErrorEvent?.observe(this) { v: Void? -> showErrorView() }
        mViewModel.finishEvent?.observe(this) { v: Void? -> pop() }
        mViewModel.clearStatusViewEvent?.observe(this) { msg: String? ->
            clearStatus()
        }
    }

    override fun onPageStart(cur: String, parent: String) {



        // Skipped when getApplication() returns null.
        BaseApplication.getApplication()?.onPageStart(cur, parent)
    }

    override fun onPageEnd(cur: String, parent: String) {
        BaseApplication.getApplication()?.onPageEnd(cur, parent)
    }

    /**
     * Empty by default; subclasses override it to react after an RPC error has been displayed.
     */
    protected open fun getRpcErrorInfo() {
        //子类重写
    }
}
