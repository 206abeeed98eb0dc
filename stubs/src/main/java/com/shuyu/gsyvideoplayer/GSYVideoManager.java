// Stand-in for GSYVideoPlayer's GSYVideoManager (com.shuyu.gsyvideoplayer), not served here: the one shared
// android.media.MediaPlayer all players play through, the shared mute flag, and the way back from fullscreen.
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

/**
 * This stub runs one android.media.MediaPlayer and calls it on the caller's thread. The library's
 * manager drives its player (IjkPlayer by default) through a handler on a worker thread.
 */
public class GSYVideoManager {
    /** View id of the fullscreen copy of a player in the activity's content view. */
    public static final int FULLSCREEN_ID = View.generateViewId();
    /** View id of the small-window copy of a player. */
    public static final int SMALL_ID = View.generateViewId();

    private static GSYVideoManager sInstance;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private MediaPlayer mMediaPlayer;
    private GSYBaseVideoPlayer mListener;
    private GSYBaseVideoPlayer mLastListener;
    private boolean mNeedMute = false;
    private boolean mPrepared = false;
    private int mBufferPercent = 0;
    private String mPlayUrl;

    public static synchronized GSYVideoManager instance() {
        if (sInstance == null) {
            sInstance = new GSYVideoManager();
        }
        return sInstance;
    }

    /** Stops and releases the shared player; the player that used it goes back to its normal state. */
    public static void releaseAllVideos() {
        GSYVideoManager manager = instance();
        GSYBaseVideoPlayer listener = manager.mListener;
        manager.mListener = null;
        manager.mLastListener = null;
        // This stub clears both listeners and releases the player before calling onCompletion. The
        // library calls the listener's onCompletion first and releases the player after.
        manager.releaseMediaPlayer();
        if (listener != null) {
            listener.onCompletion();
        }
    }

    /** Leaves fullscreen if a fullscreen player is shown in the context's activity; true when it did. */
    public static boolean backFromWindowFull(Context context) {
        Activity activity = CommonUtil.scanForActivity(context);
        if (activity == null) {
            return false;
        }
        ViewGroup vp = (ViewGroup) activity.findViewById(Window.ID_ANDROID_CONTENT);
        View oldF = vp == null ? null : vp.findViewById(FULLSCREEN_ID);
        if (oldF == null) {
            return false;
        }
        GSYVideoManager manager = instance();
        if (manager.mLastListener != null) {
            manager.mLastListener.onBackFullscreen();
        } else if (oldF instanceof GSYBaseVideoPlayer) {
            vp.removeView(oldF);
        }
        return true;
    }

    public GSYBaseVideoPlayer listener() {
        return mListener;
    }

    public GSYBaseVideoPlayer lastListener() {
        return mLastListener;
    }

    public void setListener(GSYBaseVideoPlayer listener) {
        mListener = listener;
    }

    public void setLastListener(GSYBaseVideoPlayer lastListener) {
        mLastListener = lastListener;
    }

    public boolean isNeedMute() {
        return mNeedMute;
    }

    public void setNeedMute(boolean needMute) {
        mNeedMute = needMute;
        if (mMediaPlayer != null) {
            float volume = needMute ? 0f : 1f;
            mMediaPlayer.setVolume(volume, volume);
        }
    }

    public String getPlayUrl() {
        return mPlayUrl;
    }

    /** Opens url in a new MediaPlayer (the old one is released); the listener hears prepared/complete/error. */
    public void prepare(String url, boolean looping) {
        // The library's prepare also takes request headers, speed and cache settings; this stub
        // takes only the url and the looping flag.
        releaseMediaPlayer();
        mPlayUrl = url;
        mPrepared = false;
        mBufferPercent = 0;
        MediaPlayer player = new MediaPlayer();
        mMediaPlayer = player;
        player.setLooping(looping);
        float volume = mNeedMute ? 0f : 1f;
        player.setVolume(volume, volume);
        player.setOnPreparedListener(mp -> {
            if (mp != mMediaPlayer) {
                return;
            }
            mPrepared = true;
            if (mListener != null) {
                mListener.onPrepared();
            }
        });
        player.setOnCompletionListener(mp -> {
            if (mp == mMediaPlayer && mListener != null) {
                mListener.onAutoCompletion();
            }
        });
        player.setOnErrorListener((mp, what, extra) -> {
            if (mp == mMediaPlayer && mListener != null) {
                mListener.onError(what, extra);
            }
            return true;
        });
        player.setOnBufferingUpdateListener((mp, percent) -> {
            if (mp == mMediaPlayer) {
                mBufferPercent = percent;
            }
        });
        player.setOnInfoListener((mp, what, extra) -> {
            if (mp == mMediaPlayer && mListener != null) {
                mListener.onInfo(what, extra);
            }
            return false;
        });
        try {
            player.setDataSource(url);
            player.prepareAsync();
        } catch (Exception e) {
            Debuger.printfError("prepare failed: " + e);
            mMainHandler.post(() -> {
                if (player == mMediaPlayer && mListener != null) {
                    mListener.onError(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
                }
            });
        }
    }

    public void setDisplay(Surface surface) {
        if (mMediaPlayer != null) {
            try {
                mMediaPlayer.setSurface(surface);
            } catch (Exception e) {
                Debuger.printfError("setSurface failed: " + e);
            }
        }
    }

    public void releaseMediaPlayer() {
        MediaPlayer player = mMediaPlayer;
        mMediaPlayer = null;
        mPrepared = false;
        mBufferPercent = 0;
        if (player != null) {
            try {
                player.release();
            } catch (Exception e) {
                Debuger.printfError("release failed: " + e);
            }
        }
    }

    public void start() {
        if (mMediaPlayer != null && mPrepared) {
            mMediaPlayer.start();
        }
    }

    public void pause() {
        if (mMediaPlayer != null && mPrepared && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
        }
    }

    public void seekTo(long time) {
        if (mMediaPlayer != null && mPrepared) {
            mMediaPlayer.seekTo((int) time);
        }
    }

    public boolean isPlaying() {
        try {
            return mMediaPlayer != null && mPrepared && mMediaPlayer.isPlaying();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    public long getCurrentPosition() {
        return mMediaPlayer != null && mPrepared ? mMediaPlayer.getCurrentPosition() : 0;
    }

    public long getDuration() {
        return mMediaPlayer != null && mPrepared ? mMediaPlayer.getDuration() : 0;
    }

    public int getBufferedPercentage() {
        return mBufferPercent;
    }

    public int getVideoWidth() {
        return mMediaPlayer != null && mPrepared ? mMediaPlayer.getVideoWidth() : 0;
    }

    public int getVideoHeight() {
        return mMediaPlayer != null && mPrepared ? mMediaPlayer.getVideoHeight() : 0;
    }
}
