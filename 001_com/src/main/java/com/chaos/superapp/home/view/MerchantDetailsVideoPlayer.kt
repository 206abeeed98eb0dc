/*
 * Shows a merchant video with a cover frame, a mute toggle and close buttons, built on
 * StandardGSYVideoPlayer. Both constructors find the extra views and wire their clicks. The
 * changeUiTo* and startAfterPrepared overrides hide the top and bottom bars, and show the close
 * and mute buttons according to the fullscreen flag. The cover is decoded from the video's first
 * frame off the main thread and cached, so a fullscreen copy can reuse it. Mute state lives in the
 * GSYVideoManager singleton, which the inline and fullscreen instances share. Delayed autoplay and
 * pause runnables are posted on this view and removed by onPauseVideo and releaseVideo.
 */
package com.chaos.superapp.home.view

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView

import com.chaos.lib_common.utils.ToastUtil
import com.chaos.superapp.R
import com.jakewharton.rxbinding3.view.clicks
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.utils.CommonUtil
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer

import java.util.HashMap
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import me.jessyan.autosize.utils.LogUtils

@NBSInstrumented
class MerchantDetailsVideoPlayer : StandardGSYVideoPlayer {
    private val TAG = "MerchantDetailsVideoPlayer"

    private var mCoverImage: ImageView? = null
    var mMuteImage: ImageView? = null
    private var mCloseFullScreen: ImageView? = null
    private var mLessenScreen: ImageView? = null
    /**
     * Cached cover frame. It stays null until loadCoverImage finishes, and it is set to null when
     * frame extraction fails; startWindowFullscreen decodes again in that case.
     */
    private var mCoverBitmap: Bitmap? = null
    /**
     * Set by loadCoverImage so that startWindowFullscreen can decode the cover again for the
     * fullscreen copy.
     */
    private var mVideoUrl: String? = null


