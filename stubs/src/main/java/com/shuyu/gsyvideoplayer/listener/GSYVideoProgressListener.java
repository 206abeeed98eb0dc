// Stand-in for GSYVideoPlayer's GSYVideoProgressListener (com.shuyu.gsyvideoplayer), not served here.
package com.shuyu.gsyvideoplayer.listener;

public interface GSYVideoProgressListener {
    /** progress and secProgress are percentages (0-100), currentPosition and duration milliseconds. */
    void onProgress(long progress, long secProgress, long currentPosition, long duration);
}
