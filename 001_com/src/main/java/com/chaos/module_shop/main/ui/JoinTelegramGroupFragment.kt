/*
 * Shows a group invite. initData requests the config, and the observer fills in the QR code, link,
 * description and title. It also keeps the link in mLink. Copy puts mLink on the clipboard, and
 * Enter opens it as an intent URI.
 */
package com.chaos.module_shop.main.ui

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper

import androidx.lifecycle.Observer

import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.QRCodeUtils
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.module_shop.R
import com.chaos.module_shop.databinding.FragmentJoinTelegramGroupBinding
import com.chaos.module_shop.main.viewmodel.GoodsDetailViewModel

class JoinTelegramGroupFragment : BaseMvvmFragment<FragmentJoinTelegramGroupBinding, GoodsDetailViewModel>() {

    /**
     * Empty until the observer receives data, so both buttons use an empty link before then.
     */
    var mLink: String = ""

    override fun initViewObservable() {
        // The safe call means nothing is observed if telegramGroupInfo is null.
        mViewModel.telegramGroupInfo?.observe(this, Observer {
            // Status is cleared for every emission, even one with null data, which leaves the
            // views unchanged.
            clearStatus()
            val data = it.data
            if (data != null) {
                mLink = data.link

                // The QR image encodes mLink, and the telegram icon bitmap is passed along with
                // it.
                val bitmap = QRCodeUtils.createQRImage(
                        mActivity, mLink, BitmapFactory.decodeResource(resources, R.mipmap.icon_telegram))
                mBinding?.ivCode?.setImageBitmap(bitmap)
                mBinding?.tvLink?.text = mLink
                mBinding?.tvDec?.text = data.instruction
                mBinding?.tvGroupTitle?.text = data.title
            }
        })
    }

    override fun onBindLayout(): Int = R.layout.fragment_join_telegram_group

    override fun initView() {
        setTitle(getString(R.string.telegram_group))
    }

    override fun initData() {
        mViewModel.findClientGroupConfig()
    }

    override fun initListener() {
        mBinding?.tvCopy?.setOnClickListener {
            // Posting to the main looper runs the clipboard write and toast on the UI thread.
            Handler(Looper.getMainLooper()).post {
                val cmb = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                cmb.setPrimaryClip(ClipData.newPlainText("bank", mLink))
                ToastUtil.showToast(ToastUtil.LEVEL_I, com.chaos.module_common_business.R.string.share_copy_success)
            }
        }

        mBinding?.tvEnter?.setOnClickListener {
            val intent = Intent.parseUri(mLink, Intent.URI_INTENT_SCHEME)
                // Clearing the component lets the system resolve the intent by its action and data
                // instead of one named class.
                intent.component = null
                try {
                    activity?.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    ToastUtil.showToast(context?.getString(R.string.tips_install_tele)
                    ?: "")
                }
            }
    }
}
