// Stand-in for Baidu OCR (a licensed recognition cloud, cannot be had here): the answer to a token or recognition request.
package com.baidu.ocr.sdk;

import com.baidu.ocr.sdk.exception.OCRError;

public interface OnResultListener<T> {
    void onResult(T result);

    void onError(OCRError error);
}
