/*
 * Acts as a render stage that currently passes its input texture straight through. `setInputTexId`
 * stores a texture id, `onDrawFrame` copies it to the output id, and `getOutputTexId` returns it
 * to the caller. `onSurfaceChanged` allocates three framebuffer/texture pairs sized to the
 * surface, and `onSurfaceDestroyed` deletes them along with the two auxiliary textures. `setImage`
 * and `setIntensity` queue their work onto the given view's GL thread and then request a render;
 * the setters they reach have empty bodies.
 */
package com.fenmemex.app.android.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;
import android.util.Log;

import com.fenmemex.app.android.camera.gpuimage.GLUtility;
import com.fenmemex.app.android.camera.gpuimage.GLVertexUtils;
import com.fenmemex.app.android.camera.gpuimage.GPUImage;

import java.nio.FloatBuffer;

/**
 * 相机滤镜，当前直接输出输入纹理
 */
public class CameraFilter implements GPUImage.Renderer {

  private Context mContext;

  private int mWidth;
  private int mHeight;

  private static final String TAG = "CameraFilter";

  private final String mTags;

  private int mTexId;
  private int mTexId2;
  private int mTexId3;
  private FloatBuffer mPosVertexBuffer;
  private FloatBuffer mTexVertexBuffer;
  private int[] fbTexture;
  private int[] fb;

  private int mOutputTexId;

  public CameraFilter(Context context, String tags) {
    mContext = context;

    mPosVertexBuffer = GLUtility.createFloatBuffer(GLVertexUtils.POSITION_SQUARE);
    mTexVertexBuffer = GLUtility.createFloatBuffer(GLVertexUtils.TEXTURE_SQUARE);
    mTags = tags == null ? "" : tags;
  }

  public void setImage(final GLSurfaceView glSurfaceView) {
    glSurfaceView.queueEvent(new Runnable() {
      @Override
      public void run() {
        // These calls run on the GL thread, so any GL work the setters do has the context current.
        setLutIntensity(0);
        setBlendIntensity(0);
      }
    });
    glSurfaceView.requestRender();
  }

  /**
   * @param glSurfaceView
   * @param lutIntensity LUT特效滤镜强度 值为0.0-1.0
   * @param blendIntensity 混合特效滤镜强度 值为0.0-1.0
   */
  public void setIntensity(GLSurfaceView glSurfaceView, final float lutIntensity, final float blendIntensity) {
    // The range is checked on the caller's thread before queuing, so 1.2 throws at once while 0.0
    // and 1.0 are accepted.
    if (lutIntensity < 0.0f || lutIntensity > 1.0f || blendIntensity < 0.0f || blendIntensity > 1.0f) {
      throw new IllegalArgumentException("intensity should be >-= 0.0 && <= 1.0");
    }
    glSurfaceView.queueEvent(new Runnable() {
      @Override
      public void run() {
        setLutIntensity(lutIntensity);
        setBlendIntensity(blendIntensity);
      }
    });
    glSurfaceView.requestRender();
  }

  public void setBlendIntensity(float intensity) {
  }

  public void setLutIntensity(float intensity) {

  }

  /**
   * Maps a progress in [-100, 100] piecewise onto [min, max] around mid. For example, with min 0,
   * max 2 and mid 1, progress 50 gives (2-1)*50/100+1 = 1.5, progress -50 gives (1-0)*-50/100+1 =
   * 0.5, and 150 is clamped to 100, giving 2.
   */
  private float normalize(float progress, float min, float max, float mid) {
    if (progress == 0) {
      return mid;
    }

    if (progress < -100) {
      progress = -100;
    } else if (progress > 100) {
      progress = 100;
    }

    float res;

    if (progress >= 0) {
      res = (max - mid) * progress / 100 + mid;
    } else {
      res = (mid - min) * progress / 100 + mid;
    }

    return res;
  }

  private void setLutImage(byte[] byteArray, float intensity) {
    if (byteArray == null) {
      return;
    }
    // Decodes the bytes into a bitmap and uploads it into the second auxiliary texture; null input
    // leaves that texture as it was.
    Bitmap image = GLUtility.decodeByteArray(byteArray);
    GLUtility.texImage2D(mTexId2, image, false);
  }

  private void setBlendImage(byte[] byteArray, String path, float intensity) {
    if (byteArray == null) {
      return;
    }
    Bitmap image = GLUtility.decodeByteArray(byteArray);
    GLUtility.texImage2D(mTexId3, image, false);
  }

  @Override
  public void onSurfaceCreated() {
    Log.e(TAG, TAG + " onSurfaceCreated: " + mTags);
  }

  @Override
  public void onSurfaceChanged(int width, int height) {
    Log.e(TAG, TAG + " onSurfaceChanged");
    mWidth = width;
    mHeight = height;

    // The previous framebuffers are deleted before new ones are generated, so repeated size
    // changes do not pile up GL objects.
    GLUtility.delFrameBuffers(fbTexture, fb);
    fbTexture = new int[3];
    fb = new int[3];
    GLUtility.genFrameBuffers(fbTexture, fb, width, height);
  }

  @Override
  public void onDrawFrame() {
    // Output is whatever id `setInputTexId` last stored, so the caller must set the input before
    // each draw for the output to be current.
    mOutputTexId = mTexId;
  }

  public void setInputTexId(int mTexId) {
    this.mTexId = mTexId;
  }

  public int getOutputTexId() {
    return mOutputTexId;
  }

  @Override
  public void onSurfaceDestroyed() {
    Log.e(TAG, TAG + " onSurfaceDestroyed");
    GLUtility.delTexture(mTexId2);
    GLUtility.delTexture(mTexId3);
    GLUtility.delFrameBuffers(fbTexture, fb);
    // Clearing the arrays drops the deleted ids; the next `onSurfaceChanged` allocates fresh
    // arrays.
    fbTexture = null;
    fb = null;
  }
}
