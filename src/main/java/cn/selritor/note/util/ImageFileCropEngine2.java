package cn.selritor.note.util;

/**
 * Crops the picked picture for a banner: 16:9, taken from its middle.
 */
public class ImageFileCropEngine2 extends ImageFileCropEngine {

    public ImageFileCropEngine2() {
        super(16, 9);
    }
}
