/*
 * Empty supertype that each view interface in this package extends; it declares no members.
 */
package cn.selritor.note.view;

public interface IBaseView {

}
