package cn.selritor.note.activity.inspection;

import java.io.Serializable;
import java.util.List;

/**
 * One node of the region tree (province, city, area); children may be null.
 */
public class RegionEntity implements Serializable {
    private String id;
    private String name;
    private List<RegionEntity> children;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<RegionEntity> getChildren() {
        return children;
    }
}
