/*
 * Holds one file entry of a lesson preparation, filled from JSON by Gson. dataType chooses whether
 * the download id and display title come from the nested file or from the entry itself. The
 * conversion state string drives three flags that separate in-progress, failed and finished
 * conversions.
 */
package cn.selritor.note.activity.lesson;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Arrays;

public class LessonPrepareFile implements Serializable {

    /**
     * Accepts the preparation id under any of three JSON keys.
     */
    @SerializedName(value = "mId", alternate = {"preparationId", "onlineCourseId"})
    private String preparationId;
    private String id;
    @SerializedName("preparationName")
    private String title;
    @SerializedName("fileinfoNumber")
    private int bubble;

    private String fileId,state,cover;
    public LessonFile file;

    private boolean onlineFileForShow;
    // 是否为文件，1为文件 0为pdf转化后的文件
    private int dataType;
    
    public LessonPrepareFile() {
    }

    public LessonPrepareFile(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    /**
     * When dataType is 1 the nested file's id is used; any other value uses this entry's own id.
     */
    public String getDownloadId() {
        return getDataType() == 1 ? getFile().getId() : getId();
    }

    public String getFormatTitle() {
        // For entries that are not plain files, ".pdf" is appended to the title, so "Unit 1"
        // becomes "Unit 1.pdf".
        return getDataType() == 1 ? getFile().title : getTitle() + ".pdf";
    }

    public int getBubble() {
        return bubble;
    }

    public String getPreparationId() {
        return preparationId;
    }

    public String getFileId() {
        return fileId;
    }

    public String getTitle() {
        return title;
    }

    public void setOnlineFileForShow(boolean onlineFileForShow) {
        this.onlineFileForShow = onlineFileForShow;
    }

    public boolean isOnlineFileForShow() {
        return onlineFileForShow;
    }

    public void setDataType(int datatype) {
        this.dataType = datatype;
    }

    public int getDataType() {
        return dataType;
    }

    public String getCover() {
        return cover;
    }

    /**
     * Never returns null; a missing file yields a new empty LessonFile, so callers read its
     * defaults instead.
     */
    public LessonFile getFile() {
        return file == null ? new LessonFile() : file;
    }

    public void setState(String state){
        this.state=state;
    }

    /**
     * True for any non-empty state other than "Done", "Failed" included; showConvert also excludes
     * "Failed", and showConvertError is true only for "Failed". A null or empty state makes all
     * three false.
     */
    public boolean convert(){
        return !TextUtils.isEmpty(state) && !TextUtils.equals(state, "Done");
    }

    public boolean showConvert(){
        return !TextUtils.isEmpty(state) && !Arrays.asList("Done", "Failed").contains(state);
    }

    public boolean showConvertError(){
        return !TextUtils.isEmpty(state) && TextUtils.equals(state, "Failed");
    }

}
