/*
 * Shows the reasons for cancelling an order, lets the user pick one, and submits the cancellation
 * through an activity-scoped OrderViewModel before closing. Choosing the "other" option makes the
 * adapter show a footer with a text field. That text is sent only while the footer is visible. A
 * global layout listener on the activity's decor view adds bottom padding for the keyboard so the
 * field stays in view. The listener is stored so that onDestroyView can remove it.
 */
package com.chaos.module_groupon.order.ui

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import android.widget.EditText

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.module_groupon.R
import com.chaos.module_groupon.common.utils.getLangType
import com.chaos.module_groupon.databinding.FragmentGroupOrderCancelBinding
import com.chaos.module_groupon.order.adapter.GroupOrderCancelAdapter
import com.chaos.module_groupon.order.model.OrderCancelBean
import com.chaos.module_groupon.order.viewmodel.OrderViewModel
import com.jakewharton.rxbinding3.view.clicks
import com.elrania.keyboard.library.DensityUtil

class GroupOrderCancelFragment : BaseMvvmFragment<FragmentGroupOrderCancelBinding, OrderViewModel>() {
    private var orderCancelAdapter: GroupOrderCancelAdapter? = null
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    @JvmField
    var orderNo = ""

    /**
     * This padding is restored whenever the keyboard is hidden.
     */
    private val bottomPadding: Int by lazy { DensityUtil.dip2px(context, 10F) }
    /**
     * This is the input field's height in pixels, used both as the scroll step and as part of the
     * keyboard padding.
     */
    private val etHeight: Int by lazy { DensityUtil.dip2px(context, 120F) }

    /**
     * The footer is inflated once and then only shown or hidden, so typed text survives toggling
     * the "other" option.
     */
    private val footer: View by lazy {
        layoutInflater.inflate(R.layout.item_group_input_layout, null)
    }

    override fun onBindLayout(): Int {
        return R.layout.fragment_group_order_cancel
    }

    override fun onBindViewModel(): Class<OrderViewModel> {
        return OrderViewModel::class.java
    }

    override fun createViewModel(): OrderViewModel {
        // Using the activity as the scope shares one OrderViewModel with other fragments of that
        // activity, and `activity!!` throws if the fragment is detached.
        return ViewModelProvider(activity!!, onBindViewModelFactory()).get(getVmClazz(this))
    }

    override fun initView() {
        setTitle(R.string.group_order_cancel)
        setBarBackIconRes(R.mipmap.icon_left_group)
        // Refresh and load-more are both disabled, so this layout only serves as the view whose
        // bottom padding tracks the keyboard.
        mBinding?.smartRefresh?.apply {
            setEnableRefresh(false)
            setEnableLoadMore(false)
        }
        setupRecycleView()
        scrollListWithKeyboardShow()
    }

    override fun initListener() {
        // The block runs only when getSelectedData returns non-null, so tapping submit with no
        // reason selected does nothing.
        mBinding?.btnSubmit?.clicks()?.subscribe {
            orderCancelAdapter?.getSelectedData()?.apply {
                val s = if (footer.visibility == View.VISIBLE)
                    footer.findViewById<EditText>(R.id.et_input).text.toString()
                else ""
                mViewModel.cancelOrder(
                    orderNo,
                    this.type,
                    s,
                    getLangType(context)
                )
                // The fragment pops right after issuing the request and does not wait for its
                // result.
                pop()
            }
        }
    }

    override fun initData() {
        mViewModel.fetchOrderCancelCause()
    }

    override fun onDestroyView() {
        // The decor view outlives this fragment's view, so without this removal the listener would
        // keep firing after the binding is gone.
        layoutListener?.let { activity?.window?.decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(it) }
        layoutListener = null
        super.onDestroyView()
    }

    override fun initViewObservable() {
        mViewModel.orderCancelCause?.observe(this, Observer {
            clearStatus()
            orderCancelAdapter?.setNewData(it.data as List<OrderCancelBean>)
        })
    }

    private fun setupRecycleView() {
        orderCancelAdapter =
            GroupOrderCancelAdapter(object : GroupOrderCancelAdapter.OrderCancelListener {
                override fun other(open: Boolean) {
                    if (open) {
                        // Checking footerLayoutCount keeps the footer from being added twice when
                        // "other" is toggled repeatedly.
                        if (orderCancelAdapter?.footerLayoutCount == 0) {
                            orderCancelAdapter?.setFooterView(footer)
                        }
                        footer.visibility = View.VISIBLE
                        // This scrolls by the field's height to bring the newly shown input into
                        // view.
                        mBinding?.rvCancelReason?.scrollBy(0, etHeight)
                    } else {
                        footer.visibility = View.GONE
                    }
                }

            })
        mBinding?.rvCancelReason?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = orderCancelAdapter
        }
    }

    private fun scrollListWithKeyboardShow() {
        activity?.run {
            window.decorView.apply {
                val listener = ViewTreeObserver.OnGlobalLayoutListener addOnGlobalLayoutListener@{
                    val rect = Rect()
                    getWindowVisibleDisplayFrame(rect)
                    val height = context.resources.displayMetrics.heightPixels
                    // If the screen is 2000px high and rect.bottom drops to 1200 when the keyboard
                    // opens, then diff is 800 plus etHeight. With the keyboard closed, rect.bottom
                    // is 2000, so diff equals etHeight.
                    val diff = height - rect.bottom + etHeight
                    //  diff 是键盘高度加输入框高度
                    if (diff != etHeight) {
                        //判断下，防止重复处理。
                        if (mBinding?.smartRefresh?.paddingBottom == diff) {
                            // setPadding triggers another layout pass, which calls this listener
                            // again, so an unchanged padding must end here.
                            return@addOnGlobalLayoutListener
                        }
                        mBinding?.smartRefresh?.setPadding(0, 0, 0, diff)
                    } else {
                        //判断下，防止重复处理。
                        if (mBinding?.smartRefresh?.paddingBottom == bottomPadding) {
                            return@addOnGlobalLayoutListener
                        }
                        // diff equals etHeight only when the keyboard is hidden, so the default
                        // padding is restored here.
                        mBinding?.smartRefresh?.setPadding(0, 0, 0, bottomPadding)
                    }
                }
                // The listener is kept so onDestroyView can unregister exactly this instance.
                layoutListener = listener
                viewTreeObserver.addOnGlobalLayoutListener(listener)
            }
        }
    }
}
