/*
 * Shows a bottom sheet where the user holds a button to record a voice clip, then hands the file
 * path and duration to an OnSelectListener. The touch listener on igv_record drives the view state
 * through switchView and the seconds timer, and reports each gesture as an action code to an
 * in-class OnInputPanelListener. That listener's onSendVoiceRequest checks permissions and passes
 * the code to recordMedia. recordMedia is a small state machine on mRecordingStatus: code 1
 * creates the pcm and wav files and starts WNVoiceRecordHelper, and codes 2, 3 and 4 stop it and
 * then report, discard or report the file. Permission prompts may answer later, so the last action
 * code and time are kept in fields and replayed once access arrives.
 */
package com.chaos.module_supper.view

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import android.view.MotionEvent
import android.view.View

import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentActivity

import com.chaos.lib_common.utils.WNVoiceRecordHelper
import com.chaos.lib_common.utils.requestPermissionStorage
import android.widget.ImageView
import android.widget.TextView
import com.chaos.module_common_business.util.extension.getView
import com.chaos.module_supper.R
import com.chaos.module_supper.view.model.AudioBean
import com.chaos.rpc.utils.StorageHelper
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.interfaces.OnSelectListener
import com.tbruyelle.rxpermissions2.RxPermissions

import java.io.File
import java.io.IOException

import top.maxim.im.common.provider.CommonProvider
import top.maxim.im.common.utils.FileUtils
import top.maxim.im.common.utils.ToastUtil
import top.maxim.im.common.utils.permissions.PermissionsMgr
import top.maxim.im.common.utils.permissions.PermissionsResultAction
import top.maxim.im.message.customviews.MessageInputBar

/**
 * Takes the title texts and time limits from mAudioBean, which may be null. With no bean the
 * titles stay unset, there is no maximum length and the minimum defaults to one second.
 * selectListener receives the outcome: (seconds, file path) after a kept recording, or (0, "")
 * when closed. The context must be an Activity, and a FragmentActivity for the permission
 * requests.
 */
