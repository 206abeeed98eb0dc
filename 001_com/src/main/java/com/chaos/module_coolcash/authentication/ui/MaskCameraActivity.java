/*
 * Runs a full-screen portrait camera screen. It opens the camera through CameraPreview and
 * CameraEngine, and sizes four cover views so they leave a cutout frame. It then captures a frame,
 * crops it to that cutout, writes it as a JPEG to the path from the MediaStore.EXTRA_OUTPUT extra,
 * and opens ConfirmPictureActivity. Once the camera opens, the "mode" extra picks the hint text
 * and the frame ratio after a 500 ms delay; setRatio then drives updateCover to lay out the
 * covers. A Handler message loop refocuses every 2 s from onResume until onPause. The result comes
 * back as an EventBus PictureCatchEvent, whose path is returned to the caller with RESULT_OK.
 */
package com.chaos.module_coolcash.authentication.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import chaos.glidehelper.DensityUtil;

import com.chaos.module_coolcash.R;
import com.chaos.module_coolcash.authentication.model.PictureCatchEvent;
import com.chaos.lib_common.widget.Drawables;
import com.fenmemex.app.android.camera.CameraEngine;
import com.fenmemex.app.android.camera.CameraPreview;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 拍照
 */
@NBSInstrumented
public class MaskCameraActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * In milliseconds, and used twice: as the refocus period in onFocus and as the minimum gap
     * between two captures in captureImage.
     */
    private static final int CAPTURE_MIN_INTERVAL = 2000;
    /**
     * Means no cropping and zero-height top and bottom covers; updateCover also falls back to it
     * for any unknown ratio through its default branch.
     */
    private static final int RATIO_FULL = 0;
    /**
     * 1:1
     */
    public static final int RATIO_11 = 1;
    /**
     * 4:3
     */
    public static final int RATIO_43 = 2;

    /**
     * Static, so every instance shares it; updateCover recomputes it each time, and it holds the
     * width in pixels of each side cover.
     */
    private static int mLeftRightPadding;

    /**
     * The preview size in landscape sensor terms; initPreview passes it swapped (720 by 1280)
     * because the screen is portrait.
     */
    public static final int PREVIEW_WIDTH = 1280;
    public static final int PREVIEW_HEIGHT = 720;

    private CameraPreview mPreview;
    private View mLeftCover;
    private View mTopCover;
    private View mRightCover;
    private View mBottomCover;
    private long mLastCaptureTime;
    /**
     * 0 means flash off, and switchFlashMode uses 3 as the "on" value; the value is passed
     * straight to CameraEngine.setFlashMode.
     */
    private int mFlashMode;
    /**
     * Set by the camera callbacks; capture, switchFlashMode and setFlashMode all do nothing while
     * it is false.
     */
    private boolean mIsCameraOpened;
    /**
     * Starts at -1, which matches no ratio constant, so the first setRatio call never returns
     * early.
     */
    private int mRatio = -1;

    private ImageView mIVFlash;
    private ImageButton mBtnSwitch;
    private DisplayMetrics metrics;
    int sceneMode;
    private ConstraintLayout demo_cl;
    private View line_v;
    private View v_left_top;
    private View v_right_top;
    private View v_left_bottom;
    private View v_right_bottom;
    private ConstraintLayout layout_bottom_btns;
    private TextView hintTagTv;
    private ImageView igv_demo_one;
    private ImageView igv_demo_two;
    private ImageView igv_demo_three;

    /**
     * The Handler is built without a Looper argument, so it uses the main thread's looper; message
     * 1 is the focus-loop tick that onFocus posts to itself.
     */
    private Handler mHandler = new Handler() {
        public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

        @Override
        public void handleMessage(Message msg) {
            NBSRunnableInstrumentation.preRunMethod(this);
            if (msg.what == 1) {
                if (mContext == null) {
                    NBSRunnableInstrumentation.sufRunMethod(this);
                    return;
                }
                onFocus();
            }
            NBSRunnableInstrumentation.sufRunMethod(this);
        }
    };

    private static String INTENT_EXTRA_TEXT = "text";
    private static String INTENT_EXTRA_RATE = "rate";
    /**
     * The extra key under which onEvent returns the confirmed picture path in the result intent.
     */
    private static String INTENT_EXTRA_PATH = "path";
    private String mPath;
    private String mCapturePath;
    Context mContext;
    Intent receiveIntent;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        mContext = MaskCameraActivity.this;
        receiveIntent = this.getIntent();
        // Registered before any view setup so a PictureCatchEvent can reach onEvent; onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);
        this.getWindow()
                .setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_mask_camera);
        metrics = getResources().getDisplayMetrics();
        // On API 23 and above this only asks for the camera permission with request code 1;
        // onCreate goes on without waiting for the answer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
        }
        mPath = getIntent().getStringExtra(MediaStore.EXTRA_OUTPUT);
        // The values 4, 5 and 6 choose the hint and frame in onResume; any other value keeps the
        // 4:3 frame and the layout's default hint.
        sceneMode = getIntent().getIntExtra("mode", 0);
        // initPreview needs metrics from the line above; setRatio later reads the screen size
        // cached here.
        initScreenData();
        initPreview();
        initView();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void initView() {
        demo_cl = findViewById(R.id.demo_cl);
        line_v = findViewById(R.id.line_v);
        v_left_top = findViewById(R.id.v_left_top);
        v_right_top = findViewById(R.id.v_right_top);
        v_left_bottom = findViewById(R.id.v_left_bottom);
        v_right_bottom = findViewById(R.id.v_right_bottom);

        layout_bottom_btns = (ConstraintLayout) findViewById(R.id.layout_bottom_btns);
        findViewById(R.id.txt_cancel).setOnClickListener(this);

        mBtnSwitch = (ImageButton) findViewById(R.id.btn_switch);
        // Both levels use the same image, so the level that updateControlBtns sets does not change
        // how the switch button looks.
        Drawables.levels()
                .item(mContext, R.mipmap.camera_flip)
                .item(mContext, R.mipmap.camera_flip)
                .createAsImageDrawable(mBtnSwitch);
        mBtnSwitch.setOnClickListener(this);

        ImageButton mBtnCapture = (ImageButton) findViewById(R.id.btn_capture);
        // A state selector: the capture button shows camera_select while pressed and camera
        // otherwise.
        Drawable cameraSelect = Drawables.selector()
                .pressed(mContext, R.mipmap.camera_select, true)
                .normal(mContext, R.mipmap.camera)
                .create();
        mBtnCapture.setImageDrawable(cameraSelect);
        mBtnCapture.setOnClickListener(this);

        mLeftCover = findViewById(R.id.left_cover);
        mTopCover = findViewById(R.id.top_cover);
        mRightCover = findViewById(R.id.right_cover);
        mBottomCover = findViewById(R.id.bottom_cover);

        mIVFlash = (ImageView) findViewById(R.id.btn_flash_camera);
        if (mIVFlash != null) {
            // Level 0 is the flash-off icon and level 1 the flash-on icon; setFlashMode maps mode
            // 0 to level 0 and any other mode to level 1.
            Drawables.levels()
                    .item(mContext, R.mipmap.camera_flash_off_select)
                    .item(mContext, R.mipmap.camera_flash_select)
                    .createAsImageDrawable(mIVFlash);
        }
        hintTagTv = (TextView) findViewById(R.id.hint_tag_tv);
        igv_demo_one = (ImageView) findViewById(R.id.igv_demo_one);
        igv_demo_two = (ImageView) findViewById(R.id.igv_demo_two);
        igv_demo_three = (ImageView) findViewById(R.id.igv_demo_three);
    }

    /**
     * Writes the bitmap as JPEG at quality 100. Errors are only printed; a file that failed while
     * being written is deleted, so the caller checks the file before using it.
     */
    public void saveFile(File file, Bitmap bitmap) {
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
            file.delete();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void initPreview() {
        int width = metrics.widthPixels;
        // The portrait 16:9 height for the screen width, computed in integer math; for example a
        // 1080-pixel width gives 1080 * 1280 / 720 = 1920.
        int height = metrics.widthPixels * PREVIEW_WIDTH / PREVIEW_HEIGHT;
        mPreview = ((CameraPreview) findViewById(R.id.camera_preview));
        mPreview.getHolder().setFixedSize(PREVIEW_HEIGHT, PREVIEW_WIDTH);
        mPreview.setAspectRatio(PREVIEW_HEIGHT, PREVIEW_WIDTH);

        View camera_focus = findViewById(R.id.camera_focus);
        camera_focus.setOnClickListener(this);
        ViewGroup.LayoutParams lp = camera_focus.getLayoutParams();
        // Sizes the tap-to-focus overlay to the same 16:9 area, so a tap anywhere on the preview
        // calls onFocus.
        lp.width = width;
        lp.height = height;
        camera_focus.setLayoutParams(lp);
    }

    /**
     * With ThreadMode.MAIN, setResult and finish run on the UI thread whatever thread posts the
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PictureCatchEvent event) {
        receiveIntent.putExtra(INTENT_EXTRA_PATH, event.getPath());
        setResult(RESULT_OK, receiveIntent);
        finish();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();

        // Keeps the display awake while previewing; onPause clears the flag.
        setScreenOn(true);
        if (mPreview != null) {
            mPreview.onResume();
            mPreview.startPreview(mPreview.getCameraId(0), new CameraEngine.Callback() {
                @Override
                public void onCameraOpened(Camera camera, int cameraID, boolean isFlashAvailable) {
                    mIsCameraOpened = true;
                    CameraEngine.setDisplayOrientation(mContext);
                    // Requests 24 fps, and a preview size chosen by CameraEngine.getPreviewSize
                    // for 1280 by 720.
                    CameraEngine.setPreviewFPS(24);
                    CameraEngine.setPreviewSize(
                            CameraEngine.getPreviewSize(PREVIEW_WIDTH, PREVIEW_HEIGHT));
                    // Continuous focus is turned off; focus comes only from the explicit autoFocus
                    // calls in onFocus.
                    CameraEngine.setFocusMode("off");

                    // The third argument is CameraEngine's isFacingFrontCamera: the back camera
                    // gets the flash toggle, the front camera has its icon reset to off and
                    // clicks removed.
                    if (!isFlashAvailable) {
                        if (mIVFlash != null) {
                            mIVFlash.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    NBSActionInstrumentation.onClickEventEnter(view);
                                    // Passing an argument makes setFlashMode also update the icon
                                    // level; the string's content is never read.
                                    switchFlashMode("count");
                                    NBSActionInstrumentation.onClickEventExit();
                                }
                            });
                        }
                    } else {
                        if (mIVFlash != null) {
                            // mIsCameraOpened is already true here, so setFlashMode(0) takes
                            // effect and resets mFlashMode.
                            mIVFlash.setImageLevel(0);
                            setFlashMode(0);
                        }
                        if (mIVFlash != null) {
                            mIVFlash.setOnClickListener(null);
                        }
                    }
                    // Applies the stored mode again, so the flash choice from before a pause
                    // returns after the camera reopens; for the front camera it is 0 after the
                    // reset above.
                    setFlashMode(mFlashMode);
                    mPreview.setPreviewTexture();
                    CameraEngine.startPreview();
                    // The 500 ms delay lets a layout pass finish first. Before layout, the cover
                    // and preview heights that setRatio and updateCover read would be 0.
                    mHandler.postDelayed(new Runnable() {
                        public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

                        @Override
                        public void run() {
                            NBSRunnableInstrumentation.preRunMethod(this);
                            if (mContext == null) {
                                NBSRunnableInstrumentation.sufRunMethod(this);
                                return;
                            }
                            // setRatio returns early when the ratio is unchanged, so cases 4 and 5
                            // only set the hint; case 6 lays the covers out a second time for 1:1.
                            setRatio(RATIO_43);
                            switch (sceneMode) {
                                case 4:  //正面
                                    hintTagTv.setText(R.string.view_text_paper_font_tips);
                                    setRatio(RATIO_43);
                                    break;
                                case 5:  //反面
                                    hintTagTv.setText(R.string.view_text_paper_back_tips);
                                    setRatio(RATIO_43);
                                    break;
                                case 6:  // 手持
                                    hintTagTv.setText(R.string.view_text_holding_paper_tips);
                                    setRatio(RATIO_11);
                                    break;
                            }
                            NBSRunnableInstrumentation.sufRunMethod(this);
                        }
                    }, 500);
                }

                @Override
                public void onCameraOpenFailed(Exception e) {
                    // Keeps capture and flash disabled after a failed open.
                    mIsCameraOpened = false;
                }

                @Override
                public void onCameraReleased() {

                }
            }, null);
            // Starts the 2-second focus loop; onPause stops it.
            onFocus();
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onPause() {
        super.onPause();
        setScreenOn(false);
        // Removes the pending focus tick so autoFocus is not called on a paused camera.
        mHandler.removeMessages(1);
        if (mPreview != null) {
            mPreview.onPause();
            boolean shouldResetCapture = mCapturePath == null;
            mPreview.stopPreview(shouldResetCapture);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPreview != null) {
            mPreview.onDestroy();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Restarts the focus loop: message 1 fires after CAPTURE_MIN_INTERVAL and calls onFocus again.
     * This keeps focus running every 2 s until the activity pauses.
     */
    final void onFocus() {
        // Clearing first means each call leaves exactly one pending tick, so taps on camera_focus
        // do not stack extra loops.
        mHandler.removeMessages(1);
        CameraEngine.autoFocus(new Camera.AutoFocusCallback() {
            @Override
            public void onAutoFocus(boolean success, Camera camera) {
            }
        });
        mHandler.sendEmptyMessageDelayed(1, CAPTURE_MIN_INTERVAL);
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        int id = v.getId();
        if (id == R.id.camera_focus) {
            onFocus();
        } else if (id == R.id.txt_cancel) {
            onBackPressed();
        } else if (id == R.id.btn_switch) {
            mPreview.switchPreview();
        } else if (id == R.id.btn_capture) {
            capture();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Caches the preview size for updateCover and cropScreen. A dimension that is still 0 (not yet
     * measured) falls back to the screen size.
     */
    private void setRatio(int ratio) {
        if (mRatio == ratio) {
            return;
        }
        mRatio = ratio;
        mPreviewHeight = mPreview.getHeight();
        if (mPreviewHeight == 0) {
            mPreviewHeight = getScreenHeight();
        }
        mPreviewWidth = mPreview.getWidth();
        if (mPreviewWidth == 0) {
            mPreviewWidth = getScreenWidth();
        }
        updateCover();
        updateControlBtns();
    }

    private int mPreviewWidth;
    private int mPreviewHeight;

    private void updateCover() {
        // 如果屏幕剩余空间不够，那么底部按钮盖在黑边上。
        int screenHeight = getScreenHeight();
        int buttonHeight = layout_bottom_btns.getHeight();

        // When the screen is taller than the preview, the bottom buttons are lifted by the
        // difference, and that margin is counted as part of the reserved bottom space.
        if (screenHeight > mPreviewHeight) {
            ConstraintLayout.LayoutParams layoutParams =
                    (ConstraintLayout.LayoutParams) layout_bottom_btns.getLayoutParams();
            layoutParams.bottomMargin = (screenHeight - mPreviewHeight);
            buttonHeight += layoutParams.bottomMargin;
            layout_bottom_btns.setLayoutParams(layoutParams);
        }
        // Another 25 dp is reserved between the frame and the buttons.
        buttonHeight = buttonHeight + DensityUtil.dip2px(mContext, 25);

        mLeftRightPadding = dp2px(mContext, 10);
        // The side inset is 10 dp by default. When the preview is narrower than the screen minus
        // both insets, the side covers widen to hide the bars beside it; for example a 1080 screen
        // and a 900 preview give (1080 - 900) / 2 = 90.
        if (getScreenWidth() - mLeftRightPadding * 2 > mPreviewWidth) {
            mLeftRightPadding = (getScreenWidth() - mPreviewWidth ) / 2;
        }

        //需要挖切孔的空间
        int total = mTopCover.getHeight() + mLeftCover.getHeight() + mBottomCover.getHeight();
        int topHeight, bottomHeight;
        switch (mRatio) {
            default:
            case RATIO_FULL:
                topHeight = 0;
                bottomHeight = 0;
                break;
            case RATIO_11:
                // 1:1 uses a square frame as wide as the screen minus both insets, centred in the
                // space above the reserved bottom area; the bottom cover takes the rest.
                topHeight = (total - (getScreenWidth() - mLeftRightPadding*2) - buttonHeight)  / 2;
                bottomHeight = total - topHeight - (getScreenWidth() - mLeftRightPadding*2);
                break;
            case RATIO_43:
                // The 4:3 frame height is the frame width divided by 1.65. For example: width 1080
                // and a 30 px inset give a width of 1020 and a height of 618; with total 1920 and
                // buttonHeight 300, top = (1920 - 618 - 300) / 2 = 501 and bottom = 1920 - 501 -
                // 618 = 801.
                topHeight = ( total - ((int)((float) (getScreenWidth() - mLeftRightPadding*2) / 1.65f) ) - buttonHeight) / 2;
                bottomHeight = total - topHeight - ((int)((float) (getScreenWidth() - mLeftRightPadding*2) / 1.65f)) ;
                break;
        }
        updateTopCover(topHeight);
        updateBottomCover(bottomHeight);

        ViewGroup.LayoutParams llp = mLeftCover.getLayoutParams();
        llp.width = mLeftRightPadding;
        mLeftCover.setLayoutParams(llp);
        ViewGroup.LayoutParams rlp = mRightCover.getLayoutParams();
        rlp.width = mLeftRightPadding;
        mRightCover.setLayoutParams(rlp);

        v_left_top.setVisibility(View.VISIBLE);
        v_right_top.setVisibility(View.VISIBLE);
        v_left_bottom.setVisibility(View.VISIBLE);
        v_right_bottom.setVisibility(View.VISIBLE);

        ConstraintLayout.LayoutParams lineLp = (ConstraintLayout.LayoutParams) line_v.getLayoutParams();
        // Places line_v 5 dp outside the cutout on each side, so it frames the hole.
        lineLp.topMargin = topHeight - dp2px(mContext, 5);
        lineLp.leftMargin = mLeftRightPadding - dp2px(mContext, 5);
        lineLp.rightMargin = mLeftRightPadding - dp2px(mContext, 5);
        lineLp.bottomMargin = bottomHeight - dp2px(mContext, 5);
        line_v.setLayoutParams(lineLp);
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating; for example 10 dp at density
     * 2.75 gives (int)(28.0) = 28.
     */
    private int dp2px(Context context, float dpValue) {
        if(dpValue == 0) {
            return 0;
        } else {
            float scale = context.getResources().getDisplayMetrics().density;
            return (int)(dpValue * scale + 0.5F);
        }
    }

    private void updateTopCover(int height) {
        ViewGroup.LayoutParams params = mTopCover.getLayoutParams();
        params.height = height;
        mTopCover.setLayoutParams(params);
    }

    private void updateBottomCover(int height) {
        ViewGroup.LayoutParams params = mBottomCover.getLayoutParams();
        params.height = height;
        mBottomCover.setLayoutParams(params);
    }

    private void updateControlBtns() {
        // portrait is true only for RATIO_FULL, which selects level 0; every other ratio selects
        // level 1.
        boolean portrait = mRatio == RATIO_FULL;

        mBtnSwitch.setImageLevel(portrait ? 0 : 1);
    }

    /**
     * Toggles between 0 and 3. The varargs are passed on unchanged, so the icon is updated only
     * when the caller gave an argument.
     */
    private void switchFlashMode(String... isInitMode) {
        if (!mIsCameraOpened) {
            return;
        }
        if (mFlashMode == 0) {
            mFlashMode = 3;
        } else {
            mFlashMode = 0;
        }
        if (isInitMode.length == 0) {
            setFlashMode(mFlashMode);
        } else {
            setFlashMode(mFlashMode, isInitMode[0]);
        }
    }

    /**
     * Ignored until the camera opens. onCameraOpened sets the open flag before calling this, so
     * calls made inside that callback do take effect.
     */
    private void setFlashMode(int flashMode, String... isInitMode) {
        if (!mIsCameraOpened) {
            return;
        }
        mFlashMode = flashMode;
        CameraEngine.setFlashMode(mFlashMode);
        if (isInitMode.length == 0) {
            return;
        }
        if (mFlashMode == 0) {
            mIVFlash.setImageLevel(0);
        } else {
            mIVFlash.setImageLevel(1);
        }
    }

    private void setScreenOn(boolean isOn) {
        if (isOn) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    private void captureImage() {
        long now = System.currentTimeMillis();
        // A debounce: clicks at 0 ms and 1500 ms capture once, and a click at 2100 ms captures
        // again. mLastCaptureTime starts at 0, so the first click always passes.
        if (now - mLastCaptureTime < CAPTURE_MIN_INTERVAL) {
            return;
        }
        mLastCaptureTime = now;
        mPreview.capture(bitmap -> {
            // 如果不是全屏模式，按取景框裁剪
            Bitmap result = mRatio != RATIO_FULL ? cropScreen(bitmap) : bitmap;
            File saveFile = new File(mPath);
            saveFile(saveFile, result);
            // An unwritten or empty file stops the flow silently, and the user stays on the camera
            // screen.
            if (!saveFile.exists() || saveFile.length() == 0) {
                return;
            }
            // This activity stays open after this call; it finishes only when a PictureCatchEvent
            // arrives in onEvent.
            ConfirmPictureActivity.startActivity(mContext, mPath);
        }, true);
    }

    /**
     * Builds the crop rectangle in view pixels: from the top cover's left edge and bottom edge
     * down to the bottom cover's top, across the full preview width. scrollWidth trims the 10 dp
     * inset from each side only when updateCover kept the default inset, using the same test as
     * updateCover.
     */
    private Bitmap cropScreen(Bitmap srcBmp) {
        int picLeft = mTopCover.getLeft();
        int picTop = mTopCover.getBottom();
        int picWidth = mPreviewWidth;
        int picHeight = mBottomCover.getTop() - mTopCover.getBottom() ;
        int extraPadding = dp2px(mContext, 10);
        boolean recycle = true;
        int scrollWidth = 0;
        if (getScreenWidth() - extraPadding * 2 > mPreviewWidth) {
            scrollWidth = 0;
        } else {
            scrollWidth = extraPadding;
        }

        return cropBitmap(srcBmp, picLeft, picTop, picWidth, picHeight, recycle, scrollWidth);
    }

    /**
     * 从Bitmap当中剪切指定位置大小的图片
     *
     * @param source  原始图片
     * @param x       剪切点x坐标
     * @param y       剪切点y坐标
     * @param width   剪切图片宽度
     * @param height  剪切图片高度
     * @param recycle 是否回收原图，节省资源
     * @param scrollWidth  图片纠偏参数
     *
     * @return Bitmap  新的bitmap
     */
    private static Bitmap cropBitmap(Bitmap source,
                                     int x, int y, int width, int height,
                                     boolean recycle, int scrollWidth) {
        // Scales the view rectangle into bitmap pixels by the ratio of the bitmap width to the
        // view width. For example, a 720-pixel bitmap and a 1080 width give a rate of 0.667, so y
        // 501 becomes 334 and scrollWidth 30 becomes 20. It then moves or shrinks the rectangle so
        // it stays inside the bitmap.
        if(source == null) {
            return null;
        } else {
            if(source.getWidth() != width) {
                float widthSource = (float)source.getWidth();
                float widthTarget = (float)width;
                float scaleRate = widthSource / widthTarget;
                x = (int)((float)x * scaleRate);
                y = (int)((float)y * scaleRate);
                width = (int)((float)width * scaleRate);
                height = (int)((float)height * scaleRate);
                scrollWidth = (int) ((float)scrollWidth * scaleRate);
            }
            if(x + width > source.getWidth()) {
                if(source.getWidth() > width) {
                    x = source.getWidth() - width;
                } else {
                    width = source.getWidth();
                    x = 0;
                }
            }
            if(y + height > source.getHeight()) {
                if(source.getHeight() > height) {
                    y = source.getHeight() - height;
                } else {
                    height = source.getHeight();
                    y = 0;
                }
            }
            // The final width is the clamped width minus scrollWidth on both sides, starting
            // scrollWidth pixels in from x.
            Bitmap ret = Bitmap.createBitmap(source, x + scrollWidth, y, width - scrollWidth*2, height, null, false);
            if(recycle) {
                source.recycle();
            }
            return ret;
        }
    }

    public void capture() {
        // Does nothing until onCameraOpened has set the open flag.
        if (!mIsCameraOpened) {
            return;
        }
        captureImage();
    }

    /*for device */
    private int mScreenWidth;
    private int mScreenHeight;

    /**
     * Reads the size from the default display and falls back to DisplayMetrics if that throws. The
     * width cached here is reused for the rest of the activity's life.
     */
    private void initScreenData() {
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);

        try {
            mScreenWidth = wm.getDefaultDisplay().getWidth();
            mScreenHeight = wm.getDefaultDisplay().getHeight();
        } catch (Exception e) {
            DisplayMetrics metrics2 = getResources().getDisplayMetrics();
            mScreenWidth = metrics2.widthPixels;
            mScreenHeight = metrics2.heightPixels;
        }
    }

    public int getScreenWidth() {
        return mScreenWidth;
    }

    /**
     * Unlike the width, the height is read again on every call, and the cached mScreenHeight is
     * updated each time.
     */
    public int getScreenHeight() {

        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);

        try {
            mScreenHeight = wm.getDefaultDisplay().getHeight();
        } catch (Exception e) {
            DisplayMetrics metrics2 = getResources().getDisplayMetrics();
            mScreenHeight = metrics2.heightPixels;
        }
        return mScreenHeight;
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Passes the touch to the instrumentation hook before normal dispatch, without changing
        // the result.
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records the key press with the instrumentation hook, then handles it normally.
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // The onRestart, onStart and onStop overrides only wrap the superclass call with
        // instrumentation begin and end hooks.
        NBSAppInstrumentation.activityRestartBeginIns(this);
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this);
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }
}
