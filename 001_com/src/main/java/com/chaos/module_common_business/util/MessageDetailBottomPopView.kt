/*
 * Shows a message's details in a bottom popup: a head image or looping video, the localized title
 * and content, the send time, and a horizontal row of action buttons that route and then close the
 * popup. onCreate builds everything once. When the head picture URL contains ".mp4", the file is
 * downloaded through Glide on a new thread, and playback is set up back on the UI thread through
 * post. The popup observes the host activity's lifecycle, so the activity's pause and resume
 * events pause and restart the video, and detaching from the window stops playback.
 * mMediaController also serves as the marker that a video was started, and the pause, resume and
 * release paths do nothing while it is null.
 */
package com.chaos.module_common_business.util

import android.content.Context
import android.graphics.Color
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.view.View
import android.widget.ImageView
import android.widget.MediaController
import android.widget.TextView
import android.widget.VideoView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.chaos.lib_common.utils.GlideListener
import com.chaos.lib_common.utils.RoundCorner
import com.chaos.module_common_business.R
import com.chaos.module_common_business.adapter.MessageDetailButtonAdapter
import com.chaos.module_common_business.model.getLanguage
import com.chaos.rpc.bean.MessageBean
import com.jakewharton.rxbinding3.view.clicks
import com.lxj.xpopup.core.BottomPopupView
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

import java.text.SimpleDateFormat
import java.util.Date

import rx.Observable
import rx.schedulers.Schedulers

/**
 * 消息打开弹框广告
 * */
