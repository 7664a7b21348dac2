package cn.selritor.note.global;

/**
 * Kinds of team row in the team list, as the teamType number the server sends. Personal is 2.
 */
public enum TeamTypeEnum {
    NORMAL(1),
    PERSONAL(2),
    SUB_ITEM(3),
    ADD_ITEM(4);

    private final int num;

    TeamTypeEnum(int num) {
        this.num = num;
    }

    public int getNum() {
        return num;
    }
}
