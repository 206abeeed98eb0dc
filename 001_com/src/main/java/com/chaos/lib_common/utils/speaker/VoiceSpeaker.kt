package com.chaos.lib_common.utils.speaker

import android.speech.tts.TextToSpeech
import com.chaos.lib_common.BaseApplication
import java.util.Locale

/** Speaks texts aloud with the system text-to-speech engine; a text asked for before the engine is ready waits for it. */
class VoiceSpeaker private constructor() {
    private var ready = false
    private val waiting = mutableListOf<String>()
    private val tts = TextToSpeech(BaseApplication.application) { status ->
        ready = status == TextToSpeech.SUCCESS
        if (ready) waiting.forEach { speak(it) }
        waiting.clear()
    }

    fun speakEnglish(text: String) {
        if (ready) speak(text) else waiting.add(text)
    }

    private fun speak(text: String) {
        tts.language = Locale.US
        tts.speak(text, TextToSpeech.QUEUE_ADD, null, text)
    }

    companion object {
        @JvmStatic
        val instance: VoiceSpeaker by lazy { VoiceSpeaker() }
    }
}
