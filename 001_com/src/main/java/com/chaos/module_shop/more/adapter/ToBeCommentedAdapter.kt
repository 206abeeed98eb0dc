/*
 * Binds one row for each order awaiting review: a store header, a nested vertical list of the
 * order's goods drawn by ToBeCommentedAdapter's child ToBeCommentedGoodsItemAdapter, and a review
 * button. Taps on the header, on any goods row and on the button each build an ARouter path and
 * hand it to RouterUtil, keyed by store number or the order's unified order number.
 */
package com.chaos.module_shop.more.adapter

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.module_shop.R
import com.chaos.module_shop.more.model.NotReviewedListBean

class ToBeCommentedAdapter : BaseQuickAdapter<NotReviewedListBean, BaseViewHolder> {
    override fun convert(helper: BaseViewHolder, item: NotReviewedListBean?) {
        // Keeps this holder out of reuse, since each bind attaches its own nested adapter and
        // listeners.
        helper.setIsRecyclable(false)
        val tvStoreName = helper.getView<TextView>(R.id.tv_store_name)
        val tvStoreTag = helper.getView<TextView>(R.id.tv_store_tag)

        // A null item, store or type compares as not equal, so the tag is hidden; only the exact
        // string "SELF" shows it.
        if(item?.storeInfo?.type.equals("SELF")){
            tvStoreTag?.visibility = View.VISIBLE
            tvStoreTag?.text = "Self"
        }else{
            tvStoreTag?.visibility = View.GONE
        }

        tvStoreName?.text = item?.storeInfo?.name

        helper.getView<RelativeLayout>(R.id.rel_store_title)?.setOnClickListener {
            RouterUtil.navigateTo(ARouter.getInstance().build("/shop/store_detail").withString("store_no",item?.storeInfo?.storeNo))
        }

        val rvGoodsList = helper.getView<RecyclerView>(R.id.goodsRecyclerView) //子商品列表
        val manager1 = LinearLayoutManager(mContext)
        manager1.orientation = LinearLayoutManager.VERTICAL
        rvGoodsList?.layoutManager = manager1

        // A fresh child adapter is bound on every call, so its click listener always reads this
        // row's item.
        val mAdapter = ToBeCommentedGoodsItemAdapter()
        mAdapter.bindToRecyclerView(rvGoodsList)
        mAdapter.setNewData(item?.items)


        //商品item条目点击
        mAdapter.setOnItemClickListener { _, _, position ->
            val bean = mAdapter.getItem(position)
            // Every goods row opens the same order detail, keyed by the parent order's number
            // rather than the tapped goods item.
            if (bean != null) {
                //跳转订单详情
                val intent = ARouter.getInstance().build("/shop/order_detail").withString("orderNo",item?.unifiedOrderNo)
                RouterUtil.navigateTo(intent, 0)
            }
        }


        helper.getView<TextView>(R.id.tv_to_comment)?.setOnClickListener {
            val intent = ARouter.getInstance().build("/shop/comment_submit")
                .withString("orderNo",item?.unifiedOrderNo)
                .withString("login_skip_path","/shop/more/my_comment")
            RouterUtil.navigateTo(intent)
        }
    }

    constructor(layoutId: Int = R.layout.item_to_be_commented) : super(layoutId)
}
