/*
 * Runs a full-screen camera screen that previews the back camera, masks everything but a crop
 * window with four cover views, takes a photo, and saves both the full frame and the cropped part
 * as JPEG files. A caller starts it through startActivity, which puts two output paths and a scene
 * mode in the intent; onCreate reads them, sizes the preview and binds the views. onResume opens
 * the camera through CameraEngine and, 500 ms after it opens, picks a crop ratio whose layout
 * updateCover computes. A capture saves both files and opens LkConfirmPictureActivity; a
 * PictureCatchEvent delivered on the main thread then becomes this activity's result and finishes
 * it. mIsCameraOpened gates capture and flash changes, and mRatio with the measured preview size
 * drives both the masks and the crop.
 */
package com.chaos.module_common_business.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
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

import com.chaos.lib_common.utils.PictureFileUtils;
import com.chaos.lib_common.widget.Drawables;
import com.chaos.module_common_business.R;
import com.chaos.module_common_business.event.PictureCatchEvent;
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

@SuppressWarnings("deprecation")
@NBSInstrumented
public class LkMaskCameraActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Values of the "mode" extra, stored in sceneMode; passport mode changes only the crop ratio
     * used in updateCover.
     */
    public static final int MODE_NORMAL = 1; //普通模式
    public static final int MODE_PASSPORT = 2; //护照模式

    /**
     * Values for mRatio; with RATIO_FULL the covers get zero height and the photo is saved
     * uncropped.
     */
    private static final int RATIO_FULL = 0; //全屏比例
    public static final int RATIO_11 = 1; //1:1拍摄框，人脸模式
    public static final int RATIO_43 = 2; //证件拍摄框

    /**
     * Size requested from CameraEngine in landscape terms; the preview surface is given the
     * swapped 720 by 1280 for a portrait screen.
     */
    public static final int PREVIEW_WIDTH = 1280;
    public static final int PREVIEW_HEIGHT = 720;

    private static String INTENT_EXTRA_TEXT = "text";
    private static String INTENT_EXTRA_PATH_FULL = "path";
    private static String INTENT_EXTRA_RATE = "rate";

    /**
     * Static, so it is shared by every instance; updateCover recomputes it on each call as the
     * side cover width in pixels.
     */
    private static int mLeftRightPadding = 0;
    /**
     * Minimum gap in milliseconds between two captures, and also the period of the repeating
     * autofocus.
     */
    private static final int CAPTURE_MIN_INTERVAL = 2000;
    /**
     * Either 0 or 3 as toggled by switchFlashMode, passed unchanged to CameraEngine.setFlashMode.
     */
    private int mFlashMode;
    private long mLastCaptureTime;

    private CameraPreview mPreview;
    /**
     * Starts at -1 so the first setRatio call always lays out the covers, even for RATIO_FULL.
     */
    private int mRatio = -1;

    private int mPreviewHeight;
    private int mPreviewWidth;
    private boolean mIsCameraOpened;
    private ConstraintLayout layout_bottom_btns;
    private View line_v;
    private View v_left_top, v_right_top;
    private View v_left_bottom, v_right_bottom;
    private ImageButton mBtnSwitch;
    private View mLeftCover;

    private View mTopCover;

    private View mRightCover;

    private View mBottomCover;

    private ImageView mIVFlash;
    private DisplayMetrics mDisplayMetrics;
    /**
     * mPath receives the cropped image (EXTRA_OUTPUT extra); mPathBg receives the full frame
     * ("path" extra).
     */
    private String mPath;
    private String mPathBg;
    /**
     * Whether this is null decides the argument onPause passes to stopPreview.
     */
    private String mCapturePath;

    private int mScreenWidth;
    private int mScreenHeight;
    private TextView hintTagTv;
    private ConstraintLayout demo_cl;
    private ImageView igv_demo_one, igv_demo_two, igv_demo_three;

    Context mContext;

    public static int REQUEST_CODE = 1100;

    /**
     * Read from the "mode" extra with MODE_NORMAL as default; the value 6 selects the square crop
     * in onResume.
     */
    int sceneMode;

    /**
     * The launching intent, reused as the result intent, so the extras it carried go back to the
     * caller along with path, pathBg and mode.
     */
    Intent receiveIntent;

    /**
     * Message 1 re-runs onFocus, which queues another message 1, so autofocus repeats every
     * CAPTURE_MIN_INTERVAL while the activity is resumed.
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


    /**
     * 摄像头预览（包含了裁切用到的蒙层）
     *
     * @param activity    当前activity
     * @param mode        拍摄模式 {@link #MODE_NORMAL},{@link #MODE_PASSPORT}
     * @param requestCode 请求码
     */
    public static void startActivity(Activity activity, int mode, int requestCode) {
        // createCameraFile is called twice, giving one file for the cropped image under
        // EXTRA_OUTPUT and another for the full frame under "path".
        Intent intent = new Intent(activity, LkMaskCameraActivity.class);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, PictureFileUtils.createCameraFile(activity, 0, "", ".JPEG").getAbsolutePath());
        File file = PictureFileUtils.createCameraFile(activity, 0, "", ".JPEG");
        intent.putExtra(INTENT_EXTRA_PATH_FULL, file.getAbsolutePath());
        intent.putExtra("mode", mode);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Cuts the crop window out of a captured bitmap using coordinates measured in view pixels.
     * When the bitmap width differs from the view width, every value is scaled by bitmapWidth /
     * viewWidth; then the window is pushed back inside the bitmap or shrunk to its size, and
     * horPadding is trimmed from both sides. Returns null for a null bitmap, and recycles raw when
     * recycle is true, so the caller must not use raw afterwards.
     */
    private static Bitmap cropBitmap(Bitmap raw, int cropX, int cropY, int viewWidthDisplay, int viewHeightDisplay, boolean recycle, int horPadding) {
        Bitmap rST;
        if (raw == null) {
            return null;
        }
        if (raw.getWidth() != viewWidthDisplay) {
            // Example: a 1080-wide view and a 720-wide bitmap give f = 0.667, so cropY 600 becomes
            // 400 and a padding of 30 becomes 20.
            float f = (float) raw.getWidth() / (float) viewWidthDisplay;
            cropX = (int) ((float) cropX * f);
            cropY = (int) ((float) cropY * f);
            viewWidthDisplay = (int) ((float) viewWidthDisplay * f);
            viewHeightDisplay = (int) ((float) viewHeightDisplay * f);
            horPadding = (int) ((float) horPadding * f);
        }
        // A window running past the right edge is moved left to end at the edge, or, if it is
        // wider than the bitmap, starts at 0 and takes the full width; the vertical check below
        // works the same way.
        if (cropX + viewWidthDisplay > raw.getWidth()) {
            if (raw.getWidth() > viewWidthDisplay) {
                cropX = raw.getWidth() - viewWidthDisplay;
            } else {
                cropX = 0;
                viewWidthDisplay = raw.getWidth();
            }
        }
        if (cropY + viewHeightDisplay > raw.getHeight()) {
            if (raw.getHeight() > viewHeightDisplay) {
                cropY = raw.getHeight() - viewHeightDisplay;
            } else {
                cropY = 0;
                viewHeightDisplay = raw.getHeight();
            }
        }
        // The padding comes off both sides, so the result is viewWidthDisplay - 2 * horPadding
        // wide.
        rST = Bitmap.createBitmap(raw, cropX + horPadding, cropY, viewWidthDisplay - 2 * horPadding, viewHeightDisplay, null, false);
        if (recycle) {
            raw.recycle();
        }
        return rST;
    }


    /**
     * 根据开始传入的参数初始化UI
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initScreenData must run before initPreview and initView because the layout code reads
        // the cached screen width. The camera permission request does not block; the camera is
        // only opened later in onResume.
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        mContext = this;
        receiveIntent = getIntent();
        // Balanced by unregister in onDestroy; onEvent receives PictureCatchEvent only while
        // registered.
        EventBus.getDefault().register(this);//订阅事件
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_lk_mask_camera);
        mDisplayMetrics = getResources().getDisplayMetrics();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
            }
        }
        mPath = getIntent().getStringExtra(MediaStore.EXTRA_OUTPUT);
        mPathBg = getIntent().getStringExtra(INTENT_EXTRA_PATH_FULL);
        sceneMode = getIntent().getIntExtra("mode", 1);

        initScreenData();
        initPreview();
        initView();

        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void initView() {
        findViewById(R.id.camera_tv).setOnClickListener(this);
        demo_cl = findViewById(R.id.demo_cl);
        line_v = findViewById(R.id.line_v);

        v_left_top = findViewById(R.id.v_left_top);
        v_right_top = findViewById(R.id.v_right_top);
        v_left_bottom = findViewById(R.id.v_left_bottom);
        v_right_bottom = findViewById(R.id.v_right_bottom);

        layout_bottom_btns = findViewById(R.id.layout_bottom_btns);
        findViewById(R.id.txt_cancel).setOnClickListener(this);
        mBtnSwitch = findViewById(R.id.btn_switch);
        // Both levels use the same image, so the level set in updateControlBtns does not change
        // how the button looks.
        Drawables.levels()
                .item(this, R.mipmap.camera_flip)
                .item(this, R.mipmap.camera_flip)
                .createAsImageDrawable(mBtnSwitch);
        mBtnSwitch.setOnClickListener(this);

        ImageButton btnCapture = findViewById(R.id.btn_capture);
        btnCapture.setImageDrawable(Drawables.selector()
                .pressed(this, R.mipmap.camera_select, true)
                .normal(this, R.mipmap.camera)
                .create());

        btnCapture.setOnClickListener(this);

        mLeftCover = findViewById(R.id.left_cover);
        mTopCover = findViewById(R.id.top_cover);
        mRightCover = findViewById(R.id.right_cover);
        mBottomCover = findViewById(R.id.bottom_cover);

        // The flash button may be absent from the layout, so it is null-checked here and in
        // onResume.
        if ((mIVFlash = findViewById(R.id.btn_flash_camera)) != null) {
            Drawables.levels()
                    .item(this, R.mipmap.camera_flash_off_select)
                    .item(this, R.mipmap.camera_flash_select)
                    .createAsImageDrawable(mIVFlash);
        }
        hintTagTv = findViewById(R.id.hint_tag_tv);
        igv_demo_one = findViewById(R.id.igv_demo_one);
        igv_demo_two = findViewById(R.id.igv_demo_two);
        igv_demo_three = findViewById(R.id.igv_demo_three);

    }

    /**
     * 将图片以JPEG格式保存到指定文件
     */
    public void saveFile(File file, Bitmap bBitmap) {
        FileOutputStream fos = null;
        try {
            try {
                fos = new FileOutputStream(file);
                bBitmap.compress(Bitmap.CompressFormat.JPEG, 75, fos);
                fos.flush();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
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


    /**
     * 根据屏幕大小设置照相机预览的宽高
     * <p>
     * 预览尺寸固定为 720*1280，对焦区域按该比例铺满屏幕宽度
     */
    private void initPreview() {
        // The focus view gets the screen width and a height in the preview's 1280:720 proportion,
        // for example a width of 1080 gives a height of 1920; tapping it calls onFocus through
        // onClick.
        int width = mDisplayMetrics.widthPixels;
        int height = width * PREVIEW_WIDTH / PREVIEW_HEIGHT;
        mPreview = findViewById(R.id.camera_preview);
        // Width and height are swapped relative to the constants so the surface is taller than it
        // is wide.
        mPreview.getHolder().setFixedSize(PREVIEW_HEIGHT, PREVIEW_WIDTH);
        mPreview.setAspectRatio(PREVIEW_HEIGHT, PREVIEW_WIDTH);
        View focus = findViewById(R.id.camera_focus);
        focus.setOnClickListener(this);
        ViewGroup.LayoutParams params = focus.getLayoutParams();
        params.width = width;
        params.height = height;
        focus.setLayoutParams(params);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PictureCatchEvent event) {
        // The result carries "path" from the event, "pathBg" only when a full-frame path was
        // given, and "mode" as a String rather than an int.
        receiveIntent.putExtra("path", event.getPath());
        if (mPathBg != null) {
            receiveIntent.putExtra("pathBg", mPathBg);
        }
        receiveIntent.putExtra("mode", sceneMode + "");
        setResult(RESULT_OK, receiveIntent);
        finish();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);

        super.onResume();
        // The screen stays on while resumed; onPause clears the flag.
        setScreenOn(true);
        if (mPreview != null) {
            mPreview.onResume();
            // Opens the back camera. The callback configures the engine: display orientation, 24
            // fps, the supported preview size closest to 1280 by 720, and focus mode "off", so
            // focusing happens only through the explicit autoFocus calls in onFocus.
            mPreview.startPreview(mPreview.getCameraId(Camera.CameraInfo.CAMERA_FACING_BACK), new CameraEngine.Callback() {
                @Override
                public void onCameraOpened(Camera camera, int displayOrientation, boolean flashModeSupport) {
                    mIsCameraOpened = true;
                    CameraEngine.setDisplayOrientation(mContext);
                    CameraEngine.setPreviewFPS(24);
                    CameraEngine.setPreviewSize(CameraEngine.getPreviewSize(PREVIEW_WIDTH, PREVIEW_HEIGHT));
                    CameraEngine.setFocusMode("off");
                    // When flashModeSupport is true, the icon is reset to level 0, flash is set to
                    // 0 and the button's click listener is removed; otherwise a click toggles
                    // flash through switchFlashMode, and the argument makes setFlashMode update
                    // the icon.
                    if (flashModeSupport) {
                        if (mIVFlash != null) {
                            mIVFlash.setImageLevel(0);
                            setFlashMode(0);
                        }
                        if (mIVFlash != null)
                            mIVFlash.setOnClickListener(null);
                    } else {
                        if (mIVFlash != null) {
                            mIVFlash.setOnClickListener(v -> {
                                NBSActionInstrumentation.onClickEventEnter(v);
                                switchFlashMode("count");
                                NBSActionInstrumentation.onClickEventExit();
                            });
                        }
                    }
                    // Re-applies the stored mode, so a value chosen before onPause comes back
                    // after resume.
                    setFlashMode(mFlashMode);
                    mPreview.setPreviewTexture();
                    CameraEngine.startPreview();
                    // The 500 ms delay gives the preview time to be laid out before setRatio
                    // measures it; if it still reports zero, setRatio falls back to the screen
                    // size.
                    mHandler.postDelayed(new Runnable() {
                        public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

                        @Override
                        public void run() {
                            NBSRunnableInstrumentation.preRunMethod(this);
                            if (mContext == null) {
                                NBSRunnableInstrumentation.sufRunMethod(this);
                                return;
                            }
                            // This call sets mRatio to RATIO_43, so the same call in the two mode
                            // cases returns at once; only case 6 changes the ratio and redoes the
                            // layout.
                            setRatio(RATIO_43);
                            switch (sceneMode) {
                                case MODE_NORMAL://普通模式
                                    hintTagTv.setText(R.string.common_ocr_hine_id);
                                    setRatio(RATIO_43);
                                    break;
                                case MODE_PASSPORT://护照模式
                                    hintTagTv.setText(R.string.common_ocr_hine_id);
                                    setRatio(RATIO_43);
                                    break;

                                case 6://人脸模式
                                    setRatio(RATIO_11);
                                    break;
                            }
                            NBSRunnableInstrumentation.sufRunMethod(this);
                        }
                    }, 500);
                }

                @Override
                public void onCameraOpenFailed(Exception e) {
                    mIsCameraOpened = false;
                }

                @Override
                public void onCameraReleased() {

                }
            }, null);
            // Starts the repeating focus loop right away, which can be before the camera-opened
            // callback has run.
            onFocus();
        }

        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onPause() {
        super.onPause();
        setScreenOn(false);
        // Removing message 1 stops the autofocus loop; onResume starts it again.
        mHandler.removeMessages(1);
        if (mPreview != null) {
            mPreview.onPause();
            mPreview.stopPreview(mCapturePath == null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPreview != null) {
            mPreview.onDestroy();
        }
        EventBus.getDefault().unregister(this);//取消订阅事件
    }

    /**
     * Removing pending message 1 first keeps repeated taps from stacking several loops. The
     * autofocus result is ignored, and message 1 brings control back here after
     * CAPTURE_MIN_INTERVAL.
     */
    final void onFocus() {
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
        // The capture button and camera_tv both lead to capture.
        if (id == R.id.camera_focus) {
            onFocus();
        } else if (id == R.id.txt_cancel) {
            onBackPressed();
        } else if (id == R.id.btn_switch) {
            mPreview.switchPreview();
        } else if (id == R.id.btn_capture) {
            capture();
        } else if (id == R.id.camera_tv) {
            capture();
        }

        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Does nothing when the ratio is unchanged. Otherwise it measures the preview, using the
     * screen size for any dimension still at zero, then lays out the covers and sets the switch
     * button level.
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


    /**
     * 根据裁切比例更新蒙层和裁切框的位置
     */
    private void updateCover() {
        int totalCoverHeight;
        int topHeight = 0;
        int bottomHeight = 0;
        float ratio;
        int controlBtnHeight = 0;
        if (getScreenHeight() > mPreviewHeight) {
            controlBtnHeight += layout_bottom_btns.getHeight();
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) layout_bottom_btns.getLayoutParams();
            layoutParams.bottomMargin = getScreenHeight() - mPreviewHeight;
            controlBtnHeight += layoutParams.bottomMargin;
            layout_bottom_btns.setLayoutParams(layoutParams);
        } else {
            controlBtnHeight += layout_bottom_btns.getHeight();
        }
        controlBtnHeight += DensityUtil.dip2px(mContext, 25);//拍摄按钮与裁切区域间距25dp
        mLeftRightPadding = dp2px(this, 10);//左右间距为10dp
        if (getScreenWidth() - mLeftRightPadding * 2 > mPreviewWidth) {
            mLeftRightPadding = (getScreenWidth() - mPreviewWidth) / 2;
        }
        // The left cover spans the middle band, so top, left and bottom heights add up to the full
        // masked height.
        totalCoverHeight = (mTopCover.getHeight() + mLeftCover.getHeight() + mBottomCover.getHeight());
        int width;
        switch (mRatio) {
            case RATIO_FULL:
            default:
                break;

            case RATIO_11://1比1比例的裁切
                width = getScreenWidth() - mLeftRightPadding * 2;
                // The window is square: its height equals its width, and the space left over after
                // the buttons is split evenly above and below it.
                topHeight = (totalCoverHeight - width - controlBtnHeight) / 2;
                bottomHeight = totalCoverHeight - topHeight - width;
                break;

            case RATIO_43: //证件裁切比例
                ratio = (sceneMode == MODE_PASSPORT) ? (1.2857143f) : (1.5789474f);
                width = getScreenWidth() - 2 * mLeftRightPadding;
                // Example at screen width 1080 and density 3: padding 30, width 1020, and in
                // normal mode 1020 / 1.5789474 gives a window 646 high; with a total of 2200 and
                // controlBtnHeight 400, top is (2200 - 646 - 400) / 2 = 577 and bottom is 2200 -
                // 577 - 646 = 977.
                width = (int) (width / ratio);
                topHeight = (totalCoverHeight - width - controlBtnHeight) / 2;
                bottomHeight = totalCoverHeight - topHeight - width;

                break;
        }
        updateTopCover(topHeight);
        updateBottomCover(bottomHeight);
        ViewGroup.LayoutParams params = mLeftCover.getLayoutParams();
        params.width = mLeftRightPadding;
        mLeftCover.setLayoutParams(params);
        params = mRightCover.getLayoutParams();
        params.width = mLeftRightPadding;
        mRightCover.setLayoutParams(params);
        v_left_top.setVisibility(View.VISIBLE);
        v_right_top.setVisibility(View.VISIBLE);
        v_left_bottom.setVisibility(View.VISIBLE);
        v_right_bottom.setVisibility(View.VISIBLE);
        // The frame view line_v extends 5dp outside the crop window on every side.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) line_v.getLayoutParams();
        layoutParams.topMargin = topHeight - dp2px(mContext, 5);
        layoutParams.leftMargin = mLeftRightPadding - dp2px(mContext, 5);
        layoutParams.rightMargin = mLeftRightPadding - dp2px(mContext, 5);
        layoutParams.bottomMargin = bottomHeight - dp2px(mContext, 5);
        line_v.setLayoutParams(layoutParams);
        ImageView igv_line = findViewById(R.id.igv_line);
        ConstraintLayout.LayoutParams igvLp = (ConstraintLayout.LayoutParams) igv_line.getLayoutParams();
        // Integer math that multiplies before dividing, taking 140/380 of the screen height left
        // after the frame's top and bottom margins.
        igvLp.bottomMargin = (mScreenHeight - layoutParams.topMargin - layoutParams.bottomMargin) * 140 / 380;
        igvLp.leftMargin = layoutParams.leftMargin;
        igvLp.rightMargin = layoutParams.rightMargin;
        igv_line.setLayoutParams(igvLp);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        setResult(RESULT_CANCELED);
    }

    /**
     * Rounds to the nearest pixel, for example 10dp at density 2.75 gives (int) 28.0 = 28.
     */
    private int dp2px(Context context, float dp) {
        if (dp == 0f)
            return 0;
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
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
        // Level 1 for every cropping ratio, 0 only for RATIO_FULL.
        boolean isFullRatio = (mRatio == RATIO_FULL);
        mBtnSwitch.setImageLevel(isFullRatio ? 0 : 1);
    }

    /**
     * Toggles between 0 and 3 and does nothing before the camera is open. Passing any argument
     * makes setFlashMode also update the icon.
     */
    private void switchFlashMode(String... path) {
        if (!mIsCameraOpened) {
            return;
        }
        if (mFlashMode == 0) {
            mFlashMode = 3;
        } else {
            mFlashMode = 0;
        }
        if (path.length == 0) {
            setFlashMode(mFlashMode);
        } else {
            setFlashMode(mFlashMode, path[0]);
        }
    }

    /**
     * Stores and applies the mode only after the camera has opened. The icon changes only when an
     * argument is given: level 0 for mode 0, level 1 for anything else.
     */
    private void setFlashMode(int mode, String... path) {
        if (!mIsCameraOpened) {
            return;
        }
        mFlashMode = mode;
        CameraEngine.setFlashMode(mode);
        if (path.length != 0) {
            if (mFlashMode == 0) {
                mIVFlash.setImageLevel(0);
            } else {
                mIVFlash.setImageLevel(1);
            }
        }
    }

    private void setScreenOn(boolean enabled) {
        if (enabled) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }


    private void captureImage() {
        // Taps within 2000 ms of the last accepted one are ignored. The timestamp is taken before
        // the capture finishes, so a slow capture still blocks a second one.
        if (System.currentTimeMillis() - mLastCaptureTime < CAPTURE_MIN_INTERVAL) {
            return;
        }
        mLastCaptureTime = System.currentTimeMillis();
        mPreview.capture(bitmap -> {
            // The full frame must be saved before cropScreen, because cropBitmap is called with
            // recycle true and frees the captured bitmap.
            if (mPathBg != null) {//若上级activity传入了全屏保存地址，则保存图片
                saveFile(new File(mPathBg), bitmap);
            }
            //保存裁切后图片到指定位置
            Bitmap newBitmap;
            if (mRatio != RATIO_FULL) {
                newBitmap = cropScreen(bitmap);
            } else {
                newBitmap = bitmap;
            }
            // The cropped or full image goes to mPath, which is also the path handed to the
            // confirmation screen.
            saveFile(new File(mPath), newBitmap);
            LkConfirmPictureActivity.startActivity(mContext, mPath);
        }, true);
    }

    /**
     * Builds the crop window from the laid-out covers: the origin is the top cover's left edge and
     * bottom edge, the height runs to the bottom cover's top, and the width is the preview width.
     * The 10dp padding drops to 0 under the same condition that makes updateCover centre the
     * preview instead.
     */
    private Bitmap cropScreen(Bitmap raw) {
        int cropX = mTopCover.getLeft();
        int cropY = mTopCover.getBottom();
        int viewWidth = mPreviewWidth;
        int viewHeight = mBottomCover.getTop() - mTopCover.getBottom();
        int padding = dp2px(mContext, 10);
        if (getScreenWidth() - padding * 2 > mPreviewWidth) {
            padding = 0;
        }
        return cropBitmap(raw, cropX, cropY, viewWidth, viewHeight, true, padding);
    }

    public void capture() {
        // Ignored until onCameraOpened has set the flag, and again after a failed open.
        if (!mIsCameraOpened) {
            return;
        }
        captureImage();
    }

    private void initScreenData() {
        // If the WindowManager query throws, the screen size comes from the resource display
        // metrics.
        WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
        try {
            mScreenWidth = wm.getDefaultDisplay().getWidth();
            mScreenHeight = wm.getDefaultDisplay().getHeight();
        } catch (Exception e) {
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            mScreenWidth = displayMetrics.widthPixels;
            mScreenHeight = displayMetrics.heightPixels;
        }
    }

    /**
     * Value cached by initScreenData in onCreate and never refreshed.
     */
    public int getScreenWidth() {
        return mScreenWidth;
    }

    /**
     * Re-queried on every call, and also overwrites mScreenHeight, which updateCover reads
     * directly when placing igv_line.
     */
    public int getScreenHeight() {
        WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
        try {
            mScreenHeight = wm.getDefaultDisplay().getHeight();
        } catch (Exception e) {
            Resources resources = getResources();
            DisplayMetrics displayMetrics = resources.getDisplayMetrics();
            mScreenHeight = displayMetrics.heightPixels;
        }
        return mScreenHeight;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Touch events go to the instrumentation hook first, then through normal dispatch.
        NBSGestureInstrument.dispatchTouchEvent(ev);
        //调用父类的方法
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Like onStart and onStop below, only wraps the superclass call with instrumentation hooks.
     */
    @Override
    public void onRestart() {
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
