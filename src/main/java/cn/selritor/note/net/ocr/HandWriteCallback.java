package cn.selritor.note.net.ocr;

/**
 * Result of a handwriting request: the token or recognized text, or "error" for a failed
 * recognition.
 */
public interface HandWriteCallback {
    void onResult(String result);
}
