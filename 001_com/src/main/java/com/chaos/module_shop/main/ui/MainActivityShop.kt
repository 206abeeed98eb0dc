/*
 * Shop entry activity with a translucent status bar that hosts ShopMainFragment. It adds the
 * fragment to android.R.id.content only when it is not already present, so the fragment is not
 * stacked twice.
 */
package com.chaos.module_shop.main.ui

import com.chaos.lib_common.mvvm.view.BaseMvvmActivity
import com.chaos.lib_common.mvvm.view.status.LoadingStatus
import com.chaos.module_shop.R
import com.chaos.module_shop.main.viewmodel.ShopMainActivityViewModel
import com.lxj.xpopup.impl.ConfirmPopupView

class MainActivityShop : BaseMvvmActivity<ShopMainActivityViewModel>() {

    private var mLoginOutConfirmDialog: ConfirmPopupView? = null
    var loginDialogShow = false

    override fun onBindLayout(): Int {
        return R.layout.shop_activity_main
    }

    override fun initView() {

        //透明状态栏
        translucentStatus()
        //此页面显示的内容为mainFragment,所以先判断是否加载过mainFragment，没有则开始加载

        if (findFragment(ShopMainFragment::class.java) == null) {
            loadRootFragment(android.R.id.content, ShopMainFragment())

        }

    }

    override fun initViewObservable() {
    }

    override fun onBackPressedSupport() {
        super.onBackPressedSupport()
        // After the normal back handling, a loading overlay that is still showing is cleared so it
        // does not stay over the page.
        if (mBaseLoadService.currentCallback == LoadingStatus::class.java) {
            clearStatus()
        }
    }


    override fun initData() {
    }

}
