/*
 * Tree node for rating results, where each node has a name, an optional value and child nodes of
 * the same type. Setters return this so a whole tree can be built in one expression, and getChild
 * never returns null.
 */
package cn.selritor.note.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StructuralAttrRateResult implements Serializable {
    /**
     * name has no getter. It is set only through the constructors or setName.
     */
    private String name;
    private String value;
    private List<StructuralAttrRateResult> child;

    public StructuralAttrRateResult() {

    }

    public StructuralAttrRateResult(String name) {
        this.name = name;
    }

    public StructuralAttrRateResult(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public StructuralAttrRateResult setName(String name) {
        this.name = name;
        return this;
    }

    public StructuralAttrRateResult setValue(String value) {
        this.value = value;
        return this;
    }

    public String getValue() {
        return value;
    }

    public List<StructuralAttrRateResult> getChild() {
        // With no children, a new empty list comes back on each call, so adding to it does not
        // attach nodes. Use setChild to attach them.
        return child == null ? new ArrayList<>() : child;
    }

    public StructuralAttrRateResult setChild(List<StructuralAttrRateResult> child) {
        this.child = child;
        return this;
    }
}
