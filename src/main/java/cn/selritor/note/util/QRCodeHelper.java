package cn.selritor.note.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.Collections;

/**
 * Reads a QR code from a picture file for the scan screen.
 */
public class QRCodeHelper {

    /**
     * Gives the code's text back as the scan screen's result (extra "SCAN_RESULT", as the camera
     * scan does) and closes it; shows a toast when the picture holds no code.
     */
    public static void recognizerQRCode(Activity activity, String path) {
        String text = null;
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap != null) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            try {
                Result result = new MultiFormatReader().decode(
                        new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))),
                        Collections.singletonMap(DecodeHintType.TRY_HARDER, Boolean.TRUE));
                text = result.getText();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (text == null) {
            ToastUtil.showToast("未识别到二维码");
            return;
        }
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", text));
        activity.finish();
    }
}
