package com.chaos.lib_common.utils.animated;

/** A frame animation: its size, frames and frame durations. */
public interface AnimatedImage {
    String getSourceDescription();

    int getWidth();

    int getHeight();

    /** How often the animation runs; 0 runs it without end. */
    int getLoopCount();

    int getFrameCount();

    /** The length of one run, in milliseconds. */
    int getDuration();

    int[] getFrameDurations();

    AnimatedFrame getFrame(int index);

    int getEncodedDataByteCount();

    void dispose();
}
