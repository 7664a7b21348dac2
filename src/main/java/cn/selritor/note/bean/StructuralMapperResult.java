/*
 * Result of structured parsing for a school. Gson fills the school id from schoolIds, a list of
 * tables each made of members, and a list of groups. Members describe table pages with an index, a
 * name and a group flag, while groups collect member indexes under a name, keyword and type. The
 * list getters on the top level and on PdfTable fall back to empty lists.
 */
package cn.selritor.note.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StructuralMapperResult implements Serializable {

    @SerializedName("schoolIds")
    private String schoolId;
    private String schoolNames;
    private List<PdfTable> table;
    private List<PdfTableGroup> group;

    public String getSchoolId() {
        return schoolId;
    }

    public List<PdfTable> getTable() {
        return table == null ? new ArrayList<>() : table;
    }

    public List<PdfTableGroup> getGroup() {
        return group == null ? new ArrayList<>() : group;
    }

    // 同一个表格结构
    public static class PdfTable implements Serializable {
        private String id;
        private ArrayList<PdfTableMember> member;

        public String getId() {
            return id;
        }

        public ArrayList<PdfTableMember> getMember() {
            return member == null ? new ArrayList<>() : member;
        }
    }

    // 表格信息
    public static class PdfTableMember implements Serializable {
        private String id;
        /**
         * Gson reads index from the indexs key and the group flag from the groups key.
         */
        @SerializedName("indexs")
        private int index;
        @SerializedName("groups")
        private int group; // 是否为组级页面，0为否，其他数字为是
        private String name;

        public String getId() {
            return id;
        }

        public int getIndex() {
            return index;
        }

        public String getName() {
            // A null or empty name falls back to 页面 followed by the index, so index 3 gives 页面3.
            return TextUtils.isEmpty(name) ? "页面" + index : name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isGroup() {
            // Any nonzero value counts as a group page, so 2 and -1 are both true.
            return group != 0;
        }
    }

    // 组信息
    public static class PdfTableGroup implements Serializable {
        private String id;
        private String name; // 比如系统结构
        private String keyword; // 比如纵划线
        private String type; // 是线划还是空格，根据这个确定高亮类型
        private int tag; // 是否为单空格分组
        /**
         * Unlike the other list getters, getMember returns null when member_ is absent, including
         * for groups made with the name constructor.
         */
        @SerializedName("member_")
        private ArrayList<Integer> member; // 组成员

        public PdfTableGroup(String name) { // 自己手动新增 id 为空，后台区分
            // Only the name is set here; id, keyword, type and member stay null and tag stays 0.
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getKeyword() {
            return keyword;
        }

        public String getType() {
            return type;
        }

        public int getTag() {
            return tag;
        }

        public ArrayList<Integer> getMember() {
            return member;
        }
    }
}
