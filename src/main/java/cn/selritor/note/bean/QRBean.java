/*
 * Carries what a scanned QR code resolved to: a code type meant to match one of the three type
 * constants, the code itself, and extra fields for the attached-figure case (classify type,
 * edition id and materials name). Every getter turns null into an empty string. toString builds a
 * small JSON-style text holding only the type and the code.
 */
package cn.selritor.note.bean;

/**
 * 放置于笔记扉页的二维码扫码处理对象
 */
public class QRBean {

    /**
     * 个人空间二维码
     */
    public static final String TYPE_PERSON = "personal";
    /**
     * 小组二维码
     */
    public static final String TYPE_GROUP = "group";
    /**
     * 附图类二维码
     */
    public static final String TYPE_BOOK = "book";

    private String codeType;
    private String code;

    /**
     * Sets only the type and the code. The attached-figure fields stay null and read as empty
     * strings.
     */
    public QRBean(String codeType, String code) {
        this.codeType = codeType;
        this.code = code;
    }

    /**
     * Leaves every field null, which the getters report as empty strings.
     */
    public QRBean() {

    }

    /**
     * 附图类型
     */
    private String classifyType;

    public String getClassifyType() {
        return classifyType == null ? "" : classifyType;
    }

    public void setClassifyType(String classifyType) {
        this.classifyType = classifyType;
    }

    /**
     * 附图书籍的 id
     */
    private String editionId;

    public String getEditionId() {
        return editionId == null ? "" : editionId;
    }

    public void setEditionId(String editionId) {
        this.editionId = editionId;
    }

    /**
     * 附图对应的教材名称
     */
    private String materialsName;

    public String getMaterialsName() {
        return materialsName == null ? "" : materialsName;
    }

    public void setMaterialsName(String materialsName) {
        this.materialsName = materialsName;
    }

    public String getCodeType() {
        return codeType == null ? "" : codeType;
    }

    public void setCodeType(String codeType) {
        this.codeType = codeType;
    }

    public String getCode() {
        return code == null ? "" : code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public String toString() {
        // Fields are written as they are stored, so a null type or code prints as null inside
        // quotes, unlike the getters, which return empty strings. Classify type, edition id and
        // materials name are not included.
        return "{" +
                "\"codeType\":\"" + codeType + "\"" +
                ",\"code\":\"" + code + "\"" +
                "}";
    }

}