    /**
     * Posted by onQuitFullScreen when a delay is given. clickStartIcon toggles playback, so the
     * isPlaying check makes this only pause and never resume.
     */
    private val mQuitFullPauseAction = Runnable {
        if (GSYVideoManager.instance().isPlaying) {
            clickStartIcon()
        }
    }
    /**
     * Posted by autoPlayOnWifi. Wi-Fi is checked when the runnable runs, not when it is posted, so
     * losing Wi-Fi within the 500 ms delay prevents the start.
     */
    private val mAutoPlayAction = Runnable {
        if (CommonUtil.isWifiConnected(context)) {
            startPlayLogic()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.merchant_video_layout_cover
    }

    /**
     * Constructor for code creation; the two-argument one below repeats the same setup, so a
     * change to one must be made in both.
     */
    constructor(context: Context) : super(context) {
        mCoverImage = findViewById(R.id.thumbImage)
        mMuteImage = findViewById(R.id.mute)
        mCloseFullScreen = findViewById(R.id.close_fullscreen)
        mLessenScreen = findViewById(R.id.lessenScreen)

        // State -1 is checked next to NORMAL and ERROR, so the thumbnail shows whenever playback
        // has not begun or has failed.
        if (mThumbImageViewLayout != null &&
            (mCurrentState == -1 || mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_ERROR)
        ) {
            mThumbImageViewLayout.visibility = View.VISIBLE
        }
        setShowPauseCover(true)
        mThumbPlay = true
        // The pause cover follows mThumbPlay, which is true here.
        mShowPauseCover = mThumbPlay
        mShowFullAnimation = false

        mMuteImage?.let {
            // throttleFirst acts on the first tap and drops further taps within 500 ms, so quick
            // double taps cannot flip mute twice.
            it.clicks().throttleFirst(500, TimeUnit.MILLISECONDS)?.subscribe {
                val originValue = GSYVideoManager.instance().isNeedMute
                // The icon shows the new state: when the video was muted, the open-voice icon is
                // shown and mute is turned off.
                if (originValue) {
                    mMuteImage?.setImageResource(R.drawable.ic_open_voice)
                } else {
                    mMuteImage?.setImageResource(R.drawable.ic_mute)
                }
                GSYVideoManager.instance().isNeedMute = !originValue

            }
        }

        mCloseFullScreen?.setOnClickListener {
            onQuitFullScreen()
        }
        mLessenScreen?.setOnClickListener {
            onQuitFullScreen()
        }
    }

    /**
     * Constructor used for XML inflation; it matches the one above step by step.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        mCoverImage = findViewById(R.id.thumbImage)
        mMuteImage = findViewById(R.id.mute)
        mCloseFullScreen = findViewById(R.id.close_fullscreen)
        mLessenScreen = findViewById(R.id.lessenScreen)
        if (mThumbImageViewLayout != null &&
            (mCurrentState == -1 || mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_ERROR)
        ) {
            mThumbImageViewLayout.visibility = View.VISIBLE
        }
        setShowPauseCover(true)
        mThumbPlay = true
        mShowPauseCover = mThumbPlay
        mShowFullAnimation = false

        mMuteImage?.let {
            it.clicks().throttleFirst(500, TimeUnit.MILLISECONDS)?.subscribe {
                val originValue = GSYVideoManager.instance().isNeedMute
                if (originValue) {
                    mMuteImage?.setImageResource(R.drawable.ic_open_voice)
                } else {
                    mMuteImage?.setImageResource(R.drawable.ic_mute)
                }
                GSYVideoManager.instance().isNeedMute = !originValue

            }
        }
        mCloseFullScreen?.setOnClickListener {
            onQuitFullScreen()
        }
        mLessenScreen?.setOnClickListener {
            onQuitFullScreen()
        }
    }

    //更新开始按钮图标
    override fun updateStartImage() {
        // Only PLAYING shows the pause icon. ERROR and every other state show the start icon.
        LogUtils.d("$TAG updateStartImage mCurrentState:$mCurrentState")
        if (mStartButton is ImageView) {
            val imageView = mStartButton as ImageView
            when (mCurrentState) {
                CURRENT_STATE_PLAYING -> {
                    imageView.setImageResource(R.drawable.ic_pause_video)
                }
                CURRENT_STATE_ERROR -> {
                    imageView.setImageResource(R.drawable.ic_start_video)
                }

                else -> imageView.setImageResource(R.drawable.ic_start_video)
            }
        }
    }

    /**
     * 进入全屏
     */
    override fun startWindowFullscreen(
        context: Context?,
        actionBar: Boolean,
        statusBar: Boolean
    ): GSYBaseVideoPlayer {
        LogUtils.d("$TAG startWindowFullscreen")
        if (GSYVideoManager.instance().isNeedMute) {
            GSYVideoManager.instance().isNeedMute = true
        }
        // The cast requires the base class to create the fullscreen copy as this same class.
        val gsyBaseVideoPlayer =
            super.startWindowFullscreen(context, actionBar, statusBar) as MerchantDetailsVideoPlayer
        // The cover is loaded into the copy's image view, while loadCoverImage stores the bitmap
        // on this inline instance, so later calls reuse it.
        if (mCoverBitmap == null) {
            mVideoUrl?.let { loadCoverImage(it, gsyBaseVideoPlayer.mCoverImage) }
        } else {
            gsyBaseVideoPlayer.mCoverImage?.setImageBitmap(mCoverBitmap)
        }
        return gsyBaseVideoPlayer
    }


    override fun cloneParams(from: GSYBaseVideoPlayer, to: GSYBaseVideoPlayer) {
        super.cloneParams(from, to)
        LogUtils.d("$TAG cloneParams")
        // Both players must be of this class; the flag is copied so the fullscreen copy keeps the
        // animation setting made in the constructor.
        val sf = from as MerchantDetailsVideoPlayer
        val st = to as MerchantDetailsVideoPlayer
        st.mShowFullAnimation = sf.mShowFullAnimation
    }


    /**
     * 退出全屏
     */
    override fun clearFullscreenLayout() {

        LogUtils.d("$TAG clearFullscreenLayout mFullAnimEnd:$mFullAnimEnd isShowPauseCover:${isShowPauseCover}")
        // Nothing is restored until the enter-fullscreen animation has ended.
        if (!mFullAnimEnd) {
            return
        }
        var delay = 0
        mIfCurrentIsFullscreen = false
        if (mOrientationUtils != null) {
            // The delay from turning back to portrait postpones backToNormal until the rotation is
            // done.
            delay = mOrientationUtils.backToProtVideo()
            mOrientationUtils.isEnable = false
            mOrientationUtils?.releaseListener()?.let {
                mOrientationUtils = null
            }
        }
        // With fullscreen animation off, the normal layout comes back at once whatever the
        // rotation delay was.
        if (!mShowFullAnimation) {
            delay = 0
        }

        val vp = (CommonUtil.scanForActivity(context)
            .findViewById(Window.ID_ANDROID_CONTENT) as ViewGroup)
        // The fullscreen copy is found by fullId in the activity's content view, and its flag is
        // cleared too.
        val oldF = vp.findViewById<View>(fullId)
        if (oldF != null) {
            val gsyVideoPlayer = oldF as MerchantDetailsVideoPlayer
            gsyVideoPlayer.mIfCurrentIsFullscreen = false
        }

        if (delay == 0) {
            backToNormal()
        } else {
            postDelayed({
                backToNormal()
            }, delay.toLong())
        }
    }

    /**
     * The thumbnail is hidden directly, once frames reach the surface, because setViewShowState
     * below refuses to hide it.
     */
    override fun onSurfaceUpdated(surface: Surface?) {
        super.onSurfaceUpdated(surface)
        if (mThumbImageViewLayout != null && mThumbImageViewLayout.visibility == View.VISIBLE) {
            mThumbImageViewLayout.visibility = View.INVISIBLE
        }
    }

    override fun onSurfaceAvailable(surface: Surface?) {
        super.onSurfaceAvailable(surface)
        LogUtils.d("$TAG onSurfaceAvailable renderType:${GSYVideoType.getRenderType()}")
        // Texture rendering waits for onSurfaceUpdated; other render types hide the thumbnail as
        // soon as the surface exists.
        if (GSYVideoType.getRenderType() != GSYVideoType.TEXTURE) {
            if (mThumbImageViewLayout != null && mThumbImageViewLayout.visibility == View.VISIBLE) {
                mThumbImageViewLayout.visibility = View.INVISIBLE
            }
        }
    }

    override fun setViewShowState(view: View?, visibility: Int) {
        // Requests to hide the thumbnail layout are dropped, so the base class can only show it;
        // the surface callbacks hide it.
        if (view == mThumbImageViewLayout && visibility != View.VISIBLE) {
            return
        }
        super.setViewShowState(view, visibility)
    }


    /**
     * 全屏锁定时单击只显示锁屏按钮
     */
    override fun onClickUiToggle(e: MotionEvent?) {
        LogUtils.d("$TAG onClickUiToggle")
        // With a locked fullscreen, a tap only reveals the lock button and the other controls stay
        // as they are.
        if (mIfCurrentIsFullscreen && mLockCurScreen && mNeedLockFull) {
            setViewShowState(mLockScreen, View.VISIBLE)
            return
        }
        super.onClickUiToggle(e)
    }


    override fun changeUiToNormal() {
        super.changeUiToNormal()
        LogUtils.d("$TAG changeUiToNormal full:${isIfCurrentIsFullscreen}")
        // In the normal state the mute button is hidden, and the close button appears only in
        // fullscreen.
        setViewShowState(mMuteImage, INVISIBLE)
        setViewShowState(mTopContainer, INVISIBLE)
        setViewShowState(mBottomContainer, INVISIBLE)
        if (isIfCurrentIsFullscreen) {
            setViewShowState(mCloseFullScreen, View.VISIBLE)
        } else {
            setViewShowState(mCloseFullScreen, INVISIBLE)
        }
    }

    override fun changeUiToPreparingShow() {
        super.changeUiToPreparingShow()
        LogUtils.d("$TAG changeUiToPreparingShow full:${isIfCurrentIsFullscreen}")
        setViewShowState(mTopContainer, INVISIBLE)
        setViewShowState(mBottomContainer, INVISIBLE)
        setViewShowState(mStartButton, INVISIBLE)
        if (isIfCurrentIsFullscreen) {
            setViewShowState(mCloseFullScreen, View.VISIBLE)
        } else {
            setViewShowState(mCloseFullScreen, INVISIBLE)
        }
        // Keeps the mute icon in line with the shared mute flag, which the other player instance
        // may have changed.
        resetMuteImage()
    }

    override fun changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow()
        LogUtils.d("$TAG changeUiToPlayingBufferingShow")
        setViewShowState(mTopContainer, INVISIBLE)
        setViewShowState(mBottomContainer, INVISIBLE)
        setViewShowState(mStartButton, INVISIBLE)
        setViewShowState(mMuteImage, View.VISIBLE)
        if (isIfCurrentIsFullscreen) {
            setViewShowState(mCloseFullScreen, View.VISIBLE)
        } else {
            setViewShowState(mCloseFullScreen, INVISIBLE)
        }
        resetMuteImage()
    }

