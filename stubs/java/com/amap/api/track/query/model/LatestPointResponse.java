// Stand-in for AMap track: latest point of a terminal (only the terminal id is kept).
package com.amap.api.track.query.model;

public class LatestPointResponse extends BaseResponse {
    private final long tid;

    public LatestPointResponse(int errorCode, String errorMsg, long tid) {
        super(errorCode, errorMsg);
        this.tid = tid;
    }

    public long getTermainl() {
        return tid;
    }
}
