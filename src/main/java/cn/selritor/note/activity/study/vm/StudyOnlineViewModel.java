/*
 * Fetches one online study item by id and publishes it to two SingleLiveData holders. getDetail
 * starts HttpRequest.onlineDetail with a subscriber whose onNext pushes the same entity into both
 * holders, and a null result is dropped. Observers of each getter can thus react on their own to a
 * single load.
 */
package cn.selritor.note.activity.study.vm;

import androidx.lifecycle.ViewModel;

import cn.selritor.note.activity.study.entity.StudyEntity;
import cn.selritor.note.net.http.BaseSubscriber;
import cn.selritor.note.net.http.HttpRequest;
import cn.selritor.note.net.http.SingleLiveData;

public class StudyOnlineViewModel extends ViewModel {

    private final SingleLiveData<StudyEntity> liveData = new SingleLiveData<>();

    public SingleLiveData<StudyEntity> getLiveData() {
        return liveData;
    }

    private final SingleLiveData<StudyEntity> liveData2 = new SingleLiveData<>();

    public SingleLiveData<StudyEntity> getLiveData2() {
        return liveData2;
    }

    public void getDetail(String id) {
        HttpRequest.onlineDetail(new BaseSubscriber<StudyEntity>() {

            @Override
            public void onNext(StudyEntity entity) {
                // The base subscriber's handling runs first, before the null check.
                super.onNext(entity);
                if (entity == null) return;
                liveData.setValue(entity);
                liveData2.setValue(entity);
            }

            @Override
            public void onError(Throwable t) {
                // Errors go only to the base subscriber; neither holder receives a value.
                super.onError(t);
            }
        }, id);
    }


}