    override fun changeUiToPlayingShow() {
        super.changeUiToPlayingShow()
        LogUtils.d("$TAG changeUiToPlayingShow full:${isIfCurrentIsFullscreen}")
        // Inline playback hides every control. Fullscreen shows the bottom bar, start, close and
        // mute. The fullscreen button is GONE in both cases.
        if (isIfCurrentIsFullscreen) {
            setViewShowState(mBottomContainer, VISIBLE)
            setViewShowState(mStartButton, VISIBLE)
            setViewShowState(mCloseFullScreen, View.VISIBLE)
            setViewShowState(mMuteImage, View.VISIBLE)
        } else {
            setViewShowState(mBottomContainer, INVISIBLE)
            setViewShowState(mStartButton, INVISIBLE)
            setViewShowState(mCloseFullScreen, INVISIBLE)
            setViewShowState(mMuteImage, INVISIBLE)
        }
        setViewShowState(mTopContainer, INVISIBLE)
        setViewShowState(mFullscreenButton, View.GONE)
        resetMuteImage()
    }

    override fun changeUiToPauseShow() {
        super.changeUiToPauseShow()
        LogUtils.d("$TAG changeUiToPauseShow full:${isIfCurrentIsFullscreen}")
        // Inline pause keeps the bottom bar hidden; fullscreen keeps what the base class shows.
        if (!isIfCurrentIsFullscreen) {
            setViewShowState(mBottomContainer, INVISIBLE)
        }
    }

