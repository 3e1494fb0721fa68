/*
 * Wraps Baidu's SpeechSynthesizer as a lazily created, app-wide singleton. init(context) supplies
 * the credentials, speaker and speed, then starts the engine in online mode. The static speakText
 * stops whatever is playing before speaking, so a newer message cuts off an older one. The
 * listener callbacks below only log.
 */
package com.dalrilia.jingweidriver.tts;

import android.content.Context;
import android.util.Log;

import com.baidu.tts.client.SpeechError;
import com.baidu.tts.client.SpeechSynthesizer;
import com.baidu.tts.client.SpeechSynthesizerListener;
import com.baidu.tts.client.TtsMode;

/**
 * 第三方tts引擎
 */
public class TripartiteTTS implements SpeechSynthesizerListener {

    private static final String TAG = "TripartiteTTS";
    private static TripartiteTTS tts;
    private static final String BD_APP_ID = "YOUR_BD_APP_ID";
    private static final String BD_APP_KEY = "YOUR_BD_APP_KEY";
    private static final String BD_APP_SECRET = "YOUR_BD_APP_SECRET";

    private final SpeechSynthesizer mSpeechSynthesizer;

    /**
     * Created on first call; the second null check inside the lock stops two threads that both saw
     * null from constructing two instances.
     */
    public static TripartiteTTS getInstance() {
        if (tts == null) {
            synchronized (TripartiteTTS.class) {
                if (tts == null) {
                    tts = new TripartiteTTS();
                }
            }
        }
        return tts;
    }

    private TripartiteTTS() {
        // The wrapper reuses the SDK's own shared synthesizer rather than owning a new one.
        mSpeechSynthesizer = SpeechSynthesizer.getInstance();
    }
    
    /**
     * 停止播放语音
     */
    public static void stopSpeak()
    {
        // Being static and going through getInstance, this creates the wrapper if none exists yet.
        getInstance().mSpeechSynthesizer.stop();
    }
    
    public void init(Context context) {
        mSpeechSynthesizer.setContext(context);
        // Registers this object so the SDK's synthesis and playback events reach the logging
        // callbacks below.
        mSpeechSynthesizer.setSpeechSynthesizerListener(this);

        mSpeechSynthesizer.setAppId(BD_APP_ID);
        mSpeechSynthesizer.setApiKey(BD_APP_KEY, BD_APP_SECRET);
        mSpeechSynthesizer.auth(TtsMode.ONLINE);

        // Parameters are set before initTts, which runs last after auth and parameters.
        mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_SPEAKER,"0");
        mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_SPEED,"6");

        mSpeechSynthesizer.initTts(TtsMode.ONLINE);
    }

    /**
     * Queues text without stopping current speech; speakText is the variant that interrupts.
     */
    public void speak(String text) {
        mSpeechSynthesizer.speak(text);
    }

    @Override
    public void onSynthesizeStart(String s) {
        Log.d(TAG, "onSynthesizeStart: "+ s);

    }

    @Override
    public void onSynthesizeDataArrived(String s, byte[] bytes, int i) {
        Log.d(TAG, "onSynthesizeDataArrived: "+ s);
    }

    @Override
    public void onSynthesizeFinish(String s) {
        Log.d(TAG, "onSynthesizeFinish: "+ s);
    }

    @Override
    public void onSpeechStart(String s) {
        Log.d(TAG, "onSpeechStart: "+ s);
    }

    @Override
    public void onSpeechProgressChanged(String s, int i) {
        Log.d(TAG, "onSpeechProgressChanged: "+ s);
    }

    @Override
    public void onSpeechFinish(String s) {
        Log.d(TAG, "onSpeechFinish: "+ s);
    }

    @Override
    public void onError(String s, SpeechError speechError) {
        Log.d(TAG, "onError: "+ s);
    }

    public static void speakText(String string)
    {
        // Stopping first means that when two orders arrive back to back, the first announcement is
        // cut off and only the latest plays in full.
        getInstance().mSpeechSynthesizer.stop();
        getInstance().speak(string);
    }
}
