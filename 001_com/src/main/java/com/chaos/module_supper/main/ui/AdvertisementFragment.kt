/*
 * Shows a launch-screen advertisement, either a looping video or a still image loaded from a local
 * file path in the AdverBean argument, with a per-second countdown, a skip button and, for shake
 * ads, a shake gesture. initView reads the bean, picks the video or image branch, wires the click,
 * skip and shake handlers, and then starts the countdown. Every exit route cancels the countdown
 * held in a shared Ref, stops playback through releaseVideo and routes to "/sp/mainfragment".
 * Click and shake exits also submit an analytics event through AdsContentBean and, 300 ms later,
 * post the returned action as an AdSkipEvent. Video uses either the GSY player or a plain
 * VideoView, chosen by a remote string flag that is read again on each call.
 */
package com.chaos.module_supper.main.ui

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Typeface
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.os.Bundle
import android.util.ArrayMap
import android.view.View
import android.widget.ImageView
import android.widget.MediaController

import com.chaos.lib_common.bean.AdverBean
import com.chaos.lib_common.event.AdSkipEvent
import com.chaos.lib_common.mvvm.view.BaseActivity
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.mvvm.viewmodel.BaseViewModel
import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.animated.AnimatedDrawable
import com.chaos.lib_common.utils.animated.AnimatedLoader
import com.chaos.lib_common.utils.animated.sequence.SequenceImage
import com.chaos.module_common_business.model.AdsBean
import com.chaos.module_common_business.model.AdsContentBean
import com.chaos.module_common_business.util.LKDataManager
import com.chaos.module_common_business.util.ShakeDetector
import com.chaos.module_supper.R
import com.chaos.module_supper.databinding.AdvertisementNewFragmentBinding
import com.chaos.module_supper.utils.obj2Long
import com.jakewharton.rxbinding3.view.clicks
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.shuyu.gsyvideoplayer.utils.OrientationUtils

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

import kotlin.jvm.internal.Ref

import org.greenrobot.eventbus.EventBus
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription

@NBSInstrumented
class AdvertisementFragment : BaseMvvmFragment<AdvertisementNewFragmentBinding, BaseViewModel>() {

    /**
     * Filled from the "ad" argument at the start of initView's try block; the click, skip and
     * shake handlers read it later when they build their AdsBean.
     */
    lateinit var mAdvertBean : AdverBean

