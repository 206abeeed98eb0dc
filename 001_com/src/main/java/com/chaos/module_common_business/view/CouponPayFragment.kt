/*
 * Lists coupons for payment. initView sets the title and binds a CouponPayAdapter to a fixed-size
 * vertical RecyclerView, and initData then fills it. The coupon data arrives through ARouter
 * injection into mListData under the "list_data" key.
 */
package com.chaos.module_common_business.view

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chaos.lib_common.mvvm.view.BaseFragment
import com.chaos.module_common_business.R
import com.chaos.module_common_business.adapter.CouponPayAdapter
import com.chaos.module_common_business.databinding.CouponPayFragmentBinding
import com.chaos.module_common_business.model.CouponPayData

// 定义优惠券支付类，继承自BaseFragment<CouponPayFragmentBinding>，实现BaseQuickAdapter.OnItemClickListener接口
class CouponPayFragment : BaseFragment<CouponPayFragmentBinding>(), BaseQuickAdapter.OnItemClickListener {

    //当前选择
    @Autowired(name = "list_data")
    @JvmField
    var mListData: CouponPayData? = null

    //展示的列表
    var mList: MutableList<CouponPayData.ReceivedCoupon> = java.util.ArrayList()
    /**
     * Created in initView. If it has not been created yet, the safe call skips initData's
     * setNewData.
     */
    private var mCouponAdapter :CouponPayAdapter? = null

    // 加载布局
    override fun onBindLayout(): Int = R.layout.coupon_pay_fragment

    //初始化view
    override fun initView() {

        setTitle(R.string.counpon_pay_title)
        //列表
        mBinding?.recyclerView?.let {
            with(it) {
                layoutManager = LinearLayoutManager(context)
                this.setHasFixedSize(true)
            }
        }
        mCouponAdapter = CouponPayAdapter(R.layout.item_coupon_pay)
        mCouponAdapter?.bindToRecyclerView(mBinding?.recyclerView)
    }

    override fun initData() {
        // A blank ReceivedCoupon is always put first, ahead of any received coupons, so the
        // adapter's first row carries no coupon data.
        var couponData = CouponPayData.ReceivedCoupon("","","","","",null,null,"",null)
        mList.add(couponData)

        // When mListData or its list is null, only the blank entry is shown.
        mListData?.receivedCouponList?.let { mList.addAll(it) }
        mCouponAdapter?.setNewData(mList)


    }
    override fun initListener() {
        super.initListener()

        mBinding?.apply {


        }

    }

    /**
     * Hides the soft keyboard whenever the fragment stops being visible.
     */
    override fun onSupportInvisible() {
        super.onSupportInvisible()
        //隐藏软键盘
        hideSoftInput()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

    }

}
