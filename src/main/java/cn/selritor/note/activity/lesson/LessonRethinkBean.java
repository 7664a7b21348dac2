/*
 * Holds a parsed reflection response: a data block with a list of reflection entries and a list of
 * classes, each entry carrying text, a formatted time, ids and attached files. Missing fields come
 * back as a fresh empty object or list, so callers can chain getters without null checks, but
 * anything added to such a substitute is not kept in the bean.
 */
package cn.selritor.note.activity.lesson;

import android.text.TextUtils;

import cn.selritor.note.bean.BaseBean;
import cn.selritor.note.bean.LoginUserBean;
import cn.selritor.note.data.UserManager;
import cn.selritor.note.util.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LessonRethinkBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data == null ? new DataBean() : data;
    }

    public static class DataBean implements Serializable {
        private List<Bean> reflectList;
        private List<LoginUserBean.ClazzBean> classList;

        public List<LoginUserBean.ClazzBean> getClassList() {
            return classList == null ? new ArrayList<>() : classList;
        }

        public List<Bean> getReflectList() {
            return reflectList == null ? new ArrayList<>() : reflectList;
        }
    }

    public static class Bean implements Serializable {
        public String id;
        private String className;
        public String createTimeFormat;
        public String content;
        public String classId, preparationId;
        private List<LessonFile> fileList;
        private String createUser;

        public String getClassName() {
            return StringUtil.replaceBlank(className);
        }

        public List<LessonFile> getFileList() {
            return fileList == null ? new ArrayList<>() : fileList;
        }

        /**
         * True only when the entry's creator id equals the current user's id; under
         * TextUtils.equals two null ids also count as equal.
         */
        public boolean isMime() {
            return TextUtils.equals(createUser, UserManager.getUserId());
        }
    }
}
