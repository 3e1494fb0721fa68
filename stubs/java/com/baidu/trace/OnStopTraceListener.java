// Stand-in for Baidu trace's OnStopTraceListener: result of stopping the track service.
package com.baidu.trace;

public interface OnStopTraceListener {
    void onStopTraceSuccess();

    void onStopTraceFailed(int code, String message);
}
