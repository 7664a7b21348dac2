/*
 * Response wrapper for shared data whose payload reuses NoteCloudBookBean.DataBean. A missing
 * payload reads as a new empty instance.
 */
package cn.selritor.note.bean;

public class ShareDataBean extends BaseBean {

    private NoteCloudBookBean.DataBean data;

    public NoteCloudBookBean.DataBean getData() {
        return data == null ? new NoteCloudBookBean.DataBean() : data;
    }

    public void setData(NoteCloudBookBean.DataBean data) {
        this.data = data;
    }
}
