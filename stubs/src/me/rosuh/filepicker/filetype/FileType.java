// Stand-in for me.rosuh.filepicker.filetype.FileType (AndroidFilePicker, not served): a kind of file
// the picker may return. The picker keeps a chosen file when one of the registered types verifies
// its name. No settings.
package me.rosuh.filepicker.filetype;

public interface FileType {

    boolean verify(String fileName);
}
