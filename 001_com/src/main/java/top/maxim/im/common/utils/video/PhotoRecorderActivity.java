/*
 * On first creation, builds a timestamped .mp4 path in the camera cache folder and shares it with
 * the camera app as a FileProvider content URI with write permission. It then starts
 * ACTION_VIDEO_CAPTURE. The path is kept in the saved instance state, so a recreated activity
 * still knows the file when the answer arrives. When capture succeeds and the file exists, it
 * reads the duration and size from the file's metadata and returns them; otherwise it cancels.
 */
package top.maxim.im.common.utils.video;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;

import top.maxim.im.common.utils.FileConfig;

/**
 * Records a video for the chat with the device's camera and answers with record_type 1, video_path, duration
 * (seconds), width and height.
 */
public class PhotoRecorderActivity extends Activity {

    private static final int RECORD = 1;
    private String mPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the saved path is reused, and the check below keeps a second capture from
        // starting.
        mPath = savedInstanceState != null ? savedInstanceState.getString("video_path")
                : FileConfig.DIR_APP_CACHE_CAMERA + "/" + System.currentTimeMillis() + ".mp4";
        if (savedInstanceState == null) {
            File file = new File(mPath);
            File parent = file.getParentFile();
            if (parent != null) parent.mkdirs();
            // The authority is the package name plus ".provider", so a provider must be declared
            // under that name. A raw file path would not be usable by the camera app on recent
            // Android versions.
            Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", file);
            Intent record = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
            record.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            record.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivityForResult(record, RECORD);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("video_path", mPath);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The file's existence is checked as well as the result code, so an OK answer with no file
        // still cancels.
        if (resultCode != RESULT_OK || !new File(mPath).exists()) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        Intent result = new Intent();
        result.putExtra("record_type", 1);
        result.putExtra("video_path", mPath);
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // setDataSource throws on an unreadable file. The catch then returns a result that
            // still has record_type and video_path, but lacks any of duration, width and height
            // not yet added.
            retriever.setDataSource(mPath);
            // Duration metadata is in milliseconds, and integer division drops the fraction, so
            // 4500 becomes 4 seconds.
            result.putExtra("duration", (int) (parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)) / 1000));
            result.putExtra("width", (int) parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)));
            result.putExtra("height", (int) parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)));
        } catch (Exception ignored) {
        } finally {
            try {
                // release is guarded too, so a failure there cannot stop the activity from
                // answering.
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        setResult(RESULT_OK, result);
        finish();
    }

    private static long parse(String value) {
        try {
            // Missing or non-numeric metadata becomes 0. A key the file lacks therefore yields 0
            // rather than an absent extra.
            return value == null ? 0 : Long.parseLong(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