    companion object {
        /**
         * The bean travels serialized in the arguments under the key "ad", which initView reads
         * back, so AdverBean must be Serializable.
         */
        fun newInstance(ad: AdverBean): AdvertisementFragment {
            return AdvertisementFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("ad", ad)
                }
            }
        }
    }

    private var mShakeDetector: ShakeDetector? = null
    /**
     * The same Subscription the countdown stores in the shared Ref, kept as a field so onDestroy
     * can cancel it.
     */
    private var mCountdown: Subscription? = null

    override fun onBindLayout(): Int = R.layout.advertisement_new_fragment

    override fun initView() {
        // The Khmer font is applied only when the global language matches the Khmer language
        // string; if the asset fails to load, the exception is swallowed and the default typeface
        // stays.
        if(GlobalVarUtils.lang == context?.getString(com.chaos.module_common_business.R.string.language_khmer)) {
            try {
                var customFont = Typeface.createFromAsset(activity?.assets, "fonts/NotoSansKhmerUI-Bold.ttf")
                mBinding?.txtGuide?.typeface = customFont
            } catch (e: Exception) {
            }
        }

        clearStatus()
        (mActivity as BaseActivity).changeStatusColorLight()

        // Default of five seconds, kept if reading the bean throws before the play time is parsed.
        var count = 5L
        // A mutable holder shared by the click, shake and countdown lambdas, so that handlers
        // created before the countdown exists can still cancel it once onSubscribe fills it.
        val subscription = Ref.ObjectRef<Subscription>()
        try {
            this.mAdvertBean = arguments?.getSerializable("ad") as AdverBean
            val jumpType = mAdvertBean.jumpType
            if (jumpType != null) {
                // Defaults to true when there is no context, but in that case no detector is
                // created below because context?.let is skipped.
                var bHasAccelerometer = true
                context?.run {
                    bHasAccelerometer = ShakeDetector.hasAccelerometer(this)
                }
                // Shake mode needs both the "shake" jump type and an accelerometer; otherwise the
                // else branch only shows the guide text.
                if (jumpType == "shake" && bHasAccelerometer) {
                    val adGuide = mAdvertBean.adGuide
                    if (adGuide != null && adGuide.length > 0) {
                        if (context != null) {
                            mBinding?.igvShake?.let { it ->
                                val frames: IntArray = intArrayOf(
                                    com.chaos.module_common_business.R.drawable.ad_shark_one,
                                    com.chaos.module_common_business.R.drawable.ad_shark_two,
                                    com.chaos.module_common_business.R.drawable.ad_shark_three,
                                    com.chaos.module_common_business.R.drawable.ad_shark_four,
                                )
                                // Frame durations are derived from 12 frames per second for the
                                // four shake frames.
                                val durations: IntArray = AnimatedLoader.fpsToDurations(12.0f,
                                    frames.size)
                                it.setImageDrawable(AnimatedDrawable(SequenceImage(mActivity, frames, durations, null)))
                            }
                        }
                        mBinding?.clShake?.visibility = View.VISIBLE
                        mBinding?.txtShakeTitle?.text = adGuide
                    }
                    context?.let { _context ->
                        mShakeDetector = ShakeDetector(_context, object : ShakeDetector.OnShakeListener {
                            override fun onShake() {
                                // The detector is destroyed and nulled first, so a later
                                // onSupportVisible finds null and cannot restart it after the
                                // shake has been handled.
                                mShakeDetector?.destroy()
                                mShakeDetector = null
                                RouterUtil.navigateTo("/sp/mainfragment")
                                //摇一摇监听
                                val eventID_ad_close = AdsContentBean.eventName_ad_click
                                val adBean = AdsBean(
                                    mAdvertBean.adNo,
                                    System.currentTimeMillis().toString(),
                                    mAdvertBean.jumpLink,
                                    "",
                                    mAdvertBean.imageUrl,
                                    AdsBean.action_enter,
                                    AdsBean.bannerlocation_appStartPopup,
                                    businessLine = AdsBean.businessLine_sa
                                )
                                val action = AdsContentBean.submit(eventID_ad_close, adsBean = adBean, url = mAdvertBean.jumpLink)

                                // The AdSkipEvent is posted as sticky 300 ms after navigation, so
                                // a subscriber that registers after this post still receives it;
                                // an empty action posts nothing.
                                mBinding?.adClick?.postDelayed({
                                    if (action.isNotEmpty()) EventBus.getDefault().postSticky(AdSkipEvent(action))
                                }, 300)

                                subscription.element?.cancel()
                                releaseVideo()
                            }
                        })
                        mShakeDetector?.start()
                    }
                }
                else { //非摇一摇广告或不支持加速度传感器，显示引导文案
                    val adGuide = mAdvertBean.adGuide
                    if (adGuide != null && adGuide.length > 0) {
                        mBinding?.txtGuide?.let {
                            it.visibility = View.VISIBLE
                            it.text = adGuide
                        }
                    }
                }
            }

            // Play time comes from adPlayTime through obj2Long; a null result falls back to 5, and
            // this value fixes how many countdown ticks are taken.
            count = (arguments?.getSerializable("ad") as AdverBean).adPlayTime?.obj2Long() ?: 5

            // bMp4 selects the video branch, where picPath is treated as a video file; otherwise
            // the same path is decoded as an image.
            if ((arguments?.getSerializable("ad") as AdverBean).bMp4) {
                mBinding?.adImg?.visibility = View.GONE
                // initVideo runs inside this try block, so a failure while reading the first frame
                // lands in the catch below.
                initVideo((arguments?.getSerializable("ad") as AdverBean).picPath)
                mBinding?.adClick?.clicks()
                        ?.subscribe {
                            // The video click, unlike the skip button, passes the jump link to
                            // submit, posts the returned action and sends the trace event.
                            val eventID_ad_close = AdsContentBean.eventName_ad_click

                            RouterUtil.navigateTo("/sp/mainfragment")
                            val adBean = AdsBean(
                                mAdvertBean.adNo,
                                System.currentTimeMillis().toString(),
                                mAdvertBean.jumpLink,
                                "",
                                mAdvertBean.imageUrl,
                                AdsBean.action_enter,
                                AdsBean.bannerlocation_appStartPopup,
                                businessLine = AdsBean.businessLine_sa
                            )
                            val action = AdsContentBean.submit(eventID_ad_close, adsBean = adBean, url = mAdvertBean.jumpLink)

                            mBinding?.adClick?.postDelayed({
                                if (action.isNotEmpty()) EventBus.getDefault().postSticky(AdSkipEvent(action))
                            }, 300)

                            subscription.element?.cancel()
                            releaseVideo()
                            //广告点击通知
                            postTraceEvent()
                        }?.accept()
            } else {
                mBinding?.adVideo?.visibility = View.GONE
                mBinding?.adImg?.visibility = View.VISIBLE

                // The file is decoded on a plain background thread, and the bitmap is handed back
                // through the view's post so it is set on the UI thread; a null decode leaves the
                // image empty.
                Thread {
                    val picPath = (arguments?.getSerializable("ad") as AdverBean).picPath
                    val bitmap = BitmapFactory.decodeFile(picPath)
                    mBinding?.adImg?.post {
                        bitmap?.run {
                            mBinding?.adImg?.setImageBitmap(this)
                        }
                    }
                }.start()

                // Image clicks cancel and release before navigating, and post the AdSkipEvent
                // non-sticky, unlike the video and shake paths.
                mBinding?.adImg?.clicks()
                    ?.subscribe {
                        subscription.element?.cancel()
                        releaseVideo()
                        RouterUtil.navigateTo("/sp/mainfragment")
                        val eventID_ad_close = AdsContentBean.eventName_ad_click
                        val adBean = AdsBean(
                            mAdvertBean.adNo,
                            System.currentTimeMillis().toString(),
                            mAdvertBean.jumpLink,
                            "",
                            mAdvertBean.imageUrl,
                            AdsBean.action_enter,
                            AdsBean.bannerlocation_appStartPopup,
                            businessLine = AdsBean.businessLine_sa
                        )
                        val action = AdsContentBean.submit(eventID_ad_close, adsBean = adBean, url = mAdvertBean.jumpLink)

                        mBinding?.adImg?.postDelayed({
                            if (action.isNotEmpty()) EventBus.getDefault().post(AdSkipEvent(action))
                        }, 300)
                        //广告点击通知
                        postTraceEvent()
                    }?.accept()
            }
        } catch (e: Exception) {
            // Setup failures are only logged; the skip button and countdown below are still wired.
            e.printStackTrace()
        }

        mBinding?.tvSkip
            ?.clicks()
            ?.subscribe {
                //广告跳过通知
                subscription.element?.cancel()
                // The skip button records action_close without a jump link and posts no
                // AdSkipEvent.
                releaseVideo()
                RouterUtil.navigateTo("/sp/mainfragment")
                val eventID_ad_close = AdsContentBean.eventName_ad_click
                val adBean = AdsBean(
                    mAdvertBean.adNo,
                    System.currentTimeMillis().toString(),
                    mAdvertBean.jumpLink,
                    "",
                    mAdvertBean.imageUrl,
                    AdsBean.action_close,
                    AdsBean.bannerlocation_appStartPopup,
                    businessLine = AdsBean.businessLine_sa
                )
                AdsContentBean.submit(eventID_ad_close, adsBean = adBean)
            }?.accept()

        // The interval ticks on the main thread, so onNext can update the view directly; the
        // initial delay of 0 makes the first tick immediate.
        Flowable.interval(0, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .take(count)
                .subscribe(object : Subscriber<Long> {
                    // Cancels any earlier subscription still in the Ref, then stores this one in
                    // both the Ref and mCountdown before requesting unbounded demand, which the
                    // Reactive Streams protocol needs before anything is emitted.
                    override fun onSubscribe(s: Subscription?) {
                        subscription.element?.cancel()
                        subscription.element = s
                        mCountdown = s
                        s?.request(Long.MAX_VALUE)
                    }

                    override fun onNext(t: Long?) {
                        t?.run {
                            // With count 5, ticks 0 to 4 show 5, 4, 3, 2, 1 at 0 to 4 seconds;
                            // take(5) completes right after the fifth tick.
                            mBinding?.countDownTv?.text = (count - this).toString()
                        }
                    }

                    // Completion is the timeout exit: it stops the video and routes to the main
                    // fragment without any analytics.
                    override fun onComplete() {
                        subscription.element?.cancel()
                        releaseVideo()
                        RouterUtil.navigateTo("/sp/mainfragment")
                    }

                    // On error the video is released but no navigation happens.
                    override fun onError(t: Throwable?) {
                        t?.printStackTrace()
                        releaseVideo()
                    }
                })
    }


    private var mMediaController: MediaController? = null
    private var orientationUtils: OrientationUtils? = null
    private fun initVideo(video: String?) {
        // Only the exact string "on" selects the GSY player; any other value uses the VideoView
        // with a MediaController.
        val can_gsy = FirebaseHelper.getInstance().getValue("ad_launch_video_gsy").asString()
        if (can_gsy == "on"){
            mBinding?.logoVideoGsy?.visibility = View.VISIBLE
            mBinding?.logoVideoGsy?.setUp(video, true, "")
            val thumbImage = ImageView(context)
            thumbImage.scaleType = ImageView.ScaleType.CENTER_CROP
            // The first frame is set as the GSY thumbnail, so it shows before playback starts.
            getVideoFirstFrame(video)?.run { thumbImage.setImageBitmap(this) }
            GSYVideoType.setShowType(4)
            mBinding?.logoVideoGsy?.thumbImageView = thumbImage
            mBinding?.logoVideoGsy?.titleTextView?.visibility = View.GONE
            mBinding?.logoVideoGsy?.backButton?.visibility = View.GONE
            mBinding?.logoVideoGsy
            // Touch gestures, dialog progress colours, orientation handling and the start button
            // are all turned off, so the video plays as a passive, looping background.
            mBinding?.logoVideoGsy?.setIsTouchWiget(false)
            mBinding?.logoVideoGsy?.setDialogProgressColor(Color.TRANSPARENT, Color.TRANSPARENT)
            mBinding?.logoVideoGsy?.setNeedOrientationUtils(false)
            mBinding?.logoVideoGsy?.setRotateViewAuto(false)
            mBinding?.logoVideoGsy?.isLooping = true
            mBinding?.logoVideoGsy?.startButton?.visibility = View.GONE
            mBinding?.logoVideoGsy?.setIsTouchWigetFull(false)
            mBinding?.logoVideoGsy?.startPlayLogic()
        }else{
            // The firstFrame image covers the VideoView until rendering starts; the info listener
            // below hides it.
            mBinding?.firstFrame?.visibility = View.VISIBLE
            mMediaController = MediaController(context)
            // The controller is attached but kept hidden; it being non-null is what lets
            // releaseVideo, pauseVideo and resumeVideo act on the VideoView.
            mMediaController?.visibility = View.GONE
            mBinding?.adVideo?.setVideoPath(video)
            mBinding?.adVideo?.setMediaController(mMediaController)
            mBinding?.adVideo?.seekTo(0)
            mBinding?.adVideo?.requestFocus()
            mBinding?.adVideo?.start()
            mBinding?.adVideo?.visibility = View.VISIBLE

            //获取视频第一帧
            mBinding?.firstFrame?.setImageBitmap(getVideoFirstFrame((arguments?.getSerializable("ad") as AdverBean).picPath))

            // Once prepared, the player loops and scales to fill the view with cropping.
            mBinding?.adVideo?.setOnPreparedListener { mediaPlayer: MediaPlayer? ->
                mediaPlayer!!.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING)
                mediaPlayer.isLooping = true

                // 音频或视频开始渲染时调用
                mediaPlayer.setOnInfoListener { mediaPlayer, i, i1 ->
                    if (mBinding?.adVideo == null) {
                        // Returning true here swallows the info event when the view is already
                        // gone.
                        return@setOnInfoListener true
                    }
                    if (i == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) { //视频开始渲染后隐藏首帧图
                        mBinding?.adVideo?.setBackgroundColor(Color.TRANSPARENT)
                        mBinding?.firstFrame?.visibility = View.GONE
                    }
                    true
                }
            }
        }
    }

    private fun getVideoFirstFrame(video_url: String?): Bitmap? {
        // getFrameAtTime takes microseconds, so time 1 with OPTION_CLOSEST_SYNC gives the sync
        // frame nearest the start; the retriever is released in also, after the frame is taken.
        val media = MediaMetadataRetriever()
        media.setDataSource(video_url)
        return media.getFrameAtTime(1, MediaMetadataRetriever.OPTION_CLOSEST_SYNC).also { media.release() }
    }

    fun releaseVideo(){
        // The flag is re-read here, so the branch follows the flag's current value.
        val can_gsy = FirebaseHelper.getInstance().getValue("ad_launch_video_gsy").asString()
        if (can_gsy == "on"){
            // releaseAllVideos acts on GSY's shared manager, not only this fragment's player.
            GSYVideoManager.releaseAllVideos()
            if (orientationUtils != null) {
                orientationUtils?.releaseListener()
            }
        }else{
            // Image ads never create mMediaController, so this branch does nothing for them.
            if (mMediaController != null && mBinding?.adVideo != null) {
                mBinding?.adVideo?.stopPlayback()
                mMediaController?.removeAllViews()
            }
        }
    }

    private fun pauseVideo(){
        val can_gsy = FirebaseHelper.getInstance().getValue("ad_launch_video_gsy").asString()
        if (can_gsy == "on"){
            mBinding?.logoVideoGsy?.onVideoPause()
        }else{
            if (mMediaController != null && mBinding?.adVideo != null) {
                // pause is only called on a VideoView that is playing, and resumeVideo only starts
                // one that is not playing, so repeated visibility changes don't double-toggle.
                if (mBinding?.adVideo?.isPlaying == true) {
                    mBinding?.adVideo?.pause()
                }
            }
        }
    }

    private fun resumeVideo(){
        val can_gsy = FirebaseHelper.getInstance().getValue("ad_launch_video_gsy").asString()
        if (can_gsy == "on"){
            mBinding?.logoVideoGsy?.onVideoResume()
        }else{
            if (mMediaController != null && mBinding?.adVideo != null) {
                if (mBinding?.adVideo?.isPlaying == false) {
                    mBinding?.adVideo?.start()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the countdown so onComplete cannot navigate after the fragment is gone.
        mCountdown?.cancel()
        releaseVideo()
    }

    override fun onSupportInvisible() {
        super.onSupportInvisible()
        pauseVideo()
        // The shake detector is stopped while the fragment is hidden and restarted when it is
        // shown again, unless a shake has already nulled it.
        mShakeDetector?.destroy()
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        resumeVideo()
        mShakeDetector?.start()
    }

    override fun enableSimplebar() = false

    override fun initViewObservable() {

    }

    override fun initData() {
    }

    /**
     * 启动页广告的点击汇报
     */
    fun postTraceEvent() {
        // Reports adNo, jumpLink and adName as a real-time click trace; any failure is swallowed
        // so tracking never blocks the click's navigation.
        try {
            val adParam = ArrayMap<String, Any>()
            adParam["adNo"] = mAdvertBean.adNo
            adParam["jumpLink"] = mAdvertBean.jumpLink
            adParam["adName"] = mAdvertBean.adName
            LKDataManager.traceEventReal("other", "click_launch_page_advertisement", "启动页广告点击", adParam, this)
        } catch (e: Exception) {
        }
    }
}
