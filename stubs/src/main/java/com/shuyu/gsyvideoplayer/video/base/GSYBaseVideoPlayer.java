// Stand-in for GSYVideoPlayer's player view (com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer and the
// GSYVideoView / GSYVideoControlView layers under it), not served here. A plain working player over the shared
// android.media.MediaPlayer of GSYVideoManager, drawn on a TextureView: play states with their UI hooks
// (changeUiTo...), the VideoAllCallBack events, progress, a fullscreen copy and a small-window copy added to the
// activity's content view. No gestures (seek/volume/brightness), no sensor rotation, no cache.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import java.lang.reflect.Constructor;

public class GSYBaseVideoPlayer extends FrameLayout implements SeekBar.OnSeekBarChangeListener {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PLAYING_BUFFERING_START = 3;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    private static final int PROGRESS_INTERVAL_MS = 300;
    private static final int DISMISS_CONTROL_MS = 2500;

    protected Context mContext;
    protected int mCurrentState = -1;
    protected String mUrl;
    protected String mOriginUrl;
    protected String mTitle = "";
    /**
     * Kept and copied into the fullscreen and small copies, but nothing here reads it:
     * prepareVideo hands only the url and the looping flag to GSYVideoManager, so playback never
     * goes through a cache. In GSYVideoPlayer, cacheWithPlay set to true plays the url through its
     * proxy cache while the file downloads.
     */
    protected boolean mCache;
    protected boolean mLooping;
    protected boolean mHadPlay;
    protected long mSeekOnStart = -1;
    protected long mCurrentPosition;

    protected VideoAllCallBack mVideoAllCallBack;
    protected GSYVideoProgressListener mGSYVideoProgressListener;

    protected ViewGroup mTextureViewContainer;
    protected TextureView mTextureView;
    protected Surface mSurface;
    protected RelativeLayout mThumbImageViewLayout;
    protected View mThumbImageView;
    protected View mStartButton;
    protected View mLoadingProgressBar;
    protected ImageView mBackButton;
    protected TextView mTitleTextView;
    protected ViewGroup mTopContainer;
    protected ViewGroup mBottomContainer;
    protected ImageView mFullscreenButton;
    protected SeekBar mProgressBar;
    protected TextView mCurrentTimeTextView;
    protected TextView mTotalTimeTextView;
    protected ProgressBar mBottomProgressBar;
    protected ImageView mLockScreen;

    protected OrientationUtils mOrientationUtils;
    protected boolean mIfCurrentIsFullscreen;
    protected boolean mShowFullAnimation = true;
    protected boolean mFullAnimEnd = true;
    protected boolean mLockCurScreen;
    protected boolean mNeedLockFull;
    protected boolean mThumbPlay;
    protected boolean mShowPauseCover = true;
    /**
     * These two flags are stored and copied here, but nothing in this class reads them. In
     * GSYVideoPlayer they switch its slide gestures on the video on or off, outside and inside
     * fullscreen.
     */
    protected boolean mIsTouchWiget = true;
    protected boolean mIsTouchWigetFull = true;
    /**
     * Stored and copied only. Nothing in this class creates an OrientationUtils on entering
     * fullscreen, so mOrientationUtils stays null unless a subclass sets it. GSYVideoPlayer's
     * fullscreen builds one to handle the screen rotation of the fullscreen player.
     */
    protected boolean mNeedOrientationUtils = true;
    protected boolean mRotateViewAuto = true;
    protected boolean mTouchingProgressBar;
    protected int mDialogProgressHighLightColor = -11;
    protected int mDialogProgressNormalColor = -11;

