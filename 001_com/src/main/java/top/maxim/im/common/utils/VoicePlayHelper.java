/*
 * Keeps at most one MediaPlayer alive. startVoice first stops and releases any current player,
 * prepares the file synchronously on the calling thread, then starts it and reports onStart.
 * Completion, a player error and any exception during setup each release the player through
 * stopVoice before telling the listener. The sensor methods form a separate path: registerListener
 * subscribes this object to the proximity sensor, each reading sets the audio mode and
 * speakerphone, and only unRegisterListener removes the subscription.
 */
package top.maxim.im.common.utils;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaPlayer;

/**
 * Plays one voice message at a time from its file; tells its listener when the playing starts, ends or fails. While
 * registered, the proximity sensor switches the sound to the earpiece when the phone is held to the ear.
 */
public class VoicePlayHelper implements SensorEventListener {

    public interface OnVoiceFinishListener {
        void onFinish();

        void onStart();

        void onError();
    }

    private final Activity mActivity;
    /**
     * Null whenever nothing is playing; every path that ends playback clears it through stopVoice.
     */
    private MediaPlayer mPlayer;
    private OnVoiceFinishListener mListener;

    public VoicePlayHelper(Activity activity) {
        mActivity = activity;
    }

    public void setOnVoiceFinishListener(OnVoiceFinishListener listener) {
        mListener = listener;
    }

    public boolean isPlaying() {
        return mPlayer != null && mPlayer.isPlaying();
    }

    public void startVoice(String path) {
        // Releasing the earlier player first means starting a new voice silently ends the old one,
        // and the old one gets no onFinish.
        stopVoice();
        try {
            mPlayer = new MediaPlayer();
            mPlayer.setDataSource(path);
            mPlayer.setOnCompletionListener(mp -> {
                stopVoice();
                if (mListener != null) mListener.onFinish();
            });
            mPlayer.setOnErrorListener((mp, what, extra) -> {
                stopVoice();
                if (mListener != null) mListener.onError();
                // Returning true marks the error as handled, so MediaPlayer does not also call the
                // completion listener and onFinish does not follow onError.
                return true;
            });
            // prepare() blocks until the file can be read. A missing or unreadable path throws
            // here, and the catch reports onError instead of onStart.
            mPlayer.prepare();
            mPlayer.start();
            if (mListener != null) mListener.onStart();
        } catch (Exception e) {
            stopVoice();
            if (mListener != null) mListener.onError();
        }
    }

    public void stopVoice() {
        if (mPlayer != null) {
            try {
                // stop() throws IllegalStateException on a player that never reached the prepared
                // state, for example when setDataSource failed. It is swallowed so release() still
                // runs and the field is still cleared.
                mPlayer.stop();
            } catch (IllegalStateException ignored) {
            }
            mPlayer.release();
            mPlayer = null;
        }
    }

    public void registerListener() {
        SensorManager sensors = (SensorManager) mActivity.getSystemService(Context.SENSOR_SERVICE);
        // With no sensor service or no proximity sensor, nothing is registered and the audio route
        // is never changed.
        Sensor proximity = sensors == null ? null : sensors.getDefaultSensor(Sensor.TYPE_PROXIMITY);
        if (proximity != null) {
            sensors.registerListener(this, proximity, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    public void unRegisterListener() {
        SensorManager sensors = (SensorManager) mActivity.getSystemService(Context.SENSOR_SERVICE);
        if (sensors != null) {
            sensors.unregisterListener(this);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        AudioManager audio = (AudioManager) mActivity.getSystemService(Context.AUDIO_SERVICE);
        if (audio == null) return;
        // Any reading below the sensor's maximum range counts as near. With a range of 5, a value
        // of 0 is near and 5 is far.
        boolean near = event.values[0] < event.sensor.getMaximumRange();
        // Near uses communication mode with the speaker off, so sound goes to the earpiece. Far
        // restores normal mode with the speaker on.
        audio.setMode(near ? AudioManager.MODE_IN_COMMUNICATION : AudioManager.MODE_NORMAL);
        audio.setSpeakerphoneOn(!near);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
