/*
 * Unchecked error whose message BaseSubscriber shows directly to the user.
 */
package cn.selritor.note.net.http;

public class ApiException extends RuntimeException {

    public ApiException(String result) {
        super(result);
    }
}