    private final Runnable mProgressTask = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START) {
                postDelayed(this, PROGRESS_INTERVAL_MS);
            }
        }
    };

    private final Runnable mDismissControlTask = new Runnable() {
        @Override
        public void run() {
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                hideAllWidget();
            }
        }
    };

    public GSYBaseVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public GSYBaseVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        mIfCurrentIsFullscreen = fullFlag != null && fullFlag;
        init(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Builds the views. The layout of getLayoutId() is added first; the views it has under the library's ids
     * (surface_container, thumb, start, layout_top, back, title, layout_bottom, current, progress, total,
     * fullscreen, bottom_progressbar, loading, lock_screen) are used, the missing ones are made here.
     */
    protected void init(Context context) {
        mContext = context;
        int dp8 = CommonUtil.dip2px(context, 8);
        if (getLayoutId() != 0) {
            View.inflate(context, getLayoutId(), this);
        }

        ViewGroup surface = byName(context, "surface_container", ViewGroup.class);
        if (surface == null) {
            surface = new FrameLayout(context);
            addView(surface, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        mTextureViewContainer = surface;
        mTextureViewContainer.setOnTouchListener(new SurfaceTapListener());

        mThumbImageViewLayout = byName(context, "thumb", RelativeLayout.class);
        if (mThumbImageViewLayout == null) {
            mThumbImageViewLayout = new RelativeLayout(context);
            addView(mThumbImageViewLayout, indexOfChild(mTextureViewContainer) + 1,
                    new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        mThumbImageViewLayout.setOnClickListener(v -> onClickThumb());

        mTopContainer = byName(context, "layout_top", ViewGroup.class);
        if (mTopContainer == null) {
            LinearLayout top = new LinearLayout(context);
            top.setOrientation(LinearLayout.HORIZONTAL);
            top.setGravity(Gravity.CENTER_VERTICAL);
            top.setPadding(dp8, dp8, dp8, dp8);
            mTopContainer = top;
            addView(top, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        }
        mBackButton = byName(context, "back", ImageView.class);
        if (mBackButton == null) {
            mBackButton = new ImageView(context);
            mBackButton.setImageResource(android.R.drawable.ic_menu_revert);
            mTopContainer.addView(mBackButton);
        }
        mBackButton.setOnClickListener(v -> {
            if (mIfCurrentIsFullscreen) {
                GSYVideoManager.backFromWindowFull(getContext());
            }
        });
        mTitleTextView = byName(context, "title", TextView.class);
        if (mTitleTextView == null) {
            mTitleTextView = new TextView(context);
            mTitleTextView.setTextColor(Color.WHITE);
            mTitleTextView.setPadding(dp8, 0, 0, 0);
            mTopContainer.addView(mTitleTextView);
        }

        mBottomContainer = byName(context, "layout_bottom", ViewGroup.class);
        if (mBottomContainer == null) {
            LinearLayout bottom = new LinearLayout(context);
            bottom.setOrientation(LinearLayout.HORIZONTAL);
            bottom.setGravity(Gravity.CENTER_VERTICAL);
            bottom.setPadding(dp8, 0, dp8, 0);
            mBottomContainer = bottom;
            addView(bottom, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
        mCurrentTimeTextView = byName(context, "current", TextView.class);
        if (mCurrentTimeTextView == null) {
            mCurrentTimeTextView = new TextView(context);
            mCurrentTimeTextView.setTextColor(Color.WHITE);
            mBottomContainer.addView(mCurrentTimeTextView);
        }
        mCurrentTimeTextView.setText(CommonUtil.stringForTime(0));
        mProgressBar = byName(context, "progress", SeekBar.class);
        if (mProgressBar == null) {
            mProgressBar = new SeekBar(context);
            mBottomContainer.addView(mProgressBar, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        mProgressBar.setMax(100);
        mProgressBar.setOnSeekBarChangeListener(this);
        mTotalTimeTextView = byName(context, "total", TextView.class);
        if (mTotalTimeTextView == null) {
            mTotalTimeTextView = new TextView(context);
            mTotalTimeTextView.setTextColor(Color.WHITE);
            mBottomContainer.addView(mTotalTimeTextView);
        }
        mTotalTimeTextView.setText(CommonUtil.stringForTime(0));
        mFullscreenButton = byName(context, "fullscreen", ImageView.class);
        if (mFullscreenButton == null) {
            mFullscreenButton = new ImageView(context);
            mFullscreenButton.setImageResource(android.R.drawable.ic_menu_crop);
            mFullscreenButton.setPadding(dp8, dp8, 0, dp8);
            mBottomContainer.addView(mFullscreenButton);
        }
        mFullscreenButton.setOnClickListener(v -> {
            if (mIfCurrentIsFullscreen) {
                GSYVideoManager.backFromWindowFull(getContext());
            } else {
                startWindowFullscreen(getContext(), true, true);
            }
        });

        mBottomProgressBar = byName(context, "bottom_progressbar", ProgressBar.class);
        if (mBottomProgressBar == null) {
            mBottomProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
            addView(mBottomProgressBar, new LayoutParams(LayoutParams.MATCH_PARENT,
                    CommonUtil.dip2px(context, 2), Gravity.BOTTOM));
        }
        mBottomProgressBar.setMax(100);

        mLoadingProgressBar = byName(context, "loading", View.class);
        if (mLoadingProgressBar == null) {
            mLoadingProgressBar = new ProgressBar(context);
            addView(mLoadingProgressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }

        mStartButton = byName(context, "start", View.class);
        if (mStartButton == null) {
            ImageView start = new ImageView(context);
            start.setImageResource(android.R.drawable.ic_media_play);
            mStartButton = start;
            addView(start, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        mStartButton.setOnClickListener(v -> clickStartIcon());

        mLockScreen = byName(context, "lock_screen", ImageView.class);
        if (mLockScreen == null) {
            mLockScreen = new ImageView(context);
            mLockScreen.setImageResource(android.R.drawable.ic_lock_idle_lock);
            addView(mLockScreen, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER_VERTICAL | Gravity.START));
        }
        mLockScreen.setOnClickListener(v -> {
            mLockCurScreen = !mLockCurScreen;
            if (mLockCurScreen) {
                hideAllWidget();
            }
        });

        mTopContainer.setVisibility(INVISIBLE);
        mBottomContainer.setVisibility(INVISIBLE);
        mBottomProgressBar.setVisibility(INVISIBLE);
        mLoadingProgressBar.setVisibility(INVISIBLE);
        mLockScreen.setVisibility(GONE);
        mThumbImageViewLayout.setVisibility(VISIBLE);
    }

    /** The view of the getLayoutId() layout under the library id name, when it is there and of that type. */
    private <T extends View> T byName(Context context, String idName, Class<T> type) {
        int id = context.getResources().getIdentifier(idName, "id", context.getPackageName());
        View view = id == 0 ? null : findViewById(id);
        return type.isInstance(view) ? type.cast(view) : null;
    }

    /** The layout added over the render area; 0 for none. */
    public int getLayoutId() {
        // Returns 0 here, so init builds every control itself. In GSYVideoPlayer this method is
        // abstract, and each player class supplies its own layout with the library's view ids.
        return 0;
    }

    // ---- set up and play ----

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mUrl = url;
        mOriginUrl = url;
        mCache = cacheWithPlay;
        mTitle = title == null ? "" : title;
        if (mTitleTextView != null) {
            mTitleTextView.setText(mTitle);
        }
        if (isCurrentMediaListener() && GSYVideoManager.instance().isPlaying()) {
            return false;
        }
        mCurrentPosition = 0;
        setStateAndUi(CURRENT_STATE_NORMAL);
        return true;
    }

    public void startPlayLogic() {
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onClickStartThumb(mOriginUrl, mTitle, this);
        }
        prepareVideo();
    }

    protected void prepareVideo() {
        // Unlike GSYVideoPlayer, which on prepare also requests audio focus and sets the activity
        // window to keep the screen on, this method touches neither audio focus nor window flags.
        if (TextUtils.isEmpty(mUrl)) {
            Debuger.printfError("no url to play");
            return;
        }
        GSYVideoManager manager = GSYVideoManager.instance();
        GSYBaseVideoPlayer old = manager.listener();
        if (old != null && old != this) {
            old.onCompletion();
        }
        manager.setListener(this);
        manager.prepare(mUrl, mLooping);
        addTextureView();
        setStateAndUi(CURRENT_STATE_PREPAREING);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onStartPrepared(mOriginUrl, mTitle, this);
        }
    }

    /** Start/pause toggle of the start button. */
    protected void clickStartIcon() {
        if (TextUtils.isEmpty(mUrl)) {
            return;
        }
        GSYVideoManager manager = GSYVideoManager.instance();
        if (mCurrentState == -1 || mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_ERROR) {
            if (isShowNetConfirm()) {
                showWifiDialog();
                return;
            }
            startButtonLogic();
        } else if (mCurrentState == CURRENT_STATE_PLAYING) {
            mCurrentPosition = manager.getCurrentPosition();
            manager.pause();
            setStateAndUi(CURRENT_STATE_PAUSE);
            if (mVideoAllCallBack != null && isCurrentMediaListener()) {
                mVideoAllCallBack.onClickStop(mOriginUrl, mTitle, this);
            }
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            if (mVideoAllCallBack != null && isCurrentMediaListener()) {
                mVideoAllCallBack.onClickResume(mOriginUrl, mTitle, this);
            }
            manager.start();
            setStateAndUi(CURRENT_STATE_PLAYING);
        } else if (mCurrentState == CURRENT_STATE_AUTO_COMPLETE) {
            startButtonLogic();
        }
    }

    protected void startButtonLogic() {
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onClickStartIcon(mOriginUrl, mTitle, this);
        }
        prepareVideo();
    }

    protected void onClickThumb() {
        if (!mThumbPlay || TextUtils.isEmpty(mUrl)) {
            return;
        }
        if (mCurrentState == -1 || mCurrentState == CURRENT_STATE_NORMAL) {
            if (isShowNetConfirm()) {
                showWifiDialog();
                return;
            }
            startPlayLogic();
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            clickStartIcon();
        } else if (mCurrentState == CURRENT_STATE_AUTO_COMPLETE) {
            onClickUiToggle(null);
        }
    }

    /** Whether to ask before playing over mobile data. */
    protected boolean isShowNetConfirm() {
        // Always false here, so showWifiDialog is never reached from the start button or the
        // thumb. In GSYVideoPlayer it is true for a network url when the device is not on Wi-Fi
        // and the tip has not yet been confirmed.
        return false;
    }

    /** Asked before playing over mobile data; this stand-in goes on playing. */
    protected void showWifiDialog() {
        startButtonLogic();
    }

    // ---- events from GSYVideoManager ----

    public void onPrepared() {
        if (mCurrentState != CURRENT_STATE_PREPAREING) {
            return;
        }
        mHadPlay = true;
        startAfterPrepared();
        if (mVideoAllCallBack != null && isCurrentMediaListener()) {
            mVideoAllCallBack.onPrepared(mOriginUrl, mTitle, this);
        }
    }

    public void startAfterPrepared() {
        GSYVideoManager manager = GSYVideoManager.instance();
        manager.start();
        if (mSeekOnStart > 0) {
            manager.seekTo(mSeekOnStart);
            mSeekOnStart = 0;
        }
        manager.setNeedMute(manager.isNeedMute());
        applyShowType();
        setStateAndUi(CURRENT_STATE_PLAYING);
    }

    public void onAutoCompletion() {
        setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);
        mCurrentPosition = 0;
        mHadPlay = false;
        if (mVideoAllCallBack != null && isCurrentMediaListener()) {
            mVideoAllCallBack.onAutoComplete(mOriginUrl, mTitle, this);
        }
    }

    /** Playback of this player was ended (released, or another player started). */
    public void onCompletion() {
        setStateAndUi(CURRENT_STATE_NORMAL);
        mCurrentPosition = 0;
        mHadPlay = false;
        removeTextureView();
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onComplete(mOriginUrl, mTitle, this);
        }
    }

    public void onError(int what, int extra) {
        Debuger.printfError("play error " + what + " " + extra);
        setStateAndUi(CURRENT_STATE_ERROR);
        if (mVideoAllCallBack != null && isCurrentMediaListener()) {
            mVideoAllCallBack.onPlayError(mOriginUrl, mTitle, this);
        }
    }

    public void onInfo(int what, int extra) {
        // Only the buffering start and end codes are handled here. GSYVideoPlayer also reacts to
        // the player's rotation info code by rotating its render view by the degrees given in
        // extra.
        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START && mCurrentState == CURRENT_STATE_PLAYING) {
            setStateAndUi(CURRENT_STATE_PLAYING_BUFFERING_START);
        } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END && mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START) {
            setStateAndUi(CURRENT_STATE_PLAYING);
        }
    }

    /** Fullscreen is being left (from GSYVideoManager.backFromWindowFull). */
    public void onBackFullscreen() {
        clearFullscreenLayout();
    }

    // ---- pause, resume, release ----

    public void onVideoPause() {
        if (!isCurrentMediaListener()) {
            return;
        }
        if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START) {
            GSYVideoManager manager = GSYVideoManager.instance();
            mCurrentPosition = manager.getCurrentPosition();
            manager.pause();
            setStateAndUi(CURRENT_STATE_PAUSE);
        }
    }

    public void onVideoResume() {
        onVideoResume(true);
    }

    public void onVideoResume(boolean seek) {
        if (!isCurrentMediaListener() || mCurrentState != CURRENT_STATE_PAUSE) {
            return;
        }
        GSYVideoManager manager = GSYVideoManager.instance();
        if (seek && mCurrentPosition > 0) {
            manager.seekTo(mCurrentPosition);
        }
        manager.start();
        setStateAndUi(CURRENT_STATE_PLAYING);
    }

    public void release() {
        if (isCurrentMediaListener()) {
            GSYVideoManager.releaseAllVideos();
        } else {
            removeCallbacks(mProgressTask);
            removeCallbacks(mDismissControlTask);
        }
    }

    // ---- states and UI ----

    protected void setStateAndUi(int state) {
        mCurrentState = state;
        removeCallbacks(mDismissControlTask);
        switch (state) {
            case CURRENT_STATE_NORMAL:
                removeCallbacks(mProgressTask);
                changeUiToNormal();
                break;
            case CURRENT_STATE_PREPAREING:
                changeUiToPreparingShow();
                break;
            case CURRENT_STATE_PLAYING:
                changeUiToPlayingShow();
                startProgressTimer();
                postDelayed(mDismissControlTask, DISMISS_CONTROL_MS);
                break;
            case CURRENT_STATE_PLAYING_BUFFERING_START:
                changeUiToPlayingBufferingShow();
                break;
            case CURRENT_STATE_PAUSE:
                removeCallbacks(mProgressTask);
                updateProgress();
                changeUiToPauseShow();
                break;
            case CURRENT_STATE_AUTO_COMPLETE:
                removeCallbacks(mProgressTask);
                changeUiToCompleteShow();
                if (mBottomProgressBar != null) {
                    mBottomProgressBar.setProgress(100);
                }
                break;
            case CURRENT_STATE_ERROR:
                removeCallbacks(mProgressTask);
                changeUiToError();
                break;
            default:
                break;
        }
        updateStartImage();
    }

    protected void setViewShowState(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    protected void updateStartImage() {
        if (mStartButton instanceof ImageView) {
            ((ImageView) mStartButton).setImageResource(mCurrentState == CURRENT_STATE_PLAYING
                    ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        }
    }

    private void showLock() {
        setViewShowState(mLockScreen, mIfCurrentIsFullscreen && mNeedLockFull ? VISIBLE : GONE);
    }

    protected void changeUiToNormal() {
        setViewShowState(mTopContainer, VISIBLE);
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mLoadingProgressBar, INVISIBLE);
        setViewShowState(mThumbImageViewLayout, VISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
        showLock();
    }

    protected void changeUiToPreparingShow() {
        setViewShowState(mTopContainer, VISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mLoadingProgressBar, VISIBLE);
        setViewShowState(mThumbImageViewLayout, INVISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
        showLock();
    }

    protected void changeUiToPlayingShow() {
        setViewShowState(mTopContainer, VISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mLoadingProgressBar, INVISIBLE);
        setViewShowState(mThumbImageViewLayout, INVISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
        showLock();
    }

    protected void changeUiToPauseShow() {
        setViewShowState(mTopContainer, VISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mLoadingProgressBar, INVISIBLE);
        setViewShowState(mThumbImageViewLayout, mShowPauseCover ? VISIBLE : INVISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
        showLock();
    }

    protected void changeUiToPlayingBufferingShow() {
        setViewShowState(mTopContainer, VISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mLoadingProgressBar, VISIBLE);
        setViewShowState(mThumbImageViewLayout, INVISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
    }

    protected void changeUiToCompleteShow() {
        setViewShowState(mTopContainer, VISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mLoadingProgressBar, INVISIBLE);
        setViewShowState(mThumbImageViewLayout, VISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
        showLock();
    }

    protected void changeUiToError() {
        setViewShowState(mTopContainer, INVISIBLE);
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mLoadingProgressBar, INVISIBLE);
        setViewShowState(mThumbImageViewLayout, INVISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
        showLock();
    }

    /** Hides the controls while playing; only the thin bottom progress bar stays. */
    protected void hideAllWidget() {
        setViewShowState(mTopContainer, INVISIBLE);
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mBottomProgressBar, VISIBLE);
    }

    /** A tap on the video: shows the controls when hidden, hides them when shown. */
    protected void onClickUiToggle(MotionEvent e) {
        if (mIfCurrentIsFullscreen && mLockCurScreen && mNeedLockFull) {
            setViewShowState(mLockScreen, VISIBLE);
            return;
        }
        boolean shown = mBottomContainer != null && mBottomContainer.getVisibility() == VISIBLE;
        removeCallbacks(mDismissControlTask);
        if (shown && (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE
                || mCurrentState == CURRENT_STATE_AUTO_COMPLETE)) {
            hideAllWidget();
            return;
        }
        switch (mCurrentState) {
            case CURRENT_STATE_PREPAREING:
                changeUiToPreparingShow();
                break;
            case CURRENT_STATE_PLAYING:
                changeUiToPlayingShow();
                postDelayed(mDismissControlTask, DISMISS_CONTROL_MS);
                break;
            case CURRENT_STATE_PAUSE:
                changeUiToPauseShow();
                break;
            case CURRENT_STATE_AUTO_COMPLETE:
                changeUiToCompleteShow();
                break;
            case CURRENT_STATE_PLAYING_BUFFERING_START:
                changeUiToPlayingBufferingShow();
                break;
            default:
                break;
        }
        updateStartImage();
    }

    /** Kept for subclasses: puts the thumb view back into the cover layout. */
    protected void initCover() {
        if (mThumbImageViewLayout != null && mThumbImageView != null && mThumbImageView.getParent() == null) {
            mThumbImageViewLayout.addView(mThumbImageView,
                    new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    // ---- progress ----

    protected void startProgressTimer() {
        removeCallbacks(mProgressTask);
        post(mProgressTask);
    }

    private void updateProgress() {
        if (!isCurrentMediaListener()) {
            return;
        }
        GSYVideoManager manager = GSYVideoManager.instance();
        long position = manager.getCurrentPosition();
        long duration = manager.getDuration();
        long progress = duration > 0 ? position * 100 / duration : 0;
        long secProgress = manager.getBufferedPercentage();
        if (!mTouchingProgressBar && mProgressBar != null) {
            mProgressBar.setProgress((int) progress);
            mProgressBar.setSecondaryProgress((int) secProgress);
        }
        if (mBottomProgressBar != null) {
            mBottomProgressBar.setProgress((int) progress);
            mBottomProgressBar.setSecondaryProgress((int) secProgress);
        }
        if (mCurrentTimeTextView != null) {
            mCurrentTimeTextView.setText(CommonUtil.stringForTime(position));
        }
        if (mTotalTimeTextView != null) {
            mTotalTimeTextView.setText(CommonUtil.stringForTime(duration));
        }
        if (mGSYVideoProgressListener != null && duration > 0) {
            mGSYVideoProgressListener.onProgress(progress, secProgress, position, duration);
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser && mCurrentTimeTextView != null) {
            mCurrentTimeTextView.setText(CommonUtil.stringForTime(progress * getDuration() / 100));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        mTouchingProgressBar = true;
        removeCallbacks(mDismissControlTask);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        mTouchingProgressBar = false;
        if (isCurrentMediaListener() && (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE)) {
            GSYVideoManager.instance().seekTo(seekBar.getProgress() * getDuration() / 100);
            mCurrentPosition = seekBar.getProgress() * getDuration() / 100;
        }
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            postDelayed(mDismissControlTask, DISMISS_CONTROL_MS);
        }
    }

    // ---- render view ----

    protected void addTextureView() {
        // Always a TextureView here, whatever render type GSYVideoType holds. GSYVideoPlayer picks
        // its render view by that type and can also draw on a SurfaceView or a GLSurfaceView.
        if (mTextureView == null) {
            mTextureView = new TextureView(getContext());
            mTextureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
                @Override
                public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
                    mSurface = new Surface(surfaceTexture);
                    if (isCurrentMediaListener()) {
                        GSYVideoManager.instance().setDisplay(mSurface);
                    }
                    onSurfaceAvailable(mSurface);
                }

                @Override
                public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
                    applyShowType();
                }

                @Override
                public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
                    if (isCurrentMediaListener()) {
                        GSYVideoManager.instance().setDisplay(null);
                    }
                    Surface surface = mSurface;
                    mSurface = null;
                    onSurfaceDestroyed(surface);
                    if (surface != null) {
                        surface.release();
                    }
                    return true;
                }

                @Override
                public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
                    onSurfaceUpdated(mSurface);
                }
            });
            mTextureViewContainer.addView(mTextureView, 0,
                    new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        } else if (mSurface != null && isCurrentMediaListener()) {
            GSYVideoManager.instance().setDisplay(mSurface);
        }
    }

    protected void removeTextureView() {
        if (mTextureView != null) {
            mTextureViewContainer.removeView(mTextureView);
            mTextureView = null;
        }
    }

    /** Scales the render view by GSYVideoType's show type: fit inside, fill with cropping, or stretch. */
    protected void applyShowType() {
        if (mTextureView == null) {
            return;
        }
        GSYVideoManager manager = GSYVideoManager.instance();
        float viewW = mTextureView.getWidth();
        float viewH = mTextureView.getHeight();
        float videoW = manager.getVideoWidth();
        float videoH = manager.getVideoHeight();
        // Only full crop and match full are told apart here. Every other show type, including
        // GSYVideoType's 16:9, 4:3 and custom ratios, falls to fitting the whole video inside,
        // unlike GSYVideoPlayer, which sizes the view to those ratios. Example: a 1920x1080 video
        // in a 1000x1000 view gives scaleX 1.92 and scaleY 1.08. Fitting takes scale 1.92, so y
        // shrinks to 1.08/1.92 = 0.5625 (letterbox). Full crop takes 1.08, so x grows to about
        // 1.78.
        if (viewW <= 0 || viewH <= 0 || videoW <= 0 || videoH <= 0
                || GSYVideoType.getShowType() == GSYVideoType.SCREEN_MATCH_FULL) {
            mTextureView.setTransform(null);
            return;
        }
        float scaleX = videoW / viewW;
        float scaleY = videoH / viewH;
        float scale = GSYVideoType.getShowType() == GSYVideoType.SCREEN_TYPE_FULL
                ? Math.min(scaleX, scaleY) : Math.max(scaleX, scaleY);
        Matrix matrix = new Matrix();
        matrix.setScale(scaleX / scale, scaleY / scale, viewW / 2f, viewH / 2f);
        mTextureView.setTransform(matrix);
    }

    public void onSurfaceAvailable(Surface surface) {
    }

    public void onSurfaceUpdated(Surface surface) {
    }

    public boolean onSurfaceDestroyed(Surface surface) {
        return true;
    }

    // ---- fullscreen and small window ----

    public int getFullId() {
        return GSYVideoManager.FULLSCREEN_ID;
    }

    public int getSmallId() {
        return GSYVideoManager.SMALL_ID;
    }

    private ViewGroup getContentView(Context context) {
        Activity activity = CommonUtil.scanForActivity(context);
        return activity == null ? null : (ViewGroup) activity.findViewById(Window.ID_ANDROID_CONTENT);
    }

    /** A new player of this class, made with (Context, Boolean) when it has one, else (Context). */
    private GSYBaseVideoPlayer newCopy(Context context, boolean full) {
        try {
            if (full) {
                try {
                    Constructor<? extends GSYBaseVideoPlayer> c = getClass().getConstructor(Context.class, Boolean.class);
                    return c.newInstance(context, true);
                } catch (NoSuchMethodException ignored) {
                    // falls back to (Context)
                }
            }
            Constructor<? extends GSYBaseVideoPlayer> c = getClass().getConstructor(Context.class);
            GSYBaseVideoPlayer player = c.newInstance(context);
            player.mIfCurrentIsFullscreen = full;
            return player;
        } catch (Exception e) {
            throw new IllegalStateException("cannot make a copy of " + getClass().getName(), e);
        }
    }

    /** Shows a fullscreen copy of this player over the activity; playback goes on in the copy. */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // actionBar and statusBar are not read here, and no rotation takes place. GSYVideoPlayer's
        // version hides the action bar and status bar as these flags ask and sets up rotation for
        // the fullscreen player.
        ViewGroup vp = getContentView(context);
        if (vp == null) {
            return this;
        }
        View old = vp.findViewById(getFullId());
        if (old != null) {
            vp.removeView(old);
        }
        GSYBaseVideoPlayer full = newCopy(context, true);
        full.setId(getFullId());
        full.mIfCurrentIsFullscreen = true;
        full.setBackgroundColor(Color.BLACK);
        cloneParams(this, full);
        vp.addView(full, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        moveplayTo(full);
        removeCallbacks(mProgressTask);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onEnterFullscreen(mOriginUrl, mTitle, full);
        }
        return full;
    }

    /** Shows a small copy of this player (size px) in the bottom right of the activity; playback goes on there. */
    public GSYBaseVideoPlayer showSmallVideo(Point size, boolean actionBar, boolean statusBar) {
        ViewGroup vp = getContentView(getContext());
        if (vp == null) {
            return this;
        }
        View old = vp.findViewById(getSmallId());
        if (old != null) {
            vp.removeView(old);
        }
        GSYBaseVideoPlayer small = newCopy(getContext(), false);
        small.setId(getSmallId());
        cloneParams(this, small);
        LayoutParams lp = new LayoutParams(size.x, size.y);
        lp.leftMargin = CommonUtil.getScreenWidth(getContext()) - size.x;
        lp.topMargin = CommonUtil.getScreenHeight(getContext()) - size.y;
        vp.addView(small, lp);
        moveplayTo(small);
        removeCallbacks(mProgressTask);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onEnterSmallWidget(mOriginUrl, mTitle, small);
        }
        return small;
    }

    /** The player that plays now: the fullscreen copy or the small copy when one is shown, else this. */
    public GSYBaseVideoPlayer getCurrentPlayer() {
        ViewGroup vp = getContentView(getContext());
        if (vp != null) {
            View full = vp.findViewById(getFullId());
            if (full instanceof GSYBaseVideoPlayer) {
                return (GSYBaseVideoPlayer) full;
            }
            View small = vp.findViewById(getSmallId());
            if (small instanceof GSYBaseVideoPlayer) {
                return (GSYBaseVideoPlayer) small;
            }
        }
        return this;
    }

    /** Takes the small copy away; playback comes back to this player. */
    public void hideSmallVideo() {
        ViewGroup vp = getContentView(getContext());
        View small = vp == null ? null : vp.findViewById(getSmallId());
        if (!(small instanceof GSYBaseVideoPlayer)) {
            return;
        }
        GSYBaseVideoPlayer copy = (GSYBaseVideoPlayer) small;
        takePlayBack(copy);
        vp.removeView(copy);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onQuitSmallWidget(mOriginUrl, mTitle, this);
        }
    }

    private void moveplayTo(GSYBaseVideoPlayer copy) {
        GSYVideoManager manager = GSYVideoManager.instance();
        if (isCurrentMediaListener()) {
            manager.setLastListener(this);
            manager.setListener(copy);
            copy.mCurrentPosition = manager.getCurrentPosition();
            copy.addTextureView();
        }
        copy.setStateAndUi(mCurrentState < 0 ? CURRENT_STATE_NORMAL : mCurrentState);
    }

    private void takePlayBack(GSYBaseVideoPlayer copy) {
        GSYVideoManager manager = GSYVideoManager.instance();
        copy.removeCallbacks(copy.mProgressTask);
        copy.removeCallbacks(copy.mDismissControlTask);
        if (manager.listener() == copy || manager.lastListener() == this) {
            manager.setListener(this);
            manager.setLastListener(null);
            mCurrentState = copy.mCurrentState;
            mCurrentPosition = copy.mCurrentPosition;
            if (mCurrentState != CURRENT_STATE_NORMAL && mCurrentState != -1) {
                addTextureView();
            }
        }
        setStateAndUi(mCurrentState < 0 ? CURRENT_STATE_NORMAL : mCurrentState);
    }

    /** Copies the set-up (url, title, callbacks, options) into another player. */
    protected void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        to.mUrl = from.mUrl;
        to.mOriginUrl = from.mOriginUrl;
        to.mTitle = from.mTitle;
        to.mCache = from.mCache;
        to.mLooping = from.mLooping;
        to.mHadPlay = from.mHadPlay;
        to.mVideoAllCallBack = from.mVideoAllCallBack;
        to.mGSYVideoProgressListener = from.mGSYVideoProgressListener;
        to.mThumbPlay = from.mThumbPlay;
        to.mShowPauseCover = from.mShowPauseCover;
        to.mNeedLockFull = from.mNeedLockFull;
        to.mIsTouchWiget = from.mIsTouchWiget;
        to.mIsTouchWigetFull = from.mIsTouchWigetFull;
        to.mRotateViewAuto = from.mRotateViewAuto;
        to.mNeedOrientationUtils = from.mNeedOrientationUtils;
        to.mCurrentState = from.mCurrentState;
        if (to.mTitleTextView != null) {
            to.mTitleTextView.setText(from.mTitle);
        }
    }

    /** Leaves fullscreen: turns back to portrait if needed, then backToNormal. */
    protected void clearFullscreenLayout() {
        if (!mFullAnimEnd) {
            return;
        }
        mIfCurrentIsFullscreen = false;
        int delay = 0;
        if (mOrientationUtils != null) {
            delay = mOrientationUtils.backToProtVideo();
            mOrientationUtils.setEnable(false);
            mOrientationUtils.releaseListener();
            mOrientationUtils = null;
        }
        if (!mShowFullAnimation) {
            delay = 0;
        }
        if (delay == 0) {
            backToNormal();
        } else {
            postDelayed(this::backToNormal, delay);
        }
    }

    /** Takes the fullscreen copy away; playback comes back to this player. */
    protected void backToNormal() {
        ViewGroup vp = getContentView(getContext());
        View full = vp == null ? null : vp.findViewById(getFullId());
        if (full instanceof GSYBaseVideoPlayer) {
            takePlayBack((GSYBaseVideoPlayer) full);
            vp.removeView(full);
        } else {
            GSYVideoManager.instance().setLastListener(null);
        }
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onQuitFullscreen(mOriginUrl, mTitle, this);
        }
    }

    protected void setSmallVideoTextureView(OnTouchListener onTouchListener) {
        mTextureViewContainer.setOnTouchListener(onTouchListener);
        if (mThumbImageViewLayout != null) {
            mThumbImageViewLayout.setOnClickListener(null);
            mThumbImageViewLayout.setOnTouchListener(onTouchListener);
        }
    }

    private class SurfaceTapListener implements OnTouchListener {
        private float mDownX;
        private float mDownY;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Only taps within the touch slop do anything here; drags are swallowed.
            // GSYVideoPlayer turns horizontal drags on the video into seeking, and vertical drags
            // into volume or brightness changes.
            int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    mDownX = event.getX();
                    mDownY = event.getY();
                    return true;
                case MotionEvent.ACTION_UP:
                    if (Math.abs(event.getX() - mDownX) <= slop && Math.abs(event.getY() - mDownY) <= slop) {
                        if (mVideoAllCallBack != null && isCurrentMediaListener() && mCurrentState != CURRENT_STATE_ERROR) {
                            if (mIfCurrentIsFullscreen) {
                                mVideoAllCallBack.onClickBlankFullscreen(mOriginUrl, mTitle, GSYBaseVideoPlayer.this);
                            } else {
                                mVideoAllCallBack.onClickBlank(mOriginUrl, mTitle, GSYBaseVideoPlayer.this);
                            }
                        }
                        onClickUiToggle(event);
                    }
                    return true;
                default:
                    return true;
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(mProgressTask);
        removeCallbacks(mDismissControlTask);
    }

    // ---- options ----

    public boolean isCurrentMediaListener() {
        return GSYVideoManager.instance().listener() == this;
    }

    public boolean isInPlayingState() {
        return mCurrentState >= 0 && mCurrentState != CURRENT_STATE_NORMAL
                && mCurrentState != CURRENT_STATE_AUTO_COMPLETE && mCurrentState != CURRENT_STATE_ERROR;
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    public long getCurrentPositionWhenPlaying() {
        return isCurrentMediaListener() ? GSYVideoManager.instance().getCurrentPosition() : mCurrentPosition;
    }

    public long getDuration() {
        return isCurrentMediaListener() ? GSYVideoManager.instance().getDuration() : 0;
    }

    public void setSeekOnStart(long seekOnStart) {
        mSeekOnStart = seekOnStart;
    }

    public void setVideoAllCallBack(VideoAllCallBack videoAllCallBack) {
        mVideoAllCallBack = videoAllCallBack;
    }

    public void setGSYVideoProgressListener(GSYVideoProgressListener listener) {
        mGSYVideoProgressListener = listener;
    }

    public boolean isLooping() {
        return mLooping;
    }

    public void setLooping(boolean looping) {
        mLooping = looping;
    }

    public boolean isIfCurrentIsFullscreen() {
        return mIfCurrentIsFullscreen;
    }

    public void setIfCurrentIsFullscreen(boolean ifCurrentIsFullscreen) {
        mIfCurrentIsFullscreen = ifCurrentIsFullscreen;
    }

    public boolean isThumbPlay() {
        return mThumbPlay;
    }

    public void setThumbPlay(boolean thumbPlay) {
        mThumbPlay = thumbPlay;
    }

    public boolean isShowPauseCover() {
        return mShowPauseCover;
    }

    public void setShowPauseCover(boolean showPauseCover) {
        mShowPauseCover = showPauseCover;
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
        mShowFullAnimation = showFullAnimation;
    }

    public void setNeedLockFull(boolean needLockFull) {
        mNeedLockFull = needLockFull;
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
    }

    public void setIsTouchWigetFull(boolean isTouchWigetFull) {
        mIsTouchWigetFull = isTouchWigetFull;
    }

    public void setNeedOrientationUtils(boolean needOrientationUtils) {
        mNeedOrientationUtils = needOrientationUtils;
    }

    public void setRotateViewAuto(boolean rotateViewAuto) {
        mRotateViewAuto = rotateViewAuto;
    }

    public View getThumbImageView() {
        return mThumbImageView;
    }

    /** The cover shown before playing (and on pause when the pause cover is on). */
    public void setThumbImageView(View view) {
        if (mThumbImageViewLayout == null) {
            return;
        }
        if (mThumbImageView != null) {
            mThumbImageViewLayout.removeView(mThumbImageView);
        }
        mThumbImageView = view;
        initCover();
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public View getStartButton() {
        return mStartButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }
}
