/*
 * A no-op IResponse, so callers override only the callbacks they need.
 */
package cn.selritor.note.net;

public class IResponseView<T> implements IResponse<T> {
    @Override
    public void onSuccess(T response) {

    }

    @Override
    public void onFailure(String code, String error) {

    }
}
