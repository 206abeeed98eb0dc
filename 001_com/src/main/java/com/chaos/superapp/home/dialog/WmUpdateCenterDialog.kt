/*
 * Shows a dialog that downloads an app package from the link kept in its arguments and then
 * installs it. On view creation it registers one shared callback with AppUtil and starts the
 * download. The callback writes progress percentages into the progress text, starts installation
 * on success, and turns the install text into a retry button on failure or error. Destroying the
 * dialog pops the page it was given, if any.
 */
package com.chaos.superapp.home.dialog

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import cn.bingoogolapple.progressbar.BGAProgressBar
import com.chaos.rpc.utils.AppUtil
import com.chaos.superapp.R
import com.chaos.superapp.zcommon.MainFragment
import com.chaos.superapp.zcommon.view.BaseDialogFragment
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

@NBSInstrumented
class WmUpdateCenterDialog(val mainFragment: MainFragment? = null, link: String = "") : BaseDialogFragment() {

    init {
        // The link is kept in the arguments, so the dialog the system makes again after a restore
        // (through the no-argument constructor) downloads the same package. The page is not kept.
        arguments = Bundle().apply { putString("link", link) }
    }

    /**
     * Reads back what init stored, and falls back to an empty string when there are no arguments
     * or no link entry.
     */
    val link: String
        get() = arguments?.getString("link") ?: ""

    private lateinit var rootView: View

    private var bgap: BGAProgressBar? = null

    private var tvInstall: TextView? = null
    private var tvProgress: TextView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        NBSFragmentSession.fragmentOnCreateViewBegin(this, container)
        rootView = inflater.inflate(R.layout.wm_app_update_downloading, container, false)
        initView()
        NBSFragmentSession.fragmentOnCreateViewEnd(this)
        return rootView
    }

    override fun onStart() {
        NBSFragmentSession.fragmentStartBegin(this)
        super.onStart()
        // Touches outside the dialog do not close it, so the download view stays up until
        // installation or an explicit dismiss.
        dialog?.setCanceledOnTouchOutside(false)
        NBSFragmentSession.fragmentStartEnd(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        mainFragment?.pop()
    }

    private fun initView() {
        tvInstall = rootView.findViewById<TextView>(R.id.txt_install)
        tvProgress = rootView.findViewById<TextView>(R.id.txt_pross)

        // Starts in the greyed, non-clickable state. A click handler comes back only through a
        // success or a failure reported by the callback.
        tvInstall?.setOnClickListener(null)
        context?.let { tvInstall?.setTextColor(it.resources.getColor(R.color.color_ADB6C8)) }
        setDownLoadCallback()
        reDownLoad()
    }

    fun setTextReDownLoad() {
        bgap?.setProgress(0)

        tvProgress?.text = context?.resources?.getString(R.string.net_work_error)
        tvInstall?.text = context?.resources?.getString(R.string.app_update_tryagain)
        context?.let { tvInstall?.setTextColor(it.resources.getColor(R.color.color_F83E00)) }

        // The tap restarts the download and then removes its own handler, so repeated taps cannot
        // start more downloads. It also restores the grey install label with 0%.
        tvInstall?.setOnClickListener {
            reDownLoad()
            tvInstall?.setOnClickListener(null)

            context?.let { tvInstall?.setTextColor(it.resources.getColor(R.color.color_ADB6C8)) }
            tvInstall?.text = context?.resources?.getString(R.string.app_update_install)
            tvProgress?.text = "0%"
        }
    }

    private fun setDownLoadCallback() {
        AppUtil.setDownloadingCallBack(downloadCallBack)

    }

    private fun reDownLoad() {
        AppUtil.downloadFileApk(link, context as Activity?, downloadCallBack)
    }

    private val downloadCallBack = object : AppUtil.DownloadCallBack {
        override fun onDownloading(progress: Int) {
            bgap?.setProgress(progress)

            val pross: String = "$progress%"
            tvProgress?.text = pross
        }

        override fun onSuc(path: String?) {
            // The callback can arrive after the fragment has left its host, when context is null
            // and the Activity cast below would fail, so such results are ignored.
            if (context == null) {
                return
            }

            // Installation starts right away, and this listener lets the user tap to start it
            // again with the same path.
            tvInstall?.setOnClickListener {
                AppUtil.installApk(context as Activity, path)
            }
            context?.let { tvInstall?.setTextColor(it.resources.getColor(R.color.color_F83E00)) }
            AppUtil.installApk(context as Activity, path)
        }

        override fun onFail(path: String?) {
            if (context == null) {
                return
            }
            try {
                setTextReDownLoad()
            } catch (e: Exception) {
            }
        }

        override fun onStart() {
        }

        override fun onError(path: String?) {
            if (context == null) {
                return
            }
            try {
                setTextReDownLoad()
            } catch (e: Exception) {
            }
        }

        override fun isExits(path: String?) {
        }

    }
}
