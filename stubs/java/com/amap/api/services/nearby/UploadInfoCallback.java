// Stand-in for AMap nearby search: asked for the position at each automatic upload (null: skip this one).
package com.amap.api.services.nearby;

public interface UploadInfoCallback {
    UploadInfo OnUploadInfoCallback();
}
