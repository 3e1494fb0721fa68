// Stand-in for Baidu TTS: no speech engine here; records each text it is asked to speak (see
// getSpokenTexts) and runs the listener's callbacks as a finished utterance would.
package com.baidu.tts.client;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class SpeechSynthesizer {
    public static final String PARAM_SPEAKER = "per";
    public static final String PARAM_SPEED = "spd";
    private static SpeechSynthesizer instance;

    private SpeechSynthesizerListener listener;
    private final List<String> spoken = new ArrayList<>();
    private boolean ready;
    private int utterance;

    public static synchronized SpeechSynthesizer getInstance() {
        if (instance == null) {
            instance = new SpeechSynthesizer();
        }
        return instance;
    }

    public void setContext(Context context) {
    }

    public void setSpeechSynthesizerListener(SpeechSynthesizerListener listener) {
        this.listener = listener;
    }

    public int setAppId(String appId) {
        return 0;
    }

    public int setApiKey(String apiKey, String secretKey) {
        return 0;
    }

    public void auth(TtsMode mode) {
    }

    /**
     * Parameters such as speaker and speed are ignored in this stub, while Baidu's engine applies
     * them to later speech.
     */
    public int setParam(String key, String value) {
        return 0;
    }

    public int initTts(TtsMode mode) {
        ready = true;
        return 0;
    }

    public int speak(String text) {
        String id = String.valueOf(utterance++);
        if (!ready) {
            if (listener != null) listener.onError(id, new SpeechError(-1, "initTts not called"));
            return -1;
        }
        spoken.add(text);
        // The callbacks run at once on the caller's thread, not later as in Baidu's engine.
        if (listener != null) {
            listener.onSynthesizeStart(id);
            listener.onSynthesizeFinish(id);
            listener.onSpeechStart(id);
            listener.onSpeechProgressChanged(id, text.length());
            listener.onSpeechFinish(id);
        }
        return 0;
    }

    public int stop() {
        return 0;
    }

    /** Texts spoken so far, oldest first. */
    public List<String> getSpokenTexts() {
        return spoken;
    }
}
