package cn.selritor.note.util;

import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.interfaces.OnCameraInterceptListener;

/**
 * Opens the device's camera for the picker, for a photo or a video as the picker asks, into a new
 * gallery entry that the picker then takes as its result.
 */
public class MeOnCameraInterceptListener implements OnCameraInterceptListener {

    @Override
    public void openCamera(Fragment fragment, int cameraMode, int requestCode) {
        boolean video = cameraMode == SelectMimeType.TYPE_VIDEO;
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, (video ? "VID_" : "IMG_") + System.currentTimeMillis());
        values.put(MediaStore.MediaColumns.MIME_TYPE, video ? "video/mp4" : "image/jpeg");
        Uri output = fragment.requireContext().getContentResolver().insert(video
                ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (output == null) return;
        SelectorProviders.getInstance().getSelectorConfig().cameraPath = output.toString();
        Intent intent = new Intent(video ? MediaStore.ACTION_VIDEO_CAPTURE : MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        fragment.startActivityForResult(intent, requestCode);
    }
}
