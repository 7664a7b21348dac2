/*
 * Empty implementation of IResponse: its success, failure, progress and size-change callbacks do
 * nothing, so a subclass overrides only the ones it needs.
 */
package cn.selritor.note.common;

import cn.selritor.note.net.IResponse;

public class OnSimpleResponse<T> implements IResponse<T> {
    @Override
    public void onSuccess(String info, T model) {

    }

    @Override
    public void onSuccess(T model) {

    }

    @Override
    public void onFailure(String errorCode, String info) {

    }

    @Override
    public void onProgress(int progress) {

    }

    @Override
    public void onChange(String totalSize) {

    }
}
