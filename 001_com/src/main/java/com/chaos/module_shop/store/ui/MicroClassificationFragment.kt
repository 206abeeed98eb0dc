/*
 * Shows one supplier's store page: a header with logo, name, ID, quality badge and a favourite
 * star, and below it a two-pane category browser. The left pane lists top-level categories and the
 * right pane shows the selected category's children. initData reads the supplier ID stored by
 * getInstance and asks SmallShopViewModel for the store details and the category tree; the
 * LiveData observers in initViewObservable fill the header and both lists when the answers arrive.
 * The field po holds the shared selection: convert, updateMenu and the left click handler all read
 * it to decide which row is highlighted and which children the right pane shows. Favouriting goes
 * through the view model, whose results are posted as CollectStatusEvent and come back through
 * onEvent to update the star.
 */
package com.chaos.module_shop.store.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import chaos.glidehelper.GlideAdvancedHelper
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.event.CollectStatusEvent
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.module_shop.R
import com.chaos.module_shop.databinding.MicroClassifyFragmentBinding
import com.chaos.module_shop.store.adapter.SelectionCenterRightAdapter
import com.chaos.module_shop.store.model.CloseStoreEvent
import com.chaos.module_shop.store.model.SelectionBean
import com.chaos.module_shop.store.model.SupplierDetailBean
import com.chaos.module_shop.store.viewmodel.SmallShopViewModel
import com.chaos.rpc.LoginLoader
import com.jakewharton.rxbinding3.view.clicks
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MicroClassificationFragment : BaseMvvmFragment<MicroClassifyFragmentBinding, SmallShopViewModel>() {

    /**
     * Created as an inner-class instance when the field is initialised, so its convert can read
     * po; initView binds it to the left RecyclerView.
     */
    var leftAdapter: LefterAdapter<SelectionBean> = LefterAdapter()
    var rightAdapter: SelectionCenterRightAdapter? = null
    /**
     * After each load this holds the same entries as titles. list is indexed by the selected
     * position to pick the right pane's children, while titles is what the left adapter shows.
     */
    var list: ArrayList<SelectionBean> = arrayListOf()
    var titles: ArrayList<SelectionBean> = ArrayList()
    /**
     * Mirrors the star icon and is true while the store is favourited. The like button reads it to
     * choose between the uncollect and collect requests.
     */
    private var collectStatus = false
    /**
     * Index of the highlighted left category. convert compares each row's position with it, so it
     * must move only after the old row has been refreshed.
     */
    var po = 0
    /**
     * Category index selected on first load; at its initial 0 the first top-level category is
     * selected.
     */
    var type1 = 0
    /**
     * Position the right list is scrolled to in initView.
     */
    var type2 = 0

    companion object {
        /**
         * Stores the supplier ID under the key that initData reads back.
         */
        fun getInstance(supplierId: String): Fragment {
            val b = Bundle()
            val fragment = MicroClassificationFragment()
            b.putString("supplier_id", supplierId)
            fragment.arguments = b
            return fragment
        }
    }

    private var supplierId = ""

    override fun initViewObservable() {
        // clearStatus ends the loading view that initData shows.
        mViewModel.sellerDetail?.observe(this) {
            clearStatus()
            it.data?.let { it1 -> updateStoreInfo(it1) }
        }
        mViewModel.getLiveDataSubCategoryList()?.observe(this) {
            clearStatus()
            // A null or empty category list shows the empty layout and leaves both lists as they
            // were.
            if (it.data.isNullOrEmpty()) {
                mBinding?.emptyLayout?.root?.visibility = View.VISIBLE
                return@observe
            }
            if (it.data != null) {
                // Both lists are cleared before they are refilled, so a repeated delivery replaces
                // the categories instead of appending them.
                list.clear()
                titles.clear()
                list.addAll(it.data!!)
                titles.addAll(it.data!!)
                leftAdapter.setNewData(titles)
                // Resets the selection to type1. For example, with type1 at 0 and three
                // categories, po becomes 0 and the right pane shows the first category's children.
                this.po = type1
                rightAdapter?.setNewData(list[po].children)
                // updateMenu restyles only rows that already have a view. Rows not yet laid out
                // are styled later by convert, which reads the po just set.
                updateMenu(type1, leftAdapter)
            } else {
                mBinding?.emptyLayout?.root?.visibility = View.VISIBLE
            }
        }
        // Collect and uncollect results are turned into a CollectStatusEvent; onEvent receives it
        // on the main thread and passes it to updateCollectStatus.
        mViewModel.getLiveDataCollectShop()?.observe(this) {
            EventBus.getDefault().post(CollectStatusEvent(true))
        }

        mViewModel.getLiveDatadeCollectShop()?.observe(this) {
            EventBus.getDefault().post(CollectStatusEvent(false))
        }
    }

    override fun onBindLayout(): Int = R.layout.micro_classify_fragment

    override fun enableSimplebar(): Boolean = false

    override fun initView() {
        adapterTopView(mBinding?.titleLayout!!)
        mBinding?.leftRecyclerView?.let { it1 ->
            it1.layoutManager = LinearLayoutManager(it1.context)
            it1.setHasFixedSize(true)
        }
        mBinding?.rightRecyclerView?.let { it1 ->
            it1.layoutManager = LinearLayoutManager(it1.context)
            it1.setHasFixedSize(true)
        }
        leftAdapter.bindToRecyclerView(mBinding?.leftRecyclerView)
        // Tapping the row that is already selected returns early, so the right pane keeps its
        // current data.
        leftAdapter.setOnItemClickListener { adapter, view, position ->
            if (position == po) {
                return@setOnItemClickListener
            }

            // This rebinds the previously selected row before po moves. Because po no longer
            // matches it afterwards, convert draws it unselected, and updateMenu then styles the
            // new row.
            leftAdapter.notifyItemChanged(po)
            po = position

            // The right pane is driven by list, not by the left adapter's data, so list and titles
            // must stay in the same order.
            rightAdapter?.setNewData(list[position].children)
            updateMenu(position, adapter as LefterAdapter<SelectionBean>)
        }
        // A tap on a child category opens the search page filtered to that category in this
        // supplier's store. from_where is 10 here and 9 for the search box in initListener.
        rightAdapter = SelectionCenterRightAdapter(R.layout.item_right_selection_center, object : SelectionCenterRightAdapter.ItemListener {
            override fun onItemClick(item: SelectionBean, position: Int, secondBean: SelectionBean?, secondLevelId: String?) {
                if (item != null) {
                    RouterUtil.navigateTo(mRouter.build("/shop/search")
                            .withInt("from_where", 10)
                            .withString("category_id", item.id)
                            .withString("supplier_id", supplierId)
                            .withString("sort_type", "micro_main_buyers")
                            .withSerializable("center_classify_item", secondBean)
                            .withString("parent_sc", item.id)
                    )
                }
            }
        })
        rightAdapter!!.bindToRecyclerView(mBinding?.rightRecyclerView)
        mBinding?.rightRecyclerView?.scrollToPosition(type2)
    }

    override fun initData() {
        // A missing argument leaves supplierId empty; otherwise the value is cast to String.
        supplierId = if (arguments?.get("supplier_id") == null) {
            ""
        } else {
            arguments?.get("supplier_id") as String
        }
        // Both requests go out together, and the loading view stays until an observer calls
        // clearStatus.
        showLoadingView()
        mViewModel.detailsByUserId(supplierId)
        mViewModel.getCategorySupplierList(supplierId)
    }


    override fun initListener() {
        super.initListener()
        mBinding?.storeLayoutSearch?.root?.setOnClickListener {
            RouterUtil.navigateTo(
                ARouter.getInstance().build("/shop/search")
                    .withInt("from_where", 9)
                    .withString("sort_type", "micro_main_buyers")
                    .withString("supplier_id", supplierId), 0
            )
        }
        mBinding?.backImg?.setOnClickListener {
            EventBus.getDefault().post(CloseStoreEvent(true))
        }
        // A guest is sent to the login page with businessLine TinhNow and no request is made. A
        // logged-in user toggles according to collectStatus, and the star changes only after the
        // result event arrives.
        mBinding?.ivLike?.clicks()?.subscribe {
            if (!LoginLoader.getInstance().isLogin()) {
                ARouter.getInstance().build("/home/login_activity").withString("businessLine", "TinhNow").navigation()
                return@subscribe
            } else {
                if (collectStatus) {
                    supplierId?.let { it1 -> mViewModel.deCollectShop(it1, 1, it1) }
                } else {
                    supplierId?.let { it1 -> mViewModel.collectShop(it1, 1, it1) }

                }
            }
        }
    }

    /**
     * A null collectFlag counts as not favourited, so collectStatus and the star stay in step and
     * the next tap sends the matching request.
     */
    private fun updateStoreInfo(detailBean: SupplierDetailBean) {
        if (detailBean.collectFlag == true) {
            collectStatus = true
            mBinding?.ivLike?.setImageResource(R.mipmap.star_prim)
        } else {
            mBinding?.ivLike?.setImageResource(R.mipmap.star)
            collectStatus = false
        }
        if (detailBean.isHonor == true) {
            // The badge image follows the app language; any language other than Khmer or Chinese
            // gets the English badge.
            when (GlobalVarUtils.lang) {
                getString(R.string.language_en) -> mBinding?.goodStoreTag?.setImageResource(R.mipmap.icon_quality_seller_en)
                getString(R.string.language_khmer) -> mBinding?.goodStoreTag?.setImageResource(R.mipmap.icon_quality_seller_km)
                getString(R.string.language_zh) -> mBinding?.goodStoreTag?.setImageResource(R.mipmap.icon_quality_seller_cn)
                else -> mBinding?.goodStoreTag?.setImageResource(R.mipmap.icon_quality_seller_en)
            }
            mBinding?.goodStoreTag?.visibility = View.VISIBLE
        } else {
            mBinding?.goodStoreTag?.visibility = View.GONE
        }
        GlideAdvancedHelper.getInstance(context, mBinding?.logo)
            .setError(R.color.E4E5EA)
            .setUrl(detailBean.supplierImage)
            .setError(R.drawable.goods_list_default_img)
            .setPlaceholder(R.drawable.goods_list_default_img)
            .setCorner(4).loadImage()
        mBinding?.name?.text = detailBean.nickName
        // The ID label is the localized prefix joined directly to the store's id.
        mBinding?.tvStoreId?.text = getString(R.string.shop_id) + detailBean.id
    }

    /**
     * Restyles the visible left rows in place without rebinding them. The row at position gets a
     * white background, an orange name and a visible indicator, and every other row gets the grey
     * style with the indicator hidden. getViewByPosition returns null for rows that have no view,
     * and those rows are skipped.
     */
    private fun updateMenu(position: Int, adapter: LefterAdapter<SelectionBean>) {
        for (index in 0 until list.size) {
            if (index == position) {
                val currentView = adapter.getViewByPosition(index, R.id.item_layout)
                if (currentView != null) {
                    currentView.setBackgroundResource(R.color.white)
                    currentView.findViewById<TextView>(R.id.list_name).setTextColor(currentView.resources.getColor(R.color.color_FF8812)) //set current item name color
                    currentView.findViewById<View>(R.id.choose_line_v).visibility = View.VISIBLE
                }
            } else {
                val oldView = adapter.getViewByPosition(index, R.id.item_layout)
                if (oldView != null) {
                    oldView.setBackgroundResource(R.color.color_F8F8FA)
                    oldView.findViewById<TextView>(R.id.list_name).setTextColor(oldView.resources.getColor(R.color.color_323233)) // set old item name color
                    oldView.findViewById<View>(R.id.choose_line_v).visibility = View.INVISIBLE
                }
            }
        }
    }


    /**
     * Runs for every CollectStatusEvent, so a toast appears each time a collect or uncollect
     * result comes back.
     */
    fun updateCollectStatus(status: Boolean) {
        if (status) {
            collectStatus = true
            mBinding?.ivLike?.setImageResource(R.mipmap.star_prim)
            ToastUtil.showToast(ToastUtil.LEVEL_S, getString(R.string.shop_collect_suc))
        } else {
            mBinding?.ivLike?.setImageResource(R.mipmap.star)
            collectStatus = false
            ToastUtil.showToast(ToastUtil.LEVEL_S, getString(R.string.shop_dis_collect_suc))
        }
    }

    /**
     * This is an inner class so convert can read po from the fragment. The type
     * parameter T is not used by the body.
     */
    inner class LefterAdapter<T> @JvmOverloads constructor(layoutResId: Int = R.layout.item_frist_classify) : BaseQuickAdapter<SelectionBean, BaseViewHolder>(layoutResId) {
        /**
         * The row style is chosen from po on every bind, which keeps recycled rows correct after
         * updateMenu has styled the visible ones directly.
         */
        override fun convert(helper: BaseViewHolder, item: SelectionBean) {
            // A row is highlighted here when it is the current selection po.
            helper.setGone(R.id.choose_line_v, helper.absoluteAdapterPosition == po)
            if (helper.absoluteAdapterPosition == po) {
                helper.setBackgroundRes(R.id.item_layout, R.color.white)
                helper.setTextColor(R.id.list_name, resources.getColor(R.color.color_FF8812))
            } else {
                helper.setBackgroundRes(R.id.item_layout, R.color.color_F8F8FA)
                helper.setTextColor(R.id.list_name, resources.getColor(R.color.color_323233))
            }
            // The divider view line is hidden on every row.
            helper.getView<View>(R.id.line).visibility = View.INVISIBLE
            helper.setText(R.id.list_name, item.name)
        }
    }

    override fun enableSwipeBack(): Boolean = false

    /**
     * Delivered on the main thread, so updateCollectStatus can change views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CollectStatusEvent) {
        updateCollectStatus(event.status)
    }
}
