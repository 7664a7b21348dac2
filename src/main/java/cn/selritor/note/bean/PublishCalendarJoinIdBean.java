/*
 * Extends the base calendar fields with an int id and a participants list, the same shape as
 * PublishCalendarBean but built through inheritance. An unset id reads 0, and a null list comes
 * back as a new empty list that is not stored.
 */
package cn.selritor.note.bean;

import java.util.ArrayList;
import java.util.List;

public class PublishCalendarJoinIdBean extends PublishCalendarBaseBean {
    private int id;
    private List<String> participantsList;  //参与人

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public List<String> getParticipantsList() {
        return participantsList == null ? new ArrayList<>() : participantsList;
    }

    public void setParticipantsList(List<String> participantsList) {
        this.participantsList = participantsList;
    }
}
