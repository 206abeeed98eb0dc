/*
 * Lets the user pick a delivery coupon for an order and hands the choice back through the shared
 * CartViewModel. initView sets up a CouponSelectAdapter whose select callback posts the picked
 * coupon. initData needs mBean, deliveryAmt, mAddressNo and mSelectCouponNo to be set before it
 * runs, or reading the lateinit fields throws. It loads the coupons, lists those of type "34" and
 * preselects the current one. Picking a coupon or tapping the right bar text posts to
 * selectDeliveryCoupon() and pops this fragment.
 */
package com.chaos.superapp.order.fragment

import android.app.Application
import android.util.Log
import android.view.LayoutInflater
import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chaos.lib_common.BaseApplication
import com.chaos.lib_common.mvvm.view.BaseFragment
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.module_common_business.adapter.CouponSelectAdapter
import com.chaos.module_common_business.model.CouponBean
import com.chaos.superapp.R
import com.chaos.superapp.databinding.CouponValidateFragmentDelBinding
import com.chaos.superapp.home.viewmodel.CartViewModel
import com.chaos.superapp.order.model.ValidateCouponBean
import com.chaos.superapp.zcommon.ViewModelFactory
import com.chaos.superapp.zcommon.net.DataLoader
import com.chaos.superapp.zcommon.util.showError
import com.chaos.superapp.zcommon.view.CustomEmptyStatus
import com.kingja.loadsir.callback.Callback

/**
 * describe: 配送券选择
 */
class ValidateDeliveryCouponFragment:
    BaseMvvmFragment<CouponValidateFragmentDelBinding, CartViewModel>(), BaseQuickAdapter.OnItemClickListener {
    private var mCouponAdapter: CouponSelectAdapter? = null//适配器

    /**
     * Order context from "bean_param"; its currencyType, amount, storeNo and merchantNo go into
     * the coupon query.
     */
    lateinit var mBean: ValidateCouponBean

    lateinit var deliveryAmt: String

    lateinit var mAddressNo: String

    /**
     * Code of the coupon already chosen, from the "id" argument; when empty, nothing is
     * preselected.
     */
    lateinit var mSelectCouponNo: String

    override fun onBindViewModelFactory(): ViewModelProvider.Factory {
        return ViewModelFactory.getInstance(BaseApplication.getApplication() as Application)!!
    }

    override fun onBindLayout(): Int {
        return R.layout.coupon_validate_fragment_del
    }

    override fun onBindViewModel(): Class<CartViewModel> {
        return CartViewModel::class.java
    }

    override fun initViewObservable() {
    }

    override fun initView() {
        // The title joins two string resources; a null context here makes the !! throw.
        setTitle(context?.resources!!.getString(R.string.choose_coupon) + context?.resources!!.getString(R.string.coupon_title))
        clearStatus()
        mBinding?.recyclerView?.apply {
            //设置RecyclerView的方向
            layoutManager = LinearLayoutManager(context)
            //每个item的高度固定
            setHasFixedSize(true)
        }
        mCouponAdapter = CouponSelectAdapter(bL = "YumNow")
        mCouponAdapter?.bindToRecyclerView(mBinding?.recyclerView)
        // Shown when the filtered list has no items.
        mCouponAdapter?.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.layout_empty_del, null))
        mCouponAdapter?.setSelectCallBack(object : CouponSelectAdapter.SelectCallBack {
            override fun onSelect(bean: CouponBean) {
                // Posting to the view model lets whoever observes selectDeliveryCoupon() receive
                // the coupon after this fragment pops; the safe call skips the post if it returns
                // null.
                this@ValidateDeliveryCouponFragment.mViewModel.selectDeliveryCoupon()
                    ?.postValue(bean)
                pop()
            }
        })
    }

    override fun onBindBarRightText(): Array<String>? {
        return arrayOf(getString(R.string.validate_coupon_not_used))
    }

    override fun onBindBarRightStyle(): BaseFragment.SimpleBarStyle? {
        return BaseFragment.SimpleBarStyle.RIGHT_TEXT
    }

    override fun onRight1Click(v: View) {
        super.onRight1Click(v)
        // An empty CouponBean stands for "no coupon used" and is posted the same way as a real
        // pick.
        mViewModel.selectDeliveryCoupon()?.postValue(CouponBean())
        pop()
    }

    override fun initData() {
        showInitView()
        // Requests the first page with a page size of 100, so coupons beyond that are not shown.
        DataLoader.getInstance().getValidateCouponList("", deliveryAmt, 1, 100,
            mBean.currencyType, mBean.amount, mBean.storeNo, mBean.merchantNo,mAddressNo)
            .subscribe({ response ->
                clearStatus()
                // Only coupons whose couponType equals "34" are listed.
                mCouponAdapter?.setNewData(response.data.list.filter { bean: CouponBean -> bean.couponType == "34"})
                if (mSelectCouponNo.isNotEmpty()) {
                    Log.d("mSelectCouponNo","1mSelectCouponNo-----"+mSelectCouponNo)

                    // The preselected code is looked up in the full response list by couponCode;
                    // if no coupon matches, nothing is selected.
                    val bean = response.data.list.firstOrNull { bean -> bean.couponCode == mSelectCouponNo }
                    if (bean != null) {
                        Log.d("mSelectCouponNo","2mSelectCouponNo-----"+bean.couponCode)
                        mCouponAdapter?.selectCoupon(bean)
                    }
                }
            }, { e ->
                clearStatus()
                // On failure the loading status is cleared and the error is shown on the
                // RecyclerView, which must exist for the !! to pass.
                e.showError(mBinding?.recyclerView!!)
            })
    }

    override fun initListener() {
        super.initListener()
        mBinding?.let { binding ->
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {

    }

    override fun getEmptyStatus(): Callback? {
        return CustomEmptyStatus()
    }


    /**
     * Hides the soft keyboard each time the fragment stops being visible.
     */
    override fun onSupportInvisible() {
        super.onSupportInvisible()
        hideSoftInput()
    }
}
