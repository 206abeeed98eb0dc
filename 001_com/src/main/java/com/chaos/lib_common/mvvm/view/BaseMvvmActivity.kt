/*
 * Base activity that builds its ViewModel by reflection and binds the ViewModel's UI-state events
 * to the activity's status views. initParam runs the steps in a fixed order: create and register
 * the ViewModel, wire the shared state observers, then let the subclass add its own through
 * initViewObservable. The ViewModel class is read from the first type argument of the activity's
 * direct superclass. A main-thread subscriber also routes RootContainerRouterEvent paths, but it
 * acts only in an activity whose simple class name is MainActivity.
 */
package com.chaos.lib_common.mvvm.view

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.lib_common.event.RootContainerRouterEvent
import com.chaos.lib_common.mvvm.viewmodel.BaseViewModel
import com.chaos.lib_common.utils.RouterUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.lang.reflect.ParameterizedType

abstract class BaseMvvmActivity<VM : BaseViewModel> : BaseActivity(){
    /**
     * Assigned in initParam; reading it before then throws, because it is lateinit.
     */
    @get:JvmName("mViewModel") lateinit var mViewModel: VM
        protected set
    /** Serves getMViewModel() to Kotlin callers too (the property getter has another JVM name). */
    fun getMViewModel(): VM = mViewModel

    abstract fun initViewObservable()

    /**
     * 只会在MainActivity侦听处理此事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(bean: RootContainerRouterEvent) {
        if(this.javaClass.simpleName != "MainActivity") return
        val postcard = ARouter.getInstance().build(bean.routePath)
        // The optional bundle is attached before navigating, so the target receives its params.
        bean.paramsBundle?.let {
            postcard.with(it)
        }
        RouterUtil.navigateToWithPop(postcard)
    }

    override fun initParam() {
        initViewModel()
        initBaseViewObservable()
        initViewObservable()
    }

    private fun initViewModel() {
        mViewModel = createViewModel()
        // Registering the ViewModel on the activity lifecycle lets it receive lifecycle callbacks.
        lifecycle.addObserver(mViewModel)
    }

    //创建ViewModel
    @Suppress("UNCHECKED_CAST")
    fun createViewModel() : VM =
            ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application)).get(getVmClazz(this))
    /**
     * 通过反射获取ViewModel
     */
    @Suppress("UNCHECKED_CAST")
    fun <VM> getVmClazz(obj: Any): VM {
        // Index 0 is VM here. If the direct superclass is not parameterized, for example in a
        // subclass of a concrete activity, the cast to ParameterizedType fails.
        return (obj.javaClass
                .getGenericSuperclass() as ParameterizedType).getActualTypeArguments()[0] as VM
    }
    /**获取ViewModel*/
    open fun onBindViewModel(): Class<VM>? = getVmClazz(this)

    /**ViewModel工厂*/
    open fun onBindViewModelFactory(): ViewModelProvider.Factory = ViewModelProvider.AndroidViewModelFactory(application)


    /**
     * Each event is optional; when one is null, no observer is attached for it.
     */
    protected fun initBaseViewObservable() {
        //LiveData观察者订阅使用方式，可以使lambda表达式
        mViewModel.showInitViewEvent?.observe(this@BaseMvvmActivity, Observer { showInitView() })
        mViewModel.showLoadingEvent?.observe(this@BaseMvvmActivity, Observer { msg -> showLoadingView(msg) })
        mViewModel.showEmptyEvent?.observe(this@BaseMvvmActivity, Observer { showEmptyView() })
        mViewModel.showErrorEvent?.observe(this@BaseMvvmActivity, Observer { showErrorView() })
        mViewModel.finishEvent?.observe(this@BaseMvvmActivity, Observer { pop() })
        mViewModel.clearStatusViewEvent?.observe(this@BaseMvvmActivity, Observer { clearStatus() })
    }

}
