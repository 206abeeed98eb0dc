/*
 * Shows one merchant's details: the store name, business hours, service labels, an introduction
 * text and three three-column photo grids. initView reads everything from mMerchantInfo, so that
 * field must be assigned before initView runs. initRecycler binds one adapter to each grid and
 * toggles the service and introduction views on whether data is present. It then splits each
 * comma-separated photo field into a list for its adapter. A tap on the back image pops the
 * fragment.
 */
package com.chaos.module_groupon.merchant.view

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.module_groupon.R
import com.chaos.module_groupon.common.utils.FuncUtils
import com.chaos.module_groupon.common.utils.getName
import com.chaos.module_groupon.databinding.LayoutGroupMerchantInfoFragmentBinding
import com.chaos.module_groupon.home.viewmodel.GroupMainActivityViewModel
import com.chaos.module_groupon.merchant.adapter.PicRecyclerAdapter
import com.chaos.module_groupon.merchant.model.GroupMerchantDetail
import com.jakewharton.rxbinding3.view.clicks

class MerchantInfoFragment : BaseMvvmFragment<LayoutGroupMerchantInfoFragmentBinding, GroupMainActivityViewModel>() {

    /**
     * Assigned from the "data" argument by the autowired injector; reading it before assignment
     * throws, since it is lateinit.
     */
    lateinit var mMerchantInfo: GroupMerchantDetail

    /**
     * Bound to picsRecyclerview and fed the environment photos; the introduction and certification
     * adapters below follow the same pattern.
     */
    var mAdapter = PicRecyclerAdapter()

    var mIntroduceAdapter = PicRecyclerAdapter()

    var certityAdapter = PicRecyclerAdapter()

    override fun onBindLayout(): Int {
        return R.layout.layout_group_merchant_info_fragment
    }


    override fun onBindViewModel(): Class<GroupMainActivityViewModel>? {
        return GroupMainActivityViewModel::class.java
    }


    override fun initView() {
        clearStatus()
        initRecycler()
        getMBinding()?.merchantTitle?.text = mActivity.getName(mMerchantInfo.storeName)
        getMBinding()?.busiTimeValue?.text = FuncUtils.getBusiTime(mActivity, mMerchantInfo)
    }

    private fun initRecycler() {
        getMBinding()?.picsRecyclerview?.apply {
            // Three columns, so seven photos fill three rows (3 + 3 + 1).
            layoutManager = GridLayoutManager(context, 3)
            mAdapter.bindToRecyclerView(this)
            // The not-set layout appears whenever setNewData later receives an empty list.
            mAdapter.setEmptyView(R.layout.layout_group_not_set)
        }
        getMBinding()?.introduceRecyclerview?.apply {
            layoutManager = GridLayoutManager(context, 3)
            mIntroduceAdapter.bindToRecyclerView(this)
            mIntroduceAdapter.setEmptyView(R.layout.layout_group_not_set)
        }
        getMBinding()?.certifyRecyclerview?.apply {
            layoutManager = GridLayoutManager(context, 3)
            certityAdapter.bindToRecyclerView(this)
            certityAdapter.setEmptyView(R.layout.layout_group_not_set)
        }


        // A null or empty service list hides both labelsService and serviceIv and shows the notSet
        // placeholder instead.
        if (!mMerchantInfo.inServiceName.isNullOrEmpty()) {
            getMBinding()?.labelsService?.visibility = View.VISIBLE
            getMBinding()?.serviceIv?.visibility = View.VISIBLE
            getMBinding()?.notSet?.visibility = View.GONE
            // Each label's text is getName of its own data item; the label and position arguments
            // are not used.
            getMBinding()?.labelsService?.setLabels(mMerchantInfo.inServiceName, { label, position, data -> mActivity.getName(data) })
        } else {
            getMBinding()?.labelsService?.visibility = View.GONE
            getMBinding()?.serviceIv?.visibility = View.GONE
            getMBinding()?.notSet?.visibility = View.VISIBLE
        }
        getMBinding()?.introduceContent?.apply {
            // The introduction view is hidden entirely when getName yields null or empty text.
            context.getName(mMerchantInfo.storeIntroduce).let {
                if (it.isNullOrEmpty()) {
                    visibility = View.GONE
                } else {
                    visibility = View.VISIBLE
                    text = it
                }
            }
        }

        getMBinding()?.backImg
            ?.clicks()
            ?.subscribe {
                pop()
            }

        // Photo fields hold comma-separated image URLs
        var environmentPics: List<String> = ArrayList()
        var qualificationPics: List<String> = ArrayList()
        var introducePics: List<String> = ArrayList()
        val picString = mMerchantInfo.storeEnvironmentPhoto
        val qualificationString = mMerchantInfo.storeQualificationPhoto
        val introduceString = mMerchantInfo.storeIntroducePhoto

        if (!picString.isNullOrEmpty()) {
            // For example, "a.jpg,b.jpg" becomes two grid items.
            environmentPics = picString.split(",")
        }
        if (!qualificationString.isNullOrEmpty()) {
            qualificationPics = qualificationString.split(",")
        }
        if (!introduceString.isNullOrEmpty()) {
            introducePics = introduceString.split(",")
        }

        // Environment photos go to picsRecyclerview, introduction photos to introduceRecyclerview,
        // and qualification photos to certifyRecyclerview.
        mAdapter.setNewData(environmentPics)
        mIntroduceAdapter.setNewData(introducePics)
        certityAdapter.setNewData(qualificationPics)
    }


    /**
     * Reload only hides the soft keyboard; it does not rebuild the views.
     */
    override fun onReload(v: View) {
        hideSoftInput()
    }

    override fun initData() {

    }

    override fun enableSimplebar(): Boolean {
        return false
    }

    override fun enableLazy(): Boolean {
        return false
    }

    override fun initViewObservable() {


    }
}
