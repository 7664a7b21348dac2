/*
 * An empty subclass of BaseModel that adds no requests or fields.
 */
package cn.selritor.note.model;

public class MainModel extends BaseModel {
}
