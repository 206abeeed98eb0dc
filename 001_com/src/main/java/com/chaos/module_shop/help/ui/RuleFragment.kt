/*
 * Shows an activity rules screen: a vertical list of guide pictures above a block of rule text.
 * initView attaches the adapter to the recycler view. initData then shows a loading view and asks
 * the view model for rules by a fixed id. The helpRuleResponse observer fills the list and the
 * text from that result, while errorInfo opens a confirm dialog. Each row's picture goes through
 * Glide into a tracked target, so a recycled row cancels its stale load.
 */
package com.chaos.module_shop.help.ui

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import java.util.WeakHashMap
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.GlideListener
import com.chaos.lib_common.utils.GsonUtils
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_shop.R
import com.chaos.module_shop.databinding.HelpRuleFragmentBinding
import com.chaos.module_shop.help.model.HelpRuleResponse
import com.chaos.module_shop.help.viewmodel.HelpDetailViewModel

class RuleFragment: BaseMvvmFragment<HelpRuleFragmentBinding, HelpDetailViewModel>() {

    var ruleAdapter = RuleAdapter()

    override fun initViewObservable() {
        mViewModel.helpRuleResponse?.observe(this){
            clearStatus()
            // Both fields are read through a safe cast, so a payload of another type leaves the
            // list and the text as they were. A null or empty value also skips its update rather
            // than clearing old content.
            val guidePics = (it.data as? HelpRuleResponse)?.guidePics
            val ruleContent = (it.data as? HelpRuleResponse)?.ruleContent
            if (!guidePics.isNullOrEmpty()) {
                // guidePics holds a JSON array string; for example ["a.png","b.png"] parses to two
                // URLs and so to two list rows.
                val list = GsonUtils.fromJson(guidePics, List::class.java) as List<String>
                ruleAdapter.setNewData(list)
            }
            if (!ruleContent.isNullOrEmpty()) {
                mBinding?.tvRuleContent?.text = ruleContent
            }
        }
        // A failed rule request closes the loading view and shows the error.
        mViewModel.errorInfo?.observe(this) {
            clearStatus()
            getCommonConfirmDialog(mActivity, "", it, "", getString(R.string.ok), {}, {}, true).show()
        }
    }

    override fun onBindLayout(): Int {
        return R.layout.help_rule_fragment
    }

    override fun initView() {
        clearStatus()
        setTitle(context?.getString(R.string.activity_rules))
        mBinding?.recyclerViewHelpRule?.adapter = ruleAdapter
        mBinding?.recyclerViewHelpRule?.layoutManager = LinearLayoutManager(context)
    }

    override fun initData() {
        showLoadingView("")
        mViewModel.getRuleByLocale("1000000000000001")
    }

    inner class RuleAdapter(layoutId: Int = R.layout.item_help_detail_guide_list) :
        BaseQuickAdapter<String, BaseViewHolder>(layoutId) {
        /**
         * Remembers the last Glide target started for each row's ImageView; the weak keys let an
         * entry vanish once its view is garbage collected.
         */
        private val guideTargets = WeakHashMap<ImageView, CustomTarget<Bitmap?>>()

        override fun convert(helper: BaseViewHolder, item: String?) {
            val iv_guide = helper.getView<ImageView>(R.id.iv_guide)
            // Clearing the old target cancels its request, so a row rebound to a new URL cannot
            // later receive the bitmap of the URL it showed before.
            guideTargets[iv_guide]?.let { Glide.with(mContext).clear(it) }
            // A CustomTarget built with no size asks Glide for the bitmap at its original size;
            // the returned target is stored for the next bind of this same view.
            guideTargets[iv_guide] = Glide.with(mContext)
                .asBitmap()
                .load(item)
                .listener(GlideListener.requestListener(item))
                .into(object : CustomTarget<Bitmap?>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap?>?
                    ) {
                        iv_guide.setImageBitmap(resource)
                    }

                    // A recycled row drops its previous bitmap when the earlier load is cleared.
                    override fun onLoadCleared(placeholder: Drawable?) {
                        iv_guide.setImageDrawable(placeholder)
                    }
                })
        }
    }
}
