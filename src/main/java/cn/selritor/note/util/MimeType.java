/*
 * Each nested type answers the file picker's verify by checking the name's extension against its
 * own list through endsWith. The extension is the text after the last dot, compared
 * case-insensitively. A null name or one without a dot matches none of the types.
 */
package cn.selritor.note.util;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import me.rosuh.filepicker.filetype.FileType;

/**
 * Kinds of document the file picker may offer, by file name extension.
 */
public class MimeType {

    private static boolean endsWith(String fileName, List<String> extensions) {
        if (fileName == null) return false;
        int dot = fileName.lastIndexOf('.');
        // For example, "Report.Final.DOCX" gives "docx", which WordFileType accepts, while
        // "notes." gives an empty extension that no list holds. Locale.ROOT keeps the lower-casing
        // independent of the device language.
        return dot >= 0 && extensions.contains(fileName.substring(dot + 1).toLowerCase(Locale.ROOT));
    }

    public static class AudioFileType implements FileType {
        @Override
        public boolean verify(String fileName) {
            return endsWith(fileName, Arrays.asList("mp3", "wav", "m4a", "aac", "amr", "ogg", "flac", "wma"));
        }
    }

    public static class VideoFileType implements FileType {
        @Override
        public boolean verify(String fileName) {
            return endsWith(fileName, Arrays.asList("mp4", "avi", "mov", "flv", "wmv", "mkv", "3gp", "rmvb", "m4v"));
        }
    }

    public static class WordFileType implements FileType {
        @Override
        public boolean verify(String fileName) {
            return endsWith(fileName, Arrays.asList("doc", "docx"));
        }
    }

    public static class ExcelFileType implements FileType {
        @Override
        public boolean verify(String fileName) {
            return endsWith(fileName, Arrays.asList("xls", "xlsx"));
        }
    }

    public static class PptFileType implements FileType {
        @Override
        public boolean verify(String fileName) {
            return endsWith(fileName, Arrays.asList("ppt", "pptx"));
        }
    }

    public static class PdfFileType implements FileType {
        @Override
        public boolean verify(String fileName) {
            return endsWith(fileName, Arrays.asList("pdf"));
        }
    }
}
