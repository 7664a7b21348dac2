// Stand-in for the picker screen of AndroidFilePicker (me.rosuh.filepicker, not served): hands on to
// the system document picker, copies each chosen document into the app's cache (the callers upload
// files by path), keeps those whose names a registered FileType verifies, at most maxSelectable,
// stores their paths for FilePickerManager.obtainData and returns RESULT_OK when any were kept.
// Needs <activity android:name="me.rosuh.filepicker.FilePickerActivity"/> in the manifest.
// Setting: stub.filepicker.files, comma-separated file paths, stands for what the person chose in
// the system picker where the host has none (as under Robolectric).
package me.rosuh.filepicker;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import me.rosuh.filepicker.config.FilePickerManager;
import me.rosuh.filepicker.filetype.FileType;

/**
 * Lets the user pick documents through the system document picker, copies each kept document into
 * the app cache, and stores the copies' paths for FilePickerManager.obtainData. In this stub, the
 * returned paths point to cache copies rather than to the original files. AndroidFilePicker
 * instead shows its own in-app list for browsing the device's storage and returns the real paths
 * of the chosen files.
 */
public class FilePickerActivity extends Activity {

    private static final int CODE_DOCUMENT = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        FilePickerManager.FilePickerConfig config = FilePickerManager.config;
        if (config != null && config.theme != 0) {
            setTheme(config.theme);
        }
        super.onCreate(savedInstanceState);
        String chosen = System.getProperty("stub.filepicker.files");
        if (savedInstanceState == null && chosen != null) {
            Intent picked = new Intent();
            ClipData clip = null;
            for (String path : chosen.split(",")) {
                Uri uri = Uri.fromFile(new File(path.trim()));
                if (clip == null) clip = ClipData.newRawUri(null, uri);
                else clip.addItem(new ClipData.Item(uri));
            }
            picked.setClipData(clip);
            onActivityResult(CODE_DOCUMENT, RESULT_OK, picked);
        } else if (savedInstanceState == null) {
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT)
                    .addCategory(Intent.CATEGORY_OPENABLE)
                    .setType("*/*")
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE,
                            config == null || !config.singleChoice && config.maxSelectable > 1);
            startActivityForResult(intent, CODE_DOCUMENT);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != CODE_DOCUMENT) {
            return;
        }
        List<Uri> uris = new ArrayList<>();
        if (resultCode == RESULT_OK && data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
        }
        FilePickerManager.FilePickerConfig config = FilePickerManager.config;
        int max = config == null ? Integer.MAX_VALUE : config.singleChoice ? 1 : config.maxSelectable;
        List<String> paths = new ArrayList<>();
        for (Uri uri : uris) {
            if (paths.size() >= max) {
                break;
            }
            String name = displayName(uri);
            if (config != null && !config.fileTypes.isEmpty() && !verify(config.fileTypes, name)) {
                continue;
            }
            try {
                paths.add(copy(uri, name));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        FilePickerManager.saveData(paths);
        setResult(paths.isEmpty() ? RESULT_CANCELED : RESULT_OK);
        finish();
    }

    private static boolean verify(List<FileType> types, String name) {
        for (FileType type : types) {
            if (type.verify(name)) {
                return true;
            }
        }
        return false;
    }

    private String displayName(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return new File(uri.getPath()).getName();
        }
        try (Cursor cursor = getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME},
                null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                return cursor.getString(0);
            }
        }
        return uri.getLastPathSegment();
    }

    /** Copies the document to cache/filepicker/<n>/<name>, so each keeps its own name. */
    private String copy(Uri uri, String name) throws IOException {
        File dir = new File(getCacheDir(), "filepicker/" + System.nanoTime());
        dir.mkdirs();
        File file = new File(dir, new File(name).getName());
        try (InputStream in = "file".equals(uri.getScheme()) ? new FileInputStream(uri.getPath())
                : getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                throw new IOException("cannot open " + uri);
            }
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        return file.getAbsolutePath();
    }
}
