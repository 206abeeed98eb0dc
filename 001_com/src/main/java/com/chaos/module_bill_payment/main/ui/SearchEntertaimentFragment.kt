/*
 * Loads the bill-payment category list, shows it in a RecyclerView and filters it locally as the
 * user types. initData asks the view model for categories, and the observer stores the result in
 * mDataList and hands it to the adapter. The text watcher never calls the network again; it
 * narrows or restores the adapter's data from mDataList. Tapping a row routes to the entertainment
 * detail screen, carrying the tapped Category.
 */
package com.chaos.module_bill_payment.main.ui

import android.text.Editable
import android.text.TextWatcher
import androidx.recyclerview.widget.LinearLayoutManager
import com.chaos.lib_common.utils.ValidateUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.module_bill_payment.R
import com.chaos.module_bill_payment.databinding.FragmentSearchEntertainmentBinding
import com.chaos.module_bill_payment.main.adapter.EntertainmentAdapter
import com.chaos.module_bill_payment.main.model.Category
import com.chaos.module_bill_payment.main.model.EnterainmentBean
import com.chaos.module_bill_payment.main.viewmodel.EntertainmentViewModel

class SearchEntertaimentFragment : BaseMvvmFragment<FragmentSearchEntertainmentBinding, EntertainmentViewModel>() {
    /**
     * Unfiltered category list from the last response, kept apart from the adapter's data so
     * filtering can narrow it and later restore it; null until a response with categories arrives.
     */
    var mDataList: List<Category>? = null
    var mEntertainmentAdapter: EntertainmentAdapter? = null
    override fun onBindLayout(): Int {
        return R.layout.fragment_search_entertainment
    }

    override fun initViewObservable() {
        mViewModel.apply {
            entertainmentListLiveData?.observe(
                this@SearchEntertaimentFragment,
                androidx.lifecycle.Observer {
                    clearStatus()
                    (it.data as EnterainmentBean?)?.let {
                        var categories = it.categories

                        categories?.let {
                            mDataList = it
                            mEntertainmentAdapter?.setNewData(it)
                        }
                    }
                })
        }
    }

    override fun initView() {
        setTitle("Utilities")
        mBinding?.rvSearch?.apply {
            layoutManager = LinearLayoutManager(context)
        }

        // The adapter is bound to rvSearch below, so the observer's setNewData calls fill this
        // list.
        mEntertainmentAdapter = EntertainmentAdapter(R.layout.item_entertainment_search)
        mBinding?.rvSearch?.apply {
            layoutManager = LinearLayoutManager(context)

        }

        mEntertainmentAdapter?.apply {
            bindToRecyclerView(mBinding?.rvSearch)
            // position indexes the adapter's current data, which after a search is the filtered
            // list, so the category read matches the tapped row.
            setOnItemClickListener { adapter, view, position ->
                (data[position] as Category).apply {
                    // The whole Category goes to the detail screen as a Serializable under
                    // "entertainment_category_info".
                    RouterUtil.navigateTo(ARouter.getInstance().build("/bill_payment/entertainment_detail")
                        .withSerializable("entertainment_category_info", this))
                }

            }
        }

    }

    override fun initData() {
        mViewModel.categoryInquiry()
    }

    override fun initListener() {
        mBinding?.etSearch?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Filtering runs only when ValidateUtils.isValidate accepts mDataList; otherwise
                // typing changes nothing.
                if (ValidateUtils.isValidate(mDataList)) {
                    // Clearing the field shows the full stored list again.
                    if (s.isNullOrEmpty()) {
                        mEntertainmentAdapter?.setNewData(mDataList)
                        return
                    }

                    // Case-insensitive substring match on name: typing "wat" keeps "Water Bill".
                    // Categories with a null name never match, and an empty result is still set,
                    // which empties the list.
                    mDataList?.filter {
                        it.name?.contains(s.toString(), true) ?: false
                    }?.let {
                        mEntertainmentAdapter?.setNewData(it)
                    }

                }

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })

    }
}
