/*
 * Encodes a string into a QR matrix with ZXing and copies it pixel by pixel into a 400 by 400
 * Android bitmap, black for set modules and white for the rest, so callers get a ready image or
 * null.
 */
package com.capgemini.app.util;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

/**
 * Image helpers: QR codes for coupon numbers.
 */
public class ImageContrastUtil {

    /**
     * Side of the square bitmap in pixels, also passed to the encoder so each matrix cell maps to
     * exactly one pixel.
     */
    private static final int QR_SIZE = 400;

    /**
     * A black-on-white QR code of the text; null when it cannot be encoded.
     */
    public static Bitmap createQRImage(String content) {
        try {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // Keeps a quiet zone one module wide around the code, and the UTF-8 hint lets
            // non-ASCII text be encoded.
            hints.put(EncodeHintType.MARGIN, 1);
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE, hints);
            int[] pixels = new int[QR_SIZE * QR_SIZE];
            for (int y = 0; y < QR_SIZE; y++) {
                for (int x = 0; x < QR_SIZE; x++) {
                    // Row-major fill: pixel (x, y) lands at y * 400 + x, the layout setPixels
                    // expects with a stride of 400.
                    pixels[y * QR_SIZE + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(QR_SIZE, QR_SIZE, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, QR_SIZE, 0, 0, QR_SIZE, QR_SIZE);
            return bitmap;
        } catch (WriterException e) {
            return null;
        }
    }
}
