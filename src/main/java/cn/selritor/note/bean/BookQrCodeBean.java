package cn.selritor.note.bean;

import java.io.Serializable;

/**
 * Serializable holder of a book's edition id, classify type and materials name; each getter
 * returns an empty string for null.
 */
public class BookQrCodeBean implements Serializable {

    private String editionId;

    private String classifyType;

    private String materialsName;

    public BookQrCodeBean() {
    }

    public BookQrCodeBean(String editionId, String classifyType, String materialsName) {
        this.editionId = editionId;
        this.classifyType = classifyType;
        this.materialsName = materialsName;
    }

    public String getEditionId() {
        return editionId == null ? "" : editionId;
    }

    public String getClassifyType() {
        return classifyType == null ? "" : classifyType;
    }

    public String getMaterialsName() {
        return materialsName == null ? "" : materialsName;
    }
}
