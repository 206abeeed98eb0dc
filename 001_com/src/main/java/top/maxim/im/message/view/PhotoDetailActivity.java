/*
 * Takes a serializable list of photos from the intent and shows one image view per photo, each
 * decoded from its local file. The views are stacked in a vertical list inside a scroll view, and
 * a tap on any picture closes the screen.
 */
package top.maxim.im.message.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.app.AppCompatActivity;

import top.maxim.im.common.bean.PhotoViewBean;
import top.maxim.im.common.bean.PhotoViewListBean;

/**
 * The chat's photo viewer: the pictures it is opened with, one under the other; a tap closes it.
 */
public class PhotoDetailActivity extends AppCompatActivity {

    public static final String EXTRA_PHOTOS = "photos";

    public static void openPhotoDetail(Context context, PhotoViewListBean photos) {
        Intent intent = new Intent(context, PhotoDetailActivity.class);
        intent.putExtra(EXTRA_PHOTOS, photos);
        // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is not an
        // activity.
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        PhotoViewListBean photos = (PhotoViewListBean) getIntent().getSerializableExtra(EXTRA_PHOTOS);
        // A missing extra or a missing photo list leaves an empty scroll view.
        if (photos != null && photos.getPhotoViewBeans() != null) {
            for (PhotoViewBean photo : photos.getPhotoViewBeans()) {
                ImageView view = new ImageView(this);
                view.setAdjustViewBounds(true);
                // Each file is decoded at full size on the UI thread. decodeFile returns null for
                // a file it cannot read, and that view stays blank.
                view.setImageBitmap(BitmapFactory.decodeFile(photo.getLocalPath()));
                view.setOnClickListener(v -> finish());
                list.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
        ScrollView scroll = new ScrollView(this);
        scroll.addView(list);
        setContentView(scroll);
    }
}
