// Stand-in for AMap track: answer about history track of a terminal (never produced by this stand-in's calls).
package com.amap.api.track.query.model;

public class HistoryTrackResponse extends BaseResponse {
    public HistoryTrackResponse(int errorCode, String errorMsg) {
        super(errorCode, errorMsg);
    }
}
