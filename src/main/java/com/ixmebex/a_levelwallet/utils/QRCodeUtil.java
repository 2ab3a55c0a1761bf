/*
 * Turns text into a 300 by 300 black-on-white QR code Bitmap. ZXing encodes the text into a
 * BitMatrix, each bit becomes one ARGB pixel in a row-major array, and that array fills a new
 * Bitmap in one call.
 */
package com.ixmebex.a_levelwallet.utils;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

public class QRCodeUtil {

    private static final int SIZE = 300;

    // the QR code of the text as a Bitmap
    public static Bitmap createQRCode(String text) throws WriterException {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, SIZE, SIZE);
        int[] pixels = new int[SIZE * SIZE];
        for (int y = 0; y < SIZE; y++) {
            for (int x = 0; x < SIZE; x++) {
                // matrix.get takes x first; for example x=5, y=2 lands at index 2*300+5=605.
                pixels[y * SIZE + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, SIZE, 0, 0, SIZE, SIZE);
        return bitmap;
    }
}
