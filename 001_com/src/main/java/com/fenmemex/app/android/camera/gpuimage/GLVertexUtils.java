/*
 * Builds the vertex data for drawing a camera texture on a full-screen quad. The position square
 * spans -1..1 in both axes. Four fixed texture tables give the 0, 90, 180 and 270 degree
 * rotations. getRotatedTextureSquare picks one table from an angle and can mirror it on either
 * axis. The two adjust methods fill a caller-owned FloatBuffer with eight floats and rewind it,
 * one buffer for texture coordinates and one for positions, ready for OpenGL to read from index 0.
 */
package com.fenmemex.app.android.camera.gpuimage;

import android.util.Log;

import java.nio.Buffer;
import java.nio.FloatBuffer;
import java.util.Arrays;

/**
 * OpenGL vertex helper.
 *
 */
public class GLVertexUtils {

    /**
     * Log tag shared by the debug and info lines of both adjust methods.
     */
    private static final String TAG = "OpenGLES";

    /** 默认坐标 **/
    public static final float POSITION_SQUARE[] = {
        -1.0f, -1.0f,
        1.0f, -1.0f,
        -1.0f, 1.0f,
        1.0f, 1.0f,
    };

    /** 默认纹理坐标 **/
    public static final float TEXTURE_SQUARE[] = {
        0.0f, 0.0f,
        1.0f, 0.0f,
        0.0f, 1.0f,
        1.0f, 1.0f,
    };

    /**
     * ROTATION_0
     *   ▲         1
     *   ┌─────────┐
     * y │         │
     *   │         │
     *   └─────────┘ 1
     *         x   ▶
     */
    public static final float TEXTURE_ROTATION_0[] = {
        0.0f, 1.0f,
        1.0f, 1.0f,
        0.0f, 0.0f,
        1.0f, 0.0f,
    };

    /**
     * ROTATION_90
     *   ▲         1
     *   ┌─────────┐
     * y │         │
     *   │         │
     *   └─────────┘ 0
     *         x   ▶
     */
    public static final float TEXTURE_ROTATION_90[] = {
        1.0f, 1.0f,
        1.0f, 0.0f,
        0.0f, 1.0f,
        0.0f, 0.0f,
    };

    /**
     * ROTATION_180
     *   ▲         1
     *   ┌─────────┐
     * y │         │
     *   │         │
     *   └─────────┘
     *         x   ▶ 1
     */
    public static final float TEXTURE_ROTATION_180[] = {
        1.0f, 0.0f,
        0.0f, 0.0f,
        1.0f, 1.0f,
        0.0f, 1.0f,
    };

    /**
     * ROTATION_270
     *   ▲         0
     *   ┌─────────┐
     * y │         │
     *   │         │
     *   └─────────┘ 1
     *         x   ▶
     */
    public static final float TEXTURE_ROTATION_270[] = {
        0.0f, 0.0f,
        0.0f, 1.0f,
        1.0f, 0.0f,
        1.0f, 1.0f,
    };

    /**
     * 获得当前旋转的渲染矩形
     *
     * @param orientation 旋转角度. 0, 90, 180, 270
     * @param flipHorizontal 是否水平翻转
     * @param flipVertical 是否垂直翻转
     * @return 纹理顶点矩阵
     */
    public static float[] getRotatedTextureSquare(final int orientation,
                                                  final boolean flipHorizontal, final boolean flipVertical) {
        // Ends up as either one of the shared static tables or a freshly built array, depending on
        // whether any flip was requested.
        float rotatedTex[];
        // Maps any angle into 0..359 so negative and wrapped inputs hit the switch; for example
        // -90 gives ((-90 % 360) + 360) % 360 = 270, and 450 gives 90.
        int newOrientation = orientation >= 0 ? orientation % 360 : (orientation % 360 + 360) % 360;
        // Only exact multiples of 90 are matched; anything else, such as 45, falls to the default
        // and gets the 0 degree table.
        switch (newOrientation) {
        case 90:
            rotatedTex = TEXTURE_ROTATION_90;
            break;
        case 180:
            rotatedTex = TEXTURE_ROTATION_180;
            break;
        case 270:
            rotatedTex = TEXTURE_ROTATION_270;
            break;
        default:
            rotatedTex = TEXTURE_ROTATION_0;
            break;
        }
        // 水平翻转
        if (flipHorizontal) {
            // A new array is built here rather than writing into the table, so the shared static
            // tables stay unchanged. Only the x components change; for example ROTATION_0 {0,1,
            // 1,1, 0,0, 1,0} becomes {1,1, 0,1, 1,0, 0,0}.
            rotatedTex = new float[]{
                    flip(rotatedTex[0]), rotatedTex[1],
                    flip(rotatedTex[2]), rotatedTex[3],
                    flip(rotatedTex[4]), rotatedTex[5],
                    flip(rotatedTex[6]), rotatedTex[7],
            };
        }
        // 垂直翻转
        if (flipVertical) {
            // Runs after the horizontal step, so with both flags set it inverts the already
            // mirrored x values' partner y values, giving an inversion on both axes.
            rotatedTex = new float[]{
                    rotatedTex[0], flip(rotatedTex[1]),
                    rotatedTex[2], flip(rotatedTex[3]),
                    rotatedTex[4], flip(rotatedTex[5]),
                    rotatedTex[6], flip(rotatedTex[7]),
            };
        }
        // With no flip, this is the public static table itself, so callers must treat the result
        // as read-only.
        return rotatedTex;
    }

