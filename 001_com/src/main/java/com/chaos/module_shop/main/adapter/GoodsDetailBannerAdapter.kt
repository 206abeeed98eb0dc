/*
 * Shows a product's detail banner as a mix of image slides and video slides, picked by each bean's
 * viewType. onCreateHolder inflates an ImageHolder or a VideoHolder, and onBindView either loads
 * the image or sets up the video player's cover, URL, callbacks and mute icon. Each video bind
 * stores its player in mPlayer. setVideoStop, setFullVideo, resetVideo and setSmallVideoCallBack
 * act only on that stored player, so they do nothing until a video slide has been bound.
 * setFullVideo records where fullscreen started, and the quit-fullscreen callback reads that flag
 * and passes it on to IVideoCallBack.
 */
package com.chaos.module_shop.main.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import chaos.glidehelper.GlideAdvancedHelper
import com.chaos.module_common_business.model.AdContentBean
import com.chaos.module_shop.R
import com.chaos.module_shop.common.view.GoodsDetailVideoPlayer
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.util.BannerUtils

class GoodsDetailBannerAdapter(var context: Context, datas: List<AdContentBean> = ArrayList(), var videoCallBack: IVideoCallBack?
): BannerAdapter<AdContentBean, RecyclerView.ViewHolder>(datas)  {
    /**
     * Holds the player from the most recent video bind; with more than one video slide, only the
     * last one bound is controlled by this adapter's methods.
     */
    var mPlayer: GoodsDetailVideoPlayer? = null
    /**
     * Written by setFullVideo before fullscreen starts and read in onQuitFullscreen. There it
     * decides whether the player passed as the callback's second argument is released.
     */
    var isFullFromSmallVideo: Boolean = false
    companion object{
        const val IMAGE = 1
        const val VIDEO = 2
    }

    /**
     * Any viewType other than IMAGE (1) gets a video holder, so a bean's viewType must be 1 or 2
     * for a slide to render as intended.
     */
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if(IMAGE == viewType){
            ImageHolder(BannerUtils.getView(parent,R.layout.goods_detail_banner_image) as ImageView)
        } else{
            VideoHolder(BannerUtils.getView(parent, R.layout.goods_detail_banner_video))
        }
    }

    override fun onBindView(holder: RecyclerView.ViewHolder,
        data: AdContentBean?,
        position: Int,
        size: Int,
    ) {
        if(holder is ImageHolder){
            holder.bind(context,data?.bannerUrl)
        } else{
            (holder as VideoHolder).player.run {
                loadCoverImage(data?.thumbImage, R.drawable.shadow_holder_place_345_140)
                setUp(data?.bannerUrl, true, null)
                setCoverImageBackground("#ffffff")
                setVideoAllCallBack(object: GSYSampleCallBack(){
                    override fun onEnterSmallWidget(url: String?, vararg objects: Any?) {
                        super.onEnterSmallWidget(url, *objects)
                    }

                    override fun onQuitSmallWidget(url: String?, vararg objects: Any?) {
                        super.onQuitSmallWidget(url, *objects)
                    }

                    // The host learns whether fullscreen began from the small window, and only in
                    // that case is the fullscreen player instance released.
                    override fun onQuitFullscreen(url: String?, vararg objects: Any?) {
                        super.onQuitFullscreen(url, *objects)
                        videoCallBack?.onQuitFullscreen(isFullFromSmallVideo)
                        if(isFullFromSmallVideo){
                            (objects[1] as GoodsDetailVideoPlayer).release()
                        }
                    }

                    override fun onAutoComplete(url: String?, vararg objects: Any?) {
                        super.onAutoComplete(url, *objects)
                        videoCallBack?.onAutoComplete()
                    }

                    // A tap on a blank area enters fullscreen with isFullFromSmallVideo reset to
                    // false.
                    override fun onClickBlank(url: String?, vararg objects: Any?) {
                        super.onClickBlank(url, *objects)
                        setFullVideo(false)
                    }
                })
                setThumbPlay(true)

                // The icon reflects GSYVideoManager's shared mute flag as it is at bind time.
                if(GSYVideoManager.instance().isNeedMute){
                    muteImage.setImageResource(R.drawable.ic_mute)
                } else{
                    muteImage.setImageResource(R.drawable.ic_open_voice)
                }

                mPlayer = this
            }
        }
    }

    fun setVideoStop(){
        mPlayer?.release()
    }

    fun setSmallVideoCallBack(callBack: GoodsDetailVideoPlayer.SmallVideoCallBack){
        mPlayer?.setSmallVideoCallBack(callBack)
    }

    /**
     * With the default false, a plain call counts as fullscreen started from the banner itself and
     * not from the small window.
     */
    fun setFullVideo(isFromSmallVideo: Boolean = false){
        isFullFromSmallVideo = isFromSmallVideo
        mPlayer?.startWindowFullscreen(mPlayer?.context, false, false)
    }

    /**
     * Resumes the last bound player; if no video slide has been bound yet, this does nothing.
     */
    fun resetVideo(){
        if(mPlayer != null){
            mPlayer?.onVideoResume(true)
        }
    }

    /**
     * getRealPosition maps the banner's adapter position to a data index, and that bean's viewType
     * then chooses the holder in onCreateHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return getRealPosition(position)?.let { getData(it).viewType }!!
    }

    /**
     * The inflated layout root must itself be an ImageView, because onCreateHolder casts it.
     */
    class ImageHolder(itemView: ImageView): RecyclerView.ViewHolder(itemView){
        fun bind(context: Context, imgUrl: String?) {
            GlideAdvancedHelper.getInstance(context, itemView as ImageView)
                .setUrl(imgUrl)
                .setError(R.drawable.shadow_holder_place_345_140)
                .setPlaceholder(R.drawable.shadow_holder_place_345_140)
                .loadImage()
        }
    }

    class VideoHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        /**
         * Although it is lateinit, init assigns it, so it is set as soon as the holder is built.
         */
        lateinit var player: GoodsDetailVideoPlayer

        init {
            player = itemView.findViewById(R.id.gsy_video_player)
        }
    }

    /**
     * Implemented by the host screen to react when a banner video ends or leaves fullscreen.
     */
    interface IVideoCallBack{
        fun onAutoComplete()
        fun onQuitFullscreen(isFromSmallVideo: Boolean)
    }
}
