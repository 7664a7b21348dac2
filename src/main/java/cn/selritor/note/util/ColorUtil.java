package cn.selritor.note.util;

import android.graphics.Color;

/**
 * Pen colors between their "#RRGGBB" text and their int value.
 */
public class ColorUtil {

    public static int hex2Int(String hex) {
        return Color.parseColor(hex);
    }

    public static String int2Hex(int color) {
        return String.format("#%06X", 0xFFFFFF & color);
    }
}
