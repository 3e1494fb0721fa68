// Stand-in for AMap track: answer about tracks of a terminal (never produced by this stand-in's calls).
package com.amap.api.track.query.model;

public class QueryTrackResponse extends BaseResponse {
    public QueryTrackResponse(int errorCode, String errorMsg) {
        super(errorCode, errorMsg);
    }
}
