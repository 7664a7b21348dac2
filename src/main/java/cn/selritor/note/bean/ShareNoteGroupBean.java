package cn.selritor.note.bean;

/**
 * Reply of the members a note book is shared with in a group.
 */
public class ShareNoteGroupBean extends BaseBean {
}
