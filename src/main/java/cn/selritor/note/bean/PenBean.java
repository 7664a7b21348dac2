package cn.selritor.note.bean;

/**
 * A smart pen: its mac address (the id), its name and whether it is connected.
 */
public class PenBean {
    private String id;
    private String name;
    private boolean connect;

    public PenBean(String id, String name, boolean connect) {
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

    public void setName(String name) {
        this.name = name;
    }

    public boolean isConnect() {
        return connect;
    }
}
