// Stand-in for Baidu OCR (a licensed recognition cloud, cannot be had here): the error a refused request answers.
package com.baidu.ocr.sdk.exception;

public class OCRError extends RuntimeException {

    public OCRError(String message) {
        super(message);
    }
}
