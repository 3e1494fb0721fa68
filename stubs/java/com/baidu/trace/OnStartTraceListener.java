// Stand-in for Baidu trace's OnStartTraceListener: result of starting the track service.
package com.baidu.trace;

public interface OnStartTraceListener {
    void onTraceCallback(int code, String message);

    void onTracePushCallback(byte type, String message);
}
