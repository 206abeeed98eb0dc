/*
 * Shows each URL as a video player page in a banner, creating players on demand and remembering
 * which player last showed which page. bindBanner attaches the adapter and a rectangle indicator,
 * and on each page selection releases the player of the page selected before it. Playback
 * callbacks update shared fields: mIsFullScreen for the back-press handler, mVideoPlayFinishTrack
 * so each completed play posts one finish event, and mVideoStartTrack, which haveOrderIntention
 * reads. scrollY pauses the current page once the scroll offset reaches the cached video height.
 */
package com.chaos.superapp.home.fragment.merchant.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.chaos.lib_common.utils.AppUtils
import com.chaos.superapp.home.view.MerchantDetailsVideoPlayer
import com.chaos.superapp.zcommon.util.TraceUtils
import com.chaos.superapp.zcommon.util.extension.dp
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.utils.CommonUtil
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.RectangleIndicator
import com.youth.banner.listener.OnPageChangeListener
import kotlin.math.abs

class MerchantDetailBannerAdapter(
    var context: Context,
    val fragment: Fragment,
    val storeNo: String,
    videoUrls: List<String> = arrayListOf()
) :
    BannerAdapter<String, RecyclerView.ViewHolder>(videoUrls) {

    /**
     * Players are added in creation order and never removed. getVideoPlayer looks a player up by
     * the page it was last bound to, kept in mPlayerByPosition.
     */
    private val mPlayerList = ArrayList<MerchantDetailsVideoPlayer>()
    /**
     * Maps a page position to the player that most recently bound it; onBindView keeps each player
     * under at most one key.
     */
    private val mPlayerByPosition = HashMap<Int, MerchantDetailsVideoPlayer>()
    /**
     * Set by the fullscreen callbacks and handed to onQuitFullScreen when back is pressed.
     */
    private var mIsFullScreen = false
    /**
     * The page treated as current; it starts at 0, changes only in releaseVideo(position), and is
     * used by onPauseVideo.
     */
    private var mLastItemPos = 0

    class VideoHolder(itemView: MerchantDetailsVideoPlayer) : RecyclerView.ViewHolder(itemView)

    /**
     * Every holder gets a new player that fills the parent, and each is kept in mPlayerList so
     * releaseVideo(-1) can reach all of them.
     */
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val videoView = MerchantDetailsVideoPlayer(context)
        videoView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        mPlayerList.add(videoView)
        return VideoHolder(videoView)
    }

    override fun onBindView(
        holder: RecyclerView.ViewHolder?,
        videoUrl: String,
        position: Int,
        size: Int
    ) {
        val videoView = (holder as VideoHolder).itemView as MerchantDetailsVideoPlayer
        // A recycled player is first unmapped from its old page; for example, a player bound to 0
        // and then to 2 remains only under key 2.
        mPlayerByPosition.values.remove(videoView)
        mPlayerByPosition[position] = videoView
        videoView.loadCoverImage(videoUrl)
        videoView.setUp(videoUrl, true, null)
        // Only the first page calls autoPlayOnWifi.
        if (position == 0) {
            videoView.autoPlayOnWifi()
        }

        // The callback is replaced on every bind and refers to the player bound here.
        videoView.setVideoAllCallBack(object : GSYSampleCallBack() {
            override fun onQuitFullscreen(url: String?, vararg objects: Any?) {
                super.onQuitFullscreen(url, *objects)
                mIsFullScreen = false
            }

            override fun onEnterFullscreen(url: String?, vararg objects: Any?) {
                super.onEnterFullscreen(url, *objects)
                mIsFullScreen = true
            }

            // A finish already posted by the progress listener is not posted again, and the flag
            // is cleared so the next play can post.
            override fun onAutoComplete(url: String?, vararg objects: Any?) {
                super.onAutoComplete(url, *objects)
                if (!mVideoPlayFinishTrack) {
                    TraceUtils.postStoreVideoPlayFinish(fragment, storeNo)
                }
                mVideoPlayFinishTrack = false
            }

            override fun onClickStartIcon(url: String?, vararg objects: Any?) {
                super.onClickStartIcon(url, *objects)
                TraceUtils.postStoreVideoClick(fragment, storeNo)
            }

            override fun onClickBlank(url: String?, vararg objects: Any?) {
                super.onClickBlank(url, *objects)
                videoView.startWindowFullscreen(videoView.context, false, false)
            }
        })
        // Progress of 95 or more posts the finish event once; the start time is set only while it
        // is still 0, so it keeps the first progress callback time from any page.
        videoView.setGSYVideoProgressListener { progress, _, _, _ ->
            // 大于95%时触发播放完成事件，以上报
            if (progress >= 95 && !mVideoPlayFinishTrack) {
                mVideoPlayFinishTrack = true
                TraceUtils.postStoreVideoPlayFinish(fragment, storeNo)
            }
            // 记录首次播放的时间
            if (mVideoStartTrack == 0L) {
                mVideoStartTrack = System.currentTimeMillis()
            }
        }
    }

    /**
     * A single flag shared by every player, not one flag per player.
     */
    private var mVideoPlayFinishTrack = false

    /**
     * 0 means no progress has been seen yet; haveOrderIntention posts nothing in that case.
     */
    private var mVideoStartTrack = 0L

    /**
     * Returns null when no player is currently bound to that page.
     */
    private fun getVideoPlayer(position: Int): MerchantDetailsVideoPlayer? {
        return mPlayerByPosition[position]
    }

    companion object {

        /**
         * Lives in the companion object, so one cached value is shared by every adapter instance.
         */
        private var videoHeight = 0f;

        /**
         * Computed once as screen width times 0.56, for example 1080 px gives 604.8, and then
         * reused for any context.
         */
        fun getVideoHeight(context: Context) : Float{
            if(videoHeight == 0f) {
                videoHeight = CommonUtil.getScreenWidth(context) * 0.56f;
            }
            return videoHeight
        }

    }

    /**
     * A null banner does nothing; otherwise the banner is cast to this adapter's types before it
     * is set up.
     */
    fun bindBanner(banner: Banner<*, *>?) {
        banner?.let {
            (it as Banner<String, MerchantDetailBannerAdapter>).apply {
                setAdapter(this@MerchantDetailBannerAdapter)

                val indicator = RectangleIndicator(it.context)
                setIndicator(indicator)
                setIndicatorSelectedColor(AppUtils.parseColor("#FFFFFFFF"))
                setIndicatorNormalColor(AppUtils.parseColor("#99000000"))
                // The 4 dp spacing is reused for the left, top and right indicator margins; the
                // bottom margin is 20 dp.
                val indicatorSpace = it.dp(4)
                setIndicatorSpace(indicatorSpace)
                setIndicatorMargins(
                    IndicatorConfig.Margins(
                        indicatorSpace,
                        indicatorSpace,
                        indicatorSpace,
                        it.dp(20)
                    )
                )
                setIndicatorWidth(it.dp(8), it.dp(8))
                setIndicatorHeight(it.dp(5))
                setIndicatorGravity(IndicatorConfig.Direction.CENTER)
                addOnPageChangeListener(object : OnPageChangeListener {
                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int
                    ) {

                    }

                    override fun onPageSelected(position: Int) {
                        releaseVideo(position)
                    }

                    override fun onPageScrollStateChanged(state: Int) {
                    }
                })
            }
        }
    }

    /**
     * position 为 -1 时释放全部播放器，否则释放上一个页面的播放器
     */
    fun releaseVideo(position: Int = -1) {
        // -1 releases every player ever created; any other value releases the player of the
        // previous page and makes the given page current, for example moving from page 0 to page 1
        // releases page 0's player and sets mLastItemPos to 1.
        when (position) {
            -1 -> {
                mPlayerList.forEach {
                    it.releaseVideo()
                }
            }
            else -> {
                val player = getVideoPlayer(mLastItemPos)
                player?.releaseVideo()
                mLastItemPos = position
            }
        }
    }

    /**
     * Returns null when no player is bound to that page; otherwise passes the fullscreen flag and
     * 500 to the player.
     */
    fun onBackPressedCloseFullScreen(position: Int): Boolean? {
        val player = getVideoPlayer(position)
        return player?.onQuitFullScreen(mIsFullScreen, 500)
    }

    fun onPauseVideo() {
        val player = getVideoPlayer(mLastItemPos)
        player?.onPauseVideo()
    }

    /**
     * min is whole 15-minute blocks since the first progress, by integer division by 900000 ms, so
     * min<=1 holds until 30 minutes have passed: 20 minutes gives 1 and posts, 31 minutes gives 2
     * and does not.
     */
    fun haveOrderIntention() {
        val currTime = System.currentTimeMillis()
        val min = (currTime - mVideoStartTrack) / (15 * 60 * 1000)
        if (mVideoStartTrack > 0 && min<=1) {
            TraceUtils.postStoreVideoPlayOrder(fragment, storeNo)
        }
    }

    /**
     * Pauses once the absolute translation reaches the video height, for example |transY| ≥ 604.8
     * on a 1080 px wide screen.
     */
    fun scrollY(transY: Float) {
        if(abs(transY) >= getVideoHeight(context))
            onPauseVideo()
    }


}
