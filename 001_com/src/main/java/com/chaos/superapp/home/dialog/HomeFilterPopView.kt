/*
 * Partial-shadow popup with a two-level menu of business scopes. The outer ListAdapter shows each
 * top-level BusiScopeBean, and a nested ListItemAdapter lists that bean's subClassifications. The
 * popup holds the shared state selecttedCode, name and checkedPosition, which both adapters read
 * and write. Tapping a sub item updates name and selecttedCode and refreshes the outer adapter, so
 * every radio button is drawn again against the new code. The button reports the choice through
 * onSelectListener and dismisses the popup, but only once name is non-empty.
 */
package com.chaos.superapp.home.dialog

import android.content.Context
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_common_business.R
import com.chaos.module_common_business.model.BusiScopeBean
import com.chaos.module_common_business.util.extension.getScopeName
import com.chaos.module_common_business.view.LinkedMenuBottomPopView
import com.jakewharton.rxbinding3.view.clicks
import com.lxj.xpopup.impl.PartShadowPopupView

class HomeFilterPopView(var mContext: Context,var selecttedCode :String,var list :ArrayList<BusiScopeBean>,var onSelectListener :LinkedMenuBottomPopView.ISelect)
    : PartShadowPopupView(mContext){
    var mAdapter: ListAdapter? = null
    /**
     * Set to the index of the matching group when the first entry of a sub list is tapped.
     */
    var checkedPosition = 0

    /**
     * Label passed on confirm. A tap fills it, or, while it is still empty, the first checked row
     * that gets rendered.
     */
    var name  = ""

    override fun getImplLayoutId(): Int {
        return R.layout.top_linked_menu_popview;
    }

    override fun onCreate() {
        super.onCreate()
        // The row layout must contain line_view, title and a nested recyclerView, because convert
        // looks up all three.
        mAdapter = ListAdapter(R.layout.item_list_cuisine)
        val recyclerView1 = findViewById<RecyclerView>(R.id.recyclerView1)
        recyclerView1?.apply {
            layoutManager = LinearLayoutManager(mContext)
            setHasFixedSize(true)
        }
        //初始化adpter
        mAdapter?.apply {
            bindToRecyclerView(findViewById(R.id.recyclerView1))
            setNewData(list)

        }

        var btn = findViewById<TextView>(R.id.btn)
        btn?.apply {
            clicks()?.subscribe {
                // An empty name means nothing is picked or shown as checked yet, so the tap does
                // nothing and the popup stays open.
                if(name.length != 0){
                    dismiss()
                    // Only selecttedCode and name carry data here, and every other argument is
                    // passed as 0.
                    onSelectListener.OnSelect(0,selecttedCode,name,0,0)
                }
            }
        }
    }

    inner class ListAdapter(layoutResId: Int) : BaseQuickAdapter<BusiScopeBean, BaseViewHolder>(layoutResId){
        override fun convert(helper: BaseViewHolder, item: BusiScopeBean) {
            helper.getView<View>(R.id.line_view).visibility = View.INVISIBLE
            helper.getView<TextView>(R.id.title).let {
                it.text = getScopeName(it.context, item)
                // Groups with a null or empty scopeCode hide their title.
                if(!item.scopeCode.isNullOrEmpty()){
                    it.visibility = View.VISIBLE
                } else {
                    it.visibility = View.GONE
                }
            }
            // A new nested adapter is created on each bind, so every group gets a fresh one
            // whenever the outer adapter rebinds, including after the refresh on a tap.
            var list_content_mAdapter = ListItemAdapter<Any>(R.layout.item_list_bottom_pop)
            var recyclerView2 = helper.getView<RecyclerView>(R.id.recyclerView)
            recyclerView2?.apply {
                layoutManager = LinearLayoutManager(mContext)
                setHasFixedSize(true)
            }
            helper.getView<RecyclerView>(R.id.recyclerView).apply {
                adapter = list_content_mAdapter
                list_content_mAdapter.setNewData(item.subClassifications)
                list_content_mAdapter.setOnItemClickListener { _, _, position ->
                    name = getScopeName(context, list_content_mAdapter.getItem(position))
                    // For the first entry of a sub list, name is replaced by the parent group's
                    // name. The loop scans all groups for a sub item with the same scopeCode, and
                    // the last match wins. Example: a match found only in group 2 gives name =
                    // group 2's name and checkedPosition = 2.
                    if(position == 0){
                        data.forEachIndexed { index, busiScopeBeanBean ->
                            busiScopeBeanBean.subClassifications.forEach { subItem ->
                                if(subItem.scopeCode == list_content_mAdapter.getItem(position)?.scopeCode){
                                    name = getScopeName(context, busiScopeBeanBean)
                                    checkedPosition = index
                                }
                            }
                        }
                    }
                    // A null scopeCode is stored as an empty string.
                    selecttedCode = list_content_mAdapter.getItem(position)?.scopeCode ?: ""
                    // Rebinding every group recreates the nested lists, so each radio button
                    // compares itself with the new selecttedCode.
                    mAdapter?.notifyDataSetChanged()
                }
            }
        }
    }

    inner class ListItemAdapter<T>(layoutResId: Int) : BaseQuickAdapter<BusiScopeBean, BaseViewHolder>(layoutResId) {


        override fun convert(helper: BaseViewHolder, item: BusiScopeBean) {


            helper.setText(R.id.list_name, getScopeName(context, item))

            helper.getView<RadioButton>(R.id.radio).let {
                // Checked state depends only on equality with selecttedCode, so a code that
                // appears in several groups checks every one of those rows.
                it.isChecked = item.scopeCode == selecttedCode
                // When selecttedCode was passed in already set, this gives name a first value, so
                // the button works without any tap.
                if(it.isChecked && name.isNullOrEmpty()){
                    name = getScopeName(mContext, item)
                }

                if(it.isChecked){
                    it.setBackgroundResource(R.mipmap.checked_selectted)
                }else{
                    it.setBackgroundResource(R.mipmap.checked_unselectted)
                }

                val listName = helper.getView<TextView>(R.id.list_name)
                // Rows with an empty scopeCode get the larger 17f text, and all other rows get
                // 14f.
                if(!item.scopeCode.isNullOrEmpty()){
                    listName.textSize = 14f
                }else{
                    listName.textSize = 17f
                }
                if(item.scopeCode == selecttedCode){
                    listName.setTextColor(mContext.resources.getColor(R.color.color_FC2040))
                    listName.paint?.apply {
                        isFakeBoldText = true
                    }
                }else if(!item.scopeCode.isNullOrEmpty()){
                    listName.setTextColor(mContext.resources.getColor(R.color.color_333333))
                    listName.paint?.apply {
                        isFakeBoldText = false
                    }
                }
            }
        }
    }
}
