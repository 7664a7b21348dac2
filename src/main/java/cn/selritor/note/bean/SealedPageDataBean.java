package cn.selritor.note.bean;

/**
 * Reply to marking a note page as sealed.
 */
public class SealedPageDataBean extends BaseBean {
}
