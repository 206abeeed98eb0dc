/*
 * Builds its whole layout in code, with the photo filling the screen above a row of two
 * equal-width buttons. It learns which photo to show only from the path extra that startActivity
 * puts on the intent.
 */
package com.chaos.module_common_business.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.chaos.module_common_business.R;
import com.chaos.module_common_business.event.PictureCatchEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Shows the photo the mask camera just took: confirm hands its path back to the camera (a PictureCatchEvent,
 * on which LkMaskCameraActivity answers its caller); cancel comes back to the camera to take it again.
 */
public class LkConfirmPictureActivity extends AppCompatActivity {

    private static final String EXTRA_PATH = "path";

    public static void startActivity(Context context, String path) {
        Intent intent = new Intent(context, LkConfirmPictureActivity.class);
        intent.putExtra(EXTRA_PATH, path);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String path = getIntent().getStringExtra(EXTRA_PATH);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        ImageView picture = new ImageView(this);
        // The file is decoded at full size; if it cannot be decoded the result is null and the
        // picture stays blank.
        picture.setImageBitmap(BitmapFactory.decodeFile(path));
        // Zero height with weight 1 lets the picture take all the height that the button row
        // leaves.
        root.addView(picture, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        LinearLayout buttons = new LinearLayout(this);
        TextView cancel = new TextView(this);
        cancel.setText(R.string.Cancel);
        cancel.setGravity(Gravity.CENTER);
        // Cancel posts nothing, so the camera screen underneath stays open for another shot.
        cancel.setOnClickListener(v -> finish());
        TextView confirm = new TextView(this);
        confirm.setText(R.string.confirm);
        confirm.setGravity(Gravity.CENTER);
        confirm.setOnClickListener(v -> {
            // The event carries the same path this screen was started with and is posted before
            // the screen closes.
            EventBus.getDefault().post(new PictureCatchEvent(path));
            finish();
        });
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        buttons.addView(confirm, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(buttons);
        setContentView(root);
    }
}
