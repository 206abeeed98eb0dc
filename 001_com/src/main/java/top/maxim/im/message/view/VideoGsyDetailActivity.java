/*
 * Plays the video at a given path full-screen. openVideoDetail puts the path in the start intent
 * under EXTRA_PATH. onCreate then builds a VideoView with a MediaController, points it at that
 * path and starts playback at once.
 */
package top.maxim.im.message.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Plays a chat video from its file, with the player's controls.
 */
public class VideoGsyDetailActivity extends AppCompatActivity {

    public static final String EXTRA_PATH = "video_path";

    public static void openVideoDetail(Context context, String path) {
        Intent intent = new Intent(context, VideoGsyDetailActivity.class);
        intent.putExtra(EXTRA_PATH, path);
        // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a non-Activity context,
        // such as the application, since that context has no task to put it in.
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VideoView video = new VideoView(this);
        video.setMediaController(new MediaController(this));
        video.setVideoPath(getIntent().getStringExtra(EXTRA_PATH));
        setContentView(video);
        video.start();
    }
}
