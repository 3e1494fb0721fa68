/*
 * Contract for a text-to-speech engine: setup, playback, stopping, status and release.
 */
package com.dalrilia.jingweidriver.tts;

/**
 * 文字转语音接口
 */
public interface TTS
{
    void init();
    
    void playText(String text);
    
    void destroy();
    
    void setCallback(ICallBack callBack);
    
    void stopSpeak();
    
    boolean isPlaying();
}
