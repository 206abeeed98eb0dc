/*
 * Shows a picture saved at a file path so the user can confirm it or retry. startActivity passes
 * the path as the "filePath" extra, and onCreate reads it back, decodes the file and shows it.
 * Tapping confirm posts a PictureCatchEvent carrying the same path on the default EventBus, and
 * either button then closes the screen. The lifecycle, touch and key overrides wrap the superclass
 * calls in NBS instrumentation hooks.
 */
package com.chaos.module_coolcash.authentication.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.chaos.module_coolcash.R;
import com.chaos.module_coolcash.authentication.model.PictureCatchEvent;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.greenrobot.eventbus.EventBus;

@NBSInstrumented
public class ConfirmPictureActivity extends AppCompatActivity implements View.OnClickListener {

    ImageView previewIv;
    TextView retryTv;
    String filePath;
    Bitmap bitmap;

    /**
     * The path travels under the "filePath" key, which must match the key onCreate reads.
     */
    public static void startActivity(Context context,String data){
        Intent intent=new Intent(context,ConfirmPictureActivity.class);
        intent.putExtra("filePath",data);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Begin and end hooks bracket all of the creation work, so end must stay the last step.
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_picture);
        previewIv=findViewById(R.id.preview_iv);
        retryTv=findViewById(R.id.retry_tv);
        retryTv.setOnClickListener(this);
        findViewById(R.id.confirm_tv).setOnClickListener(this);
        filePath=getIntent().getStringExtra("filePath");
        // The whole file is decoded at full size, with no sampling options.
        Bitmap bitmap=NBSBitmapFactoryInstrumentation.decodeFile(filePath);
        previewIv.setImageBitmap(bitmap);
        // Moves the preview up by a tenth of its current width, truncated to an int; for example,
        // a width of 500 moves it up 50 px.
        previewIv.setY(previewIv.getY()-(int)(previewIv.getWidth()*0.1));
        NBSAppInstrumentation.activityCreateEndIns();
    }


    /**
     * byte[] 转换成 Bitmap
     */
    public Bitmap Bytes2Bimap(byte[] byteArray) {
        // An empty array returns null instead of being decoded; a null array is not checked.
        if (byteArray.length != 0) {
            return NBSBitmapFactoryInstrumentation.decodeByteArray(byteArray,0, byteArray.length);
        }
        else {
            return null;
        }
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        // Only the confirm button publishes the path; a retry tap closes the screen without
        // posting anything.
        if(v.getId()==R.id.confirm_tv){
            EventBus.getDefault().post(new PictureCatchEvent(filePath));
        }
        // Runs for every click, so both buttons end this screen.
        finish();
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        NBSGestureInstrument.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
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
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this);
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        // Stop has a single hook, which runs before the superclass call.
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }
}
