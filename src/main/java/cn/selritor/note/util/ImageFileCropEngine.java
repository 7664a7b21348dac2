/*
 * Cuts the largest centered ratioX:ratioY rectangle from the picked picture and writes it as a
 * JPEG to the destination uri. It then reports through the fragment's onActivityResult, as a crop
 * screen would on return. The default constructor gives 1:1, and subclasses pass other ratios
 * through the protected constructor. Any failure in reading, decoding, cropping or writing reports
 * RESULT_CROP_ERROR with the exception attached, instead of RESULT_OK.
 */
package cn.selritor.note.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.config.Crop;
import com.luck.picture.lib.engine.CropFileEngine;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Crops the picked picture to a square (avatars and icons), taken from its middle, and hands the
 * cropped file back to the picker as its crop result.
 */
public class ImageFileCropEngine implements CropFileEngine {
    private final int ratioX;
    private final int ratioY;

    public ImageFileCropEngine() {
        this(1, 1);
    }

    protected ImageFileCropEngine(int ratioX, int ratioY) {
        this.ratioX = ratioX;
        this.ratioY = ratioY;
    }

    @Override
    public void onStartCrop(Fragment fragment, Uri srcUri, Uri destinationUri, ArrayList<String> dataSource, int requestCode) {
        Context context = fragment.requireContext();
        Intent data = new Intent();
        try (InputStream in = context.getContentResolver().openInputStream(srcUri)) {
            Bitmap source = BitmapFactory.decodeStream(in);
            // The crop first tries the full width. If the height that needs is taller than the
            // picture, it uses the full height and narrows the width instead. For 16:9 on a 1000
            // by 500 picture, the height is 1000*9/16 = 562, which is more than 500. So the height
            // becomes 500, the width 500*16/9 = 888, x = 56 and y = 0.
            int width = source.getWidth();
            int height = width * ratioY / ratioX;
            if (height > source.getHeight()) {
                height = source.getHeight();
                width = height * ratioX / ratioY;
            }
            int x = (source.getWidth() - width) / 2;
            int y = (source.getHeight() - height) / 2;
            Bitmap cropped = Bitmap.createBitmap(source, x, y, width, height);
            try (OutputStream out = context.getContentResolver().openOutputStream(destinationUri)) {
                cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            data.putExtra(MediaStore.EXTRA_OUTPUT, destinationUri)
                    .putExtra(Crop.EXTRA_OUTPUT_IMAGE_WIDTH, width)
                    .putExtra(Crop.EXTRA_OUTPUT_IMAGE_HEIGHT, height)
                    .putExtra(Crop.EXTRA_OUTPUT_OFFSET_X, x)
                    .putExtra(Crop.EXTRA_OUTPUT_OFFSET_Y, y)
                    .putExtra(Crop.EXTRA_OUTPUT_CROP_ASPECT_RATIO, width * 1f / height);
        } catch (Exception e) {
            fragment.onActivityResult(requestCode, Crop.RESULT_CROP_ERROR, data.putExtra(Crop.EXTRA_ERROR, e));
            return;
        }
        fragment.onActivityResult(requestCode, Activity.RESULT_OK, data);
    }
}
