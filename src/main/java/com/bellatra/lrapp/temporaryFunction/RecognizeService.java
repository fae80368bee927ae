/*
 * Wraps one OCR SDK call so that callers get a single string callback for both outcomes: the SDK's
 * JSON text on success, or a one-field JSON object on failure. The callback runs on whatever
 * thread the SDK delivers its result on, so callers that touch views must switch to the main
 * thread themselves.
 */
package com.bellatra.lrapp.temporaryFunction;

import android.content.Context;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.OcrRequestParams;
import com.baidu.ocr.sdk.model.OcrResponseResult;

import org.json.JSONObject;

import java.io.File;

/**
 * Recognition requests to the OCR cloud. The answer is handed on as JSON text; a failure is
 * handed on as {"error_msg": ...}, which callers tell apart by the word "error".
 */
public class RecognizeService {

    public interface ServiceListener {
        void onResult(String result);
    }

    /**
     * 行驶证识别
     */
    public static void recVehicleLicense(Context ctx, String filePath, final ServiceListener listener) {
        OcrRequestParams param = new OcrRequestParams();
        param.setImageFile(new File(filePath));
        OCR.getInstance(ctx).recognizeVehicleLicense(param, new OnResultListener<OcrResponseResult>() {
            @Override
            public void onResult(OcrResponseResult result) {
                listener.onResult(result.getJsonRes());
            }

            @Override
            public void onError(OCRError error) {
                // JSONObject.quote escapes quotes and backslashes, so a message containing a quote
                // still yields valid JSON.
                listener.onResult("{\"error_msg\":" + JSONObject.quote(error.getMessage()) + "}");
            }
        });
    }
}
