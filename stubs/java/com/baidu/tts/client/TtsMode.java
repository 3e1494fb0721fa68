// Stand-in for Baidu TTS: synthesis modes.
package com.baidu.tts.client;

public enum TtsMode {
    ONLINE
}
