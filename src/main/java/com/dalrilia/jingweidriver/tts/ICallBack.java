/*
 * Callback reporting that speech has finished, with an integer state.
 */
package com.dalrilia.jingweidriver.tts;

public interface ICallBack
{
    /**
     * 说话回调
     */
    void onCompleted(int state);
}
