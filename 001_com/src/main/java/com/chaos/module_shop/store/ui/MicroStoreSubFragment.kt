/*
 * Fragment that holds a category id passed in through its arguments. getInstance stores the id and
 * initView reads it back; the fragment has no observers or data loading of its own.
 */
package com.chaos.module_shop.store.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.module_shop.R
import com.chaos.module_shop.databinding.ShopMicroStoreSubFragemntBinding
import com.chaos.module_shop.store.viewmodel.MicroStoreSubViewModle

class MicroStoreSubFragment : BaseMvvmFragment<ShopMicroStoreSubFragemntBinding, MicroStoreSubViewModle>() {

    companion object {
        fun getInstance(categoryId:String? = "") : Fragment{
            val f = MicroStoreSubFragment()
            val args = Bundle()
            args.putString("category_id", categoryId)
            f.arguments = args
            return f
        }
    }

    var categoryId : String? = ""

    override fun onBindLayout(): Int {
        return R.layout.shop_micro_store_sub_fragemnt
    }

    override fun initViewObservable() {

    }

    override fun initData() {
    }

    override fun initView() {
        clearStatus()
        // Uses the same key as getInstance. A null id, whether passed in or missing, becomes an
        // empty string.
        categoryId = if (arguments?.get("category_id") == null)"" else arguments?.get("category_id") as String

    }
}
