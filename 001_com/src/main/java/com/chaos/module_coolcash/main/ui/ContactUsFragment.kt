/*
 * Lists support hotlines and emails loaded through the view model. A tapped phone row asks for
 * confirmation and then opens the dialer, and a tapped email row copies the address to the
 * clipboard. The observer turns the two lists in ContactUsBean into typed rows. The click handler
 * then switches on that type string, so the "PHONE" and "EMAIL" labels written in the observer
 * must match those read in initListener. Load errors are shown in a confirm dialog.
 */
package com.chaos.module_coolcash.main.ui

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.LinearLayoutManager
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.databinding.FragmentContactUsBinding
import com.chaos.module_coolcash.main.adapter.ContactUsAdapter
import com.chaos.module_coolcash.main.model.ContactUsBean
import com.chaos.module_coolcash.main.model.ContactUsItemBean
import com.chaos.module_coolcash.main.viewmodel.SettingViewModel
import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions

class ContactUsFragment : BaseMvvmFragment<FragmentContactUsBinding, SettingViewModel>() {

    /**
     * Created in initView and filled by the observer; initListener attaches its click handler,
     * which is skipped if this is still null.
     */
    var contactUsAdapter: ContactUsAdapter? = null

    override fun onBindLayout(): Int {
        return R.layout.fragment_contact_us
    }

    override fun initView() {
        setTitle(R.string.contact_us)

        contactUsAdapter = ContactUsAdapter()
        mBinding?.recyclerView?.apply {
            this.adapter = contactUsAdapter
            this.layoutManager = LinearLayoutManager(context)
        }
    }

    override fun initData() {
        // The result arrives through contactUsData, not as a return value.
        mViewModel.getContactUsData_2()
    }

    override fun initViewObservable() {
        mViewModel.contactUsData?.observe(this) {
            clearStatus()
            // A null or mistyped payload leaves the list unchanged.
            val contactUsBean = it.data as? ContactUsBean
            if (contactUsBean == null) {
                return@observe
            }
            // Hotlines come first, then emails; a null list adds nothing, so two hotlines and one
            // email give three rows: PHONE, PHONE, EMAIL.
            val list = mutableListOf<ContactUsItemBean>()
            contactUsBean.hotlines?.forEach { s ->
                list.add(ContactUsItemBean(s, "PHONE"))
            }
            contactUsBean.emails?.forEach { s ->
                list.add(ContactUsItemBean(s, "EMAIL"))
            }
            // Replaces the whole adapter data rather than appending, so repeated emissions do not
            // duplicate rows.
            contactUsAdapter?.setNewData(list)
        }

        mViewModel.errorLiveData?.observe(this) {
            clearStatus()
            getCommonConfirmDialog(mActivity, "", it,
                "", this.getString(R.string.ok),
                {

                },
                {

                }, true
            ).show()
        }
    }

    override fun initListener() {
        super.initListener()
        contactUsAdapter?.let {
            it.setOnItemClickListener { adapter, view, position ->
                val contactUsItemBean = adapter.getItem(position) as ContactUsItemBean
                // Only the two type strings used in the observer are handled; any other type does
                // nothing on tap.
                when (contactUsItemBean.type) {
                    "PHONE" -> {
                        // Trimmed so stray spaces around the number do not end up in the tel: URI.
                        takeCall(contactUsItemBean.content.trim())
                    }
                    "EMAIL" -> {
                        val mainHandler = Handler(Looper.getMainLooper())

                        // Runs the clipboard write and toast as a later main-thread message, after
                        // the current click dispatch finishes.
                        mainHandler.post {
                            // The clipboard service is read through the fragment context; the
                            // result is cast directly to ClipboardManager.
                            val cm =
                                context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                            val mClipData =
                                ClipData.newPlainText("email", contactUsItemBean.content)
                            cm.setPrimaryClip(mClipData);
                            ToastUtil.showToast(
                                ToastUtil.LEVEL_S,
                                R.string.copy_successfully
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows a two-button dialog with the number; only the confirm callback acts, and cancel just
     * closes the dialog.
     */
    private fun takeCall(phone: String) {
        getCommonConfirmDialog(mActivity, "",
            getString(R.string.call) + ":" + phone,
            getString(R.string.Cancel), getString(R.string.Confirm),
            {
                // requestEach emits one Permission result for CALL_PHONE; if it is denied, nothing
                // happens and no message is shown.
                RxPermissions(this)
                    .requestEach(Manifest.permission.CALL_PHONE)
                    .subscribe { permission: Permission ->
                        if (permission.granted) {
                            // ACTION_DIAL opens the dialer with the number filled in; the user
                            // still starts the call.
                            startActivity(
                                Intent(
                                    Intent.ACTION_DIAL,
                                    Uri.parse("tel:$phone")
                                )
                            )
                        }
                    }
            },
            {

            }, false
        ).show()
    }
}
