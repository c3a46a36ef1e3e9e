/*
 * Stand-in for the iFlytek MSC speech SDK (an outside service; not served by any registry): a
 * synthesizer that speaks through the device's own text-to-speech engine. Init reports success,
 * and each text is reported as begun and completed. Reports come later on the main thread, as the
 * SDK's do.
 */
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;

public class SpeechSynthesizer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TextToSpeech tts;

    private SpeechSynthesizer(Context context) {
        tts = new TextToSpeech(context.getApplicationContext(), status -> {
        });
    }

    public static SpeechSynthesizer createSynthesizer(Context context, final InitListener listener) {
        SpeechSynthesizer synthesizer = new SpeechSynthesizer(context);
        if (listener != null) {
            // Success is posted without waiting for the device engine, whose own init status is
            // ignored.
            synthesizer.handler.post(() -> listener.onInit(0));
        }
        return synthesizer;
    }

    /** Parameters only tune the iFlytek voice; the device engine keeps its own. */
    public boolean setParameter(String key, String value) {
        return true;
    }

    /** Returns 0 (success). */
    public int startSpeaking(String text, final SynthesizerListener listener) {
        tts.speak(text, TextToSpeech.QUEUE_ADD, null, text);
        if (listener != null) {
            // Begin and completion come together at once, not when the speech ends.
            handler.post(() -> {
                listener.onSpeakBegin();
                listener.onCompleted(null);
            });
        }
        return 0;
    }

    public void stopSpeaking() {
        tts.stop();
        handler.removeCallbacksAndMessages(null);
    }

    public void destroy() {
        tts.shutdown();
        handler.removeCallbacksAndMessages(null);
    }
}
