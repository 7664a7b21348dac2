/*
 * Nests three levels: each DataBean names a cut by cutId and lists CutPos frames, and each frame
 * lists Pos points with float x and y. All fields are read-only.
 */
package cn.selritor.note.bean;

import java.util.List;

/**
 * 拍照搜题：图片中切出的题目区域，每个区域为若干四点框
 */
public class AssistSearchQuestionBean extends BaseBean {

    public static class DataBean {
        private String cutId;
        private List<CutPos> posArray;

        public String getCutId() {
            return cutId;
        }

        public List<CutPos> getPosArray() {
            return posArray;
        }
    }

    /**
     * One frame: its corner points in list order.
     */
    public static class CutPos {
        private List<Pos> pos;

        public List<Pos> getPos() {
            return pos;
        }
    }

    public static class Pos {
        private float x;
        private float y;

        public float getX() {
            return x;
        }

        public float getY() {
            return y;
        }
    }
}
