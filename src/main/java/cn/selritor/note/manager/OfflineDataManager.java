/*
 * Declares an empty public class with no fields, methods or behaviour.
 */
package cn.selritor.note.manager;

public class OfflineDataManager {
}
