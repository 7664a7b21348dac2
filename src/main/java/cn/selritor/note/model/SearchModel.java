package cn.selritor.note.model;

/**
 * 搜索
 */
public class SearchModel extends BaseModel {
}
