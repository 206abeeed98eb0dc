/*
 * Shows a bottom popup that lists identity document types for the user to pick from. onCreate
 * builds the list according to type, marks the entry whose code equals credentialsChecked, and
 * hands the list to the adapter. A tap dismisses the popup and reports the chosen bean to
 * onClickListener.
 */
package com.chaos.module_coolcash.authentication.ui

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.authentication.adapter.CredentialsAdapter
import com.chaos.module_coolcash.authentication.model.CredentialsBean
import com.lxj.xpopup.core.BottomPopupView

class CredentialsListPopView(
    context: Context,
    var credentialsChecked: String,
    var type: Int,
    var onClickListener: OnClickListener?
) : BottomPopupView(context) {

    /**
     * Created in onCreate, so it is null before the popup is first shown.
     */
    var mAdapter: CredentialsAdapter? = null


    override fun getImplLayoutId(): Int {
        return R.layout.pop_credentials_list
    }



    override fun onCreate() {
        super.onCreate()
        mAdapter = CredentialsAdapter()
        findViewById<RecyclerView>(R.id.rv_credentials).let {
            it.adapter = mAdapter
            it.layoutManager = LinearLayoutManager(it.context)
        }

        val credentialsBeans = mutableListOf<CredentialsBean>()

        // type chooses the entries. 1 gives ID card and passport, 2 gives passport and driving
        // license, 3 gives the ID card alone, and any other value gives all four. For example,
        // type 2 with credentialsChecked "22" shows two rows with driving license checked.
        when(type){

          1->{
              // Each bean pairs a label with a code. Its checked flag is true only when that code
              // equals credentialsChecked, so an unknown code leaves every row unchecked.
              credentialsBeans.add(CredentialsBean(context.getString(R.string.id_card), "12", credentialsChecked == "12"))
              credentialsBeans.add(CredentialsBean(context.getString(R.string.passport), "13", credentialsChecked == "13"))
          }
          2->{
              credentialsBeans.add(CredentialsBean(context.getString(R.string.passport), "13", credentialsChecked == "13"))
              credentialsBeans.add(CredentialsBean(context.getString(R.string.driving_license), "22", credentialsChecked == "22"))
          }
          3->{
              credentialsBeans.add(CredentialsBean(context.getString(R.string.id_card), "12", credentialsChecked == "12"))
          }
          else->{
              credentialsBeans.add(
                  CredentialsBean(
                      context.getString(R.string.id_card),
                      "12",
                      credentialsChecked == "12"
                  )
              )
              credentialsBeans.add(
                  CredentialsBean(
                      context.getString(R.string.passport),
                      "13",
                      credentialsChecked == "13"
                  )
              )

              credentialsBeans.add(CredentialsBean(context.getString(R.string.driving_license), "22", credentialsChecked == "22"))
              credentialsBeans.add(CredentialsBean(context.getString(R.string.civil_service_card), "23", credentialsChecked == "23"))
          }
      }

        mAdapter?.setNewData(credentialsBeans)
        // The popup dismisses before the listener is called. With no listener, a tap just closes
        // it.
        mAdapter?.setOnItemClickListener { adapter, _, position ->
            dismiss()
            onClickListener?.let {
                val choosedCredentials: CredentialsBean = adapter?.getItem(position) as CredentialsBean
                it.selected(choosedCredentials)
            }
        }
    }

    /**
     * Implemented by the caller, which receives the bean the user tapped.
     */
    interface OnClickListener {
        fun selected(credentials: CredentialsBean?)
    }
}
