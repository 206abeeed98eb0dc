/*
 * Keeps one shared list of play listeners and tells each of them, in the order they registered,
 * when a voice message starts or finishes playing.
 */
package top.maxim.im.message.utils;

import java.util.ArrayList;
import java.util.List;

import io.openim.android.sdk.models.Message;

/**
 * Tells the voice message rows on screen when a voice message starts or stops playing, so the playing one animates.
 */
public class VoicePlayManagerV2 {

    public interface OnPlayListener {
        void onStart(Message message);

        void onFinish(Message message);
    }

    private static final VoicePlayManagerV2 INSTANCE = new VoicePlayManagerV2();
    private final List<OnPlayListener> mListeners = new ArrayList<>();

    public static VoicePlayManagerV2 getInstance() {
        return INSTANCE;
    }

    public void addListener(OnPlayListener listener) {
        // Adding a listener that is already registered does nothing, so it is never told twice.
        if (!mListeners.contains(listener)) mListeners.add(listener);
    }

    public void removeListener(OnPlayListener listener) {
        mListeners.remove(listener);
    }

    public void onStartCallback(Message message) {
        // Loops over a copy of the list, so a listener can add or remove itself during the
        // callback.
        for (OnPlayListener listener : new ArrayList<>(mListeners)) listener.onStart(message);
    }

    public void onFinishCallback(Message message) {
        for (OnPlayListener listener : new ArrayList<>(mListeners)) listener.onFinish(message);
    }
}
