package cn.selritor.note.net;

import cn.selritor.note.bean.StructuralMapperCommentResult;

public interface IRequestCallback {
    void onSuccess(String responseString);//返回成功数据

    /**
     * Default does nothing, so implementers that only use the string callback can ignore it.
     */
    default void onSuccess(StructuralMapperCommentResult.DataBean responseString, boolean isClick) {

    }

    /**
     * 返回错误类型 和 信息
     *
     * @param code
     * @param errorMsg
     */
    void onError(String code, String errorMsg);

    void onFailure(Throwable throwable);//请求失败

}
