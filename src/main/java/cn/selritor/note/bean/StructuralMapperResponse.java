/*
 * Response wrapper for structured parsing results. A missing payload reads as a new empty
 * StructuralMapperResult, whose lists are also empty.
 */
package cn.selritor.note.bean;

/**
 * 结构化解析 返回信息
 */
public class StructuralMapperResponse extends BaseBean {

    private StructuralMapperResult data;

    public StructuralMapperResult getData() {
        return data == null ? new StructuralMapperResult() : data;
    }

    public void setData(StructuralMapperResult data) {
        this.data = data;
    }

}
