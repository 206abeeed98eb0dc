// Stand-in for GSYVideoPlayer's GSYVideoType (com.shuyu.gsyvideoplayer), not served here: the global show type
// (how the video is scaled in its view) and render type.
package com.shuyu.gsyvideoplayer.utils;

public class GSYVideoType {
    /** Keeps the video's aspect ratio inside the view. */
    public static final int SCREEN_TYPE_DEFAULT = 0;
    public static final int SCREEN_TYPE_16_9 = 1;
    public static final int SCREEN_TYPE_4_3 = 2;
    /** Fills the view, cropping what is outside. */
    public static final int SCREEN_TYPE_FULL = 4;
    /** Stretches the video to the view. */
    public static final int SCREEN_MATCH_FULL = -4;

    public static final int TEXTURE = 0;
    public static final int SUFRACE = 1;
    public static final int GLSURFACE = 2;

    private static int sShowType = SCREEN_TYPE_DEFAULT;
    private static int sRenderType = TEXTURE;

    public static int getShowType() {
        return sShowType;
    }

    public static void setShowType(int type) {
        sShowType = type;
    }

    public static int getRenderType() {
        return sRenderType;
    }

    public static void setRenderType(int renderType) {
        sRenderType = renderType;
    }
}
