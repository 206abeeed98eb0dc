/*
 * A full-screen QR scanning screen that returns a decoded string to its caller. startScan stores
 * the caller's bundle and callback in static fields before launching the activity. onCreate reads
 * optional title, tips and aim texts from that bundle. onResume loads the flashlight icons,
 * registers a light sensor and, 50 ms later, shows the camera view and starts spotting with a
 * once-per-second restart timer. A decode vibrates, stops the camera and timer, then passes the
 * text to the stored callback; onStop tears the scan and sensor down, so each return to the screen
 * depends on onResume to set them up again.
 */
package cn.bingoogolapple.qrcode.zxing;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 二维码扫描界面
 */
@NBSInstrumented
public class CodeScanActivity extends Activity implements QRCodeView.Delegate {
  TextView titleTv;
  ZXingView zxingview;
  TextView hintTv;
  TextView networkHintTv;
  TextView hintFlashTv;
  TextView tipsTv;
  Drawable flashOnDrawable;
  Drawable flashOffDrawable;
  /**
   * Changed only by flashLightSwitch; closing the camera in autoStop does not reset it.
   */
  boolean flashOn = false;
  int hintTimes = 0;
  SensorManager sensorManager;
  Sensor lightSensor;
  MySensorListener sensorListener = new MySensorListener();
  Timer timer = new Timer();
  /**
   * Follows flashOn; while true, the sensor listener keeps the flash hint visible even in bright
   * light.
   */
  boolean hintFlashVisible = false;
  /**
   * Static so the launched instance can reach the callback passed to startScan; each startScan
   * call replaces the previous one.
   */
  private static IScanReturn iScanReturn;
  /**
   * Read in onCreate; when startScan was given null, the layout's default texts stay.
   */
  private static Bundle mBundel = null;
  /**
   * Set in onResume; pageResultTime is set on a successful decode, and getTimePart turns the pair
   * into a bucketed duration.
   */
  long pageStartTime;
  long pageResultTime;
  /**
   * Replaced by the camera-error text when the camera fails to open.
   */
  private String mScanResult = "无法识别";
  Timer autoStartTimer;

  /**
   * Keys the caller puts in the bundle passed to startScan.
   */
  public static String SCAN_TITLE = "code_scan_title";
  public static String SCAN_TIPS = "code_scan_tips";
  public static String SCAN_AIM_TIPS = "scan_aim_at_tips";
  public static String SCAN_IS_BUTTON = "scan_has_btton";
  public static String SCAN_RESULT = "code_scan_result";

  /**
   * 启动二维码扫描
   */
  public static void startScan(Activity context, Bundle bundle, IScanReturn scanReturn) {
    // Both are stored before the activity starts, because the new instance reads them later, in
    // onCreate and onScanQRCodeSuccess.
    iScanReturn = scanReturn;
    mBundel = bundle;
    context.startActivity(new Intent(context, CodeScanActivity.class));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    NBSAppInstrumentation.activityCreateBeginIns(this);
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_code_scan);