    /**
     * 把浮点数颠倒 (0 -> 1, 其他 -> 0)
     *
     * @param index 浮点数
     * @return 翻转结果
     */
    private static float flip(final float index) {
        // Works because the tables hold only 0 and 1; an exact 0 becomes 1, and every other value,
        // including 1, becomes 0.
        return index == 0.0f ? 1.0f : 0.0f;
    }

    /**
     * 通过顶点缓存获取纹理矩形
     *
     * @param floatBuffer 顶点缓存
     * @param orientation 旋转角度. 0, 90, 180, 270
     * @param flipHorizontal 是否水平翻转
     * @param flipVertical 是否垂直翻转
     */
    public static void adjustRotatedTextureVertex(final FloatBuffer floatBuffer,
                                                  final int orientation,
                                                  final boolean flipHorizontal,
                                                  final boolean flipVertical) {
        // The buffer must hold at least eight floats, or put() throws BufferOverflowException.
        // clear() resets position and limit, put() writes the eight values, and position(0)
        // rewinds so GL reads from the start. The casts bind the calls to the Buffer methods
        // instead of the newer FloatBuffer overrides.
        float[] finalTextureBuffer = getRotatedTextureSquare(orientation, flipHorizontal, flipVertical);
        ((Buffer) floatBuffer).clear();
        ((Buffer) floatBuffer.put(finalTextureBuffer)).position(0);
        // Logs the inputs at debug level and the resulting coordinates at info level.
        Log.d(TAG, "adjustRotatedTextureVertex: " + orientation + ", " + flipHorizontal + ", " + flipVertical);
        Log.i(TAG, "adjustRotatedTextureVertex: " + Arrays.toString(finalTextureBuffer));
    }

    /**
     * 根据图片与渲染尺寸调整位置顶点
     *
     * @param floatBuffer 顶点缓存
     * @param imageWidth 图片宽度
     * @param imageHeight 图片高度
     * @param surfaceWidth 渲染宽度
     * @param surfaceHeight 渲染高度
     * @param fillAll 是否完整显示图片（否则裁剪）
     */
    public static void adjustPositionVertex(final FloatBuffer floatBuffer,
                                            final int imageWidth, final int imageHeight,
                                            final int surfaceWidth, final int surfaceHeight,
                                            boolean fillAll) {
        // Example: a 1000x500 image on a 1000x1000 surface gives scaleX 1 and scaleY 2. With
        // fillAll, min picks 1, giving 1000x500, so x stays ±1 and y becomes ±0.5 (letterboxed).
        // Without fillAll, max picks 2, giving 2000x1000, so x becomes ±2 and y stays ±1, and the
        // sides are cropped off-screen.
        float outputWidth = surfaceWidth;
        float outputHeight = surfaceHeight;

        float scaleX = outputWidth / imageWidth;
        float scaleY = outputHeight / imageHeight;
        float scale = fillAll ? Math.min(scaleX, scaleY) : Math.max(scaleX, scaleY);
        // The scaled size is rounded to whole pixels before being turned back into a fraction of
        // the surface.
        int imageWidthNew = Math.round(imageWidth * scale);
        int imageHeightNew = Math.round(imageHeight * scale);

        // These ratios are the share of the surface the scaled image covers along each axis. They
        // are below 1 when fitting and can exceed 1 when cropping.
        float scaleWidth = imageWidthNew / outputWidth;
        float scaleHeight = imageHeightNew / outputHeight;
        float[] finalPositionBuffer = new float[POSITION_SQUARE.length];
        for (int i = 0; i < finalPositionBuffer.length; i += 2) {
            // x 用宽度比例, y 用高度比例
            finalPositionBuffer[i] = POSITION_SQUARE[i] * scaleWidth;
            // The x coordinate is multiplied by the width ratio and y by the height ratio, following
            // the comment above. In the fitting example, x stays at ±1 and y becomes ±0.5.
            finalPositionBuffer[i + 1] = POSITION_SQUARE[i + 1] * scaleHeight;
        }
        ((Buffer) floatBuffer).clear();
        ((Buffer) floatBuffer.put(finalPositionBuffer)).position(0);
        // Logs the four sizes at debug level and the resulting coordinates at info level.
        Log.d(TAG, "adjustPositionVertex: " + imageWidth + ", " + imageHeight + ", " + surfaceWidth + ", " + surfaceHeight);
        Log.i(TAG, "adjustPositionVertex: " + Arrays.toString(finalPositionBuffer));
    }
}
