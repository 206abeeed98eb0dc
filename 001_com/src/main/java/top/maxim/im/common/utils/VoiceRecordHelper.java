/*
 * startVoiceRecord replaces any running recorder and sets up microphone input with AMR narrowband
 * output to the given path. It then starts recording and begins a main-thread loop that reads the
 * peak amplitude every DECIBEL_PERIOD ms and reports it in decibels. stopVoiceRecord and every
 * failure path go through stopRecorder. stopRecorder removes the queued loop before releasing the
 * recorder, so no later poll reaches a released recorder.
 */
package top.maxim.im.common.utils;

import android.app.Activity;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import java.io.File;

/**
 * Records a voice message into a file (AMR) and reports the loudness to its listener while recording.
 */
public class VoiceRecordHelper {

    public interface OnCallBackSoundDecibel {
        void callBackSoundDecibel(float value);
    }

    /**
     * Poll interval in milliseconds, giving about five loudness readings per second.
     */
    private static final long DECIBEL_PERIOD = 200;

    private final Activity mActivity;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private MediaRecorder mRecorder;
    private OnCallBackSoundDecibel mCallBack;

    private final Runnable mDecibel = new Runnable() {
        @Override
        public void run() {
            // Stops the loop if the recorder has already been cleared.
            if (mRecorder == null) return;
            int amplitude = mRecorder.getMaxAmplitude();
            // getMaxAmplitude returns the peak since its previous call and 0 on the first call.
            // Values of 0 and 1 are skipped because their logarithm would be minus infinity or 0.
            if (mCallBack != null && amplitude > 1) {
                // Decibels relative to an amplitude of 1. For example, 1000 gives 20 × 3 = 60, and
                // the 16-bit maximum 32767 gives about 90.3.
                mCallBack.callBackSoundDecibel((float) (20 * Math.log10(amplitude)));
            }
            mHandler.postDelayed(this, DECIBEL_PERIOD);
        }
    };

    public VoiceRecordHelper(Activity activity) {
        mActivity = activity;
    }

    public void setCallBackSoundDecibel(OnCallBackSoundDecibel callBack) {
        mCallBack = callBack;
    }

    /** Starts recording into path. */
    public void startVoiceRecord(String path) {
        stopRecorder();
        try {
            mRecorder = new MediaRecorder();
            // MediaRecorder needs this order: source, then output format, then encoder and output
            // file, then prepare and start. Calls out of order throw.
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mRecorder.setOutputFile(path);
            mRecorder.prepare();
            mRecorder.start();
            mHandler.post(mDecibel);
        } catch (Exception e) {
            // Any failure leaves no recorder and no polling, and nothing is reported to the caller
            // or the decibel callback.
            stopRecorder();
        }
    }

    /** Stops recording; when delete is set the file at path is thrown away. */
    public void stopVoiceRecord(boolean delete, String path) {
        stopRecorder();
        if (delete && path != null) {
            new File(path).delete();
        }
    }

    private void stopRecorder() {
        mHandler.removeCallbacks(mDecibel);
        if (mRecorder != null) {
            try {
                // stop() throws a RuntimeException when no valid audio was captured, for example
                // when it is called right after start. The exception is swallowed so release still
                // runs.
                mRecorder.stop();
            } catch (RuntimeException ignored) {
            }
            mRecorder.release();
            mRecorder = null;
        }
    }
}
