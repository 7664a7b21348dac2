package cn.selritor.note.bean;

/**
 * Event posted when a pen connects or disconnects: its mac address (the id) and name.
 */
public class EventPenBean {
    private String id;
    private String name;
    private boolean connect;

    public EventPenBean(String id, String name, boolean connect) {
        this.id = id;
        this.name = name;
        this.connect = connect;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isConnect() {
        return connect;
    }
}
