/*
 * Stand-in for the iFlytek MSC speech SDK (an outside service; not served by any registry): a
 * synthesizer with no voice. Init reports success, and each text is reported as begun and
 * completed without any sound. Reports come later on the main thread, as the SDK's do.
 */
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class SpeechSynthesizer {
    private final Handler handler = new Handler(Looper.getMainLooper());

    private SpeechSynthesizer() {
    }

    public static SpeechSynthesizer createSynthesizer(Context context, final InitListener listener) {
        SpeechSynthesizer synthesizer = new SpeechSynthesizer();
        if (listener != null) {
            synthesizer.handler.post(() -> listener.onInit(0));
        }
        return synthesizer;
    }

    /** Parameters only tune the voice, which the stand-in does not have. */
    public boolean setParameter(String key, String value) {
        return true;
    }

    /** Returns 0 (success). */
    public int startSpeaking(String text, final SynthesizerListener listener) {
        if (listener != null) {
            handler.post(() -> {
                listener.onSpeakBegin();
                listener.onCompleted(null);
            });
        }
        return 0;
    }

    public void stopSpeaking() {
        handler.removeCallbacksAndMessages(null);
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }
}
