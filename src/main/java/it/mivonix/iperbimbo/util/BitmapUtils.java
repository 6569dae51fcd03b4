/*
 * Draws a string as a black-and-white barcode Bitmap using ZXing's MultiFormatWriter.
 * encodeAsBitmap first asks guessAppropriateEncoding whether the text needs UTF-8 and, only if so,
 * passes it as the character-set hint. The writer's BitMatrix is then copied cell by cell into an
 * ARGB_8888 bitmap of the matrix's own size. Null contents, or an IllegalArgumentException from
 * the writer, give null. A WriterException is passed on to the caller.
 */
package it.mivonix.iperbimbo.util;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.EnumMap;
import java.util.Map;

public class BitmapUtils {

    /**
     * Both colours are ARGB with full alpha (the leading 0xFF), so every pixel is opaque.
     */
    private static final int BLACK = 0xFF000000;
    private static final int WHITE = 0xFFFFFFFF;

    public static Bitmap encodeAsBitmap(String contents, BarcodeFormat format, int width, int height)
            throws WriterException {
        if (contents == null) {
            return null;
        }
        // With no hints map, ZXing uses its own default character set for the format.
        Map<EncodeHintType, Object> hints = null;
        String encoding = guessAppropriateEncoding(contents);
        if (encoding != null) {
            hints = new EnumMap<>(EncodeHintType.class);
            hints.put(EncodeHintType.CHARACTER_SET, encoding);
        }
        MultiFormatWriter writer = new MultiFormatWriter();
        BitMatrix result;
        try {
            result = writer.encode(contents, format, width, height, hints);
        } catch (IllegalArgumentException iae) {
            // Unsupported format
            return null;
        }
        int w = result.getWidth();
        int h = result.getHeight();
        // Pixels are stored row by row, so cell (x, y) sits at y * w + x; with w = 100, cell (5,
        // 2) is index 205.
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            int offset = y * w;
            for (int x = 0; x < w; x++) {
                pixels[offset + x] = result.get(x, y) ? BLACK : WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // The stride equals w because the rows in the array have no padding between them.
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    private static String guessAppropriateEncoding(CharSequence contents) {
        // Very crude at the moment
        for (int i = 0; i < contents.length(); i++) {
            // Any char above 0xFF selects UTF-8: 'é' (0xE9) stays without a hint, while '€'
            // (0x20AC) triggers it.
            if (contents.charAt(i) > 0xFF) {
                return "UTF-8";
            }
        }
        return null;

    }
}
