package cn.selritor.note.net;

public interface IResponse<T> {

    /**
     * 请求成功
     *
     * @param response
     */
    void onSuccess(T response);

    /**
     * These callbacks default to doing nothing; only onSuccess(T) and onFailure must be
     * implemented.
     */
    default void onSuccess(String msg, T response) {

    }

    default void onChange(String msg) {

    }


    /**
     * 请求失败返回错误类型和错误信息
     *
     * @param code
     * @param error
     */
    void onFailure(String code, String error);

    /**
     * 请求进度
     *
     * @param progress
     */
    default void onProgress(int progress) {

    }
}
