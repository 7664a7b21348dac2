package cn.selritor.note.util;

/**
 * Pen dot coordinates come as a whole part and a fraction part.
 */
public class DotUtils {

    /**
     * Joins the whole part and the fraction part into one coordinate, e.g. 68 and 5 give 68.5.
     */
    public static float joiningTogether(int whole, int fraction) {
        return Float.parseFloat(whole + "." + fraction);
    }
}
