/*
 * A custom video player for a goods detail page, built on the library's standard player. It shows
 * a cover image until a video surface is ready and keeps a mute button in step with the player
 * manager's shared mute flag. Each prepared start mutes playback, and going fullscreen unmutes it.
 * Fullscreen and small-window modes use a new instance created by the superclass, and this class
 * copies the cover source and the full-animation flag onto it. The small window can be dragged
 * within clamped margins, and a tap on it fires SmallVideoCallBack; the UI-state hooks hide the
 * top and bottom bars and show the close button only in fullscreen.
 */
package com.chaos.module_shop.common.view;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chaos.lib_common.utils.AppUtils;
import com.chaos.lib_common.utils.GlideListener;
import com.chaos.lib_common.utils.ToastUtil;
import com.chaos.module_shop.R;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

/**
 * 根据需求，打造的自定义全屏播放
 */
public class GoodsDetailVideoPlayer extends StandardGSYVideoPlayer {

    /**
     * Bound to the thumbImage view in init; loadCoverImage and loadCoverImageBy draw into it.
     */
    ImageView mCoverImage;

    /**
     * Its icon mirrors GSYVideoManager's mute flag, which belongs to the manager instance and not
     * to this view, so all players that use the manager share it.
     */
    ImageView mMuteImage;

    /**
     * Visible only while in fullscreen, as set by each changeUi hook; a click leaves fullscreen.
     */
    ImageView mCloseFullscreen;

    /**
     * Called by MySmallVideoTouch when the small window is tapped; when null, taps do nothing.
     */
    SmallVideoCallBack smallVideoCallBack;
    /**
     * 封面图url
     */
    String mCoverOriginUrl;
    /**
     * 封面图id
     */
    int mCoverOriginId = 0;
    /**
     * Placeholder and error resource, stored so startWindowFullscreen can pass it to the
     * fullscreen copy.
     */
    int mDefaultRes;

    public GoodsDetailVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public GoodsDetailVideoPlayer(Context context) {
        super(context);
    }

