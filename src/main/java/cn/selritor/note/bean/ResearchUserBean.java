/*
 * Response wrapper holding a list of ResearchUser entries. A missing list reads as a new empty
 * list.
 */
package cn.selritor.note.bean;

import java.util.ArrayList;
import java.util.List;

public class ResearchUserBean extends BaseBean {

    private List<ResearchUser> data;

    public List<ResearchUser> getData() {
        return data == null ? new ArrayList<>() : data;
    }

}
