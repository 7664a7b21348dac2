/*
 * Response model for lesson notes. data holds two lists, group and noGroup, and each inner list is
 * one group of NoteBean pages. Both getters return empty lists instead of null. NoteBean carries a
 * page's name, cover, size, region cells and a selection flag.
 */
package cn.selritor.note.activity.lesson;

import cn.selritor.note.bean.BaseBean;
import cn.selritor.note.bean.StructuralMapperCommentResult;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LessonNote extends BaseBean {
    public DataBean getData() {
        return data == null ? new DataBean() : data;
    }

    private DataBean data;

    /**
     * Not Serializable, unlike NoteBean. Each getter builds a new empty list when its field is
     * null, so additions to that list are not kept.
     */
    public static class DataBean {
        public List<List<NoteBean>> getNoGroup() {
            return noGroup == null ? new ArrayList<>() : noGroup;
        }

        public List<List<NoteBean>> getGroup() {
            return group == null ? new ArrayList<>() : group;
        }

        private List<List<NoteBean>> noGroup;
        private List<List<NoteBean>> group;
    }

    public static class NoteBean implements Serializable {
        /**
         * The name can come from title, pageNum or id, depending on the payload.
         */
        @SerializedName(value = "title", alternate = {"pageNum", "id"})
        private String name;
        /**
         * The cover image path can come from thumb, img or writeIcon; LessonNoteCheckAdapter
         * passes it to the picture viewer.
         */
        @SerializedName(value = "thumb", alternate = {"img", "writeIcon"})
        private String cover;
        /**
         * Local selection state, set through setSelected. LessonNoteCheckAdapter's group indicator
         * is shown as selected only when every page in a group has it set.
         */
        private boolean selected;
        private String teachingPlanId;
        private int width;
        private int height;
        private List<StructuralMapperCommentResult.CellInfo> region;

        public String getName() {
            return name;
        }

        public String getTeachingPlanId() {
            return teachingPlanId;
        }

        public String getCover() {
            return cover;
        }

        public int getWidth() {
            return width;
        }

        /**
         * Setters return this so width, height and region can be chained on one bean.
         */
        public NoteBean setWidth(int width) {
            this.width = width;
            return this;
        }

        public int getHeight() {
            return height;
        }

        public NoteBean setHeight(int height) {
            this.height = height;
            return this;
        }

        public NoteBean setRegion(List<StructuralMapperCommentResult.CellInfo> region) {
            this.region = region;
            return this;
        }

        public List<StructuralMapperCommentResult.CellInfo> getRegion() {
            return region;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public boolean isSelected() {
            return selected;
        }
    }
}
