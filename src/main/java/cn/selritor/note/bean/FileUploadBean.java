package cn.selritor.note.bean;

/**
 * A file being uploaded: its path (the id), its name, the percent sent and the error, if any.
 */
public class FileUploadBean {
    private String id;
    private String name;
    private int progress;
    private String error;

    public FileUploadBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }
}
