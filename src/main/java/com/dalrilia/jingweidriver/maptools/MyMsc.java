package com.dalrilia.jingweidriver.maptools;

import com.dalrilia.jingweidriver.tts.TripartiteTTS;

/**
 * Speech for the older screens, spoken through the app's TTS; a new text interrupts the one playing.
 */
public class MyMsc {

    public void startSpeaking(String text) {
        TripartiteTTS.speakText(text);
    }

    public void stopSpeaking() {
        TripartiteTTS.stopSpeak();
    }
}
