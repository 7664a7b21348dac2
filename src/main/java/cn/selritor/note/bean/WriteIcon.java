/*
 * Serializable holder for a list of page ids, set only by the constructor.
 */
package cn.selritor.note.bean;

import java.io.Serializable;
import java.util.List;

public class WriteIcon implements Serializable {

    private List<String> pageIds;

    public WriteIcon(List<String> pageIds) {
        this.pageIds = pageIds;
    }
}
