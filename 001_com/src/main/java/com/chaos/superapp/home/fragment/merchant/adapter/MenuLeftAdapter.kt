/*
 * Drives a vertical tab list of CheckBoxes built from a fixed list of MenuTabBean. Only the row at
 * currentPosition is drawn checked. A tap is only reported to the registered Callback with its
 * position. The adapter never changes currentPosition itself, so the caller must set it and
 * refresh the rows for the check to move.
 */
package com.chaos.superapp.home.fragment.merchant.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox

import androidx.recyclerview.widget.RecyclerView

import com.chaos.superapp.R
import com.chaos.superapp.home.view.store.MenuTabBean

class MenuLeftAdapter(private val data:List<MenuTabBean>) : RecyclerView.Adapter<MenuLeftAdapter.ViewHolder>(){
    /**
     * Starts at 0, so the first tab shows as checked until the caller changes it.
     */
    var currentPosition:Int=0
    /**
     * Stays null until setCallback is called. Taps before that do nothing.
     */
    private var mCallBack: Callback?=null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder{
         var view= LayoutInflater.from(parent.context).inflate(R.layout.item_shop_details_menu_left,parent,false)
         return ViewHolder(view)
    }
    override fun getItemCount():Int{
        return data.size
    }
    override fun onBindViewHolder(holder: ViewHolder,position: Int){
        var child = holder.itemView.findViewById<CheckBox>(R.id.cb_name)
        var bottom=holder.itemView.findViewById<View>(R.id.view_bottom)
        child.isChecked =position==currentPosition
        // Only the first whitespace becomes a line break, so "Hot Drinks Menu" shows as "Hot" over
        // "Drinks Menu".
        child.text = data[position].name.replaceFirst(Regex("\\s"), "\n")

        // The position is captured at bind time, so it can go stale if rows shift without a
        // rebind.
        child.setOnClickListener{ v->
            mCallBack?.onClickItem(position)
        }
        // The bottom view shows only on the last row. With three tabs, only position 2 shows it.
        bottom.visibility= if(position!=data.size-1) View.GONE else View.VISIBLE
    }
    class ViewHolder(view:View):RecyclerView.ViewHolder(view){}
    fun setCallback(callback: Callback){
        this.mCallBack=callback
    }
    interface Callback{
        fun onClickItem(position: Int)
    }
}
