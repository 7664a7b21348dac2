package cn.selritor.note.activity.lesson;

import android.text.TextUtils;

import cn.selritor.note.data.UserManager;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Locale;

/**
 * A file of a lesson (document, picture, video, audio, or a page of a note).
 * type: 1 file/picture, 2 video, 3 audio. dataType 2 is a note page, sent with its page.
 */
public class LessonFile implements Serializable, MultiItemEntity {

    public String id;
    public String title;
    public String path;
    public String cover;
    public String suffix;
    public String state;
    public int type;
    public int dataType;
    public int page;
    private long duration;
    private String createUser;
    private String timestamp;

    public LessonFile() {
    }

    public LessonFile(String id, String title, String path) {
        this.id = id;
        this.title = title;
        this.path = path;
    }

    /**
     * A page of a note: id is the book id, path the page's picture.
     */
    public LessonFile(String id, int page, String path) {
        this.id = id;
        this.page = page;
        this.path = path;
        this.dataType = 2;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPath() {
        return path;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int getItemType() {
        return type;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    /**
     * Seconds as "12s"; empty when unknown.
     */
    public String getDuration() {
        return duration > 0 ? String.format(Locale.CHINA, "%ds", duration) : "";
    }

    /**
     * Seconds as "mm:ss", 125 is "02:05"; empty when unknown.
     */
    public String getDurationFormat() {
        return duration > 0 ? String.format(Locale.CHINA, "%02d:%02d", duration / 60, duration % 60) : "";
    }

    /**
     * True when the current user uploaded the file.
     */
    public boolean isMime() {
        return TextUtils.equals(createUser, UserManager.getUserId());
    }

    public boolean showConvert() {
        return !TextUtils.isEmpty(state) && !Arrays.asList("Done", "Failed").contains(state);
    }

    public boolean showConvertError() {
        return !TextUtils.isEmpty(state) && TextUtils.equals(state, "Failed");
    }
}
