// Stand-in for Baidu trace's OnTrackListener: answers of track queries as JSON text.
package com.baidu.trace;

public interface OnTrackListener {
    void onRequestFailedCallback(String message);

    void onQueryDistanceCallback(String json);
}
