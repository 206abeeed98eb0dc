/*
 * An attached popup menu that lists the given beans in a vertical RecyclerView through
 * MenuListAdapter. Selection is reported by the adapter's own listener, which closes the popup
 * before forwarding the position and text to the optional outer listener. The standard item-click
 * handler is left empty.
 */
package com.chaos.module_shop.common.view

import android.annotation.SuppressLint
import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chaos.module_shop.R
import com.chaos.module_shop.main.adapter.MenuListAdapter
import com.chaos.module_shop.main.model.GoodsDetailMenuBean
import com.lxj.xpopup.core.AttachPopupView

/**
 * 菜单view
 */
@SuppressLint("ViewConstructor")
class MenuView(
    val mContext: Context, val dataList: ArrayList<GoodsDetailMenuBean>,
    val onSelectListener: OnSelectListener? = null
) : AttachPopupView(mContext) {

    interface OnSelectListener {
        fun onSelect(position: Int, text: String)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.view_menu
    }

    override fun onCreate() {
        super.onCreate()
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView_menu)
        val homeMenuAdapter = MenuListAdapter(onSelectListener = object : MenuListAdapter.OnSelectListener {
            override fun onSelect(position: Int, text: String) {
                // Because dismiss runs first, the outer listener runs after the popup has begun
                // closing. When the outer listener is null, a selection only closes the menu.
                dismiss()
                onSelectListener?.onSelect(position, text)
            }
        }).apply {
            setOnItemClickListener{adapter, view, position ->

            }
        }
        recyclerView?.apply {
            this.layoutManager = LinearLayoutManager(context)
            this.adapter = homeMenuAdapter
        }
        homeMenuAdapter.setNewData(dataList)
    }
}
