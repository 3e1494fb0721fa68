// Stand-in for AMap track: answer about a request with wrong parameters (never produced by this stand-in's calls).
package com.amap.api.track.query.model;

public class ParamErrorResponse extends BaseResponse {
    public ParamErrorResponse(int errorCode, String errorMsg) {
        super(errorCode, errorMsg);
    }
}