@NBSInstrumented
class MessageDetailBottomPopView(mContext: Context, var messageBea: MessageBean) :
    BottomPopupView(mContext), View.OnClickListener, LifecycleObserver {
    override fun getImplLayoutId(): Int {
        return R.layout.message_detail_bottom_pop
    }

    override fun onCreate() {
        super.onCreate()
        // The cast throws when the context is not an AppCompatActivity. The exception is
        // swallowed, so the popup then gets no pause or resume handling for its video.
        try {
            (context as AppCompatActivity).lifecycle.addObserver(this)
        } catch (e: Exception) {
        }
        val igv_close = findViewById<View>(R.id.igv_close)
        // Close-icon clicks are observed through RxBinding, and each one dismisses the popup.
        val igv_closeObserable = igv_close.clicks()
        igv_closeObserable.subscribe { _: Unit? ->
            dismiss()
        }
        val videoView = findViewById<VideoView>(R.id.ad_video)
        // With no head picture, both the image and the video view are hidden, so only the text and
        // buttons remain.
        if (messageBea.headPicture.isNullOrEmpty()) {
            findViewById<ImageView>(R.id.igv_head).visibility = View.GONE
            videoView.visibility = View.GONE
        } else {
            val roundCorner = RoundCorner(context, 10f, 10f, 0f, 0f)
            // The head picture is always loaded as an image first, even for an mp4 URL. The video
            // view only becomes visible after the download below succeeds.
            Glide.with(this).load(messageBea.headPicture)
                .apply(RequestOptions.bitmapTransform(roundCorner))
                .listener(GlideListener.requestListener(messageBea.headPicture))
                .into(findViewById<ImageView>(R.id.igv_head))
            //-------------------视频支持-------------------------------------
            messageBea.headPicture?.let {
                // This is a case-insensitive substring test, so a URL ending in ".MP4?v=1" counts
                // as video, while a video whose URL lacks the extension does not.
                if (it.lowercase().contains(".mp4")) {
                    val list = ArrayList<String>()
                    list.add(it)
                    // The work moves to a new thread because the Glide get() below blocks until
                    // the download finishes.
                    Observable.just(list)
                        .observeOn(Schedulers.newThread())
                        .subscribe { t ->
                            for (s in t) {
                                try {
                                    // downloadOnly(...).get() returns the local cached File. Any
                                    // failure throws into the catch below, which leaves the video
                                    // view hidden.
                                    val file = Glide.with(this).load(s)
                                        .listener(
                                            GlideListener.requestListener(
                                                s
                                            )
                                        )
                                        .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                                        .get()
                                    // All view work runs on the UI thread through post, since this
                                    // block runs on the background thread.
                                    videoView?.post {
                                        videoView.visibility = View.VISIBLE
                                        // Assigning mMediaController here is what enables
                                        // pauseVideo, resumeVideo and releaseVideo for this popup.
                                        mMediaController = MediaController(context)
                                        mMediaController?.visibility = View.VISIBLE
                                        videoView.setVideoPath(file.path)
                                        videoView.setMediaController(mMediaController)
                                        videoView.seekTo(0)
                                        videoView.requestFocus()
                                        videoView.start()
                                        videoView.visibility = View.VISIBLE
                                        val metaRet = MediaMetadataRetriever()
                                        metaRet.setDataSource(file.path)
                                        metaRet.release()
                                        // Once the player is prepared, the video fills the view
                                        // with cropping and loops. When the first frame renders,
                                        // the background is cleared to transparent.
                                        videoView.setOnPreparedListener { mp: MediaPlayer ->
                                            mp.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING)
                                            mp.isLooping = true
                                            mp.setOnInfoListener { _, what, _ ->
                                                if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                                                    videoView.setBackgroundColor(Color.TRANSPARENT)
                                                    videoView.visibility = View.VISIBLE
                                                }
                                                // Returning true reports every info event as
                                                // handled.
                                                true
                                            }
                                        }
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                }
            }
            //-------------------视频支持-------------------------------------
        }
        // getLanguage picks the text variant for the current language, for both the title and the
        // content.
        findViewById<TextView>(R.id.txt_title).text = messageBea.messageName.getLanguage()
        // sendTime is read as epoch milliseconds and formatted in the device's default time zone,
        // so 0 shows as "01/01/1970 00:00" on a UTC device.
        findViewById<TextView>(R.id.txt_time).text =
            SimpleDateFormat("dd/MM/yyyy HH:mm").format(Date(messageBea.sendTime.toLong()));
        findViewById<TextView>(R.id.txt_content).text =
            messageBea.messageContent.getLanguage()
        // The button row is only configured when the list has items.
        if (!messageBea.buttonList.isNullOrEmpty()) {
            val adapter = MessageDetailButtonAdapter()
            findViewById<RecyclerView>(R.id.cy_btn_list).layoutManager =
                LinearLayoutManager(context).apply { orientation = LinearLayoutManager.HORIZONTAL }
            findViewById<RecyclerView>(R.id.cy_btn_list).adapter = adapter
            adapter.setNewData(messageBea.buttonList)
            // If the tapped button has an action, "|消息详情" is appended to the global collection
            // source before the route runs. dismiss follows whether or not there is an action, but
            // an exception skips it silently.
            adapter.setOnItemClickListener { ballAdapter, view, position ->
                try {
                    messageBea.buttonList?.get(position)?.action?.let { action ->
                        BusinessGlobal.standardcollectionSource =
                            BusinessGlobal.standardcollectionSource + "|消息详情"
                        RouteUtil.getValidRoute(action)
                    }
                    dismiss()
                } catch (e: Exception) {

                }
            }

        }
    }

    /**
     * Stays null until a video starts, and the lifecycle handlers use it as their flag.
     */
    var mMediaController: MediaController? = null
    private fun releaseVideo() {
        val videoView = findViewById<VideoView>(R.id.ad_video)
        // Stops playback only if a video was started, and clears the controller's child views.
        if (mMediaController != null && videoView != null) {
            videoView.stopPlayback()
            mMediaController?.removeAllViews()
        }
    }

    /**
     * Invoked on the activity's ON_PAUSE because onCreate registered this popup as an observer. It
     * pauses only while the video is playing.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun pauseVideo() {
        val videoView = findViewById<VideoView>(R.id.ad_video)
        if (mMediaController != null && videoView != null && videoView.isPlaying) {
            videoView.pause()
        }
    }

    /**
     * On ON_RESUME, restarts the video only if playback was set up and is currently stopped.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun resumeVideo() {
        val videoView = findViewById<VideoView>(R.id.ad_video)
        if (mMediaController != null && videoView != null && !videoView.isPlaying) {
            videoView.start();
        }
    }

    /**
     * Leaving the window ends playback so the player does not outlive the popup.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        releaseVideo()
    }

    /**
     * The when has no branches, so any click on this listener just dismisses the popup.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
        }
        dismiss()
    }
}
