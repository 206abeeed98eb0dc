/*
 * Lists the products in details that carry a positive packing fee and shows each one's fee total,
 * then posts PackDetailCloseEvent on EventBus when destroyed. details must be assigned before
 * initView runs, because it is read only there. PackFeeAdatper builds each row and decides how its
 * amount is worked out.
 */
package com.chaos.superapp.home.fragment.merchant.detail

import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.mvvm.view.BaseFragment
import com.chaos.module_common_business.util.obj2Double
import com.chaos.superapp.R
import com.chaos.superapp.databinding.PackeFeeDetailFragmentBinding
import com.chaos.superapp.home.events.PackDetailCloseEvent
import com.chaos.superapp.home.model.PackDetailList
import com.chaos.superapp.home.model.ProductT
import com.chaos.superapp.zcommon.util.FuncUtils
import com.chaos.superapp.zcommon.util.obj2Int
import org.greenrobot.eventbus.EventBus

class PackFeeDetailFragment : BaseFragment<PackeFeeDetailFragmentBinding>() {
    @JvmField
    var details = PackDetailList()
    override fun onBindLayout(): Int = R.layout.packe_fee_detail_fragment

    override fun initData() {

    }


    override fun initView() {
        clearStatus()
        setTitle(R.string.total_packing_fee_deatil)
        mBinding?.apply {
            recyclerView.layoutManager = LinearLayoutManager(context)
            val adapter = PackFeeAdatper()
            adapter.bindToRecyclerView(recyclerView)
            // Only items whose package fee parses above zero are shown, so free items get no row.
            adapter.setNewData(details.list.filter { it.packageFee.amount.obj2Double() > 0 })
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Posted on every destroy, after the base class has torn down.
        EventBus.getDefault().post(PackDetailCloseEvent())
    }

    class PackFeeAdatper(layoutResId: Int = R.layout.item_pack_detail) :
        BaseQuickAdapter<ProductT, BaseViewHolder>(layoutResId) {
        override fun convert(helper: BaseViewHolder, item: ProductT) {
            // A row named like the packing-fee string hides its per-pack text and count; every
            // other row shows them.
            if (mContext.getString(R.string.packing_fee) == item.nameI18n) {
                helper.setGone(R.id.fee_each, false)
                helper.setGone(R.id.count, false)
            } else {
                helper.setVisible(R.id.fee_each, true)
                helper.setVisible(R.id.count, true)
            }
            helper.setText(R.id.name, item.nameI18n)
            // The fee amount is formatted as dollars with any "$" removed, or left empty when
            // formatting returns null.
            helper.setText(
                R.id.fee_each,
                String.format(
                    mContext.getString(R.string.pack_each),
                    item.packageShare,
                    (FuncUtils.formatDollarAmount(item.packageFee.amount) ?: "").replace("$", "")
                )
            )
            // The divider shows on every row except the last.
            helper.setGone(R.id.bottom_line, helper.adapterPosition != data.size - 1)
            val count = item.count

            helper.setText(R.id.count, "x${count}")
            if (mContext.getString(R.string.packing_fee) == item.nameI18n) {
                // For the packing-fee row the amount is simply fee times count.
                helper.setText(
                    R.id.amount,
                    FuncUtils.formatDollarAmount((item.packageFee.amount.obj2Double() * count.obj2Int()).toString())
                )
            } else {
                // The fee is charged once per started pack of packageShare items
                val remainder = count.toInt() % item.packageShare.toInt()
                val packs = count.toInt() / item.packageShare.toInt()
                // Example: count 5, packageShare 2 and fee 1.5 give packs 2 and remainder 1, so 3
                // packs cost 4.5.
                helper.setText(
                    R.id.amount,
                    FuncUtils.formatDollarAmount((if (remainder > 0) (packs + 1) * item.packageFee.amount.obj2Double() else packs * item.packageFee.amount.obj2Double()).toString())
                )
            }

        }

    }
}
