// Stand-in for com.king.zxing.CaptureHelper (zxing-lite 1.x camera scanning, not served): there is
// no camera here. While resumed, the helper decodes the image file named by the system property
// stub.zxing.image (a QR or other barcode picture) with zxing core, as if the camera had seen it.
// The text goes back to the activity as its result (RESULT_OK, extra "SCAN_RESULT") and, unless
// continuous scanning is on, the activity finishes. With no file set, or nothing found in it, no
// result comes, like a camera pointed at nothing.
package com.king.zxing;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.SurfaceView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.util.Collections;

public class CaptureHelper {

    public static final String SCAN_RESULT = "SCAN_RESULT";
    private final Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean vibrate;
    private boolean continuousScan;
    private boolean scanning;

    public CaptureHelper(Activity activity, SurfaceView surfaceView, ViewfinderView viewfinderView) {
        this.activity = activity;
    }

    public void onCreate() {
    }

    public CaptureHelper vibrate(boolean vibrate) {
        this.vibrate = vibrate;
        return this;
    }

    public CaptureHelper continuousScan(boolean continuousScan) {
        this.continuousScan = continuousScan;
        return this;
    }

    public void onResume() {
        if (!scanning) {
            scanning = true;
            handler.post(this::scan);
        }
    }

    public void onPause() {
        scanning = false;
        handler.removeCallbacksAndMessages(null);
    }

    public void onDestroy() {
        onPause();
    }

    /** Pinch zoom acts on the camera; without one there is nothing to zoom. */
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    private void scan() {
        String path = System.getProperty("stub.zxing.image");
        String text = path == null ? null : decode(path);
        if (!scanning || text == null) {
            return;
        }
        if (vibrate && activity.checkSelfPermission(Manifest.permission.VIBRATE) == PackageManager.PERMISSION_GRANTED) {
            Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null) {
                vibrator.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE));
            }
        }
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra(SCAN_RESULT, text));
        if (!continuousScan) {
            scanning = false;
            activity.finish();
        }
    }

    private static String decode(String path) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        try {
            return new MultiFormatReader().decode(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))),
                    Collections.singletonMap(DecodeHintType.TRY_HARDER, Boolean.TRUE)).getText();
        } catch (NotFoundException e) {
            return null;
        }
    }
}