    override fun startAfterPrepared() {
        super.startAfterPrepared()
        LogUtils.d("$TAG startAfterPrepared")
        setViewShowState(mTopContainer, INVISIBLE)
        setViewShowState(mBottomContainer, INVISIBLE)
        setViewShowState(mStartButton, INVISIBLE)
        setViewShowState(mBottomProgressBar, VISIBLE)
        if (isIfCurrentIsFullscreen) {
            setViewShowState(mCloseFullScreen, View.VISIBLE)
        } else {
            setViewShowState(mCloseFullScreen, INVISIBLE)
        }

        // Every start after preparing mutes the shared manager and overrides the user's earlier
        // choice, and the icon is updated to match.
        GSYVideoManager.instance().isNeedMute = true
        mMuteImage?.setImageResource(R.drawable.ic_mute)
    }

    override fun changeUiToCompleteShow() {
        super.changeUiToCompleteShow()
        LogUtils.d("$TAG changeUiToCompleteShow")
        setViewShowState(mTopContainer, INVISIBLE)
        setViewShowState(mBottomContainer, INVISIBLE)
        setViewShowState(mMuteImage, INVISIBLE)
    }


    /**
     * 非WiFi时以Toast提示，不弹确认框
     * @return 始终为false
     */
    override fun isShowNetConfirm(): Boolean {
        // Returning false means the base class never shows a confirmation dialog; off Wi-Fi, only
        // a toast is shown and playback goes on.
        if (!CommonUtil.isWifiConnected(context)) {
            val message = context.getString(R.string.delivery_video_non_wifi_tip)
            ToastUtil.showToast(message)
        }
        return false
    }

