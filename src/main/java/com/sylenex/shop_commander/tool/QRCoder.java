/*
 * Renders text as a QR code bitmap by copying ZXing's module matrix into opaque black and white
 * pixels.
 */
package com.sylenex.shop_commander.tool;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;

public class QRCoder {

    public static Bitmap encode(String content, int width, int height) throws WriterException {
        HashMap<EncodeHintType, Object> hints = new HashMap<>();

        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // Margin 0 asks for no quiet zone around the modules.
        hints.put(EncodeHintType.MARGIN, 0);

        QRCodeWriter codeWriter = new QRCodeWriter();
        BitMatrix bitMatrix = codeWriter.encode(content, BarcodeFormat.QR_CODE, width, height, hints);
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (bitMatrix.get(x, y)) {
                    // Pixels are row-major: at width 200, x 3, y 2 lands at index 403.
                    pixels[y * width + x] = 0xff000000;
                } else {
                    pixels[y * width + x] = 0xffffffff;
                }
            }
        }

        // RGB_565 stores no alpha, which loses nothing since every pixel is opaque.
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.RGB_565);
    }

}