    public GoodsDetailVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Runs from the superclass during construction and binds the three extra views from the layout
     * and the click handlers.
     */
    @Override
    protected void init(Context context) {
        super.init(context);
        mCoverImage = (ImageView) findViewById(R.id.thumbImage);
        mMuteImage = findViewById(R.id.mute);
        mCloseFullscreen = findViewById(R.id.close_fullscreen);
        // Shows the cover layer only before playback (state -1 or normal) or after an error.
        if (mThumbImageViewLayout != null &&
                (mCurrentState == -1
                        || mCurrentState == CURRENT_STATE_NORMAL
                        || mCurrentState == CURRENT_STATE_ERROR)) {
            mThumbImageViewLayout.setVisibility(VISIBLE);
        }
        //静音操作
        mMuteImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets the icon for the new state and then flips the flag; for example, if
                // currently muted (true), it shows ic_open_voice and calls setNeedMute(false).
                boolean needMute = GSYVideoManager.instance().isNeedMute();
                if (needMute) {
                    mMuteImage.setImageResource(R.drawable.ic_open_voice);
                } else {
                    mMuteImage.setImageResource(R.drawable.ic_mute);
                }
                GSYVideoManager.instance().setNeedMute(!needMute);
            }
        });
        mCloseFullscreen.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the context passed to init, captured by the listener.
                GSYVideoManager.backFromWindowFull(context);
            }
        });

    }

    @Override
    public int getLayoutId() {
        // The layout must provide the thumbImage, mute and close_fullscreen ids that init looks
        // up.
        return R.layout.video_layout_cover;
    }

    /**
     * The url and res are saved so a fullscreen copy can reload the same cover.
     * RequestOptions.frame takes microseconds, so 1000000 asks for the frame at 1 s when the url
     * is a video, and res is used as both placeholder and error image.
     */
    public void loadCoverImage(String url, int res) {
        mCoverOriginUrl = url;
        mDefaultRes = res;
        Glide.with(getContext().getApplicationContext())
                .setDefaultRequestOptions(new RequestOptions().frame(1000000).
                        fitCenter()
                        .error(res)
                        .placeholder(res))
                .load(url)
                .listener(GlideListener.Companion.requestListener(url, null))
                .into(mCoverImage);
    }

    /**
     * A non-zero mCoverOriginId marks the resource as the cover source, but startWindowFullscreen
     * only uses it when mCoverOriginUrl is null.
     */
    public void loadCoverImageBy(int res, int defaultRes) {
        mCoverOriginId = res;
        mDefaultRes = defaultRes;
        mCoverImage.setImageResource(res);
    }

    /**
     * 设置背景颜色
     * @param color
     */
    public void setCoverImageBackground(String color){
        // startWindowFullscreen replaces this color with black and clearFullscreenLayout replaces
        // it with white.
        mThumbImageViewLayout.setBackgroundColor(AppUtils.Companion.parseColor(color));
    }

    @Override
    protected void updateStartImage() {
        // Only an ImageView start button is updated; playing shows the pause icon and every other
        // state shows the start icon.
        if (mStartButton instanceof ImageView) {
            ImageView imageView = (ImageView) mStartButton;
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                imageView.setImageResource(R.drawable.ic_pause_video);
            } else if (mCurrentState == CURRENT_STATE_ERROR) {
                imageView.setImageResource(R.drawable.ic_start_video);
            } else {
                imageView.setImageResource(R.drawable.ic_start_video);
            }
        }
    }

    /**
     * Set to true on a UI-toggle tap or at the start of a seek drag, and reset to false in
     * changeUiToNormal.
     */
    protected boolean byStartedClick;

    /**
     * 全屏操作
     */
    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // 全屏播放时不静音
        GSYVideoManager.instance().setNeedMute(false);
        // Black goes on this inline player's cover layer; clearFullscreenLayout sets it back to
        // white.
        mThumbImageViewLayout.setBackgroundColor(AppUtils.Companion.parseColor("#000000"));
        // The cast relies on super building the fullscreen player as an instance of this class.
        GoodsDetailVideoPlayer detailPlayer = (GoodsDetailVideoPlayer) super.startWindowFullscreen(context, actionBar, statusBar);
        // The url takes priority over the resource id; if neither was set, the copy keeps the
        // cover from its own layout.
        if (mCoverOriginUrl != null) {
            detailPlayer.loadCoverImage(mCoverOriginUrl, mDefaultRes);
        } else {
            if (mCoverOriginId != 0) {
                detailPlayer.loadCoverImageBy(mCoverOriginId, mDefaultRes);
            }
        }
        //配置静音图标的宽高及位置
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) detailPlayer.mMuteImage.getLayoutParams();
        // Margins are given in dp and converted to px, so 15 dp at density 2 becomes 30 px.
        layoutParams.rightMargin = CommonUtil.dip2px(mContext, 15);
        layoutParams.bottomMargin = CommonUtil.dip2px(mContext, 9);
        detailPlayer.mMuteImage.setLayoutParams(layoutParams);
        return detailPlayer;
    }

    @Override
    public GSYBaseVideoPlayer showSmallVideo(Point size, boolean actionBar, boolean statusBar) {
        // The small window keeps only the video and the mute button. mStartButton is nulled, so
        // updateStartImage's instanceof check fails on the copy and it skips icon changes.
        GoodsDetailVideoPlayer gsyVideoPlayer = (GoodsDetailVideoPlayer) super.showSmallVideo(size, actionBar, statusBar);
        gsyVideoPlayer.mStartButton.setVisibility(GONE);
        gsyVideoPlayer.mBackButton.setVisibility(GONE);
        gsyVideoPlayer.mBottomContainer.setVisibility(GONE);
        gsyVideoPlayer.mStartButton = null;
        // Top margin is 53 dp plus the status bar height. The left margin puts the window against
        // the right edge: a 1080 px screen with size.x 540 gives 540.
        int statusHeight = CommonUtil.dip2px(mContext, 53) + CommonUtil.getStatusBarHeight(mContext);
        int windowWidth = CommonUtil.getScreenWidth(mContext);
        int marginLeft = windowWidth - size.x;
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) gsyVideoPlayer.getLayoutParams();
        lp.leftMargin = marginLeft;
        lp.topMargin = statusHeight;
        gsyVideoPlayer.setLayoutParams(lp);
        // Screen height minus 120 dp becomes the largest top margin allowed while dragging.
        int screenHeight = CommonUtil.getScreenHeight(mContext) - CommonUtil.dip2px(mContext, 120);
        gsyVideoPlayer.setSmallVideoTextureView(
                new MySmallVideoTouch(gsyVideoPlayer, marginLeft, screenHeight)
        );
        // 静音按钮的重置
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) gsyVideoPlayer.mMuteImage.getLayoutParams();
        // Moves the mute button to 98 dp from the top and 88 dp from the left of the small window
        // and clears the fullscreen margins; the color has zero alpha, so the background is
        // transparent.
        layoutParams.topMargin = CommonUtil.dip2px(mContext, 98);
        layoutParams.leftMargin = CommonUtil.dip2px(mContext, 88);
        layoutParams.rightMargin = 0;
        layoutParams.bottomMargin = 0;
        gsyVideoPlayer.mMuteImage.setLayoutParams(layoutParams);
        gsyVideoPlayer.mMuteImage.setBackgroundColor(AppUtils.Companion.parseColor("#00FFFFFF"));
        return gsyVideoPlayer;
    }

    @Override
    protected void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        // Besides what super copies, this carries the full-animation flag so clearFullscreenLayout
        // on the other instance makes the same delay choice.
        super.cloneParams(from, to);
        GoodsDetailVideoPlayer sf = (GoodsDetailVideoPlayer) from;
        GoodsDetailVideoPlayer st = (GoodsDetailVideoPlayer) to;
        st.mShowFullAnimation = sf.mShowFullAnimation;
    }

    @Override
    protected void clearFullscreenLayout() {
        // The white background is set before the early return, so it is restored even while the
        // full animation is still running.
        mThumbImageViewLayout.setBackgroundColor(AppUtils.Companion.parseColor("#ffffff"));
        // Until the fullscreen animation has ended, only the background changes.
        if (!mFullAnimEnd) {
            return;
        }
        mIfCurrentIsFullscreen = false;
        int delay = 0;
        if (mOrientationUtils != null) {
            // backToProtVideo returns the delay in ms for rotating back. The orientation helper is
            // disabled, released and nulled so it stops reacting after fullscreen ends.
            delay = mOrientationUtils.backToProtVideo();
            mOrientationUtils.setEnable(false);
            if (mOrientationUtils != null) {
                mOrientationUtils.releaseListener();
                mOrientationUtils = null;
            }
        }
        // Without the full animation there is no rotation wait.
        if (!mShowFullAnimation) {
            delay = 0;
        }
        // Finds the fullscreen copy inside the activity's content view by getFullId and clears its
        // fullscreen flag, so its hooks treat it as inline.
        ViewGroup vp = (ViewGroup) (CommonUtil.scanForActivity(getContext())).findViewById(android.R.id.content);
        final GoodsDetailVideoPlayer fullGsyVideoPlayer = (GoodsDetailVideoPlayer) vp.findViewById(getFullId());
        if (fullGsyVideoPlayer != null) {
            fullGsyVideoPlayer.mIfCurrentIsFullscreen = false;
        }

        // backToNormal runs at once, or is posted on this view after the rotation delay.
        if (delay == 0) {
            backToNormal();
        } else {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    backToNormal();
                }
            }, delay);
        }
    }

    @Override
    public void onSurfaceUpdated(Surface surface) {
        super.onSurfaceUpdated(surface);
        // Once the surface has received a frame, hides the cover so the video shows through.
        if (mThumbImageViewLayout != null && mThumbImageViewLayout.getVisibility() == VISIBLE) {
            mThumbImageViewLayout.setVisibility(INVISIBLE);
        }
    }

    @Override
    protected void setViewShowState(View view, int visibility) {
        // Lets the superclass show the cover layer but never hide it; hiding happens only through
        // setVisibility in the surface callbacks.
        if (view == mThumbImageViewLayout && visibility != VISIBLE) {
            return;
        }
        super.setViewShowState(view, visibility);
    }

    @Override
    public void onSurfaceAvailable(Surface surface) {
        super.onSurfaceAvailable(surface);
        // Non-texture renderers hide the cover as soon as the surface exists; the texture renderer
        // waits for onSurfaceUpdated.
        if (GSYVideoType.getRenderType() != GSYVideoType.TEXTURE && mThumbImageViewLayout != null && mThumbImageViewLayout.getVisibility() == VISIBLE) {
            mThumbImageViewLayout.setVisibility(INVISIBLE);
        }
    }

    @Override
    protected void onClickUiToggle(MotionEvent e) {
        // In locked fullscreen, a tap only reveals the lock button.
        if (mIfCurrentIsFullscreen && mLockCurScreen && mNeedLockFull) {
            setViewShowState(mLockScreen, VISIBLE);
            return;
        }
        byStartedClick = true;
        super.onClickUiToggle(e);
    }

    @Override
    protected void changeUiToNormal() {
        super.changeUiToNormal();
        byStartedClick = false;
        // Every changeUi hook below uses the same rule after calling super: hide the bars, and
        // show the close button only in fullscreen.
        setViewShowState(mMuteImage, INVISIBLE);
        setViewShowState(mTopContainer, INVISIBLE);
        setViewShowState(mBottomContainer, INVISIBLE);
        if (isIfCurrentIsFullscreen()) {
            setViewShowState(mCloseFullscreen, VISIBLE);
        } else {
            setViewShowState(mCloseFullscreen, INVISIBLE);
        }
    }

    @Override
    protected void changeUiToPreparingShow() {
        super.changeUiToPreparingShow();
        Debuger.printfLog("Sample changeUiToPreparingShow");
        setViewShowState(mTopContainer, INVISIBLE);
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
        if (isIfCurrentIsFullscreen()) {
            setViewShowState(mCloseFullscreen, VISIBLE);
        } else {
            setViewShowState(mCloseFullscreen, INVISIBLE);
        }
        // Sets the mute icon from the current shared flag, since another player or the fullscreen
        // copy may have changed it.
        resetMuteImage();
    }

    @Override
    protected void changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow();
        Debuger.printfLog("Sample changeUiToPlayingBufferingShow");
        setViewShowState(mTopContainer, INVISIBLE);
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
        // The mute button is shown while buffering so it stays usable before frames appear.
        setViewShowState(mMuteImage, VISIBLE);
        if (isIfCurrentIsFullscreen()) {
            setViewShowState(mCloseFullscreen, VISIBLE);
        } else {
            setViewShowState(mCloseFullscreen, INVISIBLE);
        }
        resetMuteImage();
    }

    @Override
    protected void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
        Debuger.printfLog("Sample changeUiToPlayingShow");
        // Bottom controls and the start button show only in fullscreen, and the fullscreen button
        // is always removed.
        if (isIfCurrentIsFullscreen()) {
            setViewShowState(mBottomContainer, VISIBLE);
            setViewShowState(mStartButton, VISIBLE);
            setViewShowState(mCloseFullscreen, VISIBLE);
        } else {
            setViewShowState(mBottomContainer, INVISIBLE);
            setViewShowState(mStartButton, INVISIBLE);
            setViewShowState(mCloseFullscreen, INVISIBLE);
        }
        setViewShowState(mTopContainer, INVISIBLE);
        setViewShowState(mFullscreenButton, GONE);
        setViewShowState(mMuteImage, VISIBLE);
        resetMuteImage();
    }

    @Override
    public void startAfterPrepared() {
        super.startAfterPrepared();
        Debuger.printfLog("Sample startAfterPrepared");
        setViewShowState(mTopContainer, INVISIBLE);
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mBottomProgressBar, VISIBLE);
        if (isIfCurrentIsFullscreen()) {
            setViewShowState(mCloseFullscreen, VISIBLE);
        } else {
            setViewShowState(mCloseFullscreen, INVISIBLE);
        }
        // Every prepared start mutes the shared flag again, even if the user unmuted earlier, and
        // the icon is set to match.
        GSYVideoManager.instance().setNeedMute(true);
        mMuteImage.setImageResource(R.drawable.ic_mute);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Marks user interaction before super handles the drag.
        byStartedClick = true;
        super.onStartTrackingTouch(seekBar);
    }

    @Override
    protected void changeUiToPauseShow() {
        super.changeUiToPauseShow();
    }

    @Override
    protected void changeUiToCompleteShow() {
        super.changeUiToCompleteShow();
        setViewShowState(mTopContainer, INVISIBLE);
        setViewShowState(mBottomContainer, INVISIBLE);
        // The mute button is also hidden once playback completes.
        setViewShowState(mMuteImage, INVISIBLE);
    }

    @Override
    protected void showWifiDialog() {
        super.showWifiDialog();

    }

    @Override
    protected boolean isShowNetConfirm() {
        // Both paths return false, so the network confirmation is never requested; off Wi-Fi, only
        // a toast is shown.
        if (!CommonUtil.isWifiConnected(getContext())) {
            ToastUtil.INSTANCE.showToast(getContext().getString(R.string.video_non_wifi_tips));
            return false;
        }
        return false;
    }


    @Override
    protected void setSmallVideoTextureView(OnTouchListener onTouchListener) {
        super.setSmallVideoTextureView(onTouchListener);
    }

    @Override
    public void onAutoCompletion() {
        super.onAutoCompletion();
    }

    @Override
    protected void initCover() {
        super.initCover();
    }

    @Override
    protected void setStateAndUi(int state) {
        super.setStateAndUi(state);
    }

    /**
     * Gives callers the mute view, for example to restyle it.
     */
    public ImageView getMuteImage() {
        return mMuteImage;
    }

    /**
     * This maps the flag to the icon in the opposite way from the click listener, because here the
     * flag has not been flipped.
     */
    private void resetMuteImage() {
        boolean needMute = GSYVideoManager.instance().isNeedMute();
        if (needMute) {
            mMuteImage.setImageResource(R.drawable.ic_mute);
        } else {
            mMuteImage.setImageResource(R.drawable.ic_open_voice);
        }
    }

    /**
     * 小窗口移动
     */
    class MySmallVideoTouch implements OnTouchListener {
        /**
         * The offset between the finger and the window's margins at ACTION_DOWN, kept so the
         * window moves without jumping to the finger.
         */
        private int _xDelta;
        private int _yDelta;
        /**
         * Upper limits for leftMargin and topMargin; the lower limit for both is 0.
         */
        private int mMarginLeft;
        private int mMarginTop;
        private GSYBaseVideoPlayer mGsyBaseVideoPlayer;
        /**
         * The raw down position, compared at ACTION_UP to tell a tap from a drag.
         */
        private int mDownX;
        private int mDownY;

        public MySmallVideoTouch(GSYBaseVideoPlayer gsyBaseVideoPlayer, int marginLeft, int marginTop) {
            mMarginLeft = marginLeft;
            mMarginTop = marginTop;
            mGsyBaseVideoPlayer = gsyBaseVideoPlayer;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Raw screen coordinates are used so that moving the view does not shift the point of
            // reference.
            final int X = (int) event.getRawX();
            final int Y = (int) event.getRawY();
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    mDownX = X;
                    mDownY = Y;
                    FrameLayout.LayoutParams lParams = (FrameLayout.LayoutParams) mGsyBaseVideoPlayer
                            .getLayoutParams();
                    // For example, a down at X 900 with leftMargin 540 gives _xDelta 360, and
                    // moving to X 700 then sets leftMargin to 340.
                    _xDelta = X - lParams.leftMargin;
                    _yDelta = Y - lParams.topMargin;
                    break;
                case MotionEvent.ACTION_UP:
                    // Movement under 5 px on both axes counts as a tap: the callback fires and
                    // false is returned, and a longer drag returns true.
                    if (Math.abs(mDownY - Y) < 5 && Math.abs(mDownX - X) < 5) {
                        //小窗口被点击回调方法
                        if (smallVideoCallBack != null){
                            smallVideoCallBack.onClickSmallVideo();
                        }
                        return false;
                    }
                    return true;
                case MotionEvent.ACTION_MOVE:
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mGsyBaseVideoPlayer
                            .getLayoutParams();
                    layoutParams.leftMargin = X - _xDelta;
                    layoutParams.topMargin = Y - _yDelta;
                    // Clamps to the range 0 to the limit: with mMarginLeft 540, a result of 600
                    // becomes 540 and -20 becomes 0.
                    if (layoutParams.leftMargin >= mMarginLeft) {
                        layoutParams.leftMargin = mMarginLeft;
                    }
                    if (layoutParams.topMargin >= mMarginTop) {
                        layoutParams.topMargin = mMarginTop;
                    }
                    if (layoutParams.leftMargin <= 0) {
                        layoutParams.leftMargin = 0;
                    }
                    if (layoutParams.topMargin <= 0) {
                        layoutParams.topMargin = 0;
                    }
                    mGsyBaseVideoPlayer.setLayoutParams(layoutParams);
                    break;
            }
            // Down, move and other actions are not consumed.
            return false;
        }
    }
    public void setSmallVideoCallBack(SmallVideoCallBack smallVideoCallBack) {
        this.smallVideoCallBack = smallVideoCallBack;
    }
    public SmallVideoCallBack getSmallVideoCallBack() {
        return smallVideoCallBack;
    }
    /**
     * Implemented by the host to react when the small window is tapped.
     */
    public interface SmallVideoCallBack {
        /**
         * 小窗口点击回调
         */
        void onClickSmallVideo();
    }
}
