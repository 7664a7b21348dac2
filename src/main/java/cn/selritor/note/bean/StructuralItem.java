/*
 * Holds an id, name, int type and a list of Integer members. The setters return this, so an item
 * can be built in one chain such as new StructuralItem().setId(id).setName(name).setType(type).
 * Unlike most beans here, getId, getName and getMember return null when unset.
 */
package cn.selritor.note.bean;

import java.io.Serializable;
import java.util.List;

public class StructuralItem implements Serializable {

    private String id;
    private String name;
    private int type;

    private List<Integer> member;

    public String getId() {
        return id;
    }

    public StructuralItem setId(String id) {
        this.id = id;
        return this;
    }

    public String getName() {
        return name;
    }

    public StructuralItem setName(String name) {
        this.name = name;
        return this;
    }

    public int getType() {
        return type;
    }

    public StructuralItem setType(int type) {
        this.type = type;
        return this;
    }

    public List<Integer> getMember() {
        return member;
    }

    public StructuralItem setMember(List<Integer> member) {
        this.member = member;
        return this;
    }
}