    /**
     * The bitmap is stored even when it is null. The default target is this instance's cover view,
     * and startWindowFullscreen passes the fullscreen copy's view.
     */
    fun loadCoverImage(url: String, imageView: ImageView? = mCoverImage) {
        mVideoUrl = url
        // The coroutine runs on Main, so the bitmap is assigned and set on the view on the UI
        // thread, while decoding runs on IO.
        GlobalScope.launch(Dispatchers.Main) {
            mCoverBitmap = getVideoFrameAsync(url)
            imageView?.setImageBitmap(mCoverBitmap)
        }
    }

    private suspend fun getVideoFrameAsync(videoUrl: String): Bitmap? {
        return withContext(Dispatchers.IO) {
            val retriever = MediaMetadataRetriever()
            try {
                // The URL overload is given an empty header map.
                retriever.setDataSource(videoUrl, HashMap<String, String>())
                // 获取首帧
                val bitmap = retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)

                // getFrameAtTime returns the sync frame nearest to time 0, or null if none can be
                // decoded.
                bitmap
            } catch (e: Exception) {
                e.printStackTrace()
                // Any failure, such as an unreachable URL, yields a null cover instead of an
                // exception.
                null
            } finally {
                // The retriever is released on success and on failure alike.
                retriever.release()
            }
        }
    }

    /**
     * Chooses the icon from the shared mute flag, which the mute button and startAfterPrepared
     * change.
     */
    private fun resetMuteImage() {
        if (GSYVideoManager.instance().isNeedMute) {
            mMuteImage?.setImageResource(R.drawable.ic_mute)
        } else {
            mMuteImage?.setImageResource(R.drawable.ic_open_voice)
        }
    }

    /**
     * 退出全屏
     */
    fun onQuitFullScreen(
        full: Boolean = isIfCurrentIsFullscreen,
        delay: Long = 0L
    ): Boolean {
        // By default full is the current fullscreen flag, so an inline player returns false and
        // does nothing.
        if (full) {
            // A zero delay pauses at once, and only if playing. Otherwise the pause is posted, and
            // backFromWindowFull still runs right away.
            if (delay == 0L) {
                if (GSYVideoManager.instance().isPlaying){
                    clickStartIcon()
                }
            } else {
                postDelayed(mQuitFullPauseAction, delay)
            }

            return GSYVideoManager.backFromWindowFull(context)
        }
        return false
    }


    /**
     * 暂停
     */
    fun onPauseVideo() {
        // The pending autoplay is removed as well, so a pause is not undone when the delayed start
        // runs.
        onVideoPause()
        removeCallbacks(mAutoPlayAction)
    }


    /**
     * 释放播放器资源
     */
    fun releaseVideo() {
        // Both pending runnables are removed so that neither acts after release.
        release()
        removeCallbacks(mQuitFullPauseAction)
        removeCallbacks(mAutoPlayAction)
    }

    fun autoPlayOnWifi() {
        // The start happens only if, after 500 ms, Wi-Fi is connected; onPauseVideo and
        // releaseVideo cancel it.
        postDelayed(mAutoPlayAction, 500)
    }
}