    titleTv = findViewById(R.id.title_tv);
    zxingview = (ZXingView) findViewById(R.id.zxingview);
    hintTv = findViewById(R.id.hint_tv);
    networkHintTv = findViewById(R.id.network_hint_tv);
    hintFlashTv = findViewById(R.id.hint_flash_tv);
    tipsTv = findViewById(R.id.tips);
    findViewById(R.id.back_iv).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        onBackPressed();
        NBSActionInstrumentation.onClickEventExit();
      }
    });

    hintFlashTv.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        flashLightSwitch();
        NBSActionInstrumentation.onClickEventExit();
      }
    });

    // Default title, replaced below only if the bundle supplies one.
    titleTv.setText("Scan");

    String title = null;
    String aim = null;
    String tips = null;
    // Each text is applied only when its key is present, so missing keys keep the earlier texts.
    if (mBundel != null) {
      tips = mBundel.getString(SCAN_TIPS);
      title = mBundel.getString(SCAN_TITLE);
      aim = mBundel.getString(SCAN_AIM_TIPS);
      mBundel.getBoolean(SCAN_IS_BUTTON);
      if (title != null) {
        titleTv.setText(title);
      }
      if (tips != null) {
        tipsTv.setText(tips);
      }
      if (aim != null) {
        hintTv.setText(aim);
      }
    }
    NBSAppInstrumentation.activityCreateEndIns();
  }

  /**
   * Switches between the two states, keeping the camera light, the two flags, the label and the
   * icon in step.
   */
  private void flashLightSwitch() {
    if (flashOn) {
      zxingview.closeFlashlight();
      flashOn = false;
      hintFlashVisible = false;
      hintFlashTv.setText("Turn light on");
      hintFlashTv.setCompoundDrawables(flashOffDrawable, null, null, null);
    } else {
      zxingview.openFlashlight();
      flashOn = true;
      hintFlashVisible = true;
      hintFlashTv.setText("Turn light off");
      hintFlashTv.setCompoundDrawables(flashOnDrawable, null, null, null);
    }
  }


  @Override
  protected void onResume() {
    NBSAppInstrumentation.activityResumeBeginIns(this);
    super.onResume();

    // setCompoundDrawables draws with each drawable's own bounds, so both icons get bounds sized
    // to their minimum width and height before flashLightSwitch uses them.
    flashOnDrawable = getResources().getDrawable(R.mipmap.ic_flashlight_on);
    flashOnDrawable.setBounds(0, 0, flashOnDrawable.getMinimumWidth(), flashOnDrawable.getMinimumHeight());
    flashOffDrawable = getResources().getDrawable(R.mipmap.ic_flashlight_off);
    flashOffDrawable.setBounds(0, 0, flashOffDrawable.getMinimumWidth(), flashOffDrawable.getMinimumHeight());

    // Registers this activity as the delegate, so decode results and camera errors reach the
    // callbacks below.
    zxingview = findViewById(R.id.zxingview);
    zxingview.setDelegate(this);

    sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
    lightSensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
    // The one listener is registered on each resume (again while registered has no effect) and
    // unregistered on stop.
    sensorManager.registerListener(sensorListener, lightSensor, SensorManager.SENSOR_DELAY_NORMAL);

    // On API 23 and above, the layout extends behind the status bar with stable insets.
    if (Build.VERSION.SDK_INT >= 23) {
      getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    pageStartTime = System.currentTimeMillis();
    // Posted to the view's queue, so it runs on the UI thread 50 ms after onResume returns.
    zxingview.postDelayed(new Runnable() {
      public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

      @Override
      public void run() {
        NBSRunnableInstrumentation.preRunMethod(this);
        zxingview.setVisibility(View.VISIBLE);
        scanQRCode();
        autoRestart();
        NBSRunnableInstrumentation.sufRunMethod(this);
      }
    }, 50);

    NBSAppInstrumentation.activityResumeEndIns();
  }

  @Override
  public void onScanQRCodeSuccess(String result) {
    // autoStop runs before the callback, so the restart timer stops restarting spotting while the
    // caller handles the result.
    pageResultTime = System.currentTimeMillis();
    vibrate();
    autoStop();
    iScanReturn.onResult(result, this);
  }

  @Override
  public void onCameraAmbientBrightnessChanged(boolean isDark) {
  }

  @Override
  public void onScanQRCodeOpenCameraError() {
    mScanResult = "打开相机出错";
    Log.e("qrscan", "打开相机出错");
  }

  private void vibrate() {
    Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
    // Vibrates for 200 ms to signal a successful decode.
    vibrator.vibrate(200);
  }

  void scanQRCode() {
    // Called once from the delayed task in onResume; after that, autoRestart's timer keeps
    // restarting spotting.
    zxingview.startSpot();
  }

  @Override
  protected void onStop() {
    NBSAppInstrumentation.activityStop(this);
    super.onStop();
    // Stopping the scan and the light sensor on every onStop means a return to the screen relies on
    // onResume to restart the camera, timer and sensor.
    autoStop();
    if (sensorManager != null) {
      sensorManager.unregisterListener(sensorListener);
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Spotting is stopped again here before the view releases its resources, even though onStop
    // has already stopped it.
    zxingview.stopSpot();
    zxingview.onDestroy();
  }

  // Restarts spotting once per second until stopped
  public void autoRestart() {
    if (autoStartTimer == null) {
      autoStartTimer = new Timer();
    }
    zxingview.showScanRect();
    // Each call adds a repeating task that stops and restarts spotting every 1000 ms, starting at
    // once. A second call before autoStop adds another task to the same timer. The task hands the
    // restart to the UI thread, where it is skipped once autoStop has run.
    autoStartTimer.schedule(new TimerTask() {
      @Override
      public void run() {
        runOnUiThread(new Runnable() {
          @Override
          public void run() {
            if (autoStartTimer == null) {
              return;
            }
            zxingview.stopSpot();
            zxingview.startSpot();
          }
        });
      }
    }, 0, 1000);
  }

  /**
   * Can be called more than once: setting the timer to null makes later calls skip the cancel. The
   * next autoRestart then creates a fresh Timer, because a cancelled Timer cannot take new tasks.
   */
  public void autoStop() {
    if (zxingview != null) {
      zxingview.stopSpot();
      zxingview.stopCamera();
    }
    if (autoStartTimer != null) {
      autoStartTimer.cancel();
      autoStartTimer = null;
    }
  }

  public class MySensorListener implements SensorEventListener {

    @Override
    public void onSensorChanged(SensorEvent event) {

      // values[0] of a light sensor is ambient light in lux. Above 10 the hint is hidden unless
      // the flash is on; at 10 or below it is shown. For example, 25 lux with the flash off hides
      // it, and 5 lux shows it.
      if (Float.compare(event.values[0], 10) > 0) {
        if (!hintFlashVisible) {
          hintFlashTv.setVisibility(View.GONE);
        }

      } else {
        hintFlashTv.setVisibility(View.VISIBLE);
      }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
  }

  /**
   * Receives the decoded text and the activity, so the caller can decide whether to finish the
   * screen.
   */
  public interface IScanReturn {
    void onResult(String result, CodeScanActivity activity);
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    NBSGestureInstrument.dispatchTouchEvent(ev);
    return super.dispatchTouchEvent(ev);
  }

  /**
   * Rounds the elapsed milliseconds up to the next whole second, up to 9000. For example, 2300
   * gives 3000, zero or a negative value gives 0, and anything above 9000 gives 11000; 10000 is
   * never returned.
   */
  long getTimePart(long startTime, long resultTime) {
    long deltaTime = resultTime - startTime;
    for (int i = 0; i < 10; i++) {
      if (deltaTime <= i * 1000) {
        return i * 1000;
      }
    }
    return 11000;
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    NBSActionInstrumentation.onKeyDownAction(keyCode);
    return super.onKeyDown(keyCode, event);
  }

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
}
