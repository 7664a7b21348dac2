// Stand-in for me.rosuh.filepicker.config.FilePickerManager (AndroidFilePicker, not served): starts
// the picker for a result and afterwards hands out the chosen files' paths. The picker is
// FilePickerActivity, which hands on to the system document picker; it must be declared in the
// app's manifest. No settings.
package me.rosuh.filepicker.config;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import me.rosuh.filepicker.FilePickerActivity;
import me.rosuh.filepicker.filetype.FileType;

public final class FilePickerManager {

    /** The config of the running pick: one at a time, as there is one picker screen. */
    public static FilePickerConfig config;
    private static final List<String> data = new ArrayList<>();

    private FilePickerManager() {
    }

    public static FilePickerConfig from(Activity activity) {
        config = new FilePickerConfig(activity);
        return config;
    }

    /** Paths of the files chosen in the last pick; release empties the store after reading. */
    public static List<String> obtainData(boolean release) {
        List<String> result = new ArrayList<>(data);
        if (release) {
            data.clear();
        }
        return result;
    }

    public static void saveData(List<String> paths) {
        data.clear();
        data.addAll(paths);
    }

    public static final class FilePickerConfig {
        private final Activity activity;
        public final List<FileType> fileTypes = new ArrayList<>();
        public int maxSelectable = Integer.MAX_VALUE;
        public boolean singleChoice;
        public int theme;

        FilePickerConfig(Activity activity) {
            this.activity = activity;
        }

        /** With onlyThese false the types are added to the ones already registered. */
        public FilePickerConfig registerFileType(List<FileType> types, boolean onlyThese) {
            if (onlyThese) {
                fileTypes.clear();
            }
            fileTypes.addAll(types);
            return this;
        }

        public FilePickerConfig enableSingleChoice() {
            singleChoice = true;
            return this;
        }

        public FilePickerConfig maxSelectable(int max) {
            maxSelectable = max;
            return this;
        }

        public FilePickerConfig setTheme(int theme) {
            this.theme = theme;
            return this;
        }

        public void forResult(int requestCode) {
            activity.startActivityForResult(new Intent(activity, FilePickerActivity.class), requestCode);
        }
    }
}
