/*
 * Starts the Baidu OCR SDK by requesting an access token with the application context from App.
 * The token arrives later in the listener, so init returns before any token exists.
 */
package com.dalrilia.jingweidriver.qcr;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.dalrilia.jingweidriver.app.App;

public class QCRFactory
{
    public void init()
    {
        // 初始化OCR访问令牌
        OCR.getInstance(App.getContext()).initAccessToken(new OnResultListener<AccessToken>()
        {
            @Override
            public void onResult(AccessToken accessToken)
            {
                accessToken.getAccessToken();
            }

            @Override
            public void onError(OCRError error)
            {
            }
        }, App.getContext());
    }
}