@SuppressLint("ViewConstructor")
class AudioBottomPopView(
    c: Context,
    private val mAudioBean: AudioBean?,
    private var selectListener: OnSelectListener?
) : BottomPopupView(c), View.OnClickListener {

    private val tag = "AudioBottomPopView"

    //点亮
    private val sTypeDefault = 1
    /**
     * View states for switchView. mCurrType starts at the default state, and the touch handler
     * only reacts to moves and releases while it is not default, that is after a press that
     * started recording.
     */
    private val sTypeRecording = 2
    private val sTypeDel = 3

    //区分权限请求
    private val typeVoicePermission = 3

    //计时
    private var mTimings = false
    /**
     * Whole seconds elapsed in the current recording, raised by rTime and set back to 0 by
     * startRecord and stopRecord.
     */
    private var mCurrentTime = 0
    private val rResetHint = Runnable {}
    /**
     * Ticks once a second on igv_record's message queue: it counts first, reschedules itself only
     * while mTimings is true, then redraws the clock. stopRecord clears the flag and removes
     * pending posts, so no tick runs after release.
     */
    private val rTime: Runnable = object : Runnable {
        override fun run() {
            mCurrentTime += 1
            Log.d(tag, "time:$mCurrentTime")
            if (mTimings) {
                this@AudioBottomPopView.findViewById<ImageView>(R.id.igv_record)?.postDelayed(this, 1000)
            }
            refreshTime()
        }
    }

    //录音
    private var mVoiceRecordHelper: WNVoiceRecordHelper? = null
    /**
     * Recorder state checked by recordMedia: idle (sStatistics) or recording (sStatusIng). Code 1
     * is accepted only when idle, and codes 2 to 6 only while recording, so a repeated start or a
     * stray stop is ignored.
     */
    private val sStatistics = 1
    private val sStatusIng = 2
    private var mRecordingStatus = sStatistics
    /**
     * Set when code 3 discards a recording, and cleared on each press that starts one.
     */
    private var mIsDel = false //是否删除

    /**
     * File paths of the current clip, filled by createPath and createPath2 at each start. The
     * names are fixed, so every recording reuses the same two files.
     */
    private var mVoiceName = ""
    private var mVoiceNameNew = ""

    //type
    private var mCurrType = sTypeDefault

    //permission
    var mActivity: Activity? = null
    /**
     * Assigned at the end of onCreate. The touch handler reaches it through a null-checked call,
     * and touches arrive only after onCreate has returned.
     */
    private var mListener: MessageInputBar.OnInputPanelListener? = null
    /**
     * Last action code and time passed to onSendVoiceRequest, kept so permission callbacks that
     * answer later can replay them into recordMedia.
     */
    internal var mRecordVoiceAction = 0
    internal var mRecordVoiceTime = 0L

    /**
     * Limits the audio-permission toast to one showing until the next press resets it. A storage
     * denial also sets it.
     */
    internal var mIsDenied = false //拒绝一次之后就不再弹窗

    override fun getImplLayoutId(): Int {
        return R.layout.audio_layout
    }

    override fun onCreate() {
        super.onCreate()

        val igvClose = this.findViewById<ImageView>(R.id.igv_close)
        val igvRecord = this.findViewById<ImageView>(R.id.igv_record)
        val txtTitle = this.findViewById<TextView>(R.id.txt_title)
        val txtSubTitle = this.findViewById<TextView>(R.id.txt_title_small)
        // The cast throws ClassCastException if the popup was built with a non-Activity context.
        // The permission code later casts the same object to FragmentActivity.
        mActivity = context as Activity

        igvClose.setOnClickListener(this)
        txtTitle?.text = mAudioBean?.title
        txtSubTitle?.text = mAudioBean?.subTitle

        // mCurrType already equals sTypeDefault here, so switchView returns at once and the first
        // layout comes from audio_layout itself.
        switchView(mCurrType)
        // Asks for missing permissions as soon as the popup opens, so that a later press usually
        // finds them granted.
        checkPermissionAndPermission()


        // Always returns true so the view keeps receiving the move and up events of the gesture. x
        // and y are relative to the button, so inside means the finger is still over it. For a 200
        // by 200 button, a finger slid up to y = -30 is outside and selects the delete state.
        igvRecord.setOnTouchListener { v: View, event: MotionEvent ->
            val x = event.x
            val y = event.y
            val action = event.action
            val height = v.height
            val width = v.width
            Log.d(tag, "setOnTouchListener:" + v.y + "******" + x + "******" + y)
            val inside = 0 <= y && y <= height && 0 <= x && x <= width
            when (action) {
                MotionEvent.ACTION_DOWN -> {
                    // permissionEnable returns true while something is missing. Only with
                    // everything held does a press switch to recording and start the clock. The
                    // listener gets code 1 either way, which starts the recorder or the permission
                    // requests.
                    if (!permissionEnable()) {
                        mIsDel = false
                        switchView(sTypeRecording)
                        actionDown()
                    }
                    mListener?.onSendVoiceRequest(
                        1,
                        mCurrentTime.toLong()
                    )
                }
                MotionEvent.ACTION_MOVE -> {
                    // Checked only on move events, so reaching maxSecond ends the clip at the next
                    // move after the limit. Example: maxSecond 60, the clock at 60 and the finger
                    // still on the button: code 2 is sent, then the view resets and the clock
                    // stops.
                    if (mCurrType != sTypeDefault) {
                        if (checkMaxSecond()) {
                            val state =
                                if (inside) 2 else 3
                            mListener?.onSendVoiceRequest(state, mCurrentTime.toLong())
                            switchView(sTypeDefault)
                            actionUp()
                        } else if (inside) {
                            switchView(sTypeRecording)
                            mListener?.onSendVoiceRequest(
                                5,
                                mCurrentTime.toLong()
                            )
                        } else {
                            switchView(sTypeDel)
                            mListener?.onSendVoiceRequest(
                                6,
                                mCurrentTime.toLong()
                            )
                        }
                    }
                }
                // The listener is called before actionUp because stopRecord resets mCurrentTime to
                // 0. In this order recordMedia and uploadAmr still see the real duration. Released
                // over the button sends 2 (keep); released outside sends 3 (discard).
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    if (mCurrType != sTypeDefault) {
                        val state =
                            if (inside) 2 else 3
                        mListener?.onSendVoiceRequest(state, mCurrentTime.toLong())
                        switchView(sTypeDefault)
                        actionUp()
                    }
                }
                else -> {

                }
            }
            true
        }

        // Only onSendVoiceRequest does work here; the other panel callbacks are required by the
        // interface.
        mListener = object : MessageInputBar.OnInputPanelListener {
            override fun onSendTextRequest(sendText: String?, showAble18: String?) {
            }

            override fun onChatAtMember() {
            }

            override fun onTagChanged(tag: Int) {
            }

            override fun onFunctionRequest(functionType: String?) {
            }

            override fun onSendVoiceRequest(voiceAction: Int, voiceTime: Long) {
                mRecordVoiceAction = voiceAction
                mRecordVoiceTime = voiceTime
                try {
                    // Code 1 gets the storage check and permission gating; every other code goes
                    // straight to recordMedia.
                    if (voiceAction == 1) {
                        // Returning here leaves mRecordingStatus idle. The later code 2 or 3 from
                        // the release then finds no recording, and recordMedia does nothing.
                        if (!FileUtils.checkSDCard()) {
                            ToastUtil.showTextViewPrompt("SD 不存在！")
                            return
                        } else {
                            // While a permission is missing, recording waits for the user's
                            // answer. After storage access is granted, RECORD_AUDIO is requested,
                            // and recordMedia runs only if permissionEnable() then reports nothing
                            // missing and the view is not in its default state. A press with a
                            // permission missing leaves the view in that state, so a grant starts
                            // no recording; the next press records.
                            if (permissionEnable()) {
                                // Each press clears the flag, so the denial toast may show again
                                // for this attempt.
                                this@AudioBottomPopView.mIsDenied = false
                                (this@AudioBottomPopView.mActivity as FragmentActivity).requestPermissionStorage({
                                    val rxPermissions =
                                        RxPermissions((this@AudioBottomPopView.mActivity as FragmentActivity))
                                    rxPermissions.requestEachCombined(Manifest.permission.RECORD_AUDIO)
                                        .subscribe({ permission ->
                                            if (this@AudioBottomPopView.permissionEnable()) {
                                                if (!permission.granted && !this@AudioBottomPopView.mIsDenied) {
                                                    this@AudioBottomPopView.mIsDenied = true
                                                    com.chaos.lib_common.utils.ToastUtil.showToast(R.string.audio_permission_audio_hint)
                                                }
                                                return@subscribe
                                            }
                                            if (this@AudioBottomPopView.mCurrType == this@AudioBottomPopView.sTypeDefault) {
                                                return@subscribe
                                            }
                                            try {
                                                this@AudioBottomPopView.recordMedia(
                                                    this@AudioBottomPopView.mRecordVoiceAction,
                                                    this@AudioBottomPopView.mRecordVoiceTime
                                                )
                                            } catch (e2: IOException) {
                                                e2.printStackTrace()
                                            }
                                        }, {
                                        })
                                }, {
                                    this@AudioBottomPopView.mIsDenied = true
                                    com.chaos.lib_common.utils.ToastUtil.showToast(R.string.audio_permission_read_external_hint)
                                })
                                return
                            }
                            // All permissions are held, so recording starts at once.
                            recordMedia(voiceAction, voiceTime)
                            return
                        }
                    }
                    recordMedia(voiceAction, voiceTime)
                } catch (e: IOException) {
                    // The IOException comes from creating the clip files in recordMedia. It is
                    // logged, and the press records nothing.
                    Log.e(tag, "recordMedia is failed:$e")
                }
            }
        }
    }

    /**
     * False when the bean or its maxSecond is null, so no limit applies.
     */
    private fun checkMaxSecond(): Boolean = mAudioBean?.maxSecond?.let { max ->
        mCurrentTime >= max
    } ?: false


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.igv_close -> {
                // Closing reports (0, "") to selectListener, unlike uploadAmr, which reports the
                // seconds and a path.
                dismiss()
                selectListener?.onSelect(0, "")
            }
        }
    }

    /**
     * The early return skips redrawing on each move event, which calls this repeatedly with the
     * same state.
     */
    private fun switchView(type: Int) {
        if (mCurrType == type) {
            return
        }

        mCurrType = type
        // Every optional view is hidden first, then only those of the new state are shown. Default
        // shows the idle decibel image and hint. Recording adds the animation views and
        // description. Delete shows the animation views with the delete icon.
        val igvDel = this.findViewById<ImageView>(R.id.igv_del)
        val igvRecording = this.findViewById<ImageView>(R.id.igv_recording)
        val igvDecibel = this.findViewById<ImageView>(R.id.igv_decibel)
        val igvRecord = this.findViewById<ImageView>(R.id.igv_record)
        val igvDecibelNormal = this.findViewById<View>(R.id.igv_decibel_normal)
        val txtDes = this.findViewById<TextView>(R.id.txt_des)
        val txtHint = this.findViewById<TextView>(R.id.audio_hint)

        //gone
        igvDel?.visibility = View.GONE
        txtDes?.visibility = View.GONE
        txtHint?.visibility = View.GONE
        //invisible
        igvRecording?.visibility = View.INVISIBLE

        igvDecibel?.visibility = View.GONE
        igvDecibelNormal?.visibility = View.GONE
        if (type == sTypeDefault) { //默认
            igvRecord.setBackgroundResource(R.drawable.audio_normal_bg)
            igvDecibelNormal?.visibility = View.VISIBLE
            txtHint?.visibility = View.VISIBLE
        } else if (type == sTypeRecording) { //录音中
            igvRecord.setBackgroundResource(R.drawable.audio_recording_bg)
            igvDecibel?.visibility = View.VISIBLE
            igvRecording?.visibility = View.VISIBLE
            txtDes?.visibility = View.VISIBLE
        } else if (type == sTypeDel) { //删除
            igvRecord.setBackgroundResource(R.drawable.audio_record_del_bg)
            igvRecording?.visibility = View.VISIBLE
            igvDecibel?.visibility = View.VISIBLE
            igvDel?.visibility = View.VISIBLE
        }
    }

    /**
     * Goes through PermissionsMgr and routes the result: grants go to onGrantedPermission with the
     * same requestType, and denials go to onDeniedPermission.
     */
    private fun requestPermissions(requestType: Int, vararg permissions: String) {
        val permissionsMgr = PermissionsMgr.getInstance()
        permissionsMgr.requestPermissionsIfNecessaryForResult(
            context as Activity,
            permissions,
            object : PermissionsResultAction() {
                override fun onGranted(permissions: MutableList<String>) {
                    Log.d(tag, "Permission is Granted:$permissions")
                    this@AudioBottomPopView.onGrantedPermission(requestType, permissions)
                }

                override fun onDenied(permissions: MutableList<String>) {
                    Log.d(tag, "Permission is Denied$permissions")
                    this@AudioBottomPopView.onDeniedPermission(permissions)
                }
            })
    }

    private fun actionDown() {
        startRecord()
    }

    private fun actionUp() {
        if (mCurrentTime < 1) {
            this.findViewById<ImageView>(R.id.igv_record)?.postDelayed(rResetHint, 500)
        }
        stopRecord()
    }

    /**
     * Resets the count and shows 00:00 before posting the first tick, so the first second appears
     * one second after the press.
     */
    private fun startRecord() {
        mTimings = true
        mCurrentTime = 0
        refreshTime()
        this.findViewById<ImageView>(R.id.igv_record)?.postDelayed(rTime, 1000)
    }

    /**
     * Clears the flag and removes pending ticks, so the clock stops and reads 00:00.
     */
    private fun stopRecord() {
        mTimings = false
        mCurrentTime = 0
        refreshTime()
        this.findViewById<ImageView>(R.id.igv_record)?.removeCallbacks(rTime)
    }

    /**
     * Formats mCurrentTime as mm:ss. Below 60 seconds, 5 gives 00:05 and 42 gives 00:42. From 60
     * up, minutes and remainder are padded separately: 75 gives 01:15 and 605 gives 10:05.
     */
    private fun refreshTime() {
        val txtTime = this.findViewById<TextView>(R.id.txt_time)
        if (mCurrentTime < 60) {
            if (mCurrentTime < 10) {
                txtTime.text = "00:0$mCurrentTime"
            } else {
                txtTime.text = "00:$mCurrentTime"
            }
        } else {
            var minute = "" + mCurrentTime / 60
            if (mCurrentTime / 60 < 10) {
                minute = "0$minute"
            }
            var second = "" + (mCurrentTime - mCurrentTime / 60 * 60)

            if (mCurrentTime - mCurrentTime / 60 * 60 < 10) {
                second = "0$second"
            }
            txtTime.text = "$minute:$second"
        }
    }


    /**
     * 停止录音
     */
    private fun restoreRecording() {
        // Marks the recorder idle first, so any later stop code is ignored until the next start.
        mRecordingStatus = sStatistics
        this.hideRecordView()
    }

    /**
     * 开始录音
     *
     */
    @Throws(IOException::class)
    internal fun recordMedia(action: Int, time: Long) {
        Log.d(
            tag,
            "------recordMedia:${action}------mRecordingStatus:${mRecordingStatus}"
        )
        this.stopAudio()
        // The helper is created once on first use and reused for later clips.
        if (this.mVoiceRecordHelper == null) {
            this.mVoiceRecordHelper = WNVoiceRecordHelper(this.context as Activity)
        }

        // Start, accepted only when idle. Parent folders are made before createNewFile, which
        // throws IOException when the directory is missing. An existing file from an earlier clip
        // is left in place.
        if (action == 1 && mRecordingStatus == this.sStatistics) { //开始录音
            showRecordView()
            mRecordingStatus = this.sStatusIng
            this.mVoiceName = this.createPath()
            this.mVoiceNameNew = this.createPath2()
            val file = File(this.mVoiceName)
            if (!file.exists()) {
                val parentFile = file.parentFile
                parentFile?.mkdirs()
            }
            file.createNewFile()

            val file2 = File(this.mVoiceNameNew)
            if (!file2.exists()) {
                val parentFile = file2.parentFile
                parentFile?.mkdirs()
            }
            file2.createNewFile()

            // Starts the helper with both paths: the pcm file first, then the wav file.
            mVoiceRecordHelper?.startVoiceRecord(this.mVoiceName, this.mVoiceNameNew)
        } else if (action == 2 && mRecordingStatus == this.sStatusIng) { //录音成功,return
            restoreRecording()
            val minSecond = (mAudioBean?.lessSecond ?: 1).toLong()
            if (time < minSecond) {
                mVoiceRecordHelper?.stopVoiceRecord(true, mVoiceName)
                mVoiceRecordHelper?.stopVoiceRecord(true, mVoiceNameNew)
                return
            }

            // For a long enough clip the helper is stopped with false, and the wav path is
            // reported only if the pcm file exists and is not empty.
            mVoiceRecordHelper?.stopVoiceRecord(false, null)
            if (File(this.mVoiceName).exists() && File(this.mVoiceName).length() > 0) {
                Log.d(tag, "done-------path:${this.mVoiceName}")
                this.uploadAmr(mVoiceNameNew)
            } else {
                mVoiceRecordHelper?.stopVoiceRecord(true, mVoiceName)
                mVoiceRecordHelper?.stopVoiceRecord(true, mVoiceNameNew)
            }
        } else if (action == 4 && mRecordingStatus == this.sStatusIng) { //录音达到最大时间,return
            mVoiceRecordHelper?.stopVoiceRecord(false, null)
            restoreRecording()
            val file = File(this.mVoiceName)
            val fileLength = if (file.isFile && file.exists()) file.length() else 0L
            Log.d(tag, "done---->= timeout--fileLength:${fileLength}---path:${this.mVoiceName}")
            this.uploadAmr(this.mVoiceName)
        } else if (action == 5 && mRecordingStatus == this.sStatusIng) {

        } else if (action == 6 && mRecordingStatus == this.sStatusIng) { //上滑取消录音

        } else if (action == 3 && mRecordingStatus == this.sStatusIng) { //录音失败,删除文件，return
            mIsDel = true
            restoreRecording()
            mVoiceRecordHelper?.stopVoiceRecord(true, mVoiceName)
            mVoiceRecordHelper?.stopVoiceRecord(true, mVoiceNameNew)
        }
    }

    private fun stopAudio() {}
    private fun showRecordView() {}
    private fun hideRecordView() {}


    /**
     * For each denied storage permission, READ or WRITE, the activity is handed to
     * CommonProvider.openAppPermission. If both are denied, that call runs twice. Other denials
     * are ignored.
     */
    private fun onDeniedPermission(permissions: MutableList<String>?) {
        if (permissions != null && permissions.isNotEmpty()) {
            for (perm in permissions) {
                if (perm == Manifest.permission.READ_EXTERNAL_STORAGE) {
                    CommonProvider.openAppPermission(context as Activity)
                } else if (perm == Manifest.permission.WRITE_EXTERNAL_STORAGE) {
                    CommonProvider.openAppPermission(context as Activity)
                }
            }
        }
    }

    /**
     * Chains requests so each pair is complete before going on. A READ storage grant asks for
     * WRITE when it is missing, and a fine location grant asks for coarse. Once a pair is held,
     * hasPermissionHandler runs. A RECORD_AUDIO grant replays the saved action only for the voice
     * request type.
     */
    private fun onGrantedPermission(requestType: Int, permissions: MutableList<String>?) {
        if (permissions != null && permissions.isNotEmpty()) {
            for (perm in permissions) {
                when (perm) {
                    Manifest.permission.READ_EXTERNAL_STORAGE -> {
                        if (hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            hasPermissionHandler(requestType)
                        } else {
                            this.requestPermissions(
                                requestType,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                            )
                        }
                    }
                    Manifest.permission.WRITE_EXTERNAL_STORAGE -> {
                        hasPermissionHandler(requestType)
                    }
                    Manifest.permission.ACCESS_FINE_LOCATION -> {
                        if (hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                            hasPermissionHandler(requestType)
                        } else {
                            this.requestPermissions(
                                requestType,
                                Manifest.permission.ACCESS_COARSE_LOCATION
                            )
                        }
                    }
                    Manifest.permission.ACCESS_COARSE_LOCATION -> {
                        hasPermissionHandler(requestType)
                    }
                    Manifest.permission.RECORD_AUDIO -> {
                        if (requestType == typeVoicePermission) {
                            try {
                                this.recordMedia(mRecordVoiceAction, mRecordVoiceTime)
                            } catch (e: IOException) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * For the voice request type, replays the saved action if RECORD_AUDIO is held, and otherwise
     * requests it; that grant comes back through onGrantedPermission. Other request types do
     * nothing.
     */
    private fun hasPermissionHandler(requestType: Int) {
        if (requestType == typeVoicePermission) {
            try {
                if (hasPermission(Manifest.permission.RECORD_AUDIO)) {
                    this.recordMedia(mRecordVoiceAction, mRecordVoiceTime)
                } else {
                    this.requestPermissions(requestType, Manifest.permission.RECORD_AUDIO)
                }
            } catch (e: IOException) {
                Log.e(tag, "recordMedia is failed:$e")
            }

        }
    }

    private fun hasPermission(vararg permission: String): Boolean =
        PermissionsMgr.getInstance().hasAllPermissions(this.context, *permission)

    /**
     * Reports the duration in whole seconds with the path, then closes. Because release calls the
     * listener before stopRecord, mCurrentTime still holds the elapsed seconds here.
     */
    private fun uploadAmr(path: String) { //录音成功，最中的回调
        Log.d(tag, "------mCurrentTime:${this.mCurrentTime}------url:$path")
        this.selectListener?.onSelect(mCurrentTime, path)
        dismiss()
    }

    /**
     * Android N and later use the internal cache directory, older versions the external files
     * directory. The file is always voice/temp.pcm under it.
     */
    private fun createPath(): String {
        val path: String
        val path1: String
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            path = StorageHelper.getInternalCacheDir(this.context).path
            path1 = "$path/voice/"
        } else {
            path = StorageHelper.getExternalFilesDir(this.context).path
            path1 = "$path/voice/"
        }
        File(path1).mkdirs()
        return "${path1}temp.pcm"
    }

    /**
     * Same choice of directory as createPath, with wavVoice/wavTemp.wav as the file.
     */
    private fun createPath2(): String {
        val path1 =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                "${StorageHelper.getInternalCacheDir(this.context).path}/wavVoice/"
            } else {
                "${StorageHelper.getExternalFilesDir(this.context).path}/wavVoice/"
            }

        val file = File(path1)
        if (!file.exists()) {
            file.mkdirs()
        }

        return "${path1}wavTemp.wav"
    }

    /**
     * Returns true when a permission needed on this Android version is missing, and false when all
     * are held or mActivity is null. Android 13 and later check only RECORD_AUDIO. Android 10 to
     * 12 check READ_EXTERNAL_STORAGE and RECORD_AUDIO. Older versions check both storage
     * permissions and RECORD_AUDIO.
     */
    internal fun permissionEnable(): Boolean {
        if (mActivity == null) {
            return false
        }
        var permission = Manifest.permission.WRITE_EXTERNAL_STORAGE
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permission = Manifest.permission.RECORD_AUDIO
            if (ActivityCompat.checkSelfPermission(
                    mActivity!!,
                    permission
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                return false
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (ActivityCompat.checkSelfPermission(
                    mActivity!!,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                    mActivity!!,
                    Manifest.permission.RECORD_AUDIO
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                return false
            }
        } else if (ActivityCompat.checkSelfPermission(
                mActivity!!,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                mActivity!!,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                mActivity!!,
                Manifest.permission.RECORD_AUDIO
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            return false
        }
        return true
    }

    /**
     * Runs when the popup opens. If something is missing, it requests storage access through
     * requestPermissionStorage and then RECORD_AUDIO through RxPermissions. It records nothing: a
     * denial only shows a toast, and the audio toast shows at most once while mIsDenied stays set.
     */
    private fun checkPermissionAndPermission() {
        if (this.permissionEnable()) {
            (mActivity as FragmentActivity).requestPermissionStorage({
                val rxPermissions =
                    RxPermissions((this@AudioBottomPopView.mActivity as FragmentActivity))
                rxPermissions.requestEachCombined(Manifest.permission.RECORD_AUDIO)
                    .subscribe({ permission ->
                        if (!permission.granted && !this@AudioBottomPopView.mIsDenied) {
                            this@AudioBottomPopView.mIsDenied = true
                            com.chaos.lib_common.utils.ToastUtil.showToast(R.string.audio_permission_audio_hint)
                        }
                    }, {
                    })
            }, {
                this@AudioBottomPopView.mIsDenied = true
                com.chaos.lib_common.utils.ToastUtil.showToast(R.string.audio_permission_read_external_hint)
            })
        }
    }
}
