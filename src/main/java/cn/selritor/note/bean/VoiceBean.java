/*
 * Wraps a single VoiceCorrectionBean response; a null data field yields a new empty
 * VoiceCorrectionBean.
 */
package cn.selritor.note.bean;

/**
 * 获取本地录音纠正内容
 */
public class VoiceBean extends BaseBean {
    private WindowDetailBean.VoiceCorrectionBean data;

    public WindowDetailBean.VoiceCorrectionBean getData() {
        return data == null ? new WindowDetailBean.VoiceCorrectionBean() : data;
    }
}
