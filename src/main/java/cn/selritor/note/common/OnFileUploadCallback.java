/*
 * Receives the list of result strings produced by a file upload.
 */
package cn.selritor.note.common;

import java.util.List;

public interface OnFileUploadCallback {
    void onFileUpload(List<String> result);
}
